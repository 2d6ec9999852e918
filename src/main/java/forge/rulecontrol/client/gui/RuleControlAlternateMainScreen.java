/*
 * Client screen for a RuleControlAlternateMainMenu container. It draws a panel with five category
 * rows, each with an icon, a label and a ">>" button, plus Restore, Wiki and Publish buttons along
 * the bottom. Each button press sends a RuleControlAlternateMainButtonMessage carrying a fixed
 * index (0 to 7) and the container's x, y and z to the server. It also runs
 * RuleControlAlternateMainButtonMessage.handleButtonAction locally with the same arguments. The
 * Publish button is drawn and acts only while GRReturnEncryptedProcedure returns true for the
 * world.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlAlternateMainButtonMessage;
import forge.rulecontrol.procedures.GRReturnEncryptedProcedure;
import forge.rulecontrol.world.inventory.RuleControlAlternateMainMenu;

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

public class RuleControlAlternateMainScreen extends AbstractContainerScreen<RuleControlAlternateMainMenu> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * The world, the x, y and z values and the entity are copied from the container, so every
	 * button message reuses the values the menu was opened with.
	 */
	public RuleControlAlternateMainScreen(RuleControlAlternateMainMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	/**
	 * Order matters here: m_7333_ runs first so the later drawing lands on top of it, then super
	 * draws the screen contents, then m_7025_ runs last.
	 */
	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * Every texture blit is offset from f_97735_ and f_97736_, so the whole panel moves together.
	 * The five 20x20 icons step down by 29 units (49, 78, 107, 136, 165), matching the button
	 * rows.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The 200x166 background starts 34 units below the top, which leaves room for the title,
		// the line and the prompt text above it.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/general_display.png"));
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/player_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/mob_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/block_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/mechanic_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/extra_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/white_line_small3.png"));
		// A 146x1 strip between the title at y 1 and the prompt at y 22.
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 16, 0, 0, 146, 1, 146, 1);
		RenderSystem.m_69461_();
	}

	/**
	 * For key code 256, the handler calls m_6915_ on the player and returns true, so super never
	 * sees that key. Every other key goes to super.
	 */
	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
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

	/**
	 * Label coordinates here are relative to the panel. Each category label sits 6 units below the
	 * top of its icon and button row (55 versus 49, and so on).
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.m_93236_(poseStack, this.f_96547_, "Player Rules", 38, 55, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Mob Rules", 38, 84, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Block Rules", 38, 113, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Technical Rules", 38, 142, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Item Rules", 38, 171, -3355444);
		this.m_93236_(poseStack, this.f_96547_, "Choose a category:", 7, 22, -1);
		this.m_93236_(poseStack, this.f_96547_, "§lGamerule Control Centre", 7, 1, -1);
	}

	/**
	 * This undoes the m_90926_(true) call made in m_7856_, so the setting is only on while this
	 * screen is open.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	/**
	 * Widgets are rebuilt here from the current f_97735_ and f_97736_, so the buttons follow the
	 * panel's position.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Rows 0 to 4 map in top-to-bottom order to Player, Mob, Block, Technical and Item Rules.
		// Each press sends the index to the server and also handles it on the client right away.
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 49, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(0, x, y, z));
			RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 0, x, y, z);

		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 78, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(1, x, y, z));
			RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 1, x, y, z);

		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 107, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(2, x, y, z));
			RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 2, x, y, z);

		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 136, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(3, x, y, z));
			RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 3, x, y, z);

		}));
		this.m_142416_(new Button(this.f_97735_ + 170, this.f_97736_ + 165, 23, 20, new TextComponent(">>"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(4, x, y, z));
			RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 4, x, y, z);

		}));
		// Restore, Wiki and Publish use indices 5, 6 and 7. They share y 202 and are spaced across
		// the panel at x offsets 3, 107 and 156.
		this.m_142416_(new Button(this.f_97735_ + 107, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(5, x, y, z));
			RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 5, x, y, z);

		}));
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Wiki"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(6, x, y, z));
			RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 6, x, y, z);

		}));
		this.m_142416_(new Button(this.f_97735_ + 156, this.f_97736_ + 202, 47, 20, new TextComponent("Publish"), e -> {
			// The press handler repeats the render check, so while the procedure returns false,
			// clicking where the hidden button would be sends nothing.
			if (GRReturnEncryptedProcedure.execute(world)) {
				RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlAlternateMainButtonMessage(7, x, y, z));
				RuleControlAlternateMainButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			// Skipping super while the procedure returns false hides the button. It still stays
			// registered as a widget.
			@Override
			public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
				if (GRReturnEncryptedProcedure.execute(world)) {
					super.m_6305_(ms, mouseX, mouseY, partialTicks);
				}
			}
		});
	}
}
