/*
 * Restores page 3 of the player rules and reports to the player. The mod rules ENABLEPVP and
 * DOCRITICALSTRIKES and the vanilla f_151485_ go back to true, and the integer rule f_151486_ to
 * 100. Any mismatch among the four reads triggers all four writes.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultPlayerP3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.ENABLEPVP)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DOCRITICALSTRIKES)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_151485_)
				|| world.m_6106_().m_5470_().m_46215_(GameRules.f_151486_) != 100) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.ENABLEPVP).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DOCRITICALSTRIKES).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_151485_).m_46246_(true, _level.m_142572_());
			// This uses the same value as the != 100 test. With f_151486_ at 50 the condition is
			// true, this line sets 100, and the next call finds nothing to reset.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_151486_).m_151489_(100, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §93 §6of §aPlayer Rules §6restored to default values!"), (false));
		}
	}
}
