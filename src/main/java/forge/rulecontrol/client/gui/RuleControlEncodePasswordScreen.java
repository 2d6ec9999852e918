/*
 * Shows a password-entry panel for the block at x, y, z, with one text field and two buttons.
 * m_7856_ builds the field and registers it in the guistate map it shares with
 * RuleControlEncodePasswordMenu. "Encode" sends RuleControlEncodePasswordButtonMessage index 0 and
 * "Cancel" sends index 1; each sends the block position to the server and also runs
 * handleButtonAction locally with the same values. The other methods draw static textures and
 * labels and route keys and updates to the field.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlEncodePasswordButtonMessage;
import forge.rulecontrol.world.inventory.RuleControlEncodePasswordMenu;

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

public class RuleControlEncodePasswordScreen extends AbstractContainerScreen<RuleControlEncodePasswordMenu> {
    public static final HashMap<String, Object> guistate = RuleControlEncodePasswordMenu.guistate;
    private final Level world;
    private final int x;
    private final int y;
    private final int z;
    private final Player entity;
    /**
     * Stays null until m_7856_ runs, yet m_6305_, m_7933_ and m_181908_ dereference it.
     */
    EditBox RCEncryptionField;
    public RuleControlEncodePasswordScreen(RuleControlEncodePasswordMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The panel is 205 by 240, and all positions below are offsets from f_97735_ and f_97736_.
        this.f_97726_ = 205;
        this.f_97727_ = 240;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The field is registered with m_7787_ instead of m_142416_, so it is drawn by hand here,
        // last, on top of the other layers.
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        this.RCEncryptionField.m_6305_(ms, mouseX, mouseY, partialTicks);
    }

    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        // Everything drawn here is static and nothing depends on world state; the light filler at
        // y+96 sits behind the field at y+100.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
        this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0.0F, 0.0F, 200, 166, 200, 166);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler_light.png"));
        this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 96, 0.0F, 0.0F, 184, 24, 184, 24);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/white_line_small3.png"));
        this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 16, 0.0F, 0.0F, 146, 1, 146, 1);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
        this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0.0F, 0.0F, 184, 24, 184, 24);
        RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
        this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 47, 0.0F, 0.0F, 184, 24, 184, 24);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Key code 256 is consumed here before the field is consulted, even when the field has
        // focus.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        } else {
            // A focused field gets the key exclusively and super is skipped; otherwise the
            // screen's own handling runs.
            return this.RCEncryptionField.m_93696_() ? this.RCEncryptionField.m_7933_(key, scanCode, modifiers) : super.m_7933_(key, scanCode, modifiers);
        }
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        // The field is updated on every call, after super.
        this.RCEncryptionField.m_94120_();
    }

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        // The prompt at y 84 sits just above the field at y+100.
        this.m_93236_(poseStack, this.f_96547_, "Create a password:", 38, 84, -3355444);
        this.m_93236_(poseStack, this.f_96547_, "§oDecrypted", 7, 22, -1);
        this.m_93236_(poseStack, this.f_96547_, "§lGamerule Control Centre", 7, 1, -1);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // This reverses the m_90926_(true) call made in m_7856_.
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
        // Both buttons send only their index (0 for Encode, 1 for Cancel) and the block position,
        // not the field text. The field itself is reachable through guistate under
        // "text:RCEncryptionField".
        this.m_142416_(new Button(this.f_97735_ + 38, this.f_97736_ + 136, 47, 20, new TextComponent("Encode"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlEncodePasswordButtonMessage(0, this.x, this.y, this.z));
            RuleControlEncodePasswordButtonMessage.handleButtonAction(this.entity, 0, this.x, this.y, this.z);
        }));
        this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Cancel"), (e) -> {
            RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlEncodePasswordButtonMessage(1, this.x, this.y, this.z));
            RuleControlEncodePasswordButtonMessage.handleButtonAction(this.entity, 1, this.x, this.y, this.z);
        }));
        // The field is 130×20 at x+38, y+100, on top of the 184-wide light filler.
        this.RCEncryptionField = new EditBox(this.f_96547_, this.f_97735_ + 38, this.f_97736_ + 100, 130, 20, new TextComponent("...")) {
            {
                // The field starts empty and the overrides run only on changes, so the placeholder
                // is set here.
                this.m_94167_("...");
            }

            @Override
            public void m_94164_(String text) {
                // After each change through m_94164_ or m_94192_, an empty m_94155_ gets "..." and
                // any other text gets null.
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
        // Each m_7856_ run replaces the previous entry, so the map holds the current field.
        guistate.put("text:RCEncryptionField", this.RCEncryptionField);
        this.RCEncryptionField.m_94199_(32767);
        // The field gets a 32767-character limit and is registered with m_7787_, not m_142416_,
        // which is why m_6305_ draws it separately.
        this.m_7787_(this.RCEncryptionField);
    }
}
