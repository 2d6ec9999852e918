// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved data of one level, read from and written to the world's data folder as plain text. */
public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> cache = new LinkedHashMap<>();

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			Path file = folder.resolve(name + ".dat");
			try {
				data = Files.exists(file) ? load.apply(CompoundTag.fromText(Files.readString(file, StandardCharsets.UTF_8))) : create.get();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			cache.put(name, data);
		}
		return (T) data;
	}

	/** Writes every data whose setDirty was called since it was last written. */
	public void save() {
		try {
			Files.createDirectories(folder);
			for (Map.Entry<String, SavedData> e : cache.entrySet()) {
				if (e.getValue().isDirty()) {
					Files.writeString(folder.resolve(e.getKey() + ".dat"), e.getValue().m_7176_(new CompoundTag()).toText(), StandardCharsets.UTF_8);
					e.getValue().setClean();
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
