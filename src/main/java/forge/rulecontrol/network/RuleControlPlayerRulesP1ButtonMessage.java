/*
 * Decodes a button press, a button ID and an x, y, z position sent as four ints, and on the server
 * runs the procedure the ID picks. handler queues handleButtonAction on the main thread with the
 * sending player. IDs 0 to 7 each select one procedure, and other IDs do nothing. Button 6 also
 * reads the menu class's shared guistate map and is guarded to run only on the server side.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCInsertSpawnRadiusProcedure;
import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenPlayerRulesP2Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultPlayerP1Procedure;
import forge.rulecontrol.procedures.RCToggleImmediateRespawnProcedure;
import forge.rulecontrol.procedures.RCToggleKeepInvProcedure;
import forge.rulecontrol.procedures.RCToggleLimitedCraftingProcedure;
import forge.rulecontrol.procedures.RCToggleNaturalRegenProcedure;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP1Menu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlPlayerRulesP1ButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlPlayerRulesP1ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlPlayerRulesP1ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Writes four ints, 16 bytes, in the order ID, x, y, z that the reading constructor expects.
	 */
	public static void buffer(RuleControlPlayerRulesP1ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlPlayerRulesP1ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// Fetched for every button but passed on only for ID 6. Being a static map on the menu
		// class, it is one map shared by all players, not one per player.
		HashMap guistate = RuleControlPlayerRulesP1Menu.guistate;
		if (buttonID == 0) {
			RCToggleImmediateRespawnProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCToggleLimitedCraftingProcedure.execute(world);
		}
		if (buttonID == 3) {
			RCToggleKeepInvProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCToggleNaturalRegenProcedure.execute(world);
		}
		if (buttonID == 5) {
			RCOpenPlayerRulesP2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			// Unlike the other branches, this one checks the side first, so the insert procedure
			// never runs on a client world.
			if (!world.m_5776_())
				RCInsertSpawnRadiusProcedure.execute(world, entity, guistate);
		}
		if (buttonID == 7) {
			RCRestoreDefaultPlayerP1Procedure.execute(world, entity);
		}
	}
}
