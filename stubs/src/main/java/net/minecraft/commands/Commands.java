// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.GameRules;

/** The server's command tree, with the game's own /gamerule. */
public class Commands {
	/**
	 * Registers only /gamerule, whereas the game's Commands registers every built-in command.
	 */
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		LiteralArgumentBuilder<CommandSourceStack> gamerule = m_82127_("gamerule").requires(s -> s.m_6761_(2));
		for (GameRules.Key<?> key : GameRules.TYPES.keySet()) {
			gamerule.then(m_82127_(key.name).executes(ctx -> {
				String value = ctx.getSource().m_81372_().m_46469_().m_46170_(key).serialize();
				ctx.getSource().sendMessage(new TextComponent("Gamerule " + key.name + " is currently set to: " + value));
				return 1;
			}).then(m_82129_("value", StringArgumentType.word()).executes(ctx -> {
				GameRules.Value<?> rule = ctx.getSource().m_81372_().m_46469_().m_46170_(key);
				if (!rule.setFrom(ctx.getArgument("value", String.class), ctx.getSource().m_81372_().m_142572_())) {
					ctx.getSource().sendMessage(new TextComponent("\u00A7cInvalid value for " + key.name + ": " + ctx.getArgument("value", String.class)));
					return 0;
				}
				ctx.getSource().sendMessage(new TextComponent("Gamerule " + key.name + " is now set to: " + rule.serialize()));
				return 1;
			})));
		}
		dispatcher.register(gamerule);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	/** Runs a command line (without its slash); an unknown command answers with the game's error. */
	public void performCommand(CommandSourceStack source, String command) {
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendMessage(new TextComponent("\u00A7cUnknown or incomplete command, see below for error"));
			source.sendMessage(new TextComponent("\u00A7c" + e.getMessage() + "<--[HERE]"));
		}
	}
}
