/*
 * Shows a page of two item toggles with a back button and a Restore button for the block at the
 * menu's x, y, z. On each m_7286_ call it asks GRReturnManualItemDropProcedure and
 * GRReturnNaturalItemDespawnProcedure about the world and draws a true or false border per row
 * from their answers, so the borders follow the world rather than any field here. The four buttons
 * built in m_7856_ send indices 0 to 3 to the server and run
 * RuleControlItemRulesButtonMessage.handleButtonAction locally with the same index and
 * coordinates.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlItemRulesButtonMessage;
import forge.rulecontrol.procedures.GRReturnManualItemDropProcedure;
import forge.rulecontrol.procedures.GRReturnNaturalItemDespawnProcedure;
import forge.rulecontrol.world.inventory.RuleControlItemRulesMenu;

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

public class RuleControlItemRulesScreen extends AbstractContainerScreen<RuleControlItemRulesMenu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * Passed to both GRReturn procedures in m_7286_ to pick each row's border.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public RuleControlItemRulesScreen(RuleControlItemRulesMenu container, Inventory inventory, Component text) {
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
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		// Both rows first get the false border; a true result then draws the true border at the
		// same spot over it, e.g. if GRReturnManualItemDropProcedure.execute(world) returns true,
		// icon_border_true covers the false border at (171, 48).
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		if (GRReturnManualItemDropProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}
		if (GRReturnNaturalItemDespawnProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}
		// Row icons at y offsets 49 and 78 sit one pixel inside the borders at 48 and 77; the row
		// labels in m_7027_ follow at 55 and 84.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/manual_item_drop.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/item_despawn.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);
		// The three 184x24 strips at y offsets 105, 134 and 163 are 29 apart, the same spacing as
		// the two rows at 48 and 77.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 105, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 134, 0, 0, 184, 24, 184, 24);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0, 0, 184, 24, 184, 24);

		// Any new texture draw belongs before this closing call, with the others.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key 256 is consumed here: m_6915_ runs on f_96541_.f_91074_ and true is returned, so the
		// superclass never sees it.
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
		m_93236_(poseStack, this.f_96547_, "Allow item dropping", 38, 55, -3355444);
		m_93236_(poseStack, this.f_96547_, "Natural item despawn", 38, 84, -3355444);
		// Label positions carry no f_97735_/f_97736_ offset, unlike the buttons and textures.
		m_93236_(poseStack, this.f_96547_, "Item Rules:", 34, 18, -1);
		m_93236_(poseStack, this.f_96547_, "\u00A7oexp.", 143, 55, -9605779);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) set in m_7856_; keep the two paired so the flag does not
		// outlive the screen.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Each 21x20 T button, at (172, 49) or (172, 78), fits one pixel inside the 22x22 border
		// drawn at (171, 48) or (171, 77), so moving a button means moving its border in m_7286_
		// too. Indices: 0 first row, 1 the << button, 2 second row, 3 Restore; the packet and the
		// local call get the same one.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlItemRulesButtonMessage(0, x, y, z));
			RuleControlItemRulesButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlItemRulesButtonMessage(1, x, y, z));
			RuleControlItemRulesButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("\u00A7lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlItemRulesButtonMessage(2, x, y, z));
			RuleControlItemRulesButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		// Restore sits at y offset 202, below the panel drawn from 34, which ends at 200 (34 +
		// 166).
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlItemRulesButtonMessage(3, x, y, z));
			RuleControlItemRulesButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
	}
}
