/*
 * Flips the boolean game rule GameRules.f_46131_. When it reads false, true is written, and when
 * it reads true, false is written.
 */
package forge.rulecontrol.procedures;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleFireTickProcedure {
	public static void execute(LevelAccessor world) {
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46131_)) {
			// Writes need a Level. For any other LevelAccessor the rule is read but left
			// unchanged.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46131_).m_46246_(true, _level.m_142572_());
		} else {
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46131_)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(GameRules.f_46131_).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
