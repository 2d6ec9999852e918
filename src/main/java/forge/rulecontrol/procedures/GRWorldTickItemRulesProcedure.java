/*
 * Keeps the cached fields GR_manualItemDrop and GR_itemDespawn in
 * RuleControlModVariables.MapVariables equal to the custom game rules MANUALITEMDROP and
 * NATURALITEMDESPAWN. At the end of each world tick it compares each rule with its field and, only
 * on a mismatch, writes the rule's value and calls syncData.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;
import forge.rulecontrol.network.RuleControlModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GRWorldTickItemRulesProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.world);
		}
	}

	/**
	 * Runs the same comparison directly for the given world, with a null event, outside the tick
	 * event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// The first branch handles rule on with cache off, and the else-if handles rule off with
		// cache on. When the two agree, nothing is written or synced.
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.MANUALITEMDROP)
				&& !RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop) {
			RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.MANUALITEMDROP)
				&& RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop) {
			RuleControlModVariables.MapVariables.get(world).GR_manualItemDrop = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
		// The field GR_itemDespawn is paired with the rule NATURALITEMDESPAWN only here, so
		// renaming either one must keep this pairing in both branches.
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.NATURALITEMDESPAWN)
				&& !RuleControlModVariables.MapVariables.get(world).GR_itemDespawn) {
			RuleControlModVariables.MapVariables.get(world).GR_itemDespawn = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		} else if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.NATURALITEMDESPAWN)
				&& RuleControlModVariables.MapVariables.get(world).GR_itemDespawn) {
			RuleControlModVariables.MapVariables.get(world).GR_itemDespawn = false;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
