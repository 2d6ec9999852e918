/*
 * Carries a press on page 2 of the block-rules screen to the server and runs one procedure for it
 * on the sender's level. Ids 0, 2, 5 and 6 toggle a rule given only the level, and id 3 restores
 * page 2 defaults. Ids 1 and 4 move to the centre screen or back to page 1, and no branch reads a
 * menu's guistate.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenBlockRulesP1Procedure;
import forge.rulecontrol.procedures.RCOpenCentreProcedure;
import forge.rulecontrol.procedures.RCRestoreDefaultBlockP2Procedure;
import forge.rulecontrol.procedures.RCToggleCropGrowthProcedure;
import forge.rulecontrol.procedures.RCToggleNoTntProcedure;
import forge.rulecontrol.procedures.RCToggleSaplingGrowthProcedure;
import forge.rulecontrol.procedures.RCToggleTntExplodesProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlBlockRulesP2ButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlBlockRulesP2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlBlockRulesP2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlBlockRulesP2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlBlockRulesP2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// Ids are not grouped by purpose: the toggles sit at 0, 2, 5 and 6, with navigation at 1
		// and 4, so a new button needs a free number agreed with the sending screen rather than
		// the next one in topic order.
		if (buttonID == 0) {
			RCToggleNoTntProcedure.execute(world);
		}
		if (buttonID == 1) {
			RCOpenCentreProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCToggleSaplingGrowthProcedure.execute(world);
		}
		if (buttonID == 3) {
			// Resets only this page's rules; page 1 defaults come from the page 1 message's id 4.
			RCRestoreDefaultBlockP2Procedure.execute(world, entity);
		}
		if (buttonID == 4) {
			// Goes back to page 1 at the position carried in the message; page 1's id 7 is the way
			// forward to this page.
			RCOpenBlockRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			RCToggleTntExplodesProcedure.execute(world);
		}
		if (buttonID == 6) {
			RCToggleCropGrowthProcedure.execute(world);
		}
	}
}
