/*
 * Toggles RuleControlModGameRules.SHOWCOORDINATES on the given world. Whatever boolean it
 * currently holds, the opposite is written through m_46246_ along with _level.m_142572_().
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleShowCoordsProcedure {
	public static void execute(LevelAccessor world) {
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWCOORDINATES)) {
			// This needs world to be a Level, and for any other accessor SHOWCOORDINATES keeps its
			// value.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWCOORDINATES).m_46246_(true, _level.m_142572_());
		} else {
			if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWCOORDINATES)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWCOORDINATES).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
