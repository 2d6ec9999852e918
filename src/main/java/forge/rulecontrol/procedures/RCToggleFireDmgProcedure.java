/*
 * Flips the boolean game rule GameRules.f_46123_, so false becomes true and true becomes false,
 * writing only when world is a Level.
 */
package forge.rulecontrol.procedures;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCToggleFireDmgProcedure {
	public static void execute(LevelAccessor world) {
		// Calling this twice returns the rule to its starting value.
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46123_)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46123_).m_46246_(true, _level.m_142572_());
		} else if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46123_)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46123_).m_46246_(false, _level.m_142572_());
		}
	}
}
