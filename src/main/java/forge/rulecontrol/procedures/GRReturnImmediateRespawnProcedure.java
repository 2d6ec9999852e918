/*
 * Returns the boolean game rule under GameRules.f_46156_ for the given world.
 */
package forge.rulecontrol.procedures;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;

public class GRReturnImmediateRespawnProcedure {
	public static boolean execute(LevelAccessor world) {
		return world.m_6106_().m_5470_().m_46207_(GameRules.f_46156_);
	}
}
