/*
 * Flips the mod's own rule RuleControlModGameRules.DISABLEZOMBIESIEGES, so false becomes true and
 * true becomes false, writing only when world is a Level.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleDisableZombieSiegesProcedure {
	public static void execute(LevelAccessor world) {
		// Any world that is not a Level is read here but left unchanged.
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLEZOMBIESIEGES)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLEZOMBIESIEGES).m_46246_(true, _level.m_142572_());
		} else if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLEZOMBIESIEGES)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLEZOMBIESIEGES).m_46246_(false, _level.m_142572_());
		}
	}
}
