/*
 * Draws the second of three player-rule pages and turns button clicks into numbered actions.
 * m_7286_ paints a panel, five rule icons and a frame for each rule. On every call it asks a
 * GRReturn…Procedure, given the screen's world, whether to overlay the true-state frame. m_7027_
 * writes the matching labels. m_7856_ builds nine buttons; each sends a
 * RuleControlPlayerRulesP2ButtonMessage with its index and the stored x, y, z to the server, then
 * runs handleButtonAction locally with the same values.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlPlayerRulesP2ButtonMessage;
import forge.rulecontrol.procedures.GRReturnDrownDmgProcedure;
import forge.rulecontrol.procedures.GRReturnFallDmgProcedure;
import forge.rulecontrol.procedures.GRReturnFireDmgProcedure;
import forge.rulecontrol.procedures.GRReturnNoHungerProcedure;
import forge.rulecontrol.procedures.GRReturnShowDeathMsgProcedure;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP2Menu;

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

public class RuleControlPlayerRulesP2Screen extends AbstractContainerScreen<RuleControlPlayerRulesP2Menu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Copies the menu's world, coordinates and player into final fields once, so every later draw
	 * and button action uses these values. It then assigns 205 and 240 to the inherited f_97726_
	 * and f_97727_, after the superclass constructor has run.
	 */
	public RuleControlPlayerRulesP2Screen(RuleControlPlayerRulesP2Menu container, Inventory inventory, Component text) {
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
		// Order matters: m_7333_ runs before the superclass pass and m_7025_ after it, so their
		// output sits beneath and above it respectively.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Every position below is an offset from the inherited f_97735_ and f_97736_, so the whole
		// layout moves with those two fields. Each texture is set with m_157456_ just before the
		// m_93133_ call that draws it.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/death_msg_icon.png"));
		// Icons share x offset 13, with rows at 49, 78, 107 and 136, 29 apart; the hunger icon at
		// 165 continues the same step.
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/drowning_dmg_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/fall_dmg_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/fire_dmg_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		// Each rule first gets the false-state frame at x 171, just up and left of its button at x
		// 172.
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 105, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		// The true-state frame is drawn at the same spot after the false one, so a true result
		// covers the false frame and a false result leaves it showing. Because the procedures are
		// asked on every call, the frames follow the world's current values.
		if (GRReturnShowDeathMsgProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnDrownDmgProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnFallDmgProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 105, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnFireDmgProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		}
		// The hunger row is drawn after the four conditionals but follows the same icon, frame and
		// overlay pattern at rows 165 and 164.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/disable_hunger.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
		if (GRReturnNoHungerProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key 256 is consumed here and returns true, so it never reaches super.m_7933_; every
		// other key falls through.
		if (key == 256) {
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
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// The label y values 55, 84, 113, 142 and 171 are the icon rows 49, 78, 107, 136 and 165,
		// each plus 6.
		m_93236_(ms, this.f_96547_, "Show death messages", 38, 55, -3355444);
		m_93236_(ms, this.f_96547_, "Enable drowning damage", 38, 84, -3355444);
		m_93236_(ms, this.f_96547_, "Enable fall damage", 38, 113, -3355444);
		m_93236_(ms, this.f_96547_, "Enable fire damage", 38, 142, -3355444);
		m_93236_(ms, this.f_96547_, "Player Rules:", 34, 18, -1);
		m_93236_(ms, this.f_96547_, "2 / 3", 155, 18, -1);
		m_93236_(ms, this.f_96547_, "Disable hunger", 38, 171, -3355444);
	}

	@Override
	public void m_7861_() {
		super.m_7861_();
		// Undoes the m_90926_(true) call made in m_7856_, here reached through
		// Minecraft.m_91087_() rather than f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Buttons are created afresh on each call, with positions taken from f_97735_ and f_97736_
		// at that moment.
		this.f_96541_.f_91068_.m_90926_(true);
		// Indices follow the rows: 0 is the death-message row (49), 2 drowning (78), 3 fall (106),
		// 4 fire (136) and 8 hunger (165). Indices 1, 5, 6 and 7 are the <<, >, < and Restore
		// buttons. The index is all that tells the message and handleButtonAction which button was
		// pressed.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			// The packet is sent first; the same action then runs on this side with the same index
			// and coordinates.
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(0, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(1, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(2, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 106, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(3, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(4, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(5, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(6, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(7, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 165, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP2ButtonMessage(8, x, y, z));
			RuleControlPlayerRulesP2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}));
	}
}
