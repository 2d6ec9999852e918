// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
	int run(CommandContext<S> context);
}
