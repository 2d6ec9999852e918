/*
 * True when the truncated GR_randomTickSpeed prints with at least six characters: 99999 gives
 * false, while 100000 or -10000 gives true.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.network.RuleControlModVariables;

import net.minecraft.world.level.LevelAccessor;

public class GRReturnTickSpeed6CharProcedure {
	public static boolean execute(LevelAccessor world) {
		return ("" + (int) RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed).length() >= 6;
	}
}
