// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraftforge.fmllegacy.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import standin.Game;

public class NetworkHooks {
	private static int containerCounter;

	/**
	 * Closes the player's open menu, makes the new one on the server from the provider, then sends
	 * its type, id, title and the position to the player's client, which makes its own menu through
	 * the type's factory and opens the screen registered for it.
	 */
	public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		if (player.containerMenu != null)
			player.m_6915_();
		int id = containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos);
		MenuType<?> type = menu.m_6772_();
		Component title = provider.m_5446_();
		player.containerMenu = menu;
		Game.toClientOf(player, () -> MenuScreens.create(type, Minecraft.m_91087_(), id, title, extraData));
	}
}
