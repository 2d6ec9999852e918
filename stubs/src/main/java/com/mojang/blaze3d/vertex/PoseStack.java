// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is rendered here: every draw made with this stack is recorded, at its position on the
 * screen (the stack's translation added), so that what a frame shows can be read back.
 */
public class PoseStack {
	public final List<Drawn> drawn = new ArrayList<>();
	private int offsetX, offsetY;

	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	public void record(String kind, String text, int x, int y, int width, int height, int color, Object source) {
		drawn.add(new Drawn(kind, text, x + offsetX, y + offsetY, width, height, color, source));
	}

	/** kind: texture (text = its location), label, text, button or field; source: the widget drawn. */
	public record Drawn(String kind, String text, int x, int y, int width, int height, int color, Object source) {
	}
}
