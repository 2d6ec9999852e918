// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import standin.Game;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
		gatherCapabilities();
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Game.print((actionBar ? "[ACTION BAR] " : "[CHAT] ") + Game.plain(message.getString()));
	}

	/** Tells the server to close the menu (handled at its next tick) and closes the screen. */
	@Override
	public void m_6915_() {
		Game.current().toServer(sender -> sender.containerMenu = null);
		Minecraft.m_91087_().m_91152_(null);
	}
}
