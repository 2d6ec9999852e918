/*
 * Client screen for page "2 / 4" of the technical rules. It shows three on/off rules (village
 * raids, Elytra check, spectator chunk loading) and two numeric rules (random tick speed, max
 * entity cramming). Each frame, m_7286_ and m_7027_ read the current rule state by calling
 * procedures with world and by reading RuleControlModVariables.MapVariables. Nothing is cached
 * between frames. Each button press sends its index plus the menu's x, y, z to the server and also
 * runs the same index locally through handleButtonAction. The two edit boxes are built in m_7856_
 * and published in the shared guistate map, so m_7856_ must run before any method that touches
 * them.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.network.RuleControlTechnicalRulesP2ButtonMessage;
import forge.rulecontrol.procedures.GRReturnElytraCheckProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming10CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming11CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming2CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming3CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming4CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming5CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming6CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming7CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming8CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCramming9CharProcedure;
import forge.rulecontrol.procedures.GRReturnEntityCrammingDefaultProcedure;
import forge.rulecontrol.procedures.GRReturnNoRaidsProcedure;
import forge.rulecontrol.procedures.GRReturnSpecChunksProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed10CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed11CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed2CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed3CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed4CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed5CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed6CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed7CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed8CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeed9CharProcedure;
import forge.rulecontrol.procedures.GRReturnTickSpeedDefaultProcedure;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP2Menu;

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

public class RuleControlTechnicalRulesP2Screen extends AbstractContainerScreen<RuleControlTechnicalRulesP2Menu> {
	/**
	 * This is the same map object as the menu's static guistate, not a copy, so boxes put into it
	 * in m_7856_ can be looked up by key from any code holding the menu's map.
	 */
	public static final HashMap<String, Object> guistate = RuleControlTechnicalRulesP2Menu.guistate;
	private final Level world;
	/**
	 * These come from the menu and are passed unchanged in every button message and every local
	 * handleButtonAction call, together with entity.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * These boxes are only assigned in m_7856_ and stay null until then, so m_6305_, m_7933_ and
	 * m_181908_ rely on m_7856_ having run first.
	 */
	EditBox GameRuleRandomTickSpeed;
	EditBox GameRuleMaxEntityCramming;

	public RuleControlTechnicalRulesP2Screen(RuleControlTechnicalRulesP2Menu container, Inventory inventory,
									   Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The width 205 is also the x offset where the numeric field textures start in m_7286_, so
		// those fields draw just past it. A height of 240 covers the Restore button, which ends at
		// offset 202 + 20 = 222.
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The call order sets the layering: m_7333_, then super, then m_7025_, and the two edit
		// boxes last, so nothing drawn earlier covers them.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		GameRuleRandomTickSpeed.m_6305_(ms, mouseX, mouseY, partialTicks);
		GameRuleMaxEntityCramming.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// The colour reset and the two state calls here are undone by m_69461_ at the end of the
		// method, and every blit in between runs under that state.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each blit passes the texture's full size both as the region and as the texture
		// dimensions, so the image is drawn whole at 1:1. Positions are offsets from
		// f_97735_/f_97736_. The panel starts 34 down, leaving the top strip for the header labels
		// and page buttons.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);

		// Icons stack in 29-pixel steps (49, 78, 107, 136, 165). The labels in m_7027_ and the
		// controls in m_7856_ use the same rows.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/disable_raids_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/disable_elytra_mvment_check_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/spectator_chunk_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/random_tick_speed_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/entity_crm_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);

		// The false borders are drawn every frame first. When a row's procedure returns true, the
		// true border is drawn over it at the identical position. The 22-pixel border at 171
		// frames the 21x20 toggle button at 172, one pixel inside it.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);

		// The procedure is asked again on every frame, so the border follows the rule as soon as
		// its result changes.
		if (GRReturnNoRaidsProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnElytraCheckProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnSpecChunksProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		}

		// This is the 21-pixel base of the entity cramming field; the 9-pixel pieces below extend
		// it to the right.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_1char.png"));
		this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 163, 0, 0, 21, 24, 21, 24);

		// Extension pieces are 9 wide but placed 6 apart, so neighbours overlap by 3 pixels. The
		// piece for the NChar procedure sits at 223 + 6*(N-2); for example, 5Char gives 223 + 18 =
		// 241. Each procedure is tested on its own, so the drawn width depends only on which of
		// them return true.
		if (GRReturnEntityCramming2CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 223, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnEntityCramming3CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 229, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		// The random tick speed field uses the same layout, 29 pixels above the cramming field.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_1char.png"));
		this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 134, 0, 0, 21, 24, 21, 24);

		if (GRReturnTickSpeed2CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 223, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed3CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 229, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed4CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 235, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed5CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 241, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed6CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 247, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed7CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 253, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed8CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 259, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed9CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 265, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		// Cramming and tick speed checks are interleaved from here on. Their order does not
		// matter, because the rows at 134 and 163 are each 24 tall and never overlap.
		if (GRReturnEntityCramming4CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 235, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnEntityCramming5CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 241, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnEntityCramming6CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 247, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnEntityCramming7CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 253, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnEntityCramming8CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 259, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnEntityCramming9CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 265, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed10CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 271, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnEntityCramming10CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 271, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnTickSpeed11CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 277, this.f_97736_ + 134, 0, 0, 9, 24, 9, 24);
		}

		// This is drawn after the plain base at 205 and after every extension, so the
		// default-style base covers the plain one. The tick speed default is 21 wide. The cramming
		// default below is 27 wide, reaching over the first extension at 223 up to 232.
		if (GRReturnTickSpeedDefaultProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_def_1char.png"));
			this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 134, 0, 0, 21, 24, 21, 24);
		}

		if (GRReturnEntityCrammingDefaultProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_def_2char.png"));
			this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 163, 0, 0, 27, 24, 27, 24);
		}

		// The 11-char piece at 277 is drawn after the default piece but lies outside its 205–232
		// span, so the two never overlap.
		if (GRReturnEntityCramming11CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 277, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}
		// This closes the state opened at the top of the method; any blit added after it would run
		// without that state.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is handled before the edit boxes. It calls m_6915_ on the client's f_91074_
		// and returns true, so a focused box never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// A focused box receives the key, and its result is returned directly, so super never sees
		// keys while a box reports m_93696_. If both boxes report it, the tick speed box wins.
		if (GameRuleRandomTickSpeed.m_93696_())
			return GameRuleRandomTickSpeed.m_7933_(key, scanCode, modifiers);
		if (GameRuleMaxEntityCramming.m_93696_())
			return GameRuleMaxEntityCramming.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		// The call is forwarded to both boxes, after super, on every invocation.
		super.m_181908_();
		GameRuleRandomTickSpeed.m_94120_();
		GameRuleMaxEntityCramming.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label rows sit 6 pixels below the icon tops (49 gives 55, and so on). The x of 38 clears
		// the 20-pixel icons drawn at 13.
		m_93236_(poseStack, this.f_96547_, "Disable village raids", 38, 55, -3355444);

		m_93236_(poseStack, this.f_96547_, "Disable Elytra check", 38, 84, -3355444);

		m_93236_(poseStack, this.f_96547_, "Spectators load chunks", 38, 113, -3355444);

		m_93236_(poseStack, this.f_96547_, "Random tick speed", 38, 142, -3355444);

		m_93236_(poseStack, this.f_96547_, "Max entity cramming", 38, 171, -3355444);

		m_93236_(poseStack, this.f_96547_, "Technical Rules:", 34, 18, -1);

		m_93236_(poseStack, this.f_96547_, "2 / 4", 155, 18, -1);

		// The (int) cast drops any fractional part, so 3.7 would print as "3". The text sits at
		// 213,143, inside the field drawn at 205,134.
		m_93236_(poseStack, this.f_96547_, ("" + (int) RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed), 213, 143,
				-3492339);
		m_93236_(poseStack, this.f_96547_, ("" + (int) RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming), 213, 172,
				-3492339);
		// When a default procedure returns true, a fixed literal ("3" for tick speed, "24" for
		// cramming) is drawn in another colour at the same coordinates, on top of the stored
		// value.
		if (GRReturnTickSpeedDefaultProcedure.execute(world)) {
			m_93236_(poseStack, this.f_96547_, "3", 213, 143, -8882056);
		}
		if (GRReturnEntityCrammingDefaultProcedure.execute(world)) {
			m_93236_(poseStack, this.f_96547_, "24", 213, 172, -8882056);
		}
	}

	@Override
	public void m_7379_() {
		// This undoes the m_90926_(true) set in m_7856_; it reaches the client through
		// Minecraft.m_91087_() rather than f_96541_.
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This is paired with the m_90926_(false) in m_7379_ and runs each time m_7856_ runs.
		this.f_96541_.f_91068_.m_90926_(true);
		// Every button follows one pattern: send a message with its index through PACKET_HANDLER,
		// then call handleButtonAction locally with the same index, x, y, z and entity. Indexes 0,
		// 2 and 3 are the toggles at rows 49, 78 and 107. Index 1 is "<<", 4 is ">", 5 is "<", 6
		// and 7 sit beside the edit boxes, and 8 is Restore. Changing an index changes which
		// action both sides run.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(0, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(1, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(2, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(3, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(4, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(5, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		// In this subclass the initializer passes "..." to m_94167_. The m_94164_ and m_94192_
		// overrides run super, then pass "..." again when m_94155_() is empty and null otherwise.
		// So the string is present only while the box is empty, for example after its last
		// character is deleted.
		GameRuleRandomTickSpeed = new EditBox(this.f_96547_, this.f_97735_ + 142, this.f_97736_ + 136, 34, 20,
				new TextComponent("...")) {
			{
				m_94167_("...");
			}

			@Override
			public void m_94164_(String text) {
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
		// The box is stored under a fixed key, so each run of m_7856_ replaces the previous box in
		// the shared map.
		guistate.put("text:GameRuleRandomTickSpeed", GameRuleRandomTickSpeed);
		GameRuleRandomTickSpeed.m_94199_(32767);
		// Unlike the buttons, which go through m_142416_, the box is passed to m_7787_. It is
		// drawn explicitly in m_6305_ instead.
		this.m_7787_(GameRuleRandomTickSpeed);
		GameRuleMaxEntityCramming = new EditBox(this.f_96547_, this.f_97735_ + 142, this.f_97736_ + 165, 34, 20,
				new TextComponent("...")) {
			{
				m_94167_("...");
			}

			@Override
			public void m_94164_(String text) {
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
		guistate.put("text:GameRuleMaxEntityCramming", GameRuleMaxEntityCramming);
		GameRuleMaxEntityCramming.m_94199_(32767);
		this.m_7787_(GameRuleMaxEntityCramming);
		// Buttons 6 and 7 sit at x 179, just right of the 34-wide boxes starting at 142, on the
		// same rows 136 and 165. Their messages carry only the index and coordinates; the box text
		// is not part of the message.
		this.m_142416_(new Button(this.f_97735_ + 179, this.f_97736_ + 136, 14, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(6, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 179, this.f_97736_ + 165, 14, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(7, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
		// Restore (index 8) sits at offset 202, below the panel, which ends at 34 + 166 = 200.
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP2ButtonMessage(8, x, y, z));
			RuleControlTechnicalRulesP2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}));
	}
}
