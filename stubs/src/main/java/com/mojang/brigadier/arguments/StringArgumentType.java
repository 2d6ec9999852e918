// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
	private final boolean greedy;

	private StringArgumentType(boolean greedy) {
		this.greedy = greedy;
	}

	/** The rest of the line, spaces included. */
	public static StringArgumentType greedyString() {
		return new StringArgumentType(true);
	}

	/** One word. */
	public static StringArgumentType word() {
		return new StringArgumentType(false);
	}

	@Override
	public Object[] parse(String rest) {
		int end = greedy ? rest.length() : (rest.indexOf(' ') < 0 ? rest.length() : rest.indexOf(' '));
		return end == 0 ? null : new Object[] {rest.substring(0, end), end};
	}
}
