/*
 * Draws two text lines on the in-game overlay whenever GRReturnOverlaySelectorOption3Procedure
 * returns true: the player's X, Y and Z from its RuleControlModVariables player capability, and
 * above that the world time and day section from RuleControlModVariables.MapVariables. Forge calls
 * the handler before each overlay render. Both lines sit at fixed offsets from half of the w and h
 * window values.
 */
package forge.rulecontrol.client.gui;

import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption3Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GameruleShowCoordinatesAndWorldTimeOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// Acting only on the ALL element type draws the text once per overlay pass, not once for
		// each element type.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			int posY = h / 2;
			Level world = null;
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null)
				world = entity.f_19853_;
			// With no player, world stays null and the selector procedure receives that null.
			if (GRReturnOverlaySelectorOption3Procedure.execute(world)) {
				// Each axis does its own capability lookup and falls back to a new PlayerVariables
				// if the capability is absent; the (int) cast truncates toward zero, so -3.7
				// prints as -3.
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(),
						("X:" + (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new RuleControlModVariables.PlayerVariables()).GR_SC_PosX) + ", Y:"
								+ (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new RuleControlModVariables.PlayerVariables()).GR_SC_PosY)
								+ ", Z:" + (int) (entity.getCapability(RuleControlModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new RuleControlModVariables.PlayerVariables()).GR_SC_PosZ)),
						posX + 98, posY + 116, -26368);
				// This line sits 9 units above the coordinates (107 versus 116). With w 427 and h
				// 240, both lines start at x 311, with the time at y 227 and the coordinates at y
				// 236.
				Minecraft
						.m_91087_().f_91062_.m_92883_(
								event.getMatrixStack(), ((int) RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime + " - "
										+ RuleControlModVariables.MapVariables.get(world).DaySection),
								posX + 98, posY + 107, -26368);
			}
		}
	}
}
