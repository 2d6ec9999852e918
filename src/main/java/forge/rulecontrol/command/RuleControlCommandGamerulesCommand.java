/*
 * Registers the gamerules command with the same permission check and argument shape as rc. When it
 * runs, it forwards the source's level, x/y/z position and entity to
 * RuleControlCommandExecutedProcedure. This command, rc and rulecontrol therefore all lead into
 * the same procedure call.
 */
package forge.rulecontrol.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import forge.rulecontrol.procedures.RuleControlCommandExecutedProcedure;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RuleControlCommandGamerulesCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		// Running the command with or without trailing text goes to the same execute method.
		event.getDispatcher().register(Commands.m_82127_("gamerules").requires(s -> {
			// The node is only usable by sources for which m_6761_ returns true when given 3.
			return s.m_6761_(3);
		}).then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(RuleControlCommandGamerulesCommand::execute)).executes(RuleControlCommandGamerulesCommand::execute));
	}
	private static int execute(CommandContext<CommandSourceStack> ctx) {
		ServerLevel world = ctx.getSource().m_81372_();
		// The three coordinates are read from the same position object returned by m_81371_, in x,
		// y, z order.
		double x = ctx.getSource().m_81371_().m_7096_();
		double y = ctx.getSource().m_81371_().m_7098_();
		double z = ctx.getSource().m_81371_().m_7094_();
		Entity entity = ctx.getSource().m_81373_();
		// If the source has no entity, a Forge fake player bound to this level is used, so the
		// procedure never receives null.
		if (entity == null) entity = FakePlayerFactory.getMinecraft(world);
		RuleControlCommandExecutedProcedure.execute(world, x, y, z, entity);
		// The result count is always 0.
		return 0;
	}
}
