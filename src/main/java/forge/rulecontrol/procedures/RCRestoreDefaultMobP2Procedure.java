/*
 * Resets page 2 of the mob rules, three vanilla rules plus the mod rules TAMING and
 * SLOWBABYZOMBIE, and confirms in chat. Mod rules come from RuleControlModGameRules and pass
 * through the same m_46207_ and m_46170_ calls as the vanilla ones, so both kinds are handled
 * alike.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultMobP2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// The entity is needed only for the message, yet a null one skips the whole reset.
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46155_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46124_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46125_)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TAMING)
				|| world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SLOWBABYZOMBIE)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46155_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46124_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46125_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.TAMING).m_46246_(true, _level.m_142572_());
			// SLOWBABYZOMBIE is the one rule here reset to false, matching the check where it is
			// read without negation.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.SLOWBABYZOMBIE).m_46246_(false, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §92 §6of §aMob Rules §6restored to default values!"), (false));
		}
	}
}
