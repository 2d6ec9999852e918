/*
 * True only when SHOWCOORDINATES is on and SHOWWORLDTIME is off; a null world gives false. Options
 * 1 to 3 never hold together.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.world.level.LevelAccessor;

public class GRReturnOverlaySelectorOption1Procedure {
	public static boolean execute(LevelAccessor world) {
		if (world == null)
			return false;
		return world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWCOORDINATES) && !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWWORLDTIME);
	}
}
