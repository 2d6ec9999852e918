/*
 * Compares GR_randomTickSpeed and GR_maxEntityCramming with the int values of the GameRules keys
 * f_46143_ and f_46149_, copying each that differs and syncing after each copy. While
 * SHOWWORLDTIME is on, it also stores the time within the day and its section name, and syncs them
 * only when either has changed. The public execute(world) overload runs the same work with a null
 * event.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;
import forge.rulecontrol.network.RuleControlModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Same mirroring as GRWorldTickBlockRulesProcedure, for the two int rules of the technical pages,
 * and, while showWorldTime is on, the time of day and its section for the overlays.
 */
@Mod.EventBusSubscriber
public class GRWorldTickTechnicalRulesProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only the END phase runs the work, so each world does it once per tick rather than in
		// both phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.world);
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// The stored double is compared with the rule's int value, so 3.0 against a rule of 3
		// counts as equal and no sync is sent.
		if (RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed != world.m_6106_().m_5470_().m_46215_(GameRules.f_46143_)) {
			RuleControlModVariables.MapVariables.get(world).GR_randomTickSpeed = world.m_6106_().m_5470_().m_46215_(GameRules.f_46143_);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming != world.m_6106_().m_5470_().m_46215_(GameRules.f_46149_)) {
			RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming = world.m_6106_().m_5470_().m_46215_(GameRules.f_46149_);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The time within the day, 0 to 23999, in four sections of 6000 ticks.
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWWORLDTIME)) {
			double worldTime = world.m_8044_() % 24000;
			// The int division picks the section index: a time of 13000 gives 13000 / 6000 = 2, so
			// the section is Evening, and 5999 gives 0, Morning.
			String daySection = new String[]{"Morning", "Afternoon", "Evening", "Night"}[(int) worldTime / 6000];
			// Both values are written together and synced once, so the time and the section never
			// go out in separate syncs; when neither changed, nothing is sent.
			if (RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime != worldTime || !RuleControlModVariables.MapVariables.get(world).DaySection.equals(daySection)) {
				RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime = worldTime;
				RuleControlModVariables.MapVariables.get(world).DaySection = daySection;
				RuleControlModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
