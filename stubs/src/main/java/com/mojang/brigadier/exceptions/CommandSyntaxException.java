// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.brigadier.exceptions;

/** The input does not name a command the source may run; the message is the input up to the fault. */
public class CommandSyntaxException extends RuntimeException {
	public CommandSyntaxException(String inputUpToError) {
		super(inputUpToError);
	}
}
