/*
 * Toggles RuleControlModGameRules.TNTEXPLODES. Switching it on also switches DISABLETNT off, while
 * switching it off leaves DISABLETNT untouched.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleTntExplodesProcedure {
	public static void execute(LevelAccessor world) {
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TNTEXPLODES)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.TNTEXPLODES).m_46246_(true, _level.m_142572_());
			// Runs after the TNTEXPLODES write in the same call. If DISABLETNT already reads
			// false, nothing more is written.
			if ((world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLETNT))) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLETNT).m_46246_(false, _level.m_142572_());
			}
		} else {
			// Turning TNTEXPLODES off does not re-enable DISABLETNT.
			if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TNTEXPLODES)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.TNTEXPLODES).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
