/*
 * Shows a password prompt with one text field and a Decode button for the block at the menu's x,
 * y, z. m_7856_ must run before m_6305_, m_7933_ or m_181908_, because it creates
 * RCDecryptionField and those methods use it with no null check. The field is also put into
 * guistate, which is the same map object as RuleControlInsertEncryptionKeyMenu.guistate, so code
 * holding the menu's map can reach the live EditBox. Decode sends index 0 to the server and runs
 * the same action locally.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlInsertEncryptionKeyButtonMessage;
import forge.rulecontrol.world.inventory.RuleControlInsertEncryptionKeyMenu;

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

public class RuleControlInsertEncryptionKeyScreen extends AbstractContainerScreen<RuleControlInsertEncryptionKeyMenu> {
	/**
	 * Same map object as the menu's, shared by reference; an entry put here is visible through
	 * RuleControlInsertEncryptionKeyMenu.guistate.
	 */
	public static final HashMap<String, Object> guistate = RuleControlInsertEncryptionKeyMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until m_7856_ assigns it; each m_7856_ run replaces it with a new EditBox.
	 */
	EditBox RCDecryptionField;

	public RuleControlInsertEncryptionKeyScreen(RuleControlInsertEncryptionKeyMenu container, Inventory inventory, Component text) {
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
		// Drawn after m_7025_, so the field ends up above everything else this method paints.
		RCDecryptionField.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler_light.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 95, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/white_line_small3.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 16, 0, 0, 146, 1, 146, 1);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 47, 0, 0, 184, 24, 184, 24);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While m_93696_ reports true, every key other than 256 goes to the field alone and the
		// superclass is skipped, whatever the field returns.
		if (RCDecryptionField.m_93696_())
			return RCDecryptionField.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// The field gets its m_94120_ call on every m_181908_, after the superclass's work.
		RCDecryptionField.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		m_93236_(poseStack, this.f_96547_, "Insert password:", 38, 84, -3355444);
		m_93236_(poseStack, this.f_96547_, "\u00A7oEncrypted", 7, 22, -1);
		m_93236_(poseStack, this.f_96547_, "\u00A7lGamerule Control Centre", 7, 1, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		this.m_142416_(new Button(this.f_97735_ + 38, this.f_97736_ + 136, 47, 20, new TextComponent("Decode"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlInsertEncryptionKeyButtonMessage(0, x, y, z));
			RuleControlInsertEncryptionKeyButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		// The 130x20 box at offset (38, 100) lies on the 184x24 light strip drawn at y 95 in
		// m_7286_, so moving one means moving the other.
		RCDecryptionField = new EditBox(this.f_96547_, this.f_97735_ + 38, this.f_97736_ + 100, 130, 20, new TextComponent("...")) {
			{
				// Sets "..." at creation, so an empty field starts in the same state the two
				// overrides restore.
				m_94167_("...");
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				// After the change, m_94167_ gets "..." while m_94155_() is empty and null
				// otherwise; e.g. deleting both characters of "ab" leaves "" and brings "..."
				// back.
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
		// Each m_7856_ run overwrites this key, so the map holds the newest field.
		guistate.put("text:RCDecryptionField", RCDecryptionField);
		RCDecryptionField.m_94199_(32767);
		this.m_7787_(this.RCDecryptionField);
	}
}
