/*
 * Keeps a per-world cached copy of block-related game rules in
 * RuleControlModVariables.MapVariables in step with the live rules. At the end of each world tick
 * it reads each rule from the world's level data and, only where the cached field differs,
 * overwrites the field and calls syncData. Eight boolean rules, two from vanilla GameRules and six
 * from RuleControlModGameRules, are compared with if/else-if pairs, and one integer rule is
 * compared by value. The public execute(world) runs the same comparison on demand, outside the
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
 * With no bus argument, this subscriber is registered on the Forge event bus, where tick events
 * are posted.
 */
@Mod.EventBusSubscriber
public class GRWorldTickBlockRulesProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		// World tick events fire in both the START and END phases. Filtering on END makes the
		// comparison run once per tick, after that tick's world update.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.world);
		}
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * Each boolean rule follows one pattern. If the live rule is true and the cache is false, the
	 * cache is set to true; if the live rule is false and the cache is true, it is set to false;
	 * if they agree, nothing happens. For example, a rule switched on while the cache holds false
	 * gets true written and one sync on this tick, and on the next tick neither branch runs. Since
	 * syncData is called only inside a branch, an unchanged world causes no sync, while several
	 * rules changing in one tick cause one sync each.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// The live value is read through the world's level data on every test, so a rule changed
		// by a command is picked up on the next tick.
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46136_) && !RuleControlModVariables.MapVariables.get(world).GR_doTileDrops) {
			RuleControlModVariables.MapVariables.get(world).GR_doTileDrops = true;
			// The field is written before syncData is called, so the sync runs with the new value
			// already in place.
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46136_)
				&& RuleControlModVariables.MapVariables.get(world).GR_doTileDrops) {
			RuleControlModVariables.MapVariables.get(world).GR_doTileDrops = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The same pattern for vanilla rule f_46138_, cached in GR_commandBlockOutput.
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46138_)
				&& !RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46138_)
				&& RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlockOutput = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// From here through SAPLINGGROWTH the rules come from RuleControlModGameRules rather than
		// vanilla GameRules, but they are read and cached the same way.
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TNTEXPLODES)
				&& !RuleControlModVariables.MapVariables.get(world).GR_tntExplodes) {
			RuleControlModVariables.MapVariables.get(world).GR_tntExplodes = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TNTEXPLODES)
				&& RuleControlModVariables.MapVariables.get(world).GR_tntExplodes) {
			RuleControlModVariables.MapVariables.get(world).GR_tntExplodes = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLETNT)
				&& !RuleControlModVariables.MapVariables.get(world).GR_disableTnt) {
			RuleControlModVariables.MapVariables.get(world).GR_disableTnt = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLETNT)
				&& RuleControlModVariables.MapVariables.get(world).GR_disableTnt) {
			RuleControlModVariables.MapVariables.get(world).GR_disableTnt = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.COMMANDBLOCKSENABLED)
				&& !RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.COMMANDBLOCKSENABLED)
				&& RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled) {
			RuleControlModVariables.MapVariables.get(world).GR_commandBlocksEnabled = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TRAMPLEFARMLAND)
				&& !RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland) {
			RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TRAMPLEFARMLAND)
				&& RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland) {
			RuleControlModVariables.MapVariables.get(world).GR_trampleFarmland = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.NATURALCROPGROWTH)
				&& !RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth) {
			RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.NATURALCROPGROWTH)
				&& RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth) {
			RuleControlModVariables.MapVariables.get(world).GR_naturalCropGrowth = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SAPLINGGROWTH)
				&& !RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth) {
			RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SAPLINGGROWTH)
				&& RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth) {
			RuleControlModVariables.MapVariables.get(world).GR_saplingGrowth = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The integer rule needs no true/false split: a difference in either direction copies the
		// live value. For example, a cache of 10 and a rule of 20 make the cache 20 with one sync;
		// on the next tick both are 20 and nothing happens.
		if (RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength != world.m_6106_().m_5470_().m_46215_(GameRules.f_46152_)) {
			RuleControlModVariables.MapVariables.get(world).GR_maxCommandChainLength = world.m_6106_().m_5470_().m_46215_(GameRules.f_46152_);
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
