// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/** Each level has its own GameRules; every registered key gets a value with its default. */
public class GameRules {
	/** Every key registered so far, in order, with the type that makes its values. */
	public static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46131_ = m_46189_("doFireTick", Category.UPDATES, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46133_ = m_46189_("keepInventory", Category.PLAYER, BooleanValue.m_46250_(false));
	public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46135_ = m_46189_("doMobLoot", Category.DROPS, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46136_ = m_46189_("doTileDrops", Category.DROPS, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46137_ = m_46189_("doEntityDrops", Category.DROPS, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46138_ = m_46189_("commandBlockOutput", Category.CHAT, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46139_ = m_46189_("naturalRegeneration", Category.PLAYER, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46140_ = m_46189_("doDaylightCycle", Category.UPDATES, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46141_ = m_46189_("logAdminCommands", Category.CHAT, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46142_ = m_46189_("showDeathMessages", Category.CHAT, BooleanValue.m_46250_(true));
	public static final Key<IntegerValue> f_46143_ = m_46189_("randomTickSpeed", Category.UPDATES, IntegerValue.create(3));
	public static final Key<BooleanValue> f_46144_ = m_46189_("sendCommandFeedback", Category.CHAT, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46145_ = m_46189_("reducedDebugInfo", Category.MISC, BooleanValue.m_46250_(false));
	public static final Key<BooleanValue> f_46146_ = m_46189_("spectatorsGenerateChunks", Category.PLAYER, BooleanValue.m_46250_(true));
	public static final Key<IntegerValue> f_46147_ = m_46189_("spawnRadius", Category.PLAYER, IntegerValue.create(10));
	public static final Key<BooleanValue> f_46148_ = m_46189_("disableElytraMovementCheck", Category.PLAYER, BooleanValue.m_46250_(false));
	public static final Key<IntegerValue> f_46149_ = m_46189_("maxEntityCramming", Category.MOBS, IntegerValue.create(24));
	public static final Key<BooleanValue> f_46150_ = m_46189_("doWeatherCycle", Category.UPDATES, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46151_ = m_46189_("doLimitedCrafting", Category.PLAYER, BooleanValue.m_46250_(false));
	public static final Key<IntegerValue> f_46152_ = m_46189_("maxCommandChainLength", Category.MISC, IntegerValue.create(65536));
	public static final Key<BooleanValue> f_46153_ = m_46189_("announceAdvancements", Category.CHAT, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46154_ = m_46189_("disableRaids", Category.MOBS, BooleanValue.m_46250_(false));
	public static final Key<BooleanValue> f_46155_ = m_46189_("doInsomnia", Category.SPAWNING, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46156_ = m_46189_("doImmediateRespawn", Category.PLAYER, BooleanValue.m_46250_(false));
	public static final Key<BooleanValue> f_46121_ = m_46189_("drowningDamage", Category.PLAYER, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46122_ = m_46189_("fallDamage", Category.PLAYER, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46123_ = m_46189_("fireDamage", Category.PLAYER, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_151485_ = m_46189_("freezeDamage", Category.PLAYER, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46124_ = m_46189_("doPatrolSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46125_ = m_46189_("doTraderSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46126_ = m_46189_("forgiveDeadPlayers", Category.MOBS, BooleanValue.m_46250_(true));
	public static final Key<BooleanValue> f_46127_ = m_46189_("universalAnger", Category.MOBS, BooleanValue.m_46250_(false));
	public static final Key<IntegerValue> f_151486_ = m_46189_("playersSleepingPercentage", Category.PLAYER, IntegerValue.create(100));

	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		if (TYPES.keySet().stream().anyMatch(k -> k.name.equals(name)))
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		TYPES.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		// Each value is made with its default on first lookup, whereas the game's GameRules makes
		// one for every registered key when it is constructed.
		return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory.get());
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).get();
	}

	public int m_46215_(Key<IntegerValue> key) {
		return m_46170_(key).get();
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}

	public static final class Key<T extends Value<T>> {
		public final String name;
		public final Category category;

		Key(String name, Category category) {
			this.name = name;
			this.category = category;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * The game's rule type also carries an argument type and a change callback; this stub keeps
	 * only the factory for new values.
	 */
	public static class Type<T extends Value<T>> {
		final Supplier<T> factory;

		Type(Supplier<T> factory) {
			this.factory = factory;
		}
	}

	public abstract static class Value<T extends Value<T>> {
		/** Sets the value from its text (as /gamerule and the world file give it); false if it does not parse. */
		public abstract boolean setFrom(String text, @Nullable MinecraftServer server);

		public abstract String serialize();
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(() -> new BooleanValue(defaultValue));
		}

		public boolean get() {
			return value;
		}

		/**
		 * This stub only stores the value and ignores the server, whereas the game's setter then
		 * runs the rule's change callback with that server.
		 */
		public void m_46246_(boolean value, @Nullable MinecraftServer server) {
			this.value = value;
		}

		@Override
		public boolean setFrom(String text, @Nullable MinecraftServer server) {
			if (!text.equals("true") && !text.equals("false"))
				return false;
			m_46246_(Boolean.parseBoolean(text), server);
			return true;
		}

		@Override
		public String serialize() {
			return Boolean.toString(value);
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		IntegerValue(int value) {
			this.value = value;
		}

		public static Type<IntegerValue> create(int defaultValue) {
			return new Type<>(() -> new IntegerValue(defaultValue));
		}

		public int get() {
			return value;
		}

		/**
		 * Like the boolean setter, this stub ignores the server and runs no change callback,
		 * unlike the game's setter.
		 */
		public void m_151489_(int value, @Nullable MinecraftServer server) {
			this.value = value;
		}

		@Override
		public boolean setFrom(String text, @Nullable MinecraftServer server) {
			try {
				m_151489_(Integer.parseInt(text), server);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		@Override
		public String serialize() {
			return Integer.toString(value);
		}
	}
}
