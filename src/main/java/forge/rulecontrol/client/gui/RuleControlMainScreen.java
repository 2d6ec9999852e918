/*
 * Draws a fixed-size category chooser panel on the client and turns its buttons into numbered
 * actions. The constructor copies the world, block coordinates and player from the
 * RuleControlMainMenu. m_7856_ adds eight buttons. Each button's handler sends a
 * RuleControlMainButtonMessage to the server, carrying an index from 0 to 7 and those coordinates,
 * and then runs RuleControlMainButtonMessage.handleButtonAction locally with the same values.
 * m_7286_ draws the textures, m_7027_ draws the text, and m_7856_ and m_7379_ set and clear a
 * keyboard-handler flag as a pair.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlMainButtonMessage;
import forge.rulecontrol.procedures.GRReturnDecryptedProcedure;
import forge.rulecontrol.world.inventory.RuleControlMainMenu;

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

public class RuleControlMainScreen extends AbstractContainerScreen<RuleControlMainMenu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	/**
	 * Block coordinates taken from the menu; every button lambda captures them, so each message
	 * from one open screen carries the same position.
	 */
	private final int x, y, z;
	private final Player entity;

	public RuleControlMainScreen(RuleControlMainMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size is 205 by 240, which leaves room for the bottom button row at offset 202 plus
		// its 20-pixel height (222).
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_7333_ runs before the superclass m_6305_ so its output lies underneath,
		// and m_7025_ runs last so it sits on top.
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// The colour multipliers are all 1.0, so textures keep their own colours; blending enabled
		// here is switched off again by m_69461_ once every texture is drawn.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		// The 200x166 display texture starts at (3, 34). Each icon row below sits 29 pixels under
		// the previous one (49, 78, 107, 136, 165), matching the rows of buttons and labels.
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0.0F, 0.0F, 200, 166, 200, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/player_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/mob_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/block_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/mechanic_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/extra_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0.0F, 0.0F, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/white_line_small3.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 16, 0.0F, 0.0F, 146, 1, 146, 1);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is intercepted and closes the container through the player; returning true
		// keeps the superclass from also handling it, while all other keys fall through.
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
		// These coordinates have no f_97735_/f_97736_ added, unlike those in m_7286_, so they are
		// measured from the panel origin. Each label sits 6 below its icon row, e.g. 55 for the
		// row at 49.
		m_93236_(poseStack, this.f_96547_, "Player Rules", 38, 55, -3355444);
		m_93236_(poseStack, this.f_96547_, "Mob Rules", 38, 84, -3355444);
		m_93236_(poseStack, this.f_96547_, "Block Rules", 38, 113, -3355444);
		m_93236_(poseStack, this.f_96547_, "Technical Rules", 38, 142, -3355444);
		m_93236_(poseStack, this.f_96547_, "Item Rules", 38, 171, -3355444);
		m_93236_(poseStack, this.f_96547_, "Choose a category:", 7, 22, -1);
		m_93236_(poseStack, this.f_96547_, "\u00A7lGamerule Control Centre", 7, 1, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) from m_7856_; without it the flag would stay set after the
		// screen closes.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The >> buttons at x offset 170 line up with the icon rows, with indices 0 to 4 running
		// top to bottom from Player to Item.
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 49, 23, 20, new TextComponent(">>"), e -> {
			// The message goes to the server first, and then the same index is handled locally, so
			// both sides run handleButtonAction.
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(0, x, y, z));
			RuleControlMainButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 78, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(1, x, y, z));
			RuleControlMainButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 107, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(2, x, y, z));
			RuleControlMainButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 136, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(3, x, y, z));
			RuleControlMainButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 165, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(4, x, y, z));
			RuleControlMainButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 107, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(5, x, y, z));
			RuleControlMainButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Wiki"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(6, x, y, z));
			RuleControlMainButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		// Index 7 is sent only while GRReturnDecryptedProcedure returns true for the world. The
		// overridden m_6305_ below draws the button only under the same test, so pressing it while
		// undrawn does nothing.
		this.m_142416_(new Button(this.f_97735_ + 156, this.f_97736_ + 202, 47, 20, new TextComponent("Encode"), e -> {
			if (GRReturnDecryptedProcedure.execute(world)) {
				RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlMainButtonMessage(7, x, y, z));
				RuleControlMainButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (GRReturnDecryptedProcedure.execute(world))
					super.m_6305_(ms, mouseX, mouseY, partialTicks);
			}
		});
	}
}
