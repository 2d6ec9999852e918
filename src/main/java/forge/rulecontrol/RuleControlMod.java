/*
 * Sets up the one network channel that carries the mod's synced data and every screen button
 * press, and registers each message type on it. The constructor passes each message class, with
 * its static buffer writer, its buffer-reading constructor and its static handler, to
 * addNetworkMessage. addNetworkMessage registers them on PACKET_HANDLER under the current value of
 * the static messageID counter and then advances it. That counter is the only shared state, so the
 * order of calls in the constructor fixes each message's numeric index. Both ends of a connection
 * must register in the same order for an index to mean the same class.
 */
package forge.rulecontrol;

import forge.rulecontrol.network.RuleControlAlternateMainButtonMessage;
import forge.rulecontrol.network.RuleControlBlockRulesButtonMessage;
import forge.rulecontrol.network.RuleControlBlockRulesP1ButtonMessage;
import forge.rulecontrol.network.RuleControlBlockRulesP2ButtonMessage;
import forge.rulecontrol.network.RuleControlEncodeButtonMessage;
import forge.rulecontrol.network.RuleControlEncodePasswordButtonMessage;
import forge.rulecontrol.network.RuleControlInsertEncryptionKeyButtonMessage;
import forge.rulecontrol.network.RuleControlItemRulesButtonMessage;
import forge.rulecontrol.network.RuleControlMainButtonMessage;
import forge.rulecontrol.network.RuleControlMobRulesP1ButtonMessage;
import forge.rulecontrol.network.RuleControlMobRulesP2ButtonMessage;
import forge.rulecontrol.network.RuleControlMobRulesP3ButtonMessage;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.network.RuleControlPlayerRulesP1ButtonMessage;
import forge.rulecontrol.network.RuleControlPlayerRulesP2ButtonMessage;
import forge.rulecontrol.network.RuleControlPlayerRulesP3ButtonMessage;
import forge.rulecontrol.network.RuleControlPublishButtonMessage;
import forge.rulecontrol.network.RuleControlRestoreAllButtonMessage;
import forge.rulecontrol.network.RuleControlTechnicalRulesP1ButtonMessage;
import forge.rulecontrol.network.RuleControlTechnicalRulesP2ButtonMessage;
import forge.rulecontrol.network.RuleControlTechnicalRulesP3ButtonMessage;
import forge.rulecontrol.network.RuleControlTechnicalRulesP4ButtonMessage;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's entry point. Constructing it registers every network message on PACKET_HANDLER, each
 * under the next index.
 */
@Mod("rule_control")
public class RuleControlMod {
	public static final Logger LOGGER = LogManager.getLogger(RuleControlMod.class);
	public static final String MODID = "rule_control";
	/**
	 * The channel below uses PROTOCOL_VERSION::equals as both its client and its server acceptance
	 * test, so a peer is accepted only when it reports exactly "1". A peer with a different
	 * message list but the same string would decode indices against the wrong classes.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A single channel, named rule_control:rule_control, carries every message the constructor
	 * registers. Messages on it are told apart only by the index each was registered under.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);
	/**
	 * Next free index. It starts at 0 and only addNetworkMessage advances it, so after the
	 * constructor's 23 registrations it holds 23.
	 */
	private static int messageID = 0;

