// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraftforge.fmllegacy.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

import standin.Game;

/**
 * Every message crosses as bytes: encoded on the sending side, decoded and handled on the other.
 * A message to the server waits for the server's next tick; one to the client is handled at once.
 */
public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Registration<?>> byClass = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		byClass.put(messageType, new Registration<>(encoder, decoder, messageConsumer));
	}

	public <M> void sendToServer(M message) {
		Game.current().toServer(transfer(message));
	}

	/** To the target player's client, or to every client (the one player's) when no player is named. */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Consumer<ServerPlayer> delivery = transfer(message);
		if (Game.current() != null)
			Game.toClientOf(target.player != null ? target.player : Game.current().serverPlayer, () -> delivery.accept(null));
	}

	/** Encodes the message now; the result decodes and handles it, with the sender the server saw. */
	@SuppressWarnings("unchecked")
	private <M> Consumer<ServerPlayer> transfer(M message) {
		Registration<M> registration = (Registration<M>) byClass.get(message.getClass());
		if (registration == null)
			throw new IllegalStateException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		ByteBuf bytes = Unpooled.buffer();
		registration.encoder.accept(message, new FriendlyByteBuf(bytes));
		return sender -> {
			NetworkEvent.Context context = new NetworkEvent.Context(sender);
			registration.handler.accept(registration.decoder.apply(new FriendlyByteBuf(bytes)), () -> context);
		};
	}

	private record Registration<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}
}
