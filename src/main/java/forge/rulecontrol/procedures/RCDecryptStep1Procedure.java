/*
 * Clears the world's stored password and lock flag, syncing after each change. It then reopens the
 * RuleControl main menu for a server player at the given position, tells the player the password
 * was removed and writes a log line.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.world.inventory.RuleControlMainMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

public class RCDecryptStep1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;
		// Each of the two assignments ends with its own syncData call, so the password is pushed
		// first and the unlocked flag second.
		RuleControlModVariables.MapVariables.get(world).RC_Password = ("");
		RuleControlModVariables.MapVariables.get(world).syncData(world);
		RuleControlModVariables.MapVariables.get(world).RC_IsLockedWithPassword = false;
		RuleControlModVariables.MapVariables.get(world).syncData(world);
		if (entity instanceof ServerPlayer _ent) {
			// The double coordinates are cast to int, which truncates toward zero: x = -0.5 gives
			// 0, not -1.
			BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
			NetworkHooks.openGui(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("RuleControlMain");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The menu gets a new FriendlyByteBuf built from _bpos, the same position
					// passed to NetworkHooks.openGui.
					return new RuleControlMainMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		// Any Player is messaged, but only while f_19853_.m_5776_() is false. Entities that are
		// not players still have the variables cleared.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Password \u00A7asuccessfully \u00A76removed!"), (false));
		RuleControlMod.LOGGER.info("[RC] Player " + entity + " published all gamerules!");
	}
}
