/*
 * Shows page 3 of the technical rules panel: five rule rows (world day time, coordinates, chat,
 * dimension travel, zombie sieges), each with an icon, a label and a toggle button, plus page
 * navigation and a Restore button. The constructor copies the world, position and player from the
 * menu. On every frame the background pass asks each GRReturn procedure for its rule's current
 * value and draws a highlighted border over the enabled rows. Each button click sends a
 * RuleControlTechnicalRulesP3ButtonMessage with its index and the menu position to the server, and
 * also runs handleButtonAction locally with the same values.
 */
package forge.rulecontrol.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlTechnicalRulesP3ButtonMessage;
import forge.rulecontrol.procedures.GRReturnChatConversationProcedure;
import forge.rulecontrol.procedures.GRReturnDimensionTravelProcedure;
import forge.rulecontrol.procedures.GRReturnDisableZombieSiegesProcedure;
import forge.rulecontrol.procedures.GRReturnShowCoordsProcedure;
import forge.rulecontrol.procedures.GRReturnWorldTimeProcedure;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP3Menu;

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

public class RuleControlTechnicalRulesP3Screen extends AbstractContainerScreen<RuleControlTechnicalRulesP3Menu> {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	private final Level world;
	/**
	 * Copied from the menu in the constructor; x, y and z go out with every button message, and
	 * world is what each rule procedure is queried with.
	 */
	private final int x, y, z;
	private final Player entity;

	public RuleControlTechnicalRulesP3Screen(RuleControlTechnicalRulesP3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 205 wide and 240 tall; the Restore button at y offset 202, 20 high, ends at
		// 222 and so stays inside this height.
		this.f_97726_ = 205;
		this.f_97727_ = 240;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The call before super draws beneath the panel and its widgets, and the call after super
		// draws on top of them, so this order must be kept.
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
		// The 200x166 panel texture starts at y offset 34, below the header strip that holds the
		// title, page counter and navigation buttons (y 12 to 32), and ends at 34 + 166 = 200.
		this.m_93133_(ms, this.f_97735_ + 3, this.f_97736_ + 34, 0, 0, 200, 166, 200, 166);

		// Row layout: borders start at y offset 48 and step by 29 (48, 77, 106, 135, 164). Each
		// toggle button sits one pixel inside its 22x22 border at (172, row + 1), and each icon
		// sits at (13, row + 1), so moving a row means changing all of these offsets together.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_false.png"));
		this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);

		// Enabled rules get their border drawn over the default one
		if (GRReturnWorldTimeProcedure.execute(world)) {
			// The procedures are queried on every frame, so a border updates as soon as the rule's
			// value changes in the world, with no need to reopen the screen.
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 48, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnShowCoordsProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 77, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnChatConversationProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 106, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnDimensionTravelProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 135, 0, 0, 22, 22, 22, 22);
		}

		if (GRReturnDisableZombieSiegesProcedure.execute(world)) {
			RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/icon_border_true.png"));
			this.m_93133_(ms, this.f_97735_ + 171, this.f_97736_ + 164, 0, 0, 22, 22, 22, 22);
		}

		// Icons are drawn in a different order from the rows, but they never overlap each other or
		// the borders at x 171, so their order does not matter; each one's y is its row border
		// plus 1.
		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/show_coords_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 78, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/show_worldtime_icon.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 49, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/dimension_travel.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 136, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/disable_zombie_sieges.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 165, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_157456_(0, new ResourceLocation("rule_control:textures/chat_conversation.png"));
		this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 107, 0, 0, 20, 20, 20, 20);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true marks the key as handled, so the superclass does not process it as
			// well.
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
		// Unlike the background, these positions add no f_97735_/f_97736_ offset. Each rule label
		// sits 7 below its row border (48 + 7 = 55, 77 + 7 = 84) and about 38 in from the left,
		// just right of its icon.
		m_93236_(poseStack, this.f_96547_, "Show world day time", 38, 55, -3355444);
		m_93236_(poseStack, this.f_96547_, "Allow chat conversation", 38, 113, -3355444);
		m_93236_(poseStack, this.f_96547_, "Show coordinates", 38, 84, -3355444);
		// The heading and the page counter use -1, while the rule labels use -3355444, which sets
		// them apart from the header.
		m_93236_(poseStack, this.f_96547_, "Technical Rules:", 34, 18, -1);
		m_93236_(poseStack, this.f_96547_, "3 / 4", 155, 18, -1);
		m_93236_(poseStack, this.f_96547_, "Allow dimension travel", 37, 142, -3355444);
		m_93236_(poseStack, this.f_96547_, "Disable Zombie sieges", 36, 171, -3355444);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the true that initialization sets, so the setting does not carry past this
		// screen.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This is set to true on every initialization and back to false when the screen is
		// removed; the two calls must stay paired.
		f_96541_.f_91068_.m_90926_(true);
		// Button indices do not follow row order: 0 world time (y 49), 3 coordinates (78), 4 chat
		// (107), 6 dimension travel (136), 7 zombie sieges (165), 1 '<<', 2 '<', 5 Restore, 8 '>'.
		// The index is the only thing that tells the message and handleButtonAction which button
		// was pressed, so renumbering a button changes which action it triggers.
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 49, 21, 20, new TextComponent("§lT"), e -> {
			// The index is sent to the server first and then handled locally with the same index
			// and position, so the action runs on both sides.
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(0, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 12, 23, 20, new TextComponent("<<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(1, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 138, this.f_97736_ + 12, 15, 20, new TextComponent("<"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(2, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 78, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(3, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 107, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(4, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}));
		// Restore sits at the bottom left, just below the panel texture, which ends at y offset
		// 200.
		this.m_142416_(new Button(this.f_97735_ + 3, this.f_97736_ + 202, 47, 20, new TextComponent("Restore"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(5, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 136, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(6, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 172, this.f_97736_ + 165, 21, 20, new TextComponent("§lT"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(7, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}));
		// The forward button exists on this page but not on page 4, which is the last page.
		this.m_142416_(new Button(this.f_97735_ + 183, this.f_97736_ + 12, 15, 20, new TextComponent(">"), e -> {
			RuleControlMod.PACKET_HANDLER.sendToServer(new RuleControlTechnicalRulesP3ButtonMessage(8, x, y, z));
			RuleControlTechnicalRulesP3ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}));
	}
}
