/*
 * Decodes button presses from the third technical-rules screen and runs the matching procedure for
 * the sending player. The four ints are written by buffer() and read back by the buffer
 * constructor in the order buttonID, x, y, z, so both must change together. handler() queues
 * handleButtonAction() on the main thread rather than running it on the network thread.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenTechnicalRulesP2Procedure;
import forge.rulecontrol.procedures.RCOpenTechnicalRulesP4Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP3Procedure;
import forge.rulecontrol.procedures.RCToggleChatConversationProcedure;
import forge.rulecontrol.procedures.RCToggleDimensionTravelProcedure;
import forge.rulecontrol.procedures.RCToggleDisableZombieSiegesProcedure;
import forge.rulecontrol.procedures.RCToggleShowCoordsProcedure;
import forge.rulecontrol.procedures.RCToggleWorldTimeProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlTechnicalRulesP3ButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the ints in the same order buffer() writes them; any reordering would swap the ID and
	 * coordinates.
	 */
	public RuleControlTechnicalRulesP3ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlTechnicalRulesP3ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlTechnicalRulesP3ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlTechnicalRulesP3ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		// Set before the queued work runs, so the packet counts as handled even if the procedure
		// later throws.
		context.setPacketHandled(true);
	}

	/**
	 * Only IDs 0 to 8 have a branch and each picks one procedure; others are ignored. Buttons 1, 2
	 * and 8 pass the position and player to screen-opening procedures, 5 passes the player to the
	 * restore procedure, and the rest get only the world.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			RCToggleWorldTimeProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCOpenTechnicalRulesP2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			RCToggleShowCoordsProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleChatConversationProcedure.execute(world);
		}
		if (buttonID == 5) {
			RCRestoreDefaultTechnicalP3Procedure.execute(world, entity);
		}
		if (buttonID == 6) {
			RCToggleDimensionTravelProcedure.execute(world);
		}
		if (buttonID == 7) {
			RCToggleDisableZombieSiegesProcedure.execute(world);
		}
		if (buttonID == 8) {
			RCOpenTechnicalRulesP4Procedure.execute(world, x, y, z, entity);
		}
	}
}
