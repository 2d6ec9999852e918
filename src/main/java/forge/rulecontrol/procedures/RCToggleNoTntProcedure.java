/*
 * Toggles RuleControlModGameRules.DISABLETNT, and when switching it on also writes TNTEXPLODES as
 * false if it read true. Switching DISABLETNT off writes only DISABLETNT and leaves TNTEXPLODES as
 * it is.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleNoTntProcedure {
	public static void execute(LevelAccessor world) {
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLETNT)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLETNT).m_46246_(true, _level.m_142572_());
			// Disabling TNT also turns off TNT explosions
			if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TNTEXPLODES)) {
				// TNTEXPLODES is written only if it read true, so a false value is left alone.
				// Like the other writes, this one needs world to be a Level, so a non-Level world
				// changes neither rule.
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.TNTEXPLODES).m_46246_(false, _level.m_142572_());
			}
		} else {
			if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLETNT)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLETNT).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
