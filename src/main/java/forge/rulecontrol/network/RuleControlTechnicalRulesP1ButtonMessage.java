/*
 * Carries a button press, a button ID plus x, y, z as four ints, to the server, where handler
 * queues handleButtonAction on the main thread with the sending player. IDs 0 to 7 each run one
 * procedure, and other IDs match nothing. Encoding in buffer and decoding in the byte-buffer
 * constructor must keep the same field order.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenTechnicalRulesP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP1Procedure;
import forge.rulecontrol.procedures.RCToggleAdvancementsProcedure;
import forge.rulecontrol.procedures.RCToggleDaylightProcedure;
import forge.rulecontrol.procedures.RCToggleEntityDropsProcedure;
import forge.rulecontrol.procedures.RCToggleFireTickProcedure;
import forge.rulecontrol.procedures.RCToggleWeatherProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlTechnicalRulesP1ButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlTechnicalRulesP1ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	/**
	 * Builds a message on the sending side; the values are sent as given, with no range check.
	 */
	public RuleControlTechnicalRulesP1ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlTechnicalRulesP1ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * getSender is read inside the queued task, on the main thread, before dispatch, and the
	 * packet is marked handled at once.
	 */
	public static void handler(RuleControlTechnicalRulesP1ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Separate ifs on distinct IDs mean at most one runs. IDs 0, 2, 3, 4 and 6 pass only the
	 * world, IDs 1 and 5 add the position and player, and ID 7 passes the world and player.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			RCToggleDaylightProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCToggleWeatherProcedure.execute(world);
		}
		if (buttonID == 3) {
			RCToggleFireTickProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleEntityDropsProcedure.execute(world);
		}
		if (buttonID == 5) {
			RCOpenTechnicalRulesP2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			RCToggleAdvancementsProcedure.execute(world);
		}
		if (buttonID == 7) {
			RCRestoreDefaultTechnicalP1Procedure.execute(world, entity);
		}
	}
}
