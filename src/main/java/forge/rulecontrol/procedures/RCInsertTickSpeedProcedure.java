/*
 * Validates the text typed into the GUI's "text:GameRuleRandomTickSpeed" edit box and, when it
 * passes, writes it as an int into the world's GameRules.f_46143_ rule. The single execute method
 * reads the box's text again from the guistate map at every check. It then applies three gates in
 * order: digits and a successful parse, an upper bound of 2000000000, and inequality with the
 * GR_randomTickSpeed value stored in RuleControlModVariables. For non-empty text, each outcome
 * sends a chat message to the acting player and then resets the box with an empty string; only the
 * success path also logs.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCInsertTickSpeedProcedure {
	/**
	 * Needs a non-null entity and guistate, otherwise it returns without reading the box. If the
	 * key maps to something other than an EditBox, the casts below throw ClassCastException.
	 */
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Stays 0 unless every gate passes; it then holds the parsed double, which is cast to int
		// only where it is used.
		double gameruleValue = 0;
		// Empty text, or a missing key (read as ""), skips everything silently: no message, no log
		// and no reset.
		if (!"".equals((guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : ""))) {
			// The input counts as numeric only if it contains at least one digit and parses as a
			// number, so "abc1" is refused here.
			if (((guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("1")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("2")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("3")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("4")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("5")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("6")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("7")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("8")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("9")
					|| (guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "").contains("0"))
					&& !Double.isNaN(new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							// This parser returns NaN rather than 0 on failure, so a typed "0" is
							// not mistaken for an error.
							return Double.NaN;
						}
					}.convert((guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "")))) {
				// Only the upper bound is checked, so negative numbers pass on. The bound also
				// keeps the later int cast under Integer.MAX_VALUE (2147483647): "1999999999.9"
				// becomes 1999999999. The 0 fallbacks in this parser and the next two are not
				// reached for text the first gate already parsed.
				if (new Object() {
					// Only parsable input reaches this point; "1e3" parses to 1000.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert((guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "")) < 2000000000) {
					// Compares the full double with the stored GR_randomTickSpeed rather than with
					// the rule itself. With 3 stored, "3.5" differs and sets the rule to 3, while
					// "3" or "3.0" gets the new-value message.
					if (new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert((guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : "")) != (RuleControlModVariables.MapVariables
							.get(world).GR_randomTickSpeed)) {
						gameruleValue = new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert((guistate.containsKey("text:GameRuleRandomTickSpeed") ? ((EditBox) guistate.get("text:GameRuleRandomTickSpeed")).m_94155_() : ""));
						// If world is not a Level, the rule is not written, yet the message, log
						// and reset below still run.
						if (world instanceof Level _level)
							_level.m_46469_().m_46170_(GameRules.f_46143_).m_151489_((int) gameruleValue, _level.m_142572_());
						// The message and log show the truncated value the rule holds.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7arandomTickSpeed \u00A76changed to \u00A79"
									+ new java.text.DecimalFormat("##").format((int) gameruleValue) + "\u00A76!"), (false));
						// Logs the entity's toString, whether or not it is a Player.
						RuleControlMod.LOGGER
								.info("[RC] Player " + entity + " " + "changed gamerule randomTickSpeed to " + new java.text.DecimalFormat("##").format((int) gameruleValue) + "!");
						if (guistate.get("text:GameRuleRandomTickSpeed") instanceof EditBox _tf)
							_tf.m_94144_("");
					} else {
						// On the same-value branch only a message and a reset happen, with no rule
						// write and no log.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!"), (false));
						if (guistate.get("text:GameRuleRandomTickSpeed") instanceof EditBox _tf)
							_tf.m_94144_("");
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value below 2000000000!"), (false));
					if (guistate.get("text:GameRuleRandomTickSpeed") instanceof EditBox _tf)
						_tf.m_94144_("");
				}
			} else {
				// Reached for text with no digit, or with digits that fail to parse, such as
				// "12abc".
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!"), (false));
				if (guistate.get("text:GameRuleRandomTickSpeed") instanceof EditBox _tf)
					_tf.m_94144_("");
			}
		}
	}
}
