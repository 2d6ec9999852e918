/*
 * Carries a press on page 1 of the block-rules screen to the server and runs the matching
 * procedure on the sender's level. Ids 0, 2, 5 and 6 toggle a rule given only the level, and id 3
 * inserts a command-chain value from the page 1 menu's guistate. Id 4 restores page 1 defaults
 * only, and ids 1 and 7 open the centre screen or page 2 at the sent position. These ids must
 * match what the sending screen writes, since the numbers alone pick the action.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCInsertMaxCmdChainProcedure;
import forge.rulecontrol.procedures.RCOpenBlockRulesP2Procedure;
import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCRestoreDefaultBlockP1Procedure;
import forge.rulecontrol.procedures.RCToggleCmdBlockOutputProcedure;
import forge.rulecontrol.procedures.RCToggleCmdBlocksEnabledProcedure;
import forge.rulecontrol.procedures.RCToggleTileDropsProcedure;
import forge.rulecontrol.procedures.RCToggleTrampleFarmlandProcedure;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesP1Menu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlBlockRulesP1ButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlBlockRulesP1ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlBlockRulesP1ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlBlockRulesP1ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlBlockRulesP1ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The map comes from RuleControlBlockRulesP1Menu, not from RuleControlBlockRulesMenu, so
		// this page and the single-page screen each pass their own menu's state.
		HashMap guistate = RuleControlBlockRulesP1Menu.guistate;
		if (buttonID == 0) {
			RCToggleTileDropsProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCToggleCmdBlockOutputProcedure.execute(world);
		}
		if (buttonID == 3) {
			// Like the single-page screen, this runs only when world.m_5776_() returns false.
			if (!world.m_5776_())
				RCInsertMaxCmdChainProcedure.execute(world, entity, guistate);
		}
		if (buttonID == 4) {
			// Unlike id 4 on the single-page screen, this resets only page 1; page 2 keeps its
			// settings.
			RCRestoreDefaultBlockP1Procedure.execute(world, entity);
		}
		if (buttonID == 5) {
			RCToggleCmdBlocksEnabledProcedure.execute(world);
		}
		if (buttonID == 6) {
			RCToggleTrampleFarmlandProcedure.execute(world);
		}
		if (buttonID == 7) {
			// The x, y, z received with the press are passed on, so the next page opens at the
			// same position the screen was opened with.
			RCOpenBlockRulesP2Procedure.execute(world, x, y, z, entity);
		}
	}
}
