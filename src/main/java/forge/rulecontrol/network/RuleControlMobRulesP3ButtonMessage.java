/*
 * Uses the same wire shape as the other button messages here: a button ID and x, y, z, written and
 * read as four ints, 16 bytes in all. On the server, handler queues handleButtonAction with the
 * sender. That method runs one of four procedures for IDs 0 to 3 and ignores any other ID.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenMobRulesP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultMobP3Procedure;
import forge.rulecontrol.procedures.RCToggleCreeperFireworkProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlMobRulesP3ButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlMobRulesP3ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlMobRulesP3ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The write order ID, x, y, z must match the reading constructor above.
	 */
	public static void buffer(RuleControlMobRulesP3ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlMobRulesP3ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * ID 0 gets only the world, IDs 1 and 2 get the world, coordinates and player, and ID 3 gets
	 * the world and player but no coordinates.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			RCToggleCreeperFireworkProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCOpenMobRulesP2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			RCRestoreDefaultMobP3Procedure.execute(world, entity);
		}
	}
}
