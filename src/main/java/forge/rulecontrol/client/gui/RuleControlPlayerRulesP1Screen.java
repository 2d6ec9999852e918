/*
 * Builds the client-side screen for the first of three player-rule pages, showing four toggle rows
 * and a spawn-radius field over a textured panel. The constructor copies the world, position and
 * player from the menu. The background pass asks one query procedure per rule, or per field width,
 * and draws a highlighted border or extra field segments for each that returns true. The label
 * pass prints the spawn radius from the world's map variables. Each button sends its numeric id to
 * the server and also runs the same handler locally with that id.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.network.RuleControlPlayerRulesP1ButtonMessage;
import forge.rulecontrol.procedures.GRReturnImmediateRespawnProcedure;
import forge.rulecontrol.procedures.GRReturnKeepInvProcedure;
import forge.rulecontrol.procedures.GRReturnLimitedCraftingProcedure;
import forge.rulecontrol.procedures.GRReturnNaturalRegenProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius10CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius11CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius2CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius3CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius4CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius5CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius6CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius7CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius8CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadius9CharProcedure;
import forge.rulecontrol.procedures.GRReturnSpawnRadiusDefaultProcedure;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP1Menu;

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

/**
 * Every rule state shown here is re-queried from `world` on each frame rather than cached, so a
 * change made by the server appears on the next repaint.
 */
public class RuleControlPlayerRulesP1Screen extends AbstractContainerScreen<RuleControlPlayerRulesP1Menu> {
	/**
	 * This is the same map object as the menu's static `guistate`, so the edit box stored in it
	 * during init can be reached through either class.
	 */
	public final static HashMap<String, Object> guistate = RuleControlPlayerRulesP1Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Created anew in `m_7856_`; the render, key and tick methods dereference it, so they rely on
	 * init having run first.
	 */
	EditBox GameRuleSpawnRadius;

	public RuleControlPlayerRulesP1Screen(RuleControlPlayerRulesP1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The two sizes assigned here set the panel's bounds; `f_97735_` and `f_97736_` then give
		// its top-left corner, which every offset below is added to.
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The edit box is registered with `m_7787_` rather than `m_142416_` like the buttons, and
		// is drawn here explicitly after the super pass.
		GameRuleSpawnRadius.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/keep_inv_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/spawn_radius_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/immediate_rspwn_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/limited_crafting_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/natural_regen_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);

		// All four rows first get the "false" border; an enabled rule's "true" border is then
		// drawn at the same spot and covers it, so these must stay before the checks below.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 105, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);

		if (GRReturnImmediateRespawnProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnLimitedCraftingProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnKeepInvProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 105, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnNaturalRegenProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		}

		// The one-character field base is always drawn; each width procedure that returns true
		// adds a 9-pixel segment, stepping right by 6 so neighbours overlap by 3. For n characters
		// the segment x is 223 + 6·(n − 2), e.g. n = 11 gives 223 + 54 = 277.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_1char.png"));
		this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 163, 0, 0, 21, 24, 21, 24);

		if (GRReturnSpawnRadius2CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 223, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius3CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 229, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius4CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 235, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius5CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 241, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius6CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 247, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius7CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 253, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius8CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 259, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius9CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 265, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		if (GRReturnSpawnRadius10CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 271, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		// The 27-wide default field is drawn over the base and the first segment. It comes before
		// the 11-character check, so that segment is not covered.
		if (GRReturnSpawnRadiusDefaultProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_def_2char.png"));
			this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 163, 0, 0, 27, 24, 27, 24);
		}

		if (GRReturnSpawnRadius11CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 277, this.f_97736_ + 163, 0, 0, 9, 24, 9, 24);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key 256 is tested before the edit box gets the key, so it closes the container even
		// while the field has focus; other keys go only to the focused field, else to the
		// superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		if (GameRuleSpawnRadius.m_93696_())
			return GameRuleSpawnRadius.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// The edit box is added with `m_7787_`, not `m_142416_`, so it is advanced here after the
		// superclass tick.
		GameRuleSpawnRadius.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel's corner; the y values sit 6 pixels below the
		// matching icon rows drawn in the background.
		this.m_93236_(poseStack, this.f_96547_, "Immediately respawn", (38), (55), -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Limit crafting", (38), (84), -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Protect inventory", (38), (113), -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Regenerate naturally", (38), (142), -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Spawn radius", (38), (171), -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Player Rules:", (34), (18), -1);
		this.m_93236_(poseStack, this.f_96547_, "1 / 3", (155), (18), -1);
		// The map variable is cast to int, so any fractional part is dropped before it is shown at
		// (213, 172) inside the field.
		this.m_93236_(poseStack, this.f_96547_,
				"" + ((int) RuleControlModVariables.MapVariables.get(world).GR_spawnRadius), (213), (172), -3492339);
		// When the default procedure is true, "10" is printed in another colour at the same spot
		// as the value above, drawing over it.
		if (GRReturnSpawnRadiusDefaultProcedure.execute(world)) {
			this.m_93236_(poseStack, this.f_96547_, "10", (213), (172), -8882056);
		}
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Reverses the `m_90926_(true)` call made in `m_7856_`, so the setting only stays on while
		// this screen is open.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Button ids map to positions: 0, 2, 3 and 4 are the "T" toggles beside the respawn,
		// crafting, inventory and regeneration rows; 1 is "<<", 5 and 6 are the two ">" buttons,
		// and 7 is "Restore". The same id is passed to the server message and to the local
		// handler.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(0, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(1, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(2, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 106, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(3, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(4, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		// The field shows "..." as a suggestion only while it is empty; the initializer sets it at
		// creation and both overrides re-evaluate it after the text or cursor changes.
		GameRuleSpawnRadius = new EditBox(this.f_96547_, this.f_97735_ + 142, this.f_97736_ + 165, 34, 20,
				new TextComponent("...")) {
			{
				this.m_94167_("...");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					this.m_94167_("...");
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					this.m_94167_("...");
				else
					this.m_94167_(null);
			}
		};
		// Stored under a fixed key so code holding the shared `guistate` map can read the field; a
		// new box replaces the entry each time init runs.
		guistate.put("text:GameRuleSpawnRadius", GameRuleSpawnRadius);
		// Allows up to 32767 characters; nothing on this screen limits input to digits.
		GameRuleSpawnRadius.m_94199_(32767);
		this.m_7787_(GameRuleSpawnRadius);
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(5, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		// This ">" sits just right of the spawn-radius field, at the same height as the field.
		this.m_142416_(new Button(this.f_97735_ + 179, this.f_97736_ + 165, 14, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(6, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPlayerRulesP1ButtonMessage(7, x, y, z));
			RuleControlPlayerRulesP1ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
	}
}
