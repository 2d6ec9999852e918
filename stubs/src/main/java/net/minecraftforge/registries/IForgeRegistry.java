// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

/** The entries registered for one type, in order. */
public class IForgeRegistry<T> {
	public final List<T> entries = new ArrayList<>();

	@SafeVarargs
	public final void registerAll(T... values) {
		for (T value : values)
			entries.add(value);
	}
}
