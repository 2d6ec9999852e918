/*
 * Checks the number typed into the GUI text box under key "text:GameRuleMaxEntityCramming" and,
 * when it passes, writes it into the level's maxEntityCramming game rule. The one method reads the
 * box text afresh from guistate for every test, so the tests agree only while nothing edits the
 * box during the call. Tests run in a fixed order: empty text does nothing, text without a digit
 * or that fails to parse is refused, values of 2000000000 or more are refused, and a value equal
 * to the stored GR_maxEntityCramming map variable is refused. Each refusal sends the player a chat
 * message and empties the box. A value that passes every test sets the rule, is reported to the
 * player and logged, and the box is emptied.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.network.RuleControlModVariables;

import java.text.DecimalFormat;
import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCInsertEntityCrammingProcedure {
	/**
	 * guistate maps widget keys to GUI objects, and the entry under this key is cast to EditBox,
	 * so an object of another type stored there throws ClassCastException instead of being
	 * skipped. world supplies both the stored map variable and, when it is a Level, the rule to
	 * set.
	 */
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		// Without an entity there is no one to report to, and without guistate there is no text to
		// read, so the call does nothing.
		if (entity == null || guistate == null)
			return;
		// Stays 0 unless every check passes; it then holds the parsed text, which is cast to int
		// when stored and printed.
		double gameruleValue = 0;
		// A missing key reads as the empty string, so an absent box and an empty box both end the
		// call silently, with no message and no change.
		if (!(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").equals("")) {
			// Text with no digit at all, or text that has a digit but fails to parse, such as
			// "12x", is refused here.
			if (!(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("1")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("2")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("3")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("4")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("5")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("6")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("7")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("8")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("9")
					&& !(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("0")
					|| Double.isNaN(new Object() {
						// Returns NaN on any parse failure so that isNaN can tell bad text apart
						// from a typed zero: "abc" gives NaN while "0" gives 0.
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return Double.NaN;
						}
					}.convert((guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "")))) {
				// The message is sent only when the player's level is not the client side, so the
				// same call on a client sends nothing.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!"), (false));
				// Emptying the box after each refusal means the next attempt starts from blank
				// text.
				if (guistate.get("text:GameRuleMaxEntityCramming") instanceof EditBox _tf)
					_tf.m_94144_("");
			} else {
				// The limit keeps the later int cast in range: 1999999999 passes, while 2000000000
				// and "1e10", which parses to 10000000000, are refused.
				if (new Object() {
					// Trims the text and parses it as a double, so " 64 " gives 64; "6 4" was
					// refused above.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}
						.convert(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "") >= 2000000000) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value below 2000000000!"), (false));
					if (guistate.get("text:GameRuleMaxEntityCramming") instanceof EditBox _tf)
						_tf.m_94144_("");
				} else {
					// Compared as doubles against the stored variable, so with 24 stored both "24"
					// and "24.0" are refused, while "24.5" is not equal and goes on to be stored
					// as 24.
					if (new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}
							.convert(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "") == (RuleControlModVariables.MapVariables.get(world).GR_maxEntityCramming)) {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!"), (false));
						if (guistate.get("text:GameRuleMaxEntityCramming") instanceof EditBox _tf)
							_tf.m_94144_("");
					} else {
						// Restates the range, digit and not-equal tests already passed above, so
						// text that reaches this point meets it and the rule is written.
						if (new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}
								.convert(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "") <= 2000000000
								&& ((guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("1")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("2")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("3")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("4")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("5")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("6")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("7")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("8")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("9")
										|| (guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "").contains("0"))
								&& new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}
										.convert(guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "") != (RuleControlModVariables.MapVariables
												.get(world).GR_maxEntityCramming)) {
							// Parses the text once more; fractional text such as "12.7" arrives
							// here and becomes 12 after the int cast below.
							gameruleValue = new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}.convert(
									guistate.containsKey("text:GameRuleMaxEntityCramming") ? ((EditBox) guistate.get("text:GameRuleMaxEntityCramming")).m_94155_() : "");
							// Only a Level has its rules set; with any other LevelAccessor the
							// rule stays as it was, yet the message and log below still run.
							if (world instanceof Level _level)
								_level.m_46469_().m_46170_(GameRules.f_46149_).m_151489_((int) gameruleValue, _level.m_142572_());
							// DecimalFormat("##") prints the truncated value the rule holds.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(
										new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7amaxEntityCramming \u00A76changed to \u00A79" + new DecimalFormat("##").format((int) gameruleValue) + "\u00A76!"),
										(false));
							// The entity is joined into the log line by string concatenation, so
							// the line shows whatever the entity's toString returns.
							RuleControlMod.LOGGER.info("[RC] Player " + entity + " changed gamerule maxEntityCramming to " + new DecimalFormat("##").format((int) gameruleValue) + "!");
							// Clears the box on success as well, so an accepted entry also leaves
							// the box blank.
							if (guistate.get("text:GameRuleMaxEntityCramming") instanceof EditBox _tf)
								_tf.m_94144_("");
						}
					}
				}
			}
		}
	}
}
