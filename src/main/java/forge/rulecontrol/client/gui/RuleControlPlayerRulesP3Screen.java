/*
 * Draws the third player-rule page. It pairs on/off frames for PVP, critical hits and freeze
 * damage with a sleep-percentage row. m_7286_ overlays true-state frames and sizes the number
 * field from two GRReturnSleepPercentage procedures. m_7027_ prints GR_sleepPercentage from
 * RuleControlModVariables.MapVariables for the screen's world. m_7856_ creates an edit box and
 * seven buttons; each button sends a RuleControlPlayerRulesP3ButtonMessage with its index and x,
 * y, z, then runs handleButtonAction locally. The box is stored in the guistate map it shares with
 * the menu class.
 */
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
import forge.rulecontrol.procedures.GRReturnFreezeDamageProcedure;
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
	/**
	 * This is the same map object as RuleControlPlayerRulesP3Menu.guistate, so the box that
	 * m_7856_ stores is also reachable through the menu's reference.
	 */
	public static final HashMap<String, Object> guistate = RuleControlPlayerRulesP3Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until m_7856_ runs; m_6305_, m_7933_ and m_181908_ use it without a check, so they rely
	 * on m_7856_ having run first. Each m_7856_ call replaces it.
	 */
	EditBox GameRuleSleepPercentage;

	public RuleControlPlayerRulesP3Screen(RuleControlPlayerRulesP3Menu container, Inventory inventory, Component text) {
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
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The edit box is drawn by this explicit call as the last step, after m_7025_.
		GameRuleSleepPercentage.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		// blank_filler covers a 184 by 24 strip at row 163 before the icons are drawn.
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/sleep_perc_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/freeze_dmg_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/pvp_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		// The false-state frames for the PVP (48), critical (77) and freeze (106) rows come first,
		// so the true-state overlays below can cover them.
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		if (GRReturnEnablePvpProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnDoCriticalStrikeProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnFreezeDamageProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/do_critical_strikes.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);
		// The field background is built in layers. The 21-wide base at x 205 reaches 226. When the
		// 2-char procedure is true, a 9-wide piece at 223 extends it to 232. When the 3-char
		// procedure is true, a 33-wide piece at 205 is drawn over both and reaches 238. Where
		// these overlap, the later draw wins.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_1char.png"));
		this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 134, 0, 0, 21, 24, 21, 24);
		if (GRReturnSleepPercentage2CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 223, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnSleepPercentage3CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("rule_control:textures/numeric_gr_field_def_3char.png"));
			this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 134, 0, 0, 33, 24, 33, 24);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// This runs after the key 256 check, so that key never reaches the box. While m_93696_()
		// is true, every other key goes only to the box, and its result is returned without
		// calling super.m_7933_.
		if (GameRuleSleepPercentage.m_93696_()) {
			return GameRuleSleepPercentage.m_7933_(key, scanCode, modifiers);
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Calls m_94120_ on the box after the superclass each time, so it depends on the box
		// existing.
		GameRuleSleepPercentage.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		m_93236_(ms, this.f_96547_, "Sleep percentage", 38, 142, -3355444);
		m_93236_(ms, this.f_96547_, "Player Rules:", 34, 18, -1);
		m_93236_(ms, this.f_96547_, "3 / 3", 155, 18, -1);
		m_93236_(ms, this.f_96547_, "Enable freeze damage", 38, 113, -3355444);
		m_93236_(ms, this.f_96547_, "Enable PVP", 38, 55, -3355444);
		m_93236_(ms, this.f_96547_, "Allow criticle hits", 38, 84, -3355444);
		// The stored value is cast to int before it becomes text, so any fraction is dropped. When
		// the 3-char procedure is true, "100" is drawn at the same spot (213, 143) in another
		// colour, on top of that number.
		m_93236_(ms, this.f_96547_, "" + (int) RuleControlModVariables.MapVariables.get(world).GR_sleepPercentage,
				213, 143, -3492339);
		if (GRReturnSleepPercentage3CharProcedure.execute(world))
			m_93236_(ms, this.f_96547_, "100", 213, 143, -8882056);
	}

	@Override
	public void m_7861_() {
		super.m_7861_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Indices: 0 is <<, 1 is <, 2 is Restore, 3 is the PVP row (49), 4 critical hits (78), 5
		// freeze (107) and 6 the > beside the sleep field. These numbers are separate from the P2
		// screen's, since each page sends its own message type.
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			// As on the other page, the packet goes to the server first and the same action then
			// runs here with identical arguments.
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(0, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(1, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(2, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(3, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(4, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(5, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		// The box spans x 143 to 176 on row 136, between the sleep label and the > button at 179.
		GameRuleSleepPercentage = new EditBox(this.f_96547_, this.f_97735_ + 143, this.f_97736_ + 136, 33, 20,
				new TextComponent("...")) {
			{
				// Sets m_94167_ to "..." before any text call, the same value the overrides use
				// when m_94155_() is empty.
				m_94167_("...");
			}

			@Override
			public void m_94164_(String text) {
				// After super applies the change, m_94167_ becomes "..." if m_94155_() is empty
				// and null otherwise. m_94192_ below repeats this rule, so both paths keep the
				// value in step with the contents.
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("...");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("...");
				else
					m_94167_(null);
			}
		};
		// Stored under this key on every m_7856_ call, replacing the previous box in the shared
		// map.
		guistate.put("text:GameRuleSleepPercentage", GameRuleSleepPercentage);
		GameRuleSleepPercentage.m_94199_(32767);
		this.m_7787_(this.GameRuleSleepPercentage);
		this.m_142416_(new Button(this.f_97735_ + 179, this.f_97736_ + 136, 14, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP3ButtonMessage(6, x, y, z));
			RuleControlPlayerRulesP3ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
	}
}
