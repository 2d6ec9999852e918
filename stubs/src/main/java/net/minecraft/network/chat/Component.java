// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.network.chat;

public interface Component {
	/** The text with its colour codes, as the game keeps it. */
	String getString();

	String m_6111_();
}
