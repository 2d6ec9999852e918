/*
 * Handles button presses that arrive as a button ID and an x, y, z position, four ints in all.
 * handler runs handleButtonAction on the main thread with the sending player. IDs 0 to 6 pick one
 * procedure each, and any other ID does nothing. Button 6 also passes on the menu class's static
 * guistate map and runs only on the server side.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCInsertSleepPercentageProcedure;
import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenPlayerRulesP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultPlayerP3Procedure;
import forge.rulecontrol.procedures.RCToggleDoCriticalStrikeProcedure;
import forge.rulecontrol.procedures.RCToggleEnablePvpProcedure;
import forge.rulecontrol.procedures.RCToggleFreezeDamageProcedure;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP3Menu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlPlayerRulesP3ButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * The field order on the wire is ID, x, y, z, matching buffer.
	 */
	public RuleControlPlayerRulesP3ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlPlayerRulesP3ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlPlayerRulesP3ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The work is queued for the main thread, and the packet counts as handled as soon as it is
	 * queued.
	 */
	public static void handler(RuleControlPlayerRulesP3ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// Looked up on every press but used only by ID 6. Being a static map, it is one map for
		// all players.
		HashMap guistate = RuleControlPlayerRulesP3Menu.guistate;
		if (buttonID == 0) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			RCOpenPlayerRulesP2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCRestoreDefaultPlayerP3Procedure.execute(world, entity);
		}
		if (buttonID == 3) {
			RCToggleEnablePvpProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleDoCriticalStrikeProcedure.execute(world);
		}
		if (buttonID == 5) {
			RCToggleFreezeDamageProcedure.execute(world);
		}
		if (buttonID == 6) {
			// The side check keeps the insert procedure off client worlds.
			if (!world.m_5776_())
				RCInsertSleepPercentageProcedure.execute(world, entity, guistate);
		}
	}
}
