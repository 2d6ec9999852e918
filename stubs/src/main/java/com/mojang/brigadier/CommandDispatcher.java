// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.children.removeIf(c -> c.name.equals(node.name));
		root.children.add(node);
		return node;
	}

	/**
	 * Walks the tree word by word: a literal child that matches and whose requirement the source
	 * meets, else an argument child that takes the input. Nodes the source may not use are not
	 * seen at all, as in the game.
	 *
	 * @throws CommandSyntaxException "Unknown or incomplete command" with the position reached
	 */
	public int execute(String input, S source) {
		CommandNode<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		int pos = 0;
		while (pos < input.length()) {
			String rest = input.substring(pos);
			String word = rest.split(" ", 2)[0];
			CommandNode<S> next = null;
			int taken = 0;
			for (CommandNode<S> child : node.children) {
				if (child.argument == null && child.name.equals(word) && child.requirement.test(source)) {
					next = child;
					taken = word.length();
					break;
				}
			}
			if (next == null) {
				for (CommandNode<S> child : node.children) {
					Object[] parsed = child.argument == null || !child.requirement.test(source) ? null : child.argument.parse(rest);
					if (parsed != null) {
						next = child;
						arguments.put(child.name, parsed[0]);
						taken = (Integer) parsed[1];
						break;
					}
				}
			}
			if (next == null)
				throw new CommandSyntaxException(input.substring(0, Math.min(input.length(), pos + word.length())));
			node = next;
			pos += taken;
			if (pos < input.length() && input.charAt(pos) == ' ')
				pos++;
		}
		if (node.command == null)
			throw new CommandSyntaxException(input);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
