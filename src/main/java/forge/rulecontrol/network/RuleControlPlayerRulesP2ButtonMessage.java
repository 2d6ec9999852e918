/*
 * Turns a screen button into a server-side action. The client sends a button ID with an x, y, z
 * position as four ints, and handler runs handleButtonAction on the main thread for the sending
 * player. IDs 0 to 8 each pick one procedure; any other ID matches no branch and does nothing.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenPlayerRulesP1Procedure;
import forge.rulecontrol.procedures.RCOpenPlayerRulesP3Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultPlayerP2Procedure;
import forge.rulecontrol.procedures.RCToggleDrownDmgProcedure;
import forge.rulecontrol.procedures.RCToggleFallDmgProcedure;
import forge.rulecontrol.procedures.RCToggleFireDmgProcedure;
import forge.rulecontrol.procedures.RCToggleNoHungerProcedure;
import forge.rulecontrol.procedures.RCToggleShowDeathMsgProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlPlayerRulesP2ButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads in the same ID, x, y, z order that buffer writes, so both sides must change together.
	 */
	public RuleControlPlayerRulesP2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlPlayerRulesP2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlPlayerRulesP2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The task is queued so that procedures run on the main thread; setPacketHandled is called at
	 * once, before the task runs.
	 */
	public static void handler(RuleControlPlayerRulesP2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Branches are separate ifs on distinct IDs, so at most one procedure runs per press. Some get
	 * only the world, others also the position or the player.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			RCToggleShowDeathMsgProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCToggleDrownDmgProcedure.execute(world);
		}
		if (buttonID == 3) {
			RCToggleFallDmgProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleFireDmgProcedure.execute(world);
		}
		if (buttonID == 5) {
			RCOpenPlayerRulesP3Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			RCOpenPlayerRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			RCRestoreDefaultPlayerP2Procedure.execute(world, entity);
		}
		if (buttonID == 8) {
			RCToggleNoHungerProcedure.execute(world);
		}
	}
}
