// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.RegisterCommandsEvent;

import standin.Bus;

/**
 * The integrated server with one level. The world folder keeps the game rules and day time in
 * level.dat and the saved data under data/, as plain text, read at start and written at stop.
 */
public class MinecraftServer {
	private final Path worldFolder;
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	public final Commands commands = new Commands();
	private final List<Runnable> pending = new ArrayList<>();

	public MinecraftServer(Path worldFolder) {
		this.worldFolder = worldFolder;
		GameRules rules = new GameRules();
		Properties level = new Properties();
		try {
			if (Files.exists(worldFolder.resolve("level.dat")))
				try (var in = Files.newBufferedReader(worldFolder.resolve("level.dat"))) {
					level.load(in);
				}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (GameRules.Key<?> key : GameRules.TYPES.keySet()) {
			String saved = level.getProperty("gamerule." + key.name);
			if (saved != null)
				rules.m_46170_(key).setFrom(saved, this);
		}
		this.overworld = new ServerLevel(this, rules, worldFolder.resolve("data"));
		overworld.dayTime = Long.parseLong(level.getProperty("DayTime", "0"));
		Bus.FORGE.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	/** Work that reached the server (packets, chat) and waits for the next tick. */
	public void execute(Runnable task) {
		pending.add(task);
	}

	public void tick() {
		List<Runnable> tasks = new ArrayList<>(pending);
		pending.clear();
		tasks.forEach(Runnable::run);
		Bus.FORGE.post(new net.minecraftforge.event.TickEvent.WorldTickEvent(net.minecraftforge.event.TickEvent.Phase.START, overworld));
		overworld.tickTime();
		for (ServerPlayer player : playerList.getPlayers()) {
			Bus.FORGE.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, player));
			Bus.FORGE.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, player));
		}
		Bus.FORGE.post(new net.minecraftforge.event.TickEvent.WorldTickEvent(net.minecraftforge.event.TickEvent.Phase.END, overworld));
	}

	public void stop() {
		Properties level = new Properties();
		for (Map.Entry<GameRules.Key<?>, GameRules.Type<?>> e : GameRules.TYPES.entrySet())
			level.setProperty("gamerule." + e.getKey().name, overworld.m_46469_().m_46170_(e.getKey()).serialize());
		level.setProperty("DayTime", Long.toString(overworld.dayTime));
		try {
			Files.createDirectories(worldFolder);
			try (var out = Files.newBufferedWriter(worldFolder.resolve("level.dat"))) {
				level.store(out, "world of the game stand-in");
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		overworld.m_8895_().save();
	}
}
