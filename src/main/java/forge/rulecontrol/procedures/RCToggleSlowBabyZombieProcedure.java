/*
 * Flips the RuleControlModGameRules.SLOWBABYZOMBIE rule for the given world. It reads the current
 * value with m_46207_ and writes the opposite value through m_46469_().m_46170_(...).m_46246_,
 * passing the level's m_142572_.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleSlowBabyZombieProcedure {
	public static void execute(LevelAccessor world) {
		// Writes happen only when world is a Level. Any other LevelAccessor keeps its current
		// value.
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SLOWBABYZOMBIE)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.SLOWBABYZOMBIE).m_46246_(true, _level.m_142572_());
		} else {
			// Re-reads the rule, so false is written only while it still reads true.
			if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SLOWBABYZOMBIE)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(RuleControlModGameRules.SLOWBABYZOMBIE).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
