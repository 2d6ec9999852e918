/*
 * Handles presses on the fourth technical-rules screen, which has six buttons. A press is encoded
 * by buffer() as buttonID, x, y, z and decoded by the buffer constructor in that same order.
 * handler() runs handleButtonAction() on the main thread with the sending player, where the ID
 * selects one procedure.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenTechnicalRulesP3Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP4Procedure;
import forge.rulecontrol.procedures.RCToggleCmdFeedbackProcedure;
import forge.rulecontrol.procedures.RCToggleLogAdminCmdsProcedure;
import forge.rulecontrol.procedures.RCToggleReducedDebugProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlTechnicalRulesP4ButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Must mirror buffer(): ID, then x, y, z, each as a four-byte int.
	 */
	public RuleControlTechnicalRulesP4ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlTechnicalRulesP4ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlTechnicalRulesP4ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlTechnicalRulesP4ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		// The packet is flagged handled immediately, before the queued button action has run.
		context.setPacketHandled(true);
	}

	/**
	 * Branches exist only for IDs 0 to 5; any other value does nothing. IDs 1 and 2 pass position
	 * and player to screen-opening procedures, 5 passes the player to the restore procedure, and
	 * 0, 3 and 4 receive just the world.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			RCToggleCmdFeedbackProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCOpenTechnicalRulesP3Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			RCToggleLogAdminCmdsProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleReducedDebugProcedure.execute(world);
		}
		if (buttonID == 5) {
			RCRestoreDefaultTechnicalP4Procedure.execute(world, entity);
		}
	}
}
