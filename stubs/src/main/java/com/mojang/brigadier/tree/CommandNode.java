// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A literal word (argument null) or an argument (literal null) with its children. */
public class CommandNode<S> {
	public final String name;
	public final ArgumentType<?> argument;
	public final Predicate<S> requirement;
	public final Command<S> command;
	public final List<CommandNode<S>> children = new ArrayList<>();

	public CommandNode(String name, ArgumentType<?> argument, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.argument = argument;
		this.requirement = requirement;
		this.command = command;
	}
}
