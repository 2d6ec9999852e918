// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import standin.Game;

public class CommandSourceStack {
	@Nullable
	private final Entity entity;
	private final ServerLevel level;
	private final Vec3 position;
	private final int permission;

	public CommandSourceStack(@Nullable Entity entity, ServerLevel level, Vec3 position, int permission) {
		this.entity = entity;
		this.level = level;
		this.position = position;
		this.permission = permission;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	@Nullable
	public Entity m_81373_() {
		return entity;
	}

	/** Feedback to whoever ran the command: the player's chat, or the server console. */
	public void sendMessage(Component message) {
		if (entity instanceof Player player)
			player.m_5661_(message, false);
		else
			Game.print("[Server] " + Game.plain(message.getString()));
	}
}
