/*
 * Shows page one of the technical gamerule settings, labelled 1 / 4, with five rows each holding
 * an icon, a label and a §lT button. During background drawing, each row first gets an
 * icon_border_false frame. Then five GRReturn…Procedure.execute(world) checks overdraw
 * icon_border_true on every row whose check returns true. Because of this, the frames are re-read
 * from the world on every frame. Each button sends a RuleControlTechnicalRulesP1ButtonMessage with
 * its id and the menu's x, y, z to the server, then runs handleButtonAction locally with the same
 * arguments. m_7856_ sets a client flag true and m_7379_ clears it.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlTechnicalRulesP1ButtonMessage;
import forge.rulecontrol.procedures.GRReturnAdvancementsProcedure;
import forge.rulecontrol.procedures.GRReturnDaylightCycleProcedure;
import forge.rulecontrol.procedures.GRReturnEntityDropsProcedure;
import forge.rulecontrol.procedures.GRReturnFireTickProcedure;
import forge.rulecontrol.procedures.GRReturnWeatherCycleProcedure;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP1Menu;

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

public class RuleControlTechnicalRulesP1Screen extends AbstractContainerScreen<RuleControlTechnicalRulesP1Menu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * This world is passed to all five GRReturn…Procedure checks on every background draw, so the
	 * border frames follow whatever this level reports.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public RuleControlTechnicalRulesP1Screen(RuleControlTechnicalRulesP1Menu container, Inventory inventory, Component text) {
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
		// Painting order matters: m_7333_ goes underneath, the superclass pass goes next, and
		// m_7025_ draws last on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	

	

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// Render state set here applies to every icon and border below until m_69461_ closes it.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);

		// Icons sit at x +13 in rows 49, 78, 107, 136 and 165, each 29 apart. The advancements
		// icon is drawn first but sits in the bottom row.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/announce_adv_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/daylight_cycle_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/weather_cycle_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/firetick_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/entity_drops_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);

		// All five false frames are drawn unconditionally at x +171, one pixel above and left of
		// their icons (rows 48, 77, 106, 135, 164). A true frame of the same 22 by 22 size can
		// then cover one exactly.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);

		// Each check maps to one row: daylight 48, weather 77, fire 106, entity drops 135,
		// advancements 164. For example, if only GRReturnFireTickProcedure returns true, row 106
		// shows the true frame and the other four keep the false one. Moving a row means changing
		// its false frame, true frame, icon, label and button together.
		if (GRReturnDaylightCycleProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnWeatherCycleProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnFireTickProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnEntityDropsProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnAdvancementsProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
}

			// Reached whether or not any check returned true, so the state block opened at the top
			// is always closed.
			RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is consumed and returns true; other keys go to the superclass.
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
		// Each label sits 6 below its icon row (49 + 6 = 55, 78 + 6 = 84, and so on). Labels use
		// raw coordinates, while the background draws add f_97735_ and f_97736_.
		m_93236_(poseStack, this.f_96547_, "Enable daylight cycle", 38, 55, -3355444);
		m_93236_(poseStack, this.f_96547_, "Enable weather cycle", 38, 84, -3355444);
		m_93236_(poseStack, this.f_96547_, "Enable fire spread", 38, 113, -3355444);
		m_93236_(poseStack, this.f_96547_, "Enable entity drops", 38, 142, -3355444);
		m_93236_(poseStack, this.f_96547_, "Announce advancements", 38, 171, -3355444);
		m_93236_(poseStack, this.f_96547_, "Technical Rules:", 34, 18, -1);
		// This page indicator shares the header row with the << and > buttons drawn at +12.
		m_93236_(poseStack, this.f_96547_, "1 / 4", 155, 18, -1);
		}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set true before any button is added; m_7379_ resets it to false.
		this.f_96541_.f_91068_.m_90926_(true);
		// Ids follow creation order, not screen position. The §lT buttons in rows 49, 78, 107, 136
		// and 165 get ids 0, 2, 3, 4 and 6, while << is 1, > is 5 and Restore is 7. The id is the
		// only value that tells handleButtonAction which button was pressed, so adding or
		// reordering buttons must keep this mapping.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(0, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(1, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(2, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		// Each §lT button is 21 by 20 and sits one pixel inside its 22 by 22 frame (x 172 against
		// 171, y 107 against 106).
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(3, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(4, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(5, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 165, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(6, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		// Restore uses id 7 and the same place and size as the Cancel buttons on the confirmation
		// panels: x +3, y +202, 47 by 20.
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP1ButtonMessage(7, x, y, z));
			RuleControlTechnicalRulesP1ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
	}
}
