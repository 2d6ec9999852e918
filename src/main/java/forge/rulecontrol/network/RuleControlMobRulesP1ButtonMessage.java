/*
 * Carries a press on page 1 of the mob-rules screen to the server and runs one procedure for it on
 * the sender's level. Ids 0, 2, 3, 4 and 6 each toggle a rule through a procedure given only the
 * level. Id 1 returns to the centre screen, id 5 opens page 2, id 7 restores this page's defaults,
 * and any other id does nothing.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenMobRulesP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultMobP1Procedure;
import forge.rulecontrol.procedures.RCToggleForgiveDeadPlayersProcedure;
import forge.rulecontrol.procedures.RCToggleMobGriefProcedure;
import forge.rulecontrol.procedures.RCToggleMobLootProcedure;
import forge.rulecontrol.procedures.RCToggleMobSpawnProcedure;
import forge.rulecontrol.procedures.RCToggleUniversalAngerProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlMobRulesP1ButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlMobRulesP1ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlMobRulesP1ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlMobRulesP1ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlMobRulesP1ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The toggles are spread over ids 0, 2, 3, 4 and 6, so the id numbers follow the sending
		// screen's buttons, not the order of the rules.
		if (buttonID == 0) {
			RCToggleMobSpawnProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCToggleMobLootProcedure.execute(world);
		}
		if (buttonID == 3) {
			RCToggleMobGriefProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleUniversalAngerProcedure.execute(world);
		}
		if (buttonID == 5) {
			// Opens page 2 at the position carried in the message, sitting between the toggles
			// rather than at the end.
			RCOpenMobRulesP2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			RCToggleForgiveDeadPlayersProcedure.execute(world);
		}
		if (buttonID == 7) {
			// Resets this page's rules only; the procedure is given the sending player as well as
			// the level.
			RCRestoreDefaultMobP1Procedure.execute(world, entity);
		}
	}
}
