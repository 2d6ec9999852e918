/*
 * Draws the world time and day section from RuleControlModVariables.MapVariables on the in-game
 * overlay whenever GRReturnOverlaySelectorOption2Procedure returns true. The handler runs before
 * each overlay render and uses the same anchor and colour as the coordinates overlay.
 */
package forge.rulecontrol.client.gui;

import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption2Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GameruleShowWorldTimeOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			int posY = h / 2;
			Level world = null;
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null)
				world = entity.f_19853_;
			// Shares the y offset of 116 with the coordinates-only overlay, so the two readouts
			// occupy the same spot. GR_SWT_WorldTime is cast to int before " - " and DaySection
			// are appended.
			if (GRReturnOverlaySelectorOption2Procedure.execute(world))
				Minecraft
						.m_91087_().f_91062_.m_92883_(
								event.getMatrixStack(), ((int) RuleControlModVariables.MapVariables.get(world).GR_SWT_WorldTime + " - "
										+ RuleControlModVariables.MapVariables.get(world).DaySection),
								posX + 98, posY + 116, -26368);
		}
	}
}
