/*
 * Client screen for the second page of block rules, built on a container menu whose world, block
 * coordinates and player it copies at construction. Each frame it draws a panel, four rule icons
 * and a border per rule whose texture depends on what the matching GRReturn procedure reports for
 * the world, then draws the text labels on top. Each button sends a
 * RuleControlBlockRulesP2ButtonMessage carrying its numeric id and the stored coordinates to the
 * server and then runs the same handler on the client with the stored player.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlBlockRulesP2ButtonMessage;
import forge.rulecontrol.procedures.GRReturnCropGrowthProcedure;
import forge.rulecontrol.procedures.GRReturnNoTntProcedure;
import forge.rulecontrol.procedures.GRReturnTntExplodesProcedure;
import forge.rulecontrol.procedures.GRReturnSaplingGrowthProcedure;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesP2Menu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RuleControlBlockRulesP2Screen extends AbstractContainerScreen<RuleControlBlockRulesP2Menu> {
	/**
	 * Public and static, so one map is shared by every instance of this screen; nothing shown here
	 * reads or writes it.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Copies the context out of the menu so that rendering and button callbacks never need to go
	 * back to the container; 205 and 240 are assigned to the inherited f_97726_ and f_97727_.
	 */
	public RuleControlBlockRulesP2Screen(RuleControlBlockRulesP2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: m_7333_ runs before the superclass pass so it ends up underneath, and
		// m_7025_ runs last so anything it draws sits above the widgets.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// The colour is reset to opaque white before any texture is bound, so the textures are
		// drawn without tint; the state changed by m_69478_ and m_69453_ is undone by m_69461_ at
		// the end of the method.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0.0F, 0.0F, 200, 166, 200, 166);
		// Every rule row first gets the false border at x offset 171; a true border is later drawn
		// at the same 22 by 22 spot only when its procedure returns true, covering the false one.
		// Row y offsets are 48 crop growth, 77 sapling growth, 106 no TNT and 135 TNT explodes,
		// matching the toggle buttons placed one pixel lower in m_7856_.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0.0F, 0.0F, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0.0F, 0.0F, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0.0F, 0.0F, 22, 22, 22, 22);
		// The procedures are called on every frame, so a border follows the rule's current value
		// without reopening the screen.
		if (GRReturnSaplingGrowthProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		if (GRReturnNoTntProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		if (GRReturnTntExplodesProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		// The filler strip spans 184 by 24 starting at offset 11,163, just below the last rule
		// row, which ends at 135 plus 22 = 157.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0.0F, 0.0F, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/diffuse_tnt_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/tnt_explodes_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/natural_crop_growth.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0.0F, 0.0F, 22, 22, 22, 22);
		// The crop growth border is drawn after the icons above it, but the true texture still
		// comes after its own false texture, so the check works the same as for the other rows.
		if (GRReturnCropGrowthProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/sapling_growth.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0.0F, 0.0F, 20, 20, 20, 20);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true marks the key as handled, so the superclass handler never runs for
			// Escape; every other key falls through to it.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The labels are drawn in a separate pass from the textures, and their coordinates are
		// relative offsets rather than offsets from f_97735_ and f_97736_; each label's y sits
		// about six pixels below its icon's top, for example 49 plus 6 = 55 for crop growth.
		this.m_93236_(poseStack, this.f_96547_, "Natural crop growth", 38, 55, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Sensitive TNT", 38, 142, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Block Rules:", 34, 18, -1);
		this.m_93236_(poseStack, this.f_96547_, "2 / 2", 155, 18, -1);
		this.m_93236_(poseStack, this.f_96547_, "Extinguish primed TNT", 38, 113, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Sapling growth", 38, 84, -3355444);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This call passes false to m_90926_ and undoes the true passed in m_7856_, so the two
		// methods have to stay paired.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Button ids are the only thing that tells the handler which action was pressed. Ids 6, 2,
		// 0 and 5 are the T toggles at y offsets 49, 78, 107 and 136, one per rule row. Ids 1 and
		// 4 are the << and < controls in the header, and id 3 is Restore. Every callback sends to
		// the server first and then calls handleButtonAction locally with the same arguments.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP2ButtonMessage(0, x, y, z));
			RuleControlBlockRulesP2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP2ButtonMessage(1, x, y, z));
			RuleControlBlockRulesP2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP2ButtonMessage(2, x, y, z));
			RuleControlBlockRulesP2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP2ButtonMessage(3, x, y, z));
			RuleControlBlockRulesP2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP2ButtonMessage(4, x, y, z));
			RuleControlBlockRulesP2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP2ButtonMessage(5, x, y, z));
			RuleControlBlockRulesP2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP2ButtonMessage(6, x, y, z));
			RuleControlBlockRulesP2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
	}
}
