/*
 * Shows a yes/no panel asking whether to publish the Gamerule Control Centre. It is built on a
 * RuleControlPublishMenu and copies that menu's world, x, y, z and player once, in the
 * constructor. Each frame draws the background textures first, then the fixed text, then the
 * m_7025_ pass. Each of the two buttons sends a RuleControlPublishButtonMessage to the server with
 * its id and the stored coordinates, then runs the same message's handleButtonAction on the client
 * with identical arguments. m_7856_ sets a client flag to true and m_7379_ sets it back to false,
 * so those two calls must stay paired.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlPublishButtonMessage;
import forge.rulecontrol.world.inventory.RuleControlPublishMenu;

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

public class RuleControlPublishScreen extends AbstractContainerScreen<RuleControlPublishMenu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	/**
	 * Copied from the menu once and passed unchanged with every button message, so every click
	 * reports the position the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;

	public RuleControlPublishScreen(RuleControlPublishMenu container, Inventory inventory, Component text) {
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
		// These three state calls come before any texture draw, and m_69461_ at the end closes the
		// block, so any new draw belongs between them.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Each texture is bound to slot 0 just before its m_93133_ call. The call starts at 0,0
		// and passes the same size twice (200,166 and 200,166).
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler_light.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 93, 0, 0, 184, 24, 184, 24);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/white_line_small3.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 16, 0, 0, 146, 1, 146, 1);

		// This strip at +163, the one at +47 and the light strip at +93 all share x +11 and a size
		// of 184 by 24.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 163, 0, 0, 184, 24, 184, 24);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/blank_filler.png"));
		this.m_93133_(ms, this.f_97735_ + 11, this.f_97736_ + 47, 0, 0, 184, 24, 184, 24);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is consumed here and returns true, so the superclass never receives it;
		// every other key falls through to the superclass.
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
		// These coordinates are plain numbers, unlike the background draws, which add f_97735_ and
		// f_97736_. -3355444 is 0xFFCCCCCC and -1 is 0xFFFFFFFF, so the three question lines and
		// the two headings differ only in their low three bytes.
		m_93236_(poseStack, this.f_96547_, "Do you wish to publish this", 38, 83, -3355444);
		m_93236_(poseStack, this.f_96547_, "Gamerule Control Centre", 38, 98, -3355444);
		m_93236_(poseStack, this.f_96547_, "to increase accessibility?", 38, 113, -3355444);
		m_93236_(poseStack, this.f_96547_, "Choose an option:", 7, 22, -1);
		// §l is the text formatting prefix that makes the title bold.
		m_93236_(poseStack, this.f_96547_, "§lGamerule Control Centre", 7, 1, -1);
		}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the true set in m_7856_, reaching the same object through Minecraft.m_91087_()
		// instead of f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Set to true before the buttons are added; m_7379_ sets it back to false.
		this.f_96541_.f_91068_.m_90926_(true);
		// Confirm uses id 0 and Cancel uses id 1. Each button sends to the server first and then
		// calls handleButtonAction locally with the same id and coordinates, so both sides act on
		// one identical id.
		this.m_142416_(new Button(this.f_97735_ + 38, this.f_97736_ + 136, 47, 20, new TextComponent("Confirm"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPublishButtonMessage(0, x, y, z));
			RuleControlPublishButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Cancel"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlPublishButtonMessage(1, x, y, z));
			RuleControlPublishButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}
