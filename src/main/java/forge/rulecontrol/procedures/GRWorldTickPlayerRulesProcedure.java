/*
 * Compares GR_spawnRadius and GR_sleepPercentage with the int values of the GameRules keys
 * f_46147_ and f_151486_, and copies over whichever differs. Each copy is followed by its own
 * syncData call, so a tick where both differ syncs twice and a tick where neither differs sends
 * nothing. The public execute(world) overload runs the same comparison on demand, passing a null
 * event.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.network.RuleControlModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Same mirroring as GRWorldTickBlockRulesProcedure, for the two int rules of the player pages, at
 * the END of each world tick.
 */
@Mod.EventBusSubscriber
public class GRWorldTickPlayerRulesProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		// Filtering to the END phase runs the comparison once per world per tick rather than in
		// both the START and END phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.world);
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// The stored double is compared with the rule's int value, so a stored 10.0 equals a rule
		// of 10 and no sync is sent.
		if (RuleControlModVariables.MapVariables.get(world).GR_spawnRadius != world.m_6106_().m_5470_().m_46215_(GameRules.f_46147_)) {
			RuleControlModVariables.MapVariables.get(world).GR_spawnRadius = world.m_6106_().m_5470_().m_46215_(GameRules.f_46147_);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (RuleControlModVariables.MapVariables.get(world).GR_sleepPercentage != world.m_6106_().m_5470_().m_46215_(GameRules.f_151486_)) {
			RuleControlModVariables.MapVariables.get(world).GR_sleepPercentage = world.m_6106_().m_5470_().m_46215_(GameRules.f_151486_);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
