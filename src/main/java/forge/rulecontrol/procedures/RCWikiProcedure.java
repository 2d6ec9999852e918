/*
 * Sends a player three chat lines on the server side: how to open the centre with /rc,
 * /rulecontrol or /gamerules, that a set password is asked for first, and that /rcpassword shows
 * it. The § codes in each line set chat colours.
 */
package forge.rulecontrol.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RCWikiProcedure {
	public static void execute(Entity entity) {
		// Each line repeats the player check and is skipped while the level's m_5776_ flag is set,
		// so a null or non-player entity gets nothing.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Open the \u00A7aGamerule Control Centre \u00A76with \u00A79/rc\u00A76, \u00A79/rulecontrol \u00A76or \u00A79/gamerules \u00A76(op level \u00A793\u00A76)."), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76While a password is set, these commands ask for it before opening the centre."), (false));
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A79/rcpassword \u00A76shows the current gamerule password."), (false));
	}
}
