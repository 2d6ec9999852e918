/*
 * Carries a button press from a screen to the server as a button ID plus an x, y, z position, then
 * runs the procedure that the ID selects. The byte-buffer constructor decodes and buffer encodes,
 * so the two must stay in step. handler queues handleButtonAction on the main thread with the
 * sending player. IDs 0 to 8 each map to one procedure, and any other ID does nothing.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenMobRulesP1Procedure;
import forge.rulecontrol.procedures.RCOpenMobRulesP3Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultMobP2Procedure;
import forge.rulecontrol.procedures.RCTogglePatrolsProcedure;
import forge.rulecontrol.procedures.RCTogglePhantomProcedure;
import forge.rulecontrol.procedures.RCToggleSlowBabyZombieProcedure;
import forge.rulecontrol.procedures.RCToggleTamingProcedure;
import forge.rulecontrol.procedures.RCToggleTradersProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlMobRulesP2ButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the four ints in the order buffer writes them: ID, x, y, z. Swapping two reads here
	 * would, for example, make the ID take x's value.
	 */
	public RuleControlMobRulesP2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlMobRulesP2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlMobRulesP2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The work is queued so that procedures touch the world on the main thread; the packet is
	 * marked handled at once, before that work runs.
	 */
	public static void handler(RuleControlMobRulesP2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * These are separate ifs, not else-ifs, but the IDs are distinct, so at most one runs per
	 * press. Some calls get only the world; the rest also get the coordinates or the player.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			RCTogglePhantomProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCOpenMobRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			RCTogglePatrolsProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleTradersProcedure.execute(world);
		}
		if (buttonID == 5) {
			RCRestoreDefaultMobP2Procedure.execute(world, entity);
		}
		if (buttonID == 6) {
			RCToggleTamingProcedure.execute(world);
		}
		if (buttonID == 7) {
			RCToggleSlowBabyZombieProcedure.execute(world);
		}
		if (buttonID == 8) {
			RCOpenMobRulesP3Procedure.execute(world, x, y, z, entity);
		}
	}
}
