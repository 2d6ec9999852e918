/*
 * Opens the alternate main menu when the world's RC_IsLockedWithPassword flag is set, and the main
 * menu otherwise; a null entity opens neither.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.network.RuleControlModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RCOpenCentreProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;
		if (RuleControlModVariables.MapVariables.get(world).RC_IsLockedWithPassword) {
			RCOpenAlternateMainProcedure.execute(world, x, y, z, entity);
		} else {
			RCOpenMainProcedure.execute(world, x, y, z, entity);
		}
	}
}
