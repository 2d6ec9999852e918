// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.blaze3d.systems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import standin.Game;

public class RenderSystem {
	private static ResourceLocation shaderTexture;
	private static final Set<ResourceLocation> reportedMissing = new HashSet<>();

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}

	/** Binds a texture from the resources; one that is not there is reported once, as the game does. */
	public static void m_157456_(int slot, ResourceLocation texture) {
		shaderTexture = texture;
		String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
		if (RenderSystem.class.getClassLoader().getResource(path) == null && Thread.currentThread().getContextClassLoader().getResource(path) == null
				&& reportedMissing.add(texture))
			Game.print("[Render/WARN] Failed to load texture: " + texture);
	}

	public static ResourceLocation getShaderTexture() {
		return shaderTexture;
	}
}
