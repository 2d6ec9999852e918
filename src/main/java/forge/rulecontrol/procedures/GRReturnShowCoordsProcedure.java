/*
 * Returns whether the mod's own SHOWCOORDINATES rule is on, read as a boolean from the world's
 * game rules.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.LevelAccessor;

public class GRReturnShowCoordsProcedure {
	public static boolean execute(LevelAccessor world) {
		return world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWCOORDINATES);
	}
}
