// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		poseStack.record("texture", String.valueOf(RenderSystem.getShaderTexture()), x, y, width, height, 0, null);
	}

	public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
		poseStack.record("label", text, x, y, font.width(text), font.lineHeight, color, null);
	}
}
