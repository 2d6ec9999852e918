/*
 * Mirrors mob-related game rules into cached boolean fields of
 * RuleControlModVariables.MapVariables once per world tick, at the END phase. Eight vanilla rules
 * and three rules from RuleControlModGameRules are each compared with their field. A field is
 * overwritten, followed by syncData, only when it disagrees with the live rule. The checks run in
 * a fixed order but do not depend on each other, so the order affects only the sequence of sync
 * calls within one tick.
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
 * Registered on the default Forge event bus, like the block and item rule procedures, so all three
 * run their comparisons on each world tick.
 */
@Mod.EventBusSubscriber
public class GRWorldTickMobRulesProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only END is handled, so each tick performs the comparison once rather than once per
		// phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.world);
		}
	}

	/**
	 * Public entry that runs the comparison immediately for the given world, so callers need no
	 * tick event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * Nothing is held in locals: MapVariables.get(world) and the game rules are looked up again
	 * for every test and write. Trace for one rule: live false with cache true fails the first
	 * test, passes the else-if, writes false and syncs; live false with cache false fails both
	 * tests and does nothing.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_) && !RuleControlModVariables.MapVariables.get(world).GR_doMobLoot) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobLoot = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)
				&& RuleControlModVariables.MapVariables.get(world).GR_doMobLoot) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobLoot = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// Vanilla rule f_46132_ is cached as GR_mobGriefing, with the same two branches as the
		// loot check above.
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46132_) && !RuleControlModVariables.MapVariables.get(world).GR_mobGriefing) {
			RuleControlModVariables.MapVariables.get(world).GR_mobGriefing = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46132_)
				&& RuleControlModVariables.MapVariables.get(world).GR_mobGriefing) {
			RuleControlModVariables.MapVariables.get(world).GR_mobGriefing = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The condition spans two lines only for length; the logic matches the one-line checks
		// around it.
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46126_)
				&& !RuleControlModVariables.MapVariables.get(world).GR_forgiveDeadPlayers) {
			RuleControlModVariables.MapVariables.get(world).GR_forgiveDeadPlayers = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46126_)
				&& RuleControlModVariables.MapVariables.get(world).GR_forgiveDeadPlayers) {
			RuleControlModVariables.MapVariables.get(world).GR_forgiveDeadPlayers = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46127_) && !RuleControlModVariables.MapVariables.get(world).GR_universalAnger) {
			RuleControlModVariables.MapVariables.get(world).GR_universalAnger = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46127_)
				&& RuleControlModVariables.MapVariables.get(world).GR_universalAnger) {
			RuleControlModVariables.MapVariables.get(world).GR_universalAnger = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46134_) && !RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46134_)
				&& RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning) {
			RuleControlModVariables.MapVariables.get(world).GR_doMobSpawning = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// GR_doInsomnia, GR_doPatrolSpawning and GR_doTraderSpawning are each paired with one
		// vanilla rule field, and that pairing exists only in these conditions.
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46155_) && !RuleControlModVariables.MapVariables.get(world).GR_doInsomnia) {
			RuleControlModVariables.MapVariables.get(world).GR_doInsomnia = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46155_)
				&& RuleControlModVariables.MapVariables.get(world).GR_doInsomnia) {
			RuleControlModVariables.MapVariables.get(world).GR_doInsomnia = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46124_)
				&& !RuleControlModVariables.MapVariables.get(world).GR_doPatrolSpawning) {
			RuleControlModVariables.MapVariables.get(world).GR_doPatrolSpawning = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46124_)
				&& RuleControlModVariables.MapVariables.get(world).GR_doPatrolSpawning) {
			RuleControlModVariables.MapVariables.get(world).GR_doPatrolSpawning = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46125_)
				&& !RuleControlModVariables.MapVariables.get(world).GR_doTraderSpawning) {
			RuleControlModVariables.MapVariables.get(world).GR_doTraderSpawning = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46125_)
				&& RuleControlModVariables.MapVariables.get(world).GR_doTraderSpawning) {
			RuleControlModVariables.MapVariables.get(world).GR_doTraderSpawning = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The last three rules are the mod's own, from RuleControlModGameRules. GR_enableTaming is
		// paired with TAMING even though the names differ.
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TAMING)
				&& !RuleControlModVariables.MapVariables.get(world).GR_enableTaming) {
			RuleControlModVariables.MapVariables.get(world).GR_enableTaming = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TAMING)
				&& RuleControlModVariables.MapVariables.get(world).GR_enableTaming) {
			RuleControlModVariables.MapVariables.get(world).GR_enableTaming = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SLOWBABYZOMBIE)
				&& !RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie) {
			RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SLOWBABYZOMBIE)
				&& RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie) {
			RuleControlModVariables.MapVariables.get(world).GR_slowBabyZombie = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// This is the last check in the tick, so by this point each rule that changed since the
		// previous tick has already triggered its own syncData call.
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.CREEPERFIREWORK)
				&& !RuleControlModVariables.MapVariables.get(world).GR_creeperFirework) {
			RuleControlModVariables.MapVariables.get(world).GR_creeperFirework = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.CREEPERFIREWORK)
				&& RuleControlModVariables.MapVariables.get(world).GR_creeperFirework) {
			RuleControlModVariables.MapVariables.get(world).GR_creeperFirework = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
