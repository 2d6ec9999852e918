/*
 * Draws the player's X, Y and Z on the in-game overlay whenever
 * GRReturnOverlaySelectorOption1Procedure returns true. The values come from the
 * RuleControlModVariables player capability, not from the entity's position. The text sits at a
 * fixed offset from half of the w and h window values.
 */
package forge.rulecontrol.client.gui;

import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption1Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GameruleShowCoordinatesOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			// Integer halves drop odd remainders: a w of 427 gives a posX of 213, so the text
			// starts at x 311.
			int posX = w / 2;
			int posY = h / 2;
			Level world = null;
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null)
				world = entity.f_19853_;
			// world is null when there is no player. Each axis re-reads the capability, uses a
			// default PlayerVariables if it is missing, and is truncated to int.
			if (GRReturnOverlaySelectorOption1Procedure.execute(world))
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						("X:" + (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables()).GR_SC_PosX) + ", Y:"
								+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new RuleControlModVariables.PlayerVariables()).GR_SC_PosY)
								+ ", Z:" + (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new RuleControlModVariables.PlayerVariables()).GR_SC_PosZ)),
						posX + 98, posY + 116, -26368);
		}
	}
}
