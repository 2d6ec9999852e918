/*
 * onPlayerTick keeps only the END phase and forwards to the private execute. The public
 * two-argument overload reaches the same method with a null event, which is never read, so both
 * paths behave alike.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;
import forge.rulecontrol.network.RuleControlModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * While showCoordinates is on, keeps each player's GR_SC_Pos variables at its position, at the END
 * of its tick, and sends them to its client when they change.
 */
@Mod.EventBusSubscriber
public class GRPlayerTickShowCoordsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player tick events fire in both START and END phases; filtering keeps this to one update
		// per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity or the rule being off returns early, leaving the stored coordinates at
		// their last values.
		if (entity == null || !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWCOORDINATES))
			return;
		entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Comparing first means syncPlayerVariables runs only when a coordinate changed; a
			// player standing still sends nothing.
			if (capability.GR_SC_PosX != entity.m_20185_() || capability.GR_SC_PosY != entity.m_20186_() || capability.GR_SC_PosZ != entity.m_20189_()) {
				capability.GR_SC_PosX = entity.m_20185_();
				capability.GR_SC_PosY = entity.m_20186_();
				capability.GR_SC_PosZ = entity.m_20189_();
				capability.syncPlayerVariables(entity);
			}
		});
	}
}
