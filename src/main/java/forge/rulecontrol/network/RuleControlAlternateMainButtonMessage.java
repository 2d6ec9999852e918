/*
 * Carries a press on the alternate centre screen from the sending client to the server, as four
 * ints: the button id, then x, y, z. The handler queues handleButtonAction on the server thread.
 * That method handles id 7 itself and passes every other id, unchanged, to
 * RuleControlMainButtonMessage's dispatcher.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenPublishProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlAlternateMainButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlAlternateMainButtonMessage(FriendlyByteBuf buffer) {
		// Reads the four ints in the same order buffer writes them; if either side's order
		// changed, the button id would be read as a coordinate.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RuleControlAlternateMainButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RuleControlAlternateMainButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RuleControlAlternateMainButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/** Ids 0 to 6 are the same buttons as on the unlocked centre; only 7 differs, Publish for Encode. */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 7) {
			RCOpenPublishProcedure.execute(entity.f_19853_, x, y, z, entity);
		} else {
			// Ids other than 0 to 7 also land here and fall through every test in the main
			// dispatcher, so they do nothing.
			RuleControlMainButtonMessage.handleButtonAction(entity, buttonID, x, y, z);
		}
	}
}
