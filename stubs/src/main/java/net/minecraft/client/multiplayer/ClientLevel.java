// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/** The client's copy of the level. Its game rules are a fresh set: the server does not send them. */
public class ClientLevel extends Level {
	public ClientLevel() {
		super(true, new GameRules());
	}

	@Override
	public MinecraftServer m_142572_() {
		return null;
	}

	@Override
	public String toString() {
		return "ClientLevel";
	}
}
