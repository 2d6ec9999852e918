package forge.rulecontrol.network;

import forge.rulecontrol.procedures.RCOpenBlockRulesP1Procedure;
import forge.rulecontrol.procedures.RCOpenItemRulesProcedure;
import forge.rulecontrol.procedures.RCOpenMobRulesP1Procedure;
import forge.rulecontrol.procedures.RCOpenPlayerRulesP1Procedure;
import forge.rulecontrol.procedures.RCOpenPublishProcedure;
import forge.rulecontrol.procedures.RCOpenRestoreAllProcedure;
import forge.rulecontrol.procedures.RCOpenTechnicalRulesP1Procedure;
import forge.rulecontrol.procedures.RCWikiProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class RuleControlAlternateMainButtonMessage {
	private final int buttonID, x, y, z;

	public RuleControlAlternateMainButtonMessage(FriendlyByteBuf buffer) {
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

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			RCOpenPlayerRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {
			RCOpenMobRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			RCOpenBlockRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {
			RCOpenTechnicalRulesP1Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {
			RCOpenItemRulesProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			RCOpenRestoreAllProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {
			RCWikiProcedure.execute(entity);
		}
		if (buttonID == 7) {
			RCOpenPublishProcedure.execute(world, x, y, z, entity);
		}
	}
}