	/**
	 * Registration order here is the wire format: SavedDataSyncMessage gets index 0,
	 * PlayerVariablesSyncMessage 1, RuleControlMainButtonMessage 2, and so on down to
	 * RuleControlPublishButtonMessage at 22. Inserting a call in the middle shifts every later
	 * index by one, so a client and a server built with different orderings would dispatch each
	 * other's packets to the wrong class.
	 */
	public RuleControlMod() {
		// The two sync messages from RuleControlModVariables come first and so keep indices 0 and
		// 1 whatever button messages are added later.
		addNetworkMessage(RuleControlModVariables.SavedDataSyncMessage.class, RuleControlModVariables.SavedDataSyncMessage::buffer, RuleControlModVariables.SavedDataSyncMessage::new,
				RuleControlModVariables.SavedDataSyncMessage::handler);
		addNetworkMessage(RuleControlModVariables.PlayerVariablesSyncMessage.class, RuleControlModVariables.PlayerVariablesSyncMessage::buffer,
				RuleControlModVariables.PlayerVariablesSyncMessage::new, RuleControlModVariables.PlayerVariablesSyncMessage::handler);
		// The button message classes shown in this program share one layout: four ints, the button
		// id then x, y, z. Their handlers look up the sending player, so they are meant to travel
		// from client to server.
		addNetworkMessage(RuleControlMainButtonMessage.class, RuleControlMainButtonMessage::buffer, RuleControlMainButtonMessage::new, RuleControlMainButtonMessage::handler);
		addNetworkMessage(RuleControlAlternateMainButtonMessage.class, RuleControlAlternateMainButtonMessage::buffer, RuleControlAlternateMainButtonMessage::new,
				RuleControlAlternateMainButtonMessage::handler);
		addNetworkMessage(RuleControlPlayerRulesP1ButtonMessage.class, RuleControlPlayerRulesP1ButtonMessage::buffer, RuleControlPlayerRulesP1ButtonMessage::new,
				RuleControlPlayerRulesP1ButtonMessage::handler);
		addNetworkMessage(RuleControlPlayerRulesP2ButtonMessage.class, RuleControlPlayerRulesP2ButtonMessage::buffer, RuleControlPlayerRulesP2ButtonMessage::new,
				RuleControlPlayerRulesP2ButtonMessage::handler);
		addNetworkMessage(RuleControlPlayerRulesP3ButtonMessage.class, RuleControlPlayerRulesP3ButtonMessage::buffer, RuleControlPlayerRulesP3ButtonMessage::new,
				RuleControlPlayerRulesP3ButtonMessage::handler);
		addNetworkMessage(RuleControlMobRulesP1ButtonMessage.class, RuleControlMobRulesP1ButtonMessage::buffer, RuleControlMobRulesP1ButtonMessage::new,
				RuleControlMobRulesP1ButtonMessage::handler);
		addNetworkMessage(RuleControlMobRulesP2ButtonMessage.class, RuleControlMobRulesP2ButtonMessage::buffer, RuleControlMobRulesP2ButtonMessage::new,
				RuleControlMobRulesP2ButtonMessage::handler);
		addNetworkMessage(RuleControlMobRulesP3ButtonMessage.class, RuleControlMobRulesP3ButtonMessage::buffer, RuleControlMobRulesP3ButtonMessage::new,
				RuleControlMobRulesP3ButtonMessage::handler);
		addNetworkMessage(RuleControlBlockRulesButtonMessage.class, RuleControlBlockRulesButtonMessage::buffer, RuleControlBlockRulesButtonMessage::new,
				RuleControlBlockRulesButtonMessage::handler);
		addNetworkMessage(RuleControlBlockRulesP1ButtonMessage.class, RuleControlBlockRulesP1ButtonMessage::buffer, RuleControlBlockRulesP1ButtonMessage::new,
				RuleControlBlockRulesP1ButtonMessage::handler);
		addNetworkMessage(RuleControlBlockRulesP2ButtonMessage.class, RuleControlBlockRulesP2ButtonMessage::buffer, RuleControlBlockRulesP2ButtonMessage::new,
				RuleControlBlockRulesP2ButtonMessage::handler);
		addNetworkMessage(RuleControlTechnicalRulesP1ButtonMessage.class, RuleControlTechnicalRulesP1ButtonMessage::buffer, RuleControlTechnicalRulesP1ButtonMessage::new,
				RuleControlTechnicalRulesP1ButtonMessage::handler);
		addNetworkMessage(RuleControlTechnicalRulesP2ButtonMessage.class, RuleControlTechnicalRulesP2ButtonMessage::buffer, RuleControlTechnicalRulesP2ButtonMessage::new,
				RuleControlTechnicalRulesP2ButtonMessage::handler);
		addNetworkMessage(RuleControlTechnicalRulesP3ButtonMessage.class, RuleControlTechnicalRulesP3ButtonMessage::buffer, RuleControlTechnicalRulesP3ButtonMessage::new,
				RuleControlTechnicalRulesP3ButtonMessage::handler);
		addNetworkMessage(RuleControlTechnicalRulesP4ButtonMessage.class, RuleControlTechnicalRulesP4ButtonMessage::buffer, RuleControlTechnicalRulesP4ButtonMessage::new,
				RuleControlTechnicalRulesP4ButtonMessage::handler);
		addNetworkMessage(RuleControlItemRulesButtonMessage.class, RuleControlItemRulesButtonMessage::buffer, RuleControlItemRulesButtonMessage::new,
				RuleControlItemRulesButtonMessage::handler);
		addNetworkMessage(RuleControlRestoreAllButtonMessage.class, RuleControlRestoreAllButtonMessage::buffer, RuleControlRestoreAllButtonMessage::new,
				RuleControlRestoreAllButtonMessage::handler);
		addNetworkMessage(RuleControlEncodeButtonMessage.class, RuleControlEncodeButtonMessage::buffer, RuleControlEncodeButtonMessage::new, RuleControlEncodeButtonMessage::handler);
		addNetworkMessage(RuleControlEncodePasswordButtonMessage.class, RuleControlEncodePasswordButtonMessage::buffer, RuleControlEncodePasswordButtonMessage::new,
				RuleControlEncodePasswordButtonMessage::handler);
		addNetworkMessage(RuleControlInsertEncryptionKeyButtonMessage.class, RuleControlInsertEncryptionKeyButtonMessage::buffer, RuleControlInsertEncryptionKeyButtonMessage::new,
				RuleControlInsertEncryptionKeyButtonMessage::handler);
		// Last registration, index 22. A message appended after this call takes 23 and leaves
		// every existing index unchanged.
		addNetworkMessage(RuleControlPublishButtonMessage.class, RuleControlPublishButtonMessage::buffer, RuleControlPublishButtonMessage::new, RuleControlPublishButtonMessage::handler);
	}

	/**
	 * Registers one message type on PACKET_HANDLER under the current counter value, then advances
	 * the counter. There is no locking, so indices stay gap-free and in call order only while
	 * calls are made one after another, as the constructor makes them. The encoder and decoder
	 * must mirror each other field for field.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		// Incrementing after registering means the first call gets index 0 and the n-th call gets
		// n - 1.
		messageID++;
	}
}
