/*
 * Turns the single mod rule CREEPERFIREWORK on page 3 of the mob rules back to false when it reads
 * true, and tells the calling player.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultMobP3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when the rule on this page differs from its default
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.CREEPERFIREWORK)) {
			// Once the rule is false the check no longer matches, so a repeat call changes nothing
			// and sends no message.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.CREEPERFIREWORK).m_46246_(false, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §93 §6of §aMob Rules §6restored to default values!"), (false));
		}
	}
}
