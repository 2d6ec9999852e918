/*
 * True only when GR_randomTickSpeed truncates to exactly 3, so 3.7 also passes but 2.9 gives
 * false.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.network.RuleControlModVariables;

import net.minecraft.world.level.LevelAccessor;

public class GRReturnTickSpeedDefaultProcedure {
	public static boolean execute(LevelAccessor world) {
		return (int) RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed == 3;
	}
}
