/*
 * Shows the second page of mob rules as a container screen: five rule rows, each with an icon, a
 * label and a "T" button, plus "<<", "<", ">" and "Restore" buttons. On every frame the background
 * pass asks five GRReturn procedures about the menu's world and draws a true border over each row
 * whose check passes, so the borders follow the world rather than anything stored here. Each
 * button sends a RuleControlMobRulesP2ButtonMessage with its number and the menu's x, y, z to the
 * server, then passes the same values to handleButtonAction with the local player. The constructor
 * takes the world, position and player from the menu once.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlMobRulesP2ButtonMessage;
import forge.rulecontrol.procedures.GRReturnInsomniaProcedure;
import forge.rulecontrol.procedures.GRReturnPatrolSpawnProcedure;
import forge.rulecontrol.procedures.GRReturnSlowBabyZombieProcedure;
import forge.rulecontrol.procedures.GRReturnTamingProcedure;
import forge.rulecontrol.procedures.GRReturnTraderSpawnProcedure;
import forge.rulecontrol.world.inventory.RuleControlMobRulesP2Menu;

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

public class RuleControlMobRulesP2Screen extends AbstractContainerScreen<RuleControlMobRulesP2Menu> {
	/**
	 * Static, so every instance of this screen shares one map, and it outlives each of them.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * Taken from the menu in the constructor; each background pass runs the rule procedures
	 * against this world.
	 */
	private final Level world;
	/**
	 * Menu position, passed unchanged in every button message and every local call.
	 */
	private final int x, y, z;
	/**
	 * Player that handleButtonAction receives for the local side of each click.
	 */
	private final Player entity;

	public RuleControlMobRulesP2Screen(RuleControlMobRulesP2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Assigned after super, so these values replace anything the superclass constructor set.
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the superclass pass and m_7025_ after it; moving either one changes
		// its order relative to the superclass work.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * For each row a false border is drawn first and, if that rule's procedure returns true, a
	 * true border is drawn at the same spot, so the later draw wins. Swapping the two would hide
	 * the true state. Border rows are 29 apart: 48, 77, 106, 135 and 164.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The 200 by 166 panel placed at (3, 34) ends at 200 vertically, so the Restore button
		// added at 202 sits just below it.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		// Each row icon is drawn at x 13, one pixel below its border row (traders at 107 for the
		// border at 106). The 20-high icons are 29 apart and never overlap, so the rows can be
		// drawn in any order.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/traders_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/insomnia_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/patrols_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		// The procedures are called on every frame, not cached, so a rule changed by a button
		// shows as soon as the procedure returns the new value.
		if (GRReturnInsomniaProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnPatrolSpawnProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnTraderSpawnProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		}
		// The last two rows follow the same pattern: icon, false border, then true border when the
		// check passes.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/taming.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/slow_baby_zombie_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
		if (GRReturnTamingProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnSlowBabyZombieProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
		}
		RenderSystem.m_69461_();
	}

	/**
	 * Returning true for key 256 keeps the superclass from also handling it; every other key goes
	 * to super.
	 */
	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the escape key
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

	/**
	 * These coordinates leave out f_97735_ and f_97736_, unlike the background pass. Each rule
	 * label sits at x 38, 7 below its border row (55 for the border at 48), and the labels are 29
	 * apart like the rows. The two header lines use the colour value -1 instead of the value
	 * shared by the rule labels.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.m_93236_(poseStack, this.f_96547_, "Enable Phantoms", 38, 55, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Enable Patrols", 38, 84, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Enable Wandering Traders", 38, 113, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Mob Rules:", 34, 18, -1);
		this.m_93236_(poseStack, this.f_96547_, "2 / 3", 155, 18, -1);
		this.m_93236_(poseStack, this.f_96547_, "Enable taming", 38, 142, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Slow Baby Zombies", 38, 171, -3355444);
	}

	/**
	 * Undoes the m_90926_(true) call made in m_7856_, so the two calls must stay paired.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * Adds nine buttons. The numbers are not in layout order: 0, 3, 4, 6 and 7 are the row toggles
	 * from top to bottom, 1 and 2 are << and <, 5 is Restore and 8 is >. Apart from the position,
	 * the number is the only thing a click sends, so changing it changes what both sides receive.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The toggles are 21 by 20 at x 172, one pixel inside the 22 by 22 border at 171; this one
		// is at 49, inside the border at 48.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(0, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		// The navigation buttons share the header line at y 12 with the "Mob Rules:" and "2 / 3"
		// labels.
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(1, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(2, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(3, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(4, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(5, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(6, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 165, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(7, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP2ButtonMessage(8, x, y, z));
			RuleControlMobRulesP2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}));
	}
}
