package forge.rulecontrol;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.world.level.GameRules;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/**
 * A player in a fresh world of the game stand-in, with the mod loaded as the game loads it. Tests
 * type the same action lines as a player at the start (README.md) and read what comes back.
 */
abstract class PlayerSession {
	@TempDir
	Path world;
	Game game;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private PrintStream originalOut;

	@BeforeEach
	void join() {
		originalOut = System.out;
		PrintStream original = originalOut;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				output.write(b);
				original.write(b);
			}
		}, true, StandardCharsets.UTF_8));
		game = new Game(world, "Dev", 4);
	}

	@AfterEach
	void leave() {
		if (Game.current() == game)
			game.stop();
		System.setOut(originalOut);
	}

	/** Runs the action lines and returns what was printed meanwhile (chat, log and listings). */
	String play(String... lines) {
		output.reset();
		for (String line : lines)
			game.input(line);
		return output.toString(StandardCharsets.UTF_8);
	}

	String screen() {
		return game.describeScreen();
	}

	/** The screen's class name, or "" when none is open. */
	String screenName() {
		return game.mc.screen == null ? "" : game.mc.screen.getClass().getSimpleName();
	}

	boolean serverRule(GameRules.Key<GameRules.BooleanValue> key) {
		return game.server.m_129783_().m_46469_().m_46207_(key);
	}

	int serverInt(GameRules.Key<GameRules.IntegerValue> key) {
		return game.server.m_129783_().m_46469_().m_46215_(key);
	}
}
