package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.network.RuleControlPlayerRulesP3ButtonMessage;
import forge.rulecontrol.procedures.GRReturnDoCriticalStrikeProcedure;
import forge.rulecontrol.procedures.GRReturnEnablePvpProcedure;
import forge.rulecontrol.procedures.GRReturnSleepPercentage2CharProcedure;
import forge.rulecontrol.procedures.GRReturnSleepPercentage3CharProcedure;
import forge.rulecontrol.procedures.RCReturnFreezeDamageProcedure;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP3Menu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RuleControlPlayerRulesP3Screen extends AbstractContainerScreen<RuleControlPlayerRulesP3Menu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * This field is assigned only in init(). render, keyPressed and containerTick use it without a
	 * null check, so they depend on init having run first.
	 */
	EditBox GameRuleSleepPercentage;

	public RuleControlPlayerRulesP3Screen(RuleControlPlayerRulesP3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 205;
		this.imageHeight = 240;
	}

	@Override
	public void render(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.renderBackground(ms);
		super.render(ms, mouseX, mouseY, partialTicks);
		this.renderTooltip(ms, mouseX, mouseY);
		// The box is registered with addWidget, not addRenderableWidget, so super.render never
		// draws it. It is drawn here after the tooltip, which means it can cover the tooltip.
		GameRuleSleepPercentage.render(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void renderBg(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.blit(ms, this.leftPos + 3, this.topPos + 34, 0, 0, 200, 166, 200, 166);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		// This page uses four rows, at 49, 78, 107 and 136. The filler is laid over the fifth-row
		// area of the shared background.
		this.blit(ms, this.leftPos + 11, this.topPos + 163, 0, 0, 184, 24, 184, 24);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/sleep_perc_icon.png"));
		this.blit(ms, this.leftPos + 13, this.topPos + 136, 0, 0, 20, 20, 20, 20);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/freeze_dmg_icon.png"));
		this.blit(ms, this.leftPos + 13, this.topPos + 107, 0, 0, 20, 20, 20, 20);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/pvp_icon.png"));
		this.blit(ms, this.leftPos + 13, this.topPos + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.blit(ms, this.leftPos + 171, this.topPos + 48, 0, 0, 22, 22, 22, 22);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.blit(ms, this.leftPos + 171, this.topPos + 77, 0, 0, 22, 22, 22, 22);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.blit(ms, this.leftPos + 171, this.topPos + 106, 0, 0, 22, 22, 22, 22);
		// As on the other pages, each true border overlays the false border already drawn at the
		// same coordinates.
		if (GRReturnEnablePvpProcedure.execute(world)) {
			RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.blit(ms, this.leftPos + 171, this.topPos + 48, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnDoCriticalStrikeProcedure.execute(world)) {
			RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.blit(ms, this.leftPos + 171, this.topPos + 77, 0, 0, 22, 22, 22, 22);
		}
		if (RCReturnFreezeDamageProcedure.execute(world)) {
			RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.blit(ms, this.leftPos + 171, this.topPos + 106, 0, 0, 22, 22, 22, 22);
		}
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/do_critical_strikes.png"));
		this.blit(ms, this.leftPos + 13, this.topPos + 78, 0, 0, 20, 20, 20, 20);
		RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/numeric_gr_field_1char.png"));
		// The 21-pixel one-character frame is drawn first. The two-character case adds a 9-pixel
		// piece at 223 (205 + 18). The three-character case then covers everything with a 33-pixel
		// frame at 205, which wins because it is drawn last.
		this.blit(ms, this.leftPos + 205, this.topPos + 134, 0, 0, 21, 24, 21, 24);
		if (GRReturnSleepPercentage2CharProcedure.execute(world)) {
			RenderSystem.setShaderTexture(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.blit(ms, this.leftPos + 223, this.topPos + 134, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnSleepPercentage3CharProcedure.execute(world)) {
			RenderSystem.setShaderTexture(0,
					new ResourceLocation("rule_control:textures/numeric_gr_field_def_3char.png"));
			this.blit(ms, this.leftPos + 205, this.topPos + 134, 0, 0, 33, 24, 33, 24);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// While the box has focus, every key except Escape goes to it, and its result is returned
		// even when it is false. This keeps keys like the inventory key from reaching super and
		// closing the screen during typing.
		if (GameRuleSleepPercentage.isFocused()) {
			return GameRuleSleepPercentage.keyPressed(key, b, c);
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	public void containerTick() {
		super.containerTick();
		GameRuleSleepPercentage.tick();
	}

	@Override
	protected void renderLabels(PoseStack ms, int mouseX, int mouseY) {
		drawString(ms, this.font, "Sleep percentage", 38, 142, -3355444);
		drawString(ms, this.font, "Player Rules:", 34, 18, -1);
		drawString(ms, this.font, "3 / 3", 155, 18, -1);
		drawString(ms, this.font, "Enable freeze damage", 38, 113, -3355444);
		drawString(ms, this.font, "Enable PVP", 38, 55, -3355444);
		drawString(ms, this.font, "Allow criticle hits", 38, 84, -3355444);
		// The value is cast to int, so any fraction is truncated. When the three-character check
		// passes, "100" is drawn afterwards at the same spot, on top of this text.
		drawString(ms, this.font, "" + (int) RuleControlModVariables.MapVariables.get(world).GR_sleepPercentage,
				213, 143, -3492339);
		if (GRReturnSleepPercentage3CharProcedure.execute(world))
			drawString(ms, this.font, "100", 213, 143, -8882056);
	}

	@Override
	public void removed() {
		super.removed();
		Minecraft.getInstance().keyboardHandler.setSendRepeatsToGui(false);
	}

	@Override
	public void init() {
		super.init();
		this.minecraft.keyboardHandler.setSendRepeatsToGui(true);
		// Indices 0-6 are matched by position in the P3 message. Reordering these calls changes
		// which action each button triggers.
		this.addRenderableWidget(new Button(this.leftPos + 6, this.topPos + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(0, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.addRenderableWidget(new Button(this.leftPos + 138, this.topPos + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(1, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.addRenderableWidget(new Button(this.leftPos + 3, this.topPos + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(2, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.addRenderableWidget(new Button(this.leftPos + 172, this.topPos + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(3, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.addRenderableWidget(new Button(this.leftPos + 172, this.topPos + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(4, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.addRenderableWidget(new Button(this.leftPos + 172, this.topPos + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(5, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		GameRuleSleepPercentage = new EditBox(this.font, this.leftPos + 143, this.topPos + 136, 33, 20,
				new TextComponent("...")) {
			{
				setSuggestion("...");
			}

			// The placeholder "..." shows only while the value is empty. It is re-checked after
			// each insertion and each cursor move, and cleared once there is text.
			@Override
			public void insertText(String text) {
				super.insertText(text);
				if (getValue().isEmpty())
					setSuggestion("...");
				else
					setSuggestion(null);
			}

			@Override
			public void moveCursorTo(int pos) {
				super.moveCursorTo(pos);
				if (getValue().isEmpty())
					setSuggestion("...");
				else
					setSuggestion(null);
			}
		};
		// The static map keeps a reference to this box after the screen closes. Each init replaces
		// the entry stored under this exact key.
		guistate.put("text:GameRuleSleepPercentage", GameRuleSleepPercentage);
		// The length cap is 32767 characters. Nothing here limits the input to digits or to a
		// range.
		GameRuleSleepPercentage.setMaxLength(32767);
		this.addWidget(this.GameRuleSleepPercentage);
		// Index 6 is the ">" beside the edit box. It is numbered last because it is added after
		// the box, even though it sits mid-panel. The box ends at x 176 (143 + 33), so the button
		// starts 3 pixels later at 179.
		this.addRenderableWidget(new Button(this.leftPos + 179, this.topPos + 136, 14, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(6, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
	}
}
