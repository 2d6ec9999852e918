/*
 * Carries a press on the encryption-key screen to the server, which handles a single button. Id 0
 * passes the position, the sender and RuleControlInsertEncryptionKeyMenu's static guistate map to
 * RCDecodePasswordProcedure; every other id is ignored.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCDecodePasswordProcedure;
import forge.rulecontrol.world.inventory.RuleControlInsertEncryptionKeyMenu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlInsertEncryptionKeyButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlInsertEncryptionKeyButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlInsertEncryptionKeyButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlInsertEncryptionKeyButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlInsertEncryptionKeyButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// The only state from the screen reaching the procedure is this static map, shared by
		// every instance of the menu; the message itself carries just the id and position.
		HashMap guistate = RuleControlInsertEncryptionKeyMenu.guistate;
		if (buttonID == 0) {
			// Decoding runs only when world.m_5776_() returns false. This message has no return
			// button, so any other navigation from this screen goes through some other path.
			if (!world.m_5776_())
				RCDecodePasswordProcedure.execute(world, x, y, z, entity, guistate);
		}
	}
}
