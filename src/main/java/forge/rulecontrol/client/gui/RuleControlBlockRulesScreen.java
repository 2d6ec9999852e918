/*
 * Shows a block-rules panel for the block at x, y, z and lets the player change those rules. Each
 * frame, m_7286_ asks the GRReturn…Procedure classes about the current world and draws a "true"
 * border or chain-length field pieces wherever they return true. m_7027_ draws the labels and
 * reads the chain length from RuleControlModVariables.MapVariables. Each button sends a
 * RuleControlBlockRulesButtonMessage carrying its index and the block position to the server, then
 * runs handleButtonAction locally with the same values. The chain-length edit box is built in
 * m_7856_ and stored in the guistate map it shares with RuleControlBlockRulesMenu.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlBlockRulesButtonMessage;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnCmdBlockOutputProcedure;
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
import forge.rulecontrol.procedures.GRReturnNoTntProcedure;
import forge.rulecontrol.procedures.GRReturnTileDropsProcedure;
import forge.rulecontrol.procedures.GRReturnTntExplodesProcedure;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesMenu;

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

public class RuleControlBlockRulesScreen extends AbstractContainerScreen<RuleControlBlockRulesMenu> {
    /**
     * Points at the menu's static map, so every screen instance and the menu share one map;
     * m_7856_ puts the edit box into it.
     */
    public static final HashMap<String, Object> guistate = RuleControlBlockRulesMenu.guistate;
    private final Level world;
    private final int x;
    private final int y;
    private final int z;
    private final Player entity;
    /**
     * Stays null until m_7856_ builds it, and m_6305_, m_7933_ and m_181908_ all dereference it,
     * so they depend on m_7856_ having run first.
     */
    EditBox GameRuleCommandChainLength;
    public RuleControlBlockRulesScreen(RuleControlBlockRulesMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The panel is set to 205 by 240; every drawing and widget position below is an offset
        // from f_97735_ and f_97736_.
        this.f_97726_ = 205;
        this.f_97727_ = 240;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The order of these steps sets the layering, and the edit box is drawn last so it ends up
        // on top. It has to be drawn by hand here because m_7856_ registers it with m_7787_, while
        // the buttons go through m_142416_.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        this.GameRuleCommandChainLength.m_6305_(ms, mouseX, mouseY, partialTicks);
    }

    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        // Every indicator is queried again from the procedures on each call, so a rule change
        // shows up in the next frame without reopening the screen.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
        this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0.0F, 0.0F, 200, 166, 200, 166);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/block_drops_icon.png"));
        this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0.0F, 0.0F, 20, 20, 20, 20);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/cmd_block_output_icon.png"));
        this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0.0F, 0.0F, 20, 20, 20, 20);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/cmd_chain_length_icon.png"));
        this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0.0F, 0.0F, 20, 20, 20, 20);
        // The four "false" borders are always drawn, in rows 48, 77, 135 and 164. The "true"
        // borders further down use the same positions and are drawn after these, so they cover
        // them only when their procedure returns true.
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
        this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0.0F, 0.0F, 22, 22, 22, 22);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
        this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0.0F, 0.0F, 22, 22, 22, 22);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
        this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0.0F, 0.0F, 22, 22, 22, 22);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
        this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0.0F, 0.0F, 22, 22, 22, 22);
        if (GRReturnTileDropsProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
            this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0.0F, 0.0F, 22, 22, 22, 22);
        }
        if (GRReturnCmdBlockOutputProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
            this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0.0F, 0.0F, 22, 22, 22, 22);
        }
        // The chain-length field is built from pieces. The 21-wide base at x+205 is always drawn.
        // Each extension is 9 wide and sits 6 px to the right of the one before (2Char at 223,
        // 3Char at 229, and so on up to 11Char at 277), so neighbouring pieces overlap by 3 px.
        // Each piece is tested on its own, so several can be drawn in the same frame.
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_1char.png"));
        this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 105, 0.0F, 0.0F, 21, 24, 21, 24);
        if (GRReturnMaxCmdChain2CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 223, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain3CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 229, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain4CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 235, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain5CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 241, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain6CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 247, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain7CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 253, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain8CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 259, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain9CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 265, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        if (GRReturnMaxCmdChain10CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 271, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        // This piece comes after the base and after pieces 2–10, so the 45-wide default field
        // covers whatever of them falls within x+205 to x+250. The 11Char piece is drawn after it
        // and stays visible.
        if (GRReturnMaxCmdChainDefaultProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_def_5char.png"));
            this.m_93133_(ms, this.f_97735_ + 205, this.f_97736_ + 105, 0.0F, 0.0F, 45, 24, 45, 24);
        }
        if (GRReturnMaxCmdChain11CharProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/numeric_gr_field_ext.png"));
            this.m_93133_(ms, this.f_97735_ + 277, this.f_97736_ + 105, 0.0F, 0.0F, 9, 24, 9, 24);
        }
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/diffuse_tnt_icon.png"));
        this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0.0F, 0.0F, 20, 20, 20, 20);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/tnt_explodes_icon.png"));
        this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0.0F, 0.0F, 20, 20, 20, 20);
        // These two rows use the same overlay pattern as the drops and command-block rows, at the
        // positions of the last two "false" borders.
        if (GRReturnNoTntProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
            this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0.0F, 0.0F, 22, 22, 22, 22);
        }
        if (GRReturnTntExplodesProcedure.execute(this.world)) {
            RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
            this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0.0F, 0.0F, 22, 22, 22, 22);
        }
        // This closes the m_69478_ call made at the start of this method.
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Key code 256 is handled here before anything else. It calls m_6915_ on f_91074_ and
        // returns true, so the edit box never receives it, even when it has focus.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        } else {
            // When the box reports m_93696_, the key goes only to the box and the box's result is
            // returned, so super does not see the same key as well.
            return this.GameRuleCommandChainLength.m_93696_() ? this.GameRuleCommandChainLength.m_7933_(key, scanCode, modifiers) : super.m_7933_(key, scanCode, modifiers);
        }
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        // Runs on every call, after the superclass step, to keep the edit box updated.
        this.GameRuleCommandChainLength.m_94120_();
    }

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        // Each label's y is 6 px below the top of the icon in its row (for example, icon at 49 and
        // label at 55).
        this.m_93236_(poseStack, this.f_96547_, "Enable block drops", 38, 55, -3355444);
        this.m_93236_(poseStack, this.f_96547_, "Command block messages", 38, 84, -3355444);
        this.m_93236_(poseStack, this.f_96547_, "Cmd chain length", 38, 113, -3355444);
        this.m_93236_(poseStack, this.f_96547_, "Block Rules:", 34, 19, -1);
        // The map variables are fetched again on every draw. The value is drawn as an int at 213,
        // 114, which falls inside the chain-length field drawn at x+205, y+105.
        RuleControlModVariables.MapVariables mapVariables = RuleControlModVariables.MapVariables.get(this.world);
        this.m_93236_(poseStack, this.f_96547_, "" + (int) mapVariables.GR_maxCommandChainLength, 213, 114, -3492339);
        // The number is always drawn first. When the default procedure returns true, "65536" is
        // drawn at the same spot on top of it in another colour, so both texts are painted there.
        if (GRReturnMaxCmdChainDefaultProcedure.execute(this.world)) {
            this.m_93236_(poseStack, this.f_96547_, "65536", 213, 114, -8882056);
        }

        this.m_93236_(poseStack, this.f_96547_, "Sensitive TNT", 38, 171, -3355444);
        this.m_93236_(poseStack, this.f_96547_, "Extinguish primed TNT", 38, 142, -3355444);
        this.m_93236_(poseStack, this.f_96547_, "1 / 2", 155, 18, -1);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // This undoes the m_90926_(true) call made in m_7856_.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Every button follows the same pattern: it sends its index and x, y, z to the server and
        // then calls handleButtonAction locally with the same arguments. Index 0 sits on the drops
        // row (49), 2 on the command-block row (78), 5 on row 136 and 6 on row 165. Renumbering a
        // button changes which action runs on both sides.
        this.f_96541_.f_91068_.m_90926_(true);
        this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesButtonMessage(0, this.x, this.y, this.z));
            RuleControlBlockRulesButtonMessage.handleButtonAction(this.entity, 0, this.x, this.y, this.z);
        }));
        this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesButtonMessage(1, this.x, this.y, this.z));
            RuleControlBlockRulesButtonMessage.handleButtonAction(this.entity, 1, this.x, this.y, this.z);
        }));
        this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesButtonMessage(2, this.x, this.y, this.z));
            RuleControlBlockRulesButtonMessage.handleButtonAction(this.entity, 2, this.x, this.y, this.z);
        }));
        // The box sits at x+143, y+107 and is 34×20, just left of the ">" button (index 3) at
        // x+179.
        this.GameRuleCommandChainLength = new EditBox(this.f_96547_, this.f_97735_ + 143, this.f_97736_ + 107, 34, 20, new TextComponent("...")) {
            {
                // The box starts empty, and neither override runs until its text changes, so the
                // "..." placeholder has to be set here.
                this.m_94167_("...");
            }

            @Override
            public void m_94164_(String text) {
                // After super, an empty m_94155_ gets "..." and any other text gets null. m_94192_
                // repeats the same check, so both paths leave the same state.
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("...");
                } else {
                    this.m_94167_(null);
                }

            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("...");
                } else {
                    this.m_94167_(null);
                }

            }
        };
        // Each m_7856_ run makes a new box, and put replaces the previous entry under this key, so
        // the map holds the box from the latest m_7856_.
        guistate.put("text:GameRuleCommandChainLength", this.GameRuleCommandChainLength);
        // This raises the length limit to 32767 characters.
        this.GameRuleCommandChainLength.m_94199_(32767);
        this.m_7787_(this.GameRuleCommandChainLength);
        // The message carries only the index and the block position, not the box text; code that
        // needs the text can reach the box through guistate.
        this.m_142416_(new Button(this.f_97735_ + 179, this.f_97736_ + 107, 14, 20, new TextComponent(">"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesButtonMessage(3, this.x, this.y, this.z));
            RuleControlBlockRulesButtonMessage.handleButtonAction(this.entity, 3, this.x, this.y, this.z);
        }));
        this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesButtonMessage(4, this.x, this.y, this.z));
            RuleControlBlockRulesButtonMessage.handleButtonAction(this.entity, 4, this.x, this.y, this.z);
        }));
        this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("§lT"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesButtonMessage(5, this.x, this.y, this.z));
            RuleControlBlockRulesButtonMessage.handleButtonAction(this.entity, 5, this.x, this.y, this.z);
        }));
        this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 165, 21, 20, new TextComponent("§lT"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlBlockRulesButtonMessage(6, this.x, this.y, this.z));
            RuleControlBlockRulesButtonMessage.handleButtonAction(this.entity, 6, this.x, this.y, this.z);
        }));
        this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 13, 15, 20, new TextComponent(">"), (e) -> {
        }));
    }
}
