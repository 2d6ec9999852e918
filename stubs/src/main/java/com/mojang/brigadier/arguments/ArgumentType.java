// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.brigadier.arguments;

/** Takes its value from the rest of the input, starting at its position. */
public interface ArgumentType<T> {
	/** The value and the length it takes, or null when nothing fits. */
	Object[] parse(String rest);
}
