/*
 * Carries a press on the password screen of the encode flow to the server. Id 0 hands the
 * position, the sender and RuleControlEncodePasswordMenu's static guistate map to
 * RCEncryptStep3Procedure. Id 1 returns to the main screen, and any other id does nothing.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCEncryptStep3Procedure;
import forge.rulecontrol.procedures.RCOpenMainProcedure;
import forge.rulecontrol.world.inventory.RuleControlEncodePasswordMenu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlEncodePasswordButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlEncodePasswordButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlEncodePasswordButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlEncodePasswordButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlEncodePasswordButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// A static map on the menu class, shared by every instance of that menu; only id 0 passes
		// it on.
		HashMap guistate = RuleControlEncodePasswordMenu.guistate;
		if (buttonID == 0) {
			// The encryption step runs only when world.m_5776_() returns false; the return button
			// below has no such test.
			if (!world.m_5776_())
				RCEncryptStep3Procedure.execute(world, x, y, z, entity, guistate);
		}
		if (buttonID == 1) {
			// Leaves the encode flow without calling RCEncryptStep3Procedure.
			RCOpenMainProcedure.execute(world, x, y, z, entity);
		}
	}
}
