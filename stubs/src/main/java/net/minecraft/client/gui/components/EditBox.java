// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;
	private int frame;
	@Nullable
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public String m_94155_() {
		return value;
	}

	/** Replaces the text (cut to the maximum length) and moves the cursor to its end. */
	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		m_94192_(value.length());
	}

	/** Inserts at the cursor what still fits under the maximum length. */
	public void m_94164_(String text) {
		String fitting = text.substring(0, Math.max(0, Math.min(text.length(), maxLength - value.length())));
		value = value.substring(0, cursorPos) + fitting + value.substring(cursorPos);
		m_94192_(cursorPos + fitting.length());
	}

	public void m_94192_(int pos) {
		cursorPos = Math.max(0, Math.min(value.length(), pos));
	}

	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length)
			value = value.substring(0, length);
	}

	public void m_94167_(@Nullable String suggestion) {
		this.suggestion = suggestion;
	}

	public void m_94120_() {
		frame++;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!m_93696_())
			return false;
		switch (keyCode) {
			case 259 -> { // backspace
				if (cursorPos > 0) {
					int at = cursorPos - 1;
					value = value.substring(0, at) + value.substring(cursorPos);
					m_94192_(at);
				}
			}
			case 261 -> { // delete
				if (cursorPos < value.length()) {
					value = value.substring(0, cursorPos) + value.substring(cursorPos + 1);
					m_94192_(cursorPos);
				}
			}
			case 263 -> m_94192_(cursorPos - 1);
			case 262 -> m_94192_(cursorPos + 1);
			default -> {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		if (!m_93696_() || codePoint < ' ' || codePoint == '\u00A7' || codePoint == 127)
			return false;
		m_94164_(Character.toString(codePoint));
		return true;
	}

	/** Draws the text, or the grey suggestion while it is set. */
	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		if (visible)
			poseStack.record("field", value + (suggestion == null ? "" : "\u00A77" + suggestion), x, y, width, height, 0, this);
	}
}
