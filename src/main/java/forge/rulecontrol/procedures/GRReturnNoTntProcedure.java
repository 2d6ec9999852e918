/*
 * Returns the GR_disableTnt flag from this world's MapVariables rather than a game rule.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.network.RuleControlModVariables;

import net.minecraft.world.level.LevelAccessor;

public class GRReturnNoTntProcedure {
	public static boolean execute(LevelAccessor world) {
		return RuleControlModVariables.MapVariables.get(world).GR_disableTnt;
	}
}
