// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps booleans, ints, doubles and strings by name. The stand-in writes it as plain text (one
 * "type name=value" line each) for the world folder and the network, where the game uses its binary
 * NBT format.
 */
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean b && b;
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public int m_128451_(String key) {
		return values.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	public String toText() {
		StringBuilder sb = new StringBuilder();
		values.forEach((k, v) -> {
			char type = v instanceof Boolean ? 'b' : v instanceof Integer ? 'i' : v instanceof Double ? 'd' : 's';
			sb.append(type).append(' ').append(k).append('=').append(v.toString().replace("\\", "\\\\").replace("\n", "\\n")).append('\n');
		});
		return sb.toString();
	}

	public static CompoundTag fromText(String text) {
		CompoundTag tag = new CompoundTag();
		for (String line : text.split("\n")) {
			int eq = line.indexOf('=');
			if (line.length() < 3 || eq < 0)
				continue;
			String key = line.substring(2, eq);
			String raw = line.substring(eq + 1).replace("\\n", "\n").replace("\\\\", "\\");
			switch (line.charAt(0)) {
				case 'b' -> tag.values.put(key, Boolean.parseBoolean(raw));
				case 'i' -> tag.values.put(key, Integer.parseInt(raw));
				case 'd' -> tag.values.put(key, Double.parseDouble(raw));
				default -> tag.values.put(key, raw);
			}
		}
		return tag;
	}
}
