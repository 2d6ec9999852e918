// Part of the game stand-in: the start. Plays the game's part so that the mod runs here as players
// use it: arguments [world folder] [player name] [permission level]; then one action a line on
// standard input until "quit" (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

public class Start {
	public static void main(String[] args) throws IOException {
		Path world = Path.of(args.length > 0 ? args[0] : "run/world");
		String name = args.length > 1 ? args[1] : "Dev";
		int level = args.length > 2 ? Integer.parseInt(args[2]) : 4;
		Game game = new Game(world, name, level);
		Game.print("Joined world " + world + " as " + name + " (permission level " + level + "). Type actions, one a line; quit to save and leave.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");)
			game.input(line);
		game.stop();
		Game.print("World saved to " + world);
	}
}
