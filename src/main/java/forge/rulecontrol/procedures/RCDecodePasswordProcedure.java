/*
 * Checks the text in the RCDecryptionField box of the screen's guistate map against the world's
 * RC_Password. A match opens the alternate main menu, sends the player a message and logs the
 * success. A mismatch sends a different message, logs the failure and resets the field. An empty
 * or absent field does nothing at all.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RCDecodePasswordProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null) return;
		// A missing key reads as an empty string, so no message or log entry appears until
		// something has been typed.
		if (!(guistate.containsKey("text:RCDecryptionField") ? ((EditBox) guistate.get("text:RCDecryptionField")).m_94155_() : "").equals("")) {
			// String.equals makes the match exact and case-sensitive, so "Key" does not match
			// "key".
			if ((guistate.containsKey("text:RCDecryptionField") ? ((EditBox) guistate.get("text:RCDecryptionField")).m_94155_() : "")
					.equals(RuleControlModVariables.MapVariables.get(world).RC_Password)) {
				RCOpenAlternateMainProcedure.execute(world, x, y, z, entity);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Password \u00A7acorrect\u00A76!"), (false));
				RuleControlMod.LOGGER.info("[RC] Player " + entity + " decoded rulecontrol!");
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cWrong password!"), (false));
				RuleControlMod.LOGGER.info("[RC] Player " + entity + " tried to decode rulecontrol, but failed. Reason: Wrong Password");
				// The instanceof pattern skips the reset if the entry is not an EditBox, instead
				// of failing on a cast.
				if (guistate.get("text:RCDecryptionField") instanceof EditBox _tf)
					_tf.m_94144_("");
			}
		}
	}
}
