/*
 * Checks the encryption field's text and, if it passes, stores it as the world's password and sets
 * the lock flag. The checks run in order (profanity, then a 20-character limit, then emptiness),
 * and the first one that applies decides the outcome. The two refusals message the player, log a
 * reason and empty the field, while empty text is ignored. On success both variables are synced, a
 * server player is moved to the alternate main menu at the given position, and the player is shown
 * the new password.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.world.inventory.RuleControlAlternateMainMenu;

import io.netty.buffer.Unpooled;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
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

public class RCEncryptStep3Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null) return;
		// Profanity is tested before length, so a 25-character text containing a listed word
		// reports the word, not the length.
		if (RCEncryptProfanityFilterProcedure.execute(guistate)) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"\u00A7e[\u00A7cRC\u00A7e] \u00A7cPassword cannot contain any swear -or curse words. "), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"\u00A7e[\u00A7cRC\u00A7e] \u00A7cViolated word: \u00A79" + RCEncryptProfanityFilterReturnWordProcedure.execute(guistate) + "\u00A7c."),
						(false));
			RuleControlMod.LOGGER.info("[RC] Player " + entity + " tried to encode rulecontrol, but failed. Reason: Profanity Violation");
			// The field is handed "" only when the stored value is an EditBox, so a missing key
			// skips this step.
			if (guistate.get("text:RCEncryptionField") instanceof EditBox _tf)
				_tf.m_94144_("");
		} else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").length() > 20) {
			// The limit is strict: 20 characters is accepted, while 21 is refused and the message
			// reports 21.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPassword exceeds \u00A7920 \u00A7ccharacter limit. "), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cChosen length: \u00A79"
						+ (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").length()
						+ "\u00A7c."), (false));
			RuleControlMod.LOGGER.info("[RC] Player " + entity + " tried to encode rulecontrol, but failed. Reason: Character Limit Exceeded");
			if (guistate.get("text:RCEncryptionField") instanceof EditBox _tf)
				_tf.m_94144_("");
		} else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").length() < 1) {
			// Empty input does nothing.
		} else {
			// The password is stored exactly as read from the field, so leading or trailing spaces
			// count toward the 20-character limit and become part of it.
			RuleControlModVariables.MapVariables.get(world).RC_Password = (guistate.containsKey("text:RCEncryptionField")
					? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_()
					: "");
			RuleControlModVariables.MapVariables.get(world).syncData(world);
			// The lock flag is set only after the password has been stored and synced, and it gets
			// its own syncData call.
			RuleControlModVariables.MapVariables.get(world).RC_IsLockedWithPassword = true;
			RuleControlModVariables.MapVariables.get(world).syncData(world);
			// Only a ServerPlayer is moved to RuleControlAlternateMainMenu. Other entities still
			// get the password stored.
			if (entity instanceof ServerPlayer _ent) {
				// The cast truncates toward zero, so z = 3.9 becomes 3.
				BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return new TextComponent("RuleControlAlternateMain");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new RuleControlAlternateMainMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Password \u00A7asuccessfully \u00A76created!"), (false));
			// The confirmation reads the password back from MapVariables after the writes above
			// and shows it in chat.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent(
						"\u00A7e[\u00A7cRC\u00A7e] \u00A76Password set to: \u00A79" + RuleControlModVariables.MapVariables.get(world).RC_Password + "\u00A76."),
						(false));
			RuleControlMod.LOGGER.info("[RC] Player " + entity + " encoded all gamerules!");
		}
	}
}
