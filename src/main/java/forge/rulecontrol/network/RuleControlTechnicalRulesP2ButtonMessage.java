/*
 * Turns a button press on the second technical-rules screen into one procedure call. The press
 * travels as four ints: buttonID, then x, y, z. The buffer constructor and buffer() must read and
 * write them in the same order, or the fields arrive shuffled. handler() defers the work to the
 * game's main thread and fetches the sending player there, and handleButtonAction() then picks the
 * procedure by ID.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCInsertEntityCrammingProcedure;
import forge.rulecontrol.procedures.RCInsertTickSpeedProcedure;
import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCOpenTechnicalRulesP1Procedure;
import forge.rulecontrol.procedures.RCOpenTechnicalRulesP3Procedure;
import forge.rulecontrol.procedures.RCRestoreDefaultTechnicalP2Procedure;
import forge.rulecontrol.procedures.RCToggleNoElytraCheckProcedure;
import forge.rulecontrol.procedures.RCToggleNoRaidsProcedure;
import forge.rulecontrol.procedures.RCToggleSpecChunksProcedure;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP2Menu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlTechnicalRulesP2ButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Decodes in exactly the order buffer() encodes: the ID first, then x, y and z.
	 */
	public RuleControlTechnicalRulesP2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlTechnicalRulesP2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlTechnicalRulesP2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlTechnicalRulesP2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		// Marks the packet handled straight away; the queued lambda runs later, so this does not
		// wait for the procedure.
		context.setPacketHandled(true);
	}

	/**
	 * IDs 0 to 8 each match a single branch; any other ID does nothing. Toggles get only the
	 * world, screen-opening procedures also get the position and player, and the two insert
	 * procedures get the menu's shared static guistate map.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = RuleControlTechnicalRulesP2Menu.guistate;
		if (buttonID == 0) {
			RCToggleNoRaidsProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCToggleNoElytraCheckProcedure.execute(world);
		}
		if (buttonID == 3) {
			RCToggleSpecChunksProcedure.execute(world);
		}
		if (buttonID == 4) {
			RCOpenTechnicalRulesP3Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			RCOpenTechnicalRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			// Buttons 6 and 7 run their insert procedure only when world.m_5776_() returns false;
			// otherwise the press has no effect.
			if (!world.m_5776_())
				RCInsertTickSpeedProcedure.execute(world, entity, guistate);
		}
		if (buttonID == 7) {
			if (!world.m_5776_())
				RCInsertEntityCrammingProcedure.execute(world, entity, guistate);
		}
		if (buttonID == 8) {
			RCRestoreDefaultTechnicalP2Procedure.execute(world, entity);
		}
	}
}
