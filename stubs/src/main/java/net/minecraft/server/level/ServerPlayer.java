// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import standin.Game;

public class ServerPlayer extends Player {
	public final int permissionLevel;

	public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
		super(level, name);
		this.permissionLevel = permissionLevel;
		gatherCapabilities();
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, (ServerLevel) f_19853_, new Vec3(x, y, z), permissionLevel);
	}

	/** Sent to this player's client, which shows it at once. */
	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Game.toClientOf(this, () -> Game.current().mc.f_91074_.m_5661_(message, actionBar));
	}

	/** Closes the open menu here and tells the client to close its screen. */
	@Override
	public void m_6915_() {
		containerMenu = null;
		Game.toClientOf(this, () -> Game.current().mc.m_91152_(null));
	}
}
