/*
 * Flips RuleControlModGameRules.SHOWWORLDTIME for the given world. It reads the value with
 * m_46207_ and writes its opposite through m_46469_().m_46170_(...).m_46246_.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleWorldTimeProcedure {
	public static void execute(LevelAccessor world) {
		// For example, false becomes true on this branch and true becomes false on the else
		// branch. No write happens when world is not a Level.
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWWORLDTIME)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWWORLDTIME).m_46246_(true, _level.m_142572_());
		} else {
			if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWWORLDTIME)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWWORLDTIME).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
