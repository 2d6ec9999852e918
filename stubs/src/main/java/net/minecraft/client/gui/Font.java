// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

/** Every glyph is 6 pixels wide and the line 9 high. */
public class Font {
	public final int lineHeight = 9;

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
		poseStack.record("text", text, (int) x, (int) y, width(text), lineHeight, color, null);
		return (int) x + width(text);
	}

	public int width(String text) {
		return text.replaceAll("\u00A7.", "").length() * 6;
	}
}
