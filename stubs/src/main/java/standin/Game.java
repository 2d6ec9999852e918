// Part of the game stand-in: one integrated server and its client, with one player, driven by the
// player's actions as text lines. The start (Start) and the tests drive the mod through it.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Game {
	private static Game current;
	public final MinecraftServer server;
	public final Minecraft mc = Minecraft.m_91087_();
	public final ServerPlayer serverPlayer;

	/** Loads the mod (once per process), starts the server on the world folder and logs the player in. */
	public Game(Path worldFolder, String playerName, int permissionLevel) {
		ModLoader.load();
		current = this;
		server = new MinecraftServer(worldFolder);
		serverPlayer = new ServerPlayer(server.m_129783_(), playerName, permissionLevel);
		server.m_6846_().getPlayers().add(serverPlayer);
		ClientLevel clientLevel = new ClientLevel();
		mc.f_91073_ = clientLevel;
		mc.f_91074_ = new LocalPlayer(clientLevel, playerName);
		teleport(0.5, 64, 0.5);
		Bus.FORGE.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
	}

	public static Game current() {
		return current;
	}

	public static void print(String line) {
		System.out.println(line);
	}

	/** Text as the game shows it: the colour and style codes are drawn, not printed. */
	public static String plain(String text) {
		return text.replaceAll("\u00A7.", "");
	}

	/** Runs work on the client of the given server player, if it has one (a fake player has none). */
	public static void toClientOf(ServerPlayer player, Runnable work) {
		if (current != null && player == current.serverPlayer)
			work.run();
	}

	/** Sends work from the client to the server, which does it at its next tick, as the sender. */
	public void toServer(Consumer<ServerPlayer> work) {
		server.execute(() -> work.accept(serverPlayer));
	}

	public void tick() {
		server.tick();
		if (mc.screen != null)
			mc.screen.tick();
	}

	public void teleport(double x, double y, double z) {
		mc.f_91074_.setPos(x, y, z);
		serverPlayer.setPos(x, y, z);
	}

	/** One line of player input (see README.md), then one game tick. */
	public void input(String line) {
		String[] words = line.trim().split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		Screen screen = mc.screen;
		switch (words[0]) {
			case "" -> {
			}
			case "console" -> server.execute(() -> server.commands.performCommand(new CommandSourceStack(null, server.m_129783_(), new Vec3(0, 0, 0), 4), rest.replaceFirst("^/", "")));
			case "screen" -> print(describeScreen());
			case "hud" -> print(describeHud());
			case "tp" -> {
				String[] xyz = rest.split(" ");
				teleport(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
			}
			case "tick" -> {
				for (int i = 1; i < (rest.isEmpty() ? 1 : Integer.parseInt(rest)); i++)
					tick();
			}
			case "click" -> {
				GuiEventListener widget = screen == null ? null : find(screen, rest);
				if (widget instanceof Button button)
					button.onPress();
				else
					print("No button " + rest + " on the screen");
			}
			case "field" -> {
				GuiEventListener widget = screen == null ? null : find(screen, rest);
				if (widget instanceof EditBox)
					screen.setFocused(widget);
				else
					print("No field " + rest + " on the screen");
			}
			case "type" -> {
				if (screen != null)
					rest.chars().forEach(c -> screen.charTyped((char) c, 0));
			}
			case "key" -> {
				if (screen != null)
					screen.m_7933_(Integer.parseInt(rest), 0, 0);
			}
			default -> {
				if (line.startsWith("/"))
					toServer(sender -> server.commands.performCommand(sender.createCommandSourceStack(), line.trim().substring(1)));
				else
					print("Unknown action: " + line + " (see README.md)");
			}
		}
		tick();
	}

	/**
	 * A widget by its index among the screen's widgets, by a point x,y from the panel's corner that
	 * it covers, or the first button with that label.
	 */
	private static GuiEventListener find(Screen screen, String which) {
		if (which.matches("\\d+"))
			return Integer.parseInt(which) < screen.children.size() ? screen.children.get(Integer.parseInt(which)) : null;
		if (which.matches("\\d+,\\d+") && screen instanceof AbstractContainerScreen<?> acs) {
			int x = acs.leftPos() + Integer.parseInt(which.split(",")[0]), y = acs.topPos() + Integer.parseInt(which.split(",")[1]);
			return screen.children.stream().filter(c -> c instanceof AbstractWidget w && x >= w.x && x < w.x + w.getWidth() && y >= w.y && y < w.y + w.getHeight()).findFirst().orElse(null);
		}
		return screen.children.stream().filter(c -> c instanceof Button b && plain(b.getMessage().getString()).equals(which)).findFirst().orElse(null);
	}

	/** Draws one frame of the open screen and lists it, positions from the panel's corner. */
	public String describeScreen() {
		Screen screen = mc.screen;
		if (screen == null)
			return "No screen is open";
		int left = screen instanceof AbstractContainerScreen<?> acs ? acs.leftPos() : 0;
		int top = screen instanceof AbstractContainerScreen<?> acs ? acs.topPos() : 0;
		PoseStack pose = new PoseStack();
		screen.m_6305_(pose, 0, 0, 0);
		StringBuilder sb = new StringBuilder("Screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\" (panel at " + left + "," + top
				+ "; positions below are from its corner)\n");
		for (PoseStack.Drawn d : pose.drawn) {
			if (d.kind().equals("texture"))
				sb.append(String.format("  texture %s %d,%d %dx%d%n", d.text(), d.x() - left, d.y() - top, d.width(), d.height()));
			else if (d.kind().equals("label") || d.kind().equals("text"))
				sb.append(String.format("  label \"%s\" %d,%d #%06X%n", plain(d.text()), d.x() - left, d.y() - top, d.color() & 0xFFFFFF));
		}
		for (int i = 0; i < screen.children.size(); i++) {
			GuiEventListener child = screen.children.get(i);
			PoseStack.Drawn drawn = pose.drawn.stream().filter(d -> d.source() == child).findFirst().orElse(null);
			if (child instanceof EditBox box)
				sb.append(String.format("  [%d] field \"%s\"%s %d,%d%s%s%n", i, box.m_94155_(), drawn != null && drawn.text().contains("\u00A77") ? " suggestion \"" + drawn.text().substring(drawn.text().indexOf('\u00A7') + 2) + "\"" : "",
						box.x - left, box.y - top, box.m_93696_() ? " focused" : "", drawn == null ? " hidden" : ""));
			else if (child instanceof Button button)
				sb.append(String.format("  [%d] button \"%s\" %d,%d %dx%d %s%n", i, plain(button.getMessage().getString()), button.x - left, button.y - top, button.getWidth(), button.getHeight(),
						drawn == null ? "hidden" : "drawn"));
		}
		return sb.toString().stripTrailing();
	}

	/** Posts one HUD overlay event and lists the text drawn. */
	public String describeHud() {
		PoseStack pose = new PoseStack();
		Bus.FORGE.post(new RenderGameOverlayEvent.Pre(pose, mc.window, RenderGameOverlayEvent.ElementType.ALL));
		if (pose.drawn.isEmpty())
			return "HUD: nothing drawn";
		StringBuilder sb = new StringBuilder("HUD:");
		for (PoseStack.Drawn d : pose.drawn)
			sb.append(String.format("%n  \"%s\" %d,%d #%06X", plain(d.text()), d.x(), d.y(), d.color() & 0xFFFFFF));
		return sb.toString();
	}

	/** Leaves the world: the screen closes, the server stops and writes the world folder. */
	public void stop() {
		mc.m_91152_(null);
		server.stop();
		mc.f_91074_ = null;
		mc.f_91073_ = null;
		current = null;
	}
}
