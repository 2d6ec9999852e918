/*
 * Shows page one of a block-rules panel for the container menu at a block position: a background
 * with one row per rule, labels, and a numeric field for the command chain length. Each frame,
 * m_7286_ asks the GRReturn procedures about the current world and draws either a true or false
 * border per rule, plus a numeric field whose width tracks the stored chain length. Every button
 * sends its numeric id to the server and also runs the same action locally through
 * RuleControlBlockRulesP1ButtonMessage. The edit box is shared through the menu's static guistate
 * map so other code can read its text.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlBlockRulesP1ButtonMessage;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnCmdBlockOutputProcedure;
import forge.rulecontrol.procedures.GRReturnCmdBlocksEnabledProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain10CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain11CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain2CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain3CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain4CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain5CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain6CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain7CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain8CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChain9CharProcedure;
import forge.rulecontrol.procedures.GRReturnMaxCmdChainDefaultProcedure;
import forge.rulecontrol.procedures.GRReturnTileDropsProcedure;
import forge.rulecontrol.procedures.GRReturnTrampleFarmlandProcedure;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesP1Menu;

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

public class RuleControlBlockRulesP1Screen extends AbstractContainerScreen<RuleControlBlockRulesP1Menu> {
	/**
	 * Same map object as the menu's static guistate, so entries put here are visible through the
	 * menu class and persist across screen instances.
	 */
	public static final HashMap<String, Object> guistate = RuleControlBlockRulesP1Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Created in m_7856_, so any method touching it assumes m_7856_ has already run.
	 */
	EditBox GameRuleCommandChainLength;

	/**
	 * Copies the world, block position and player from the menu so button handlers and procedures
	 * can work without reaching back into the container.
	 */
	public RuleControlBlockRulesP1Screen(RuleControlBlockRulesP1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the two inherited layout fields to 205 and 240; the element offsets below are
		// relative to f_97735_ and f_97736_.
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The edit box is drawn last, after the inherited drawing and m_7025_, because it is
		// registered through m_7787_ rather than m_142416_ like the buttons.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		GameRuleCommandChainLength.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		// Panel texture starts 34 pixels below the top, leaving room above it for the title row
		// and page buttons.
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/block_drops_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/cmd_block_output_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/cmd_chain_length_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);
		// A false border is drawn on all four toggle rows first; the true border below is drawn at
		// the same spot, so its order after this covers the false one whenever its procedure
		// returns true.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
		// Rows at y offsets 48, 77, 135 and 164 match the toggle buttons at 49, 78, 136 and 165,
		// one pixel inside the 22 by 22 border.
		if (GRReturnTileDropsProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnCmdBlockOutputProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnCmdBlocksEnabledProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnTrampleFarmlandProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
		}
		// Base one-character field is 21 pixels wide at x offset 205; each following procedure
		// that returns true adds a 9-pixel extension, stepping 6 pixels right, so the extensions
		// overlap by 3. Example: if only the 2-char and 3-char checks hold, extensions land at 223
		// and 229 and the field reaches 238.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_1char.png"));
		this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 105, 0, 0, 21, 24, 21, 24);
		if (GRReturnMaxCmdChain2CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 223, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain3CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 229, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain4CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 235, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain5CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 241, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain6CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 247, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain7CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 253, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain8CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 259, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain9CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 265, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		if (GRReturnMaxCmdChain10CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 271, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		// Drawn after the 2 to 10 character extensions, so this 45-pixel texture, spanning offsets
		// 205 to 250, covers any of those within its width; the 11-character extension at 277
		// comes later and stays visible.
		if (GRReturnMaxCmdChainDefaultProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_def_5char.png"));
			this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 105, 0, 0, 45, 24, 45, 24);
		}
		if (GRReturnMaxCmdChain11CharProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
			this.m_93133_(ms, this.f_97735_ + 277, this.f_97736_ + 105, 0, 0, 9, 24, 9, 24);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/cmd_blocks_enabled_icon2.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/trample_farmland.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);
		// Restores the blend state enabled near the top of this method so later drawing is not
		// blended.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// 256 is the Escape key
		if (key == 256) {
			// Returns true so the key is consumed and no further handler sees it.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the edit box reports true from m_93696_, keys go only to it, so typed characters
		// are not also handled by the inherited screen.
		if (GameRuleCommandChainLength.m_93696_())
			return GameRuleCommandChainLength.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Forwards the per-tick call to the edit box.
		GameRuleCommandChainLength.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		m_93236_(poseStack, this.f_96547_, "Enable block drops", 38, 55, -3355444);
		m_93236_(poseStack, this.f_96547_, "Command block messages", 38, 84, -3355444);
		m_93236_(poseStack, this.f_96547_, "Cmd chain length", 38, 113, -3355444);
		m_93236_(poseStack, this.f_96547_, "Block Rules:", 34, 18, -1);
		// The stored chain length is cast to int, so any fractional part is dropped; 65536.0 shows
		// as 65536.
		m_93236_(poseStack, this.f_96547_, "" + (int) RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength, 213, 114, -3492339);
		// When the default check holds, the text 65536 is drawn at the same spot in another color
		// over the number just drawn.
		if (GRReturnMaxCmdChainDefaultProcedure.execute(world)) {
			m_93236_(poseStack, this.f_96547_, "65536", 213, 114, -8882056);
		}
		m_93236_(poseStack, this.f_96547_, "Trample farmland", 38, 171, -3355444);
		m_93236_(poseStack, this.f_96547_, "Enable Command Blocks", 38, 142, -3355444);
		// Page indicator; the two arrow buttons, ids 1 and 7, handle paging.
		m_93236_(poseStack, this.f_96547_, "1 / 2", 155, 18, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Switches off the setting that m_7856_ switches on, so it does not outlast this screen.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Each button sends its id to the server and then calls handleButtonAction with the same
		// id locally, so both sides run the action. Ids are 0 drops, 1 back, 2 command output, 3
		// apply chain length, 4 Restore, 5 enable command blocks, 6 trample farmland, 7 next page.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(0, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(1, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(2, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		// Shows a "..." hint while the field is empty
		GameRuleCommandChainLength = new EditBox(this.f_96547_, this.f_97735_ + 143, this.f_97736_ + 107, 34, 20, new TextComponent("...")) {
			{
				// Initializer block sets the hint once at creation, when the text is empty.
				m_94167_("...");
			}

			@Override
			public void m_94164_(String text) {
				// After the inherited update, the hint is shown only for empty text and cleared
				// with null otherwise, so it never overlaps typed input.
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_("...");
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				// Same hint check after a cursor move, since the inherited call may change the
				// text state seen by m_94155_.
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_("...");
				else
					m_94167_(null);
			}
		};
		// Registered under this key in the shared map each time the screen initializes, replacing
		// the previous instance's box.
		guistate.put("text:GameRuleCommandChainLength", GameRuleCommandChainLength);
		// Raises the box's length limit to 32767 characters.
		GameRuleCommandChainLength.m_94199_(32767);
		this.m_7787_(this.GameRuleCommandChainLength);
		this.m_142416_(new Button(this.f_97735_ + 179, this.f_97736_ + 107, 14, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(3, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(4, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(5, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 165, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(6, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesP1ButtonMessage(7, x, y, z));
			RuleControlBlockRulesP1ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
	}
}
