// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The client: its player, level, open screen and a window of 427 by 240 GUI pixels. */
public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public final Font f_91062_ = new Font();
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final Window window = new Window(427, 240);
	@Nullable
	public LocalPlayer f_91074_;
	@Nullable
	public ClientLevel f_91073_;
	@Nullable
	public Screen screen;

	public static Minecraft m_91087_() {
		return instance;
	}

	/** The old screen is removed, then the new one initialised at the window's size. */
	public void m_91152_(@Nullable Screen newScreen) {
		if (screen != null)
			screen.m_7861_();
		screen = newScreen;
		if (newScreen != null)
			newScreen.init(this, window.m_85445_(), window.m_85446_());
	}
}
