/*
 * Toggles the GameRules.f_46150_ rule of the world, writing the opposite of what m_46207_ reports.
 */
package forge.rulecontrol.procedures;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleWeatherProcedure {
	public static void execute(LevelAccessor world) {
		// Both branches write only when world is a Level, so other accessors keep their value.
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46150_)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46150_).m_46246_(true, _level.m_142572_());
		} else {
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46150_)) {
				if (world instanceof Level _level)
					_level.m_46469_().m_46170_(GameRules.f_46150_).m_46246_(false, _level.m_142572_());
			}
		}
	}
}
