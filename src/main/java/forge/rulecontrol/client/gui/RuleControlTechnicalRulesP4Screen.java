/*
 * Shows the last page (4 of 4) of the technical rules panel, with three rule rows (command
 * feedback, admin commands in the server log, reduced debug info), each with an icon, a label and
 * a toggle button, plus back navigation and Restore. It works like page 3: the constructor copies
 * the world, position and player from the menu, and each frame the background pass queries a
 * GRReturn procedure per rule to highlight the enabled rows. Each button sends a
 * RuleControlTechnicalRulesP4ButtonMessage with its index to the server and also runs
 * handleButtonAction locally. Filler textures hide the panel's unused fourth and fifth rows.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlTechnicalRulesP4ButtonMessage;
import forge.rulecontrol.procedures.GRReturnCmdFeedbackProcedure;
import forge.rulecontrol.procedures.GRReturnLogAdminCmdsProcedure;
import forge.rulecontrol.procedures.GRReturnReducedDebugProcedure;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP4Menu;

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

public class RuleControlTechnicalRulesP4Screen extends AbstractContainerScreen<RuleControlTechnicalRulesP4Menu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public RuleControlTechnicalRulesP4Screen(RuleControlTechnicalRulesP4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size is the same as page 3 (205 x 240), so the panel stays in place when switching
		// pages.
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);

		// A 184x24 filler goes over y offset 163 here and over 134 further down, the places where
		// page 3 draws its fourth and fifth rows, so only three rows show. The fillers are drawn
		// before the borders, which cover only rows 48, 77 and 106.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0, 0, 184, 24, 184, 24);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/send_cmd_feedback_icon.png"));
		// Icons sit at x 13 and one pixel below their row border (49 = 48 + 1), the same layout as
		// page 3.
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/log_admin_cmds_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/reduced_debug_info_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 134, 0, 0, 184, 24, 184, 24);

		// Default borders for the three rows; the toggle buttons sit one pixel inside them at
		// (172, row + 1).
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);

		// Enabled rules get their border drawn over the default one
		if (GRReturnCmdFeedbackProcedure.execute(world)) {
			// These procedures are queried on every frame, so a border follows the rule's current
			// value in the world without reopening the screen.
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnLogAdminCmdsProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnReducedDebugProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true marks the key as handled, so the superclass does not process it as
			// well.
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
		// Labels are not written in row order: feedback at 55 (row 48), reduced debug at 113 (row
		// 106), admin log at 84 (row 77), each 7 below its border. Unlike the background, they add
		// no f_97735_/f_97736_ offset.
		m_93236_(poseStack, this.f_96547_, "Enable cmd feedback", 38, 55, -3355444);
		m_93236_(poseStack, this.f_96547_, "Show reduced debug info", 38, 113, -3355444);
		m_93236_(poseStack, this.f_96547_, "Technical Rules:", 34, 18, -1);
		m_93236_(poseStack, this.f_96547_, "4 / 4", 155, 18, -1);
		m_93236_(poseStack, this.f_96547_, "Admin cmds in server log", 38, 84, -3355444);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the true that initialization sets, so the setting does not carry past this
		// screen.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This is set to true on every initialization and back to false on removal; the two calls
		// must stay paired.
		f_96541_.f_91068_.m_90926_(true);
		// Indices: 0 command feedback (y 49), 3 admin log (78), 4 reduced debug (107), 1 '<<', 2
		// '<', 5 Restore. Buttons in the same places use the same numbers as on page 3, and the
		// index is the only thing that tells the message and handleButtonAction which button was
		// pressed.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			// The index is sent to the server and then handled locally with the same index and
			// position, so the action runs on both sides.
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP4ButtonMessage(0, x, y, z));
			RuleControlTechnicalRulesP4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP4ButtonMessage(1, x, y, z));
			RuleControlTechnicalRulesP4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP4ButtonMessage(2, x, y, z));
			RuleControlTechnicalRulesP4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP4ButtonMessage(3, x, y, z));
			RuleControlTechnicalRulesP4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP4ButtonMessage(4, x, y, z));
			RuleControlTechnicalRulesP4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		// Restore is the last widget; this page has no index above 5 and no '>' button, because it
		// is page 4 of 4.
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP4ButtonMessage(5, x, y, z));
			RuleControlTechnicalRulesP4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
	}
}
