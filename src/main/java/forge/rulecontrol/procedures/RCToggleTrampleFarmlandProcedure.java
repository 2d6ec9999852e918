/*
 * Flips RuleControlModGameRules.TRAMPLEFARMLAND for the given world. The current value is read
 * with m_46207_ and its opposite is written with m_46246_, using the level's m_142572_.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleTrampleFarmlandProcedure {
	public static void execute(LevelAccessor world) {
		// A false reading becomes true here. Non-Level accessors are left unchanged.
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TRAMPLEFARMLAND)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.TRAMPLEFARMLAND).m_46246_(true, _level.m_142572_());
		} else {
			// The second read means false is written only when the rule still reads true.
			if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TRAMPLEFARMLAND)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.TRAMPLEFARMLAND).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
