// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * Drawing only records the box and message and keeps no hover state, whereas the game's widget
 * renders itself and tracks whether the mouse is over it.
 */
public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
	public int x, y;
	protected int width, height;
	private final Component message;
	public boolean visible = true;
	private boolean focused;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public Component getMessage() {
		return message;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		if (visible)
			poseStack.record("button", message.getString(), x, y, width, height, 0, this);
	}

	public boolean m_93696_() {
		return focused;
	}

	@Override
	public void setFocused(boolean focused) {
		this.focused = focused;
	}
}
