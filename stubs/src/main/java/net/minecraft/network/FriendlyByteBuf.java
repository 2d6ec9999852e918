// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/** Wraps a netty ByteBuf, as the game's buffer does; only the calls the mod makes. */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		return new BlockPos(source.readInt(), source.readInt(), source.readInt());
	}

	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		byte[] bytes = tag == null ? new byte[0] : tag.toText().getBytes(StandardCharsets.UTF_8);
		source.writeInt(tag == null ? -1 : bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public CompoundTag m_130260_() {
		int length = source.readInt();
		if (length < 0)
			return null;
		byte[] bytes = new byte[length];
		source.readBytes(bytes);
		return CompoundTag.fromText(new String(bytes, StandardCharsets.UTF_8));
	}
}
