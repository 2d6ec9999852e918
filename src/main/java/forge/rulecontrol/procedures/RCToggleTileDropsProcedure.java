/*
 * Toggles the GameRules.f_46136_ rule of the world, writing true when it reads false and false
 * when it reads true.
 */
package forge.rulecontrol.procedures;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleTileDropsProcedure {
	public static void execute(LevelAccessor world) {
		// Both writes sit behind an instanceof Level check, so a non-Level accessor keeps its
		// current value.
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46136_)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46136_).m_46246_(true, _level.m_142572_());
		} else {
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46136_)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(GameRules.f_46136_).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
