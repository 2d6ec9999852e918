/*
 * Shows the third and last page of mob rules as a container screen. It has one live rule row, four
 * filler rows, and "<<", "<" and "Restore" buttons, but no ">" button. On every frame the
 * background pass asks GRReturnCreeperFireworkProcedure about the menu's world and draws a true
 * border over the row's false border when the check returns true. Every button sends a
 * RuleControlMobRulesP3ButtonMessage with its number and the menu's x, y, z to the server, then
 * passes the same values to handleButtonAction with the local player. The world, position and
 * player come from the menu once, in the constructor.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlMobRulesP3ButtonMessage;
import forge.rulecontrol.procedures.GRReturnCreeperFireworkProcedure;
import forge.rulecontrol.world.inventory.RuleControlMobRulesP3Menu;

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

public class RuleControlMobRulesP3Screen extends AbstractContainerScreen<RuleControlMobRulesP3Menu> {
	/**
	 * Static, so all instances of this screen share one map.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	/**
	 * Copied from the menu and sent unchanged with every button number.
	 */
	private final int x, y, z;
	private final Player entity;

	public RuleControlMobRulesP3Screen(RuleControlMobRulesP3Menu container, Inventory inventory, Component text) {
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
		// m_7333_ runs before the superclass pass and m_7025_ after it, so moving either changes
		// its order relative to the superclass work.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * After the panel, the four unused rows are covered by a 184 by 24 filler spanning x 11 to
	 * 195, at 76, 105, 134 and 163, 29 apart like the rule rows. The fillers don't overlap, so the
	 * order in which they are drawn does not matter.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 134, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		// The false border goes first and the true border is drawn at the same spot when the check
		// passes; the later draw wins, so keep this order.
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		// Queried on every frame rather than cached, so the border follows the world as soon as
		// the procedure's result changes.
		if (GRReturnCreeperFireworkProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/creeper_firework.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 105, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 76, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_69461_();
	}

	/**
	 * Key 256 returns true, so the superclass never sees it; every other key goes to super.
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
	 * These coordinates leave out f_97735_ and f_97736_, unlike the background pass. The label at
	 * y 55 sits 7 below its border at 48, the same spacing used on page 2.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.m_93236_(poseStack, this.f_96547_, "Enable Ceeper firework", 38, 55, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Mob Rules:", 34, 18, -1);
		this.m_93236_(poseStack, this.f_96547_, "3 / 3", 155, 18, -1);
	}

	/**
	 * Reverses the m_90926_(true) call from m_7856_, so keep the two calls paired.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * Adds four buttons numbered 0 to 3: the toggle, <<, < and Restore. Restore is 3 here but 5 on
	 * page 2, so the numbers belong to this page's message type. Each click goes to the server
	 * first, then to handleButtonAction locally with the same number and position.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// At (172, 49) and 21 by 20, one pixel inside the 22 by 22 border drawn at (171, 48).
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP3ButtonMessage(0, x, y, z));
			RuleControlMobRulesP3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP3ButtonMessage(1, x, y, z));
			RuleControlMobRulesP3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP3ButtonMessage(2, x, y, z));
			RuleControlMobRulesP3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		// At y 202, just below the panel, which ends at 34 + 166 = 200.
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMobRulesP3ButtonMessage(3, x, y, z));
			RuleControlMobRulesP3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
