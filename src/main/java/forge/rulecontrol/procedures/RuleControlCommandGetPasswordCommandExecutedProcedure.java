/*
 * Answers the command's entity with the stored gamerule password, or with a note that none is set.
 * Which reply is sent depends on the world's RuleControlModVariables.MapVariables.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.network.RuleControlModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RuleControlCommandGetPasswordCommandExecutedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any variable lookup.
		if (entity == null)
			return;
		// RC_IsLockedWithPassword picks the branch. RC_Password is read again from
		// MapVariables.get(world) when the message is built.
		if (RuleControlModVariables.MapVariables.get(world).RC_IsLockedWithPassword) {
			// Only a Player whose f_19853_ returns false from m_5776_ receives the text; other
			// entities get nothing. The § sequences are Minecraft formatting codes.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e]" + " " + "§6Gamerule password: " + "§9"

						+ RuleControlModVariables.MapVariables.get(world).RC_Password + "§6." + " "),
						(false));
		} else {
			// The same Player and m_5776_ check applies to this reply.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"§e[§cRC§e]" + " " + "§6Gamerule password has not been set yet." + " "), (false));
		}
	}
}
