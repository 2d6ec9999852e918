/*
 * Draws page one of three of a mob rule panel on the client, with a true or false border for each
 * of five rows. Every time m_7286_ runs, it queries five GRReturn procedures on the world and
 * draws a true border over the false one wherever the call returns true. m_7856_ adds toggle, page
 * and Restore buttons. Each button sends a RuleControlMobRulesP1ButtonMessage with its index and
 * the menu's block coordinates to the server, then runs handleButtonAction locally with the same
 * values. The constructor copies the world, coordinates and player from the menu, and every button
 * captures them.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlMobRulesP1ButtonMessage;
import forge.rulecontrol.procedures.GRReturnForgiveDeadPlayersProcedure;
import forge.rulecontrol.procedures.GRReturnMobGriefProcedure;
import forge.rulecontrol.procedures.GRReturnMobLootProcedure;
import forge.rulecontrol.procedures.GRReturnMobSpawnProcedure;
import forge.rulecontrol.procedures.GRReturnUniversalAngerProcedure;
import forge.rulecontrol.world.inventory.RuleControlMobRulesP1Menu;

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

public class RuleControlMobRulesP1Screen extends AbstractContainerScreen<RuleControlMobRulesP1Menu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public RuleControlMobRulesP1Screen(RuleControlMobRulesP1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Same 205 by 240 panel as the main screen, so the shared general_display texture and the
		// bottom Restore row at offset 202 line up the same way.
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ draws before the superclass m_6305_ and m_7025_ draws after it, so their output
		// lies under and over it respectively.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// Blending enabled here stays on through every border draw below and is switched off by
		// m_69461_ at the end of the method.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0.0F, 0.0F, 200, 166, 200, 166);
		// Icons sit at x offset 13 in rows 29 apart, from y 49 to 165; the labels in m_7027_ and
		// the toggle buttons in m_7856_ use the same rows.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/mob_spawning_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/mob_loot_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/mob_griefing_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/universal_anger_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/forgive_dead_plyrs.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0.0F, 0.0F, 20, 20, 20, 20);
		// Every row first gets the false border. Each 22x22 border, e.g. at (171, 48), starts one
		// pixel above and left of its toggle button at (172, 49) and ends at the same right edge,
		// 193.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0.0F, 0.0F, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0.0F, 0.0F, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0.0F, 0.0F, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0.0F, 0.0F, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0.0F, 0.0F, 22, 22, 22, 22);
		// The true border is drawn at the same spot over the false one, so only the later draw
		// shows. For example, if GRReturnMobSpawnProcedure returns true, the top row shows
		// icon_border_true; otherwise it keeps icon_border_false.
		if (GRReturnMobSpawnProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		if (GRReturnMobLootProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		if (GRReturnMobGriefProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		if (GRReturnUniversalAngerProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		if (GRReturnForgiveDeadPlayersProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0.0F, 0.0F, 22, 22, 22, 22);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 closes the container through the player and is consumed here; every other
		// key goes to the superclass.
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
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Measured from the panel origin, with each label 6 below its icon row: 55, 84, 113, 142
		// and 171.
		m_93236_(poseStack, this.f_96547_, "Enable mob spawning", 38, 55, -3355444);
		m_93236_(poseStack, this.f_96547_, "Enable mob loot", 38, 84, -3355444);
		m_93236_(poseStack, this.f_96547_, "Enable mob griefing", 38, 113, -3355444);
		m_93236_(poseStack, this.f_96547_, "Enable universal anger", 38, 142, -3355444);
		m_93236_(poseStack, this.f_96547_, "Forgive dead players", 38, 171, -3355444);
		m_93236_(poseStack, this.f_96547_, "Mob Rules:", 34, 18, -1);
		// The page counter at (155, 18) sits between the << button at x 6 and the > button at x
		// 183.
		m_93236_(poseStack, this.f_96547_, "1 / 3", 155, 18, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Clears the flag that m_7856_ sets to true, so it does not outlive the screen.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Button indices do not follow row order. The toggles for rows one to five send 0, 2, 3, 4
		// and 6, while 1 is the << button, 5 the > button and 7 Restore. Any change here has to
		// keep these numbers in step with what handleButtonAction does for each index.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("\u00A7lT"), e -> {
			// The message goes to the server first, and then the same index and position are
			// handled locally.
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(0, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(1, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(2, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(3, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(4, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		// The > button is 15 wide at x 183, so it ends at 198, inside the 205-wide panel.
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(5, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 165, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(6, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		// Restore is the only button in the bottom row, at (3, 202) and 47 wide, and it sends
		// index 7.
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP1ButtonMessage(7, x, y, z));
			RuleControlMobRulesP1ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
	}
}
