/*
 * Validates the string in the "text:GameRuleSleepPercentage" entry of guistate, an EditBox read
 * through m_94155_, and applies it as a whole-number game rule between 0 and 100, the one the
 * messages call playersSleepingPercentage. execute re-reads that string at every test and parses
 * it with small anonymous converters, walking one if/else chain. Four kinds of input are turned
 * away: text with no digit or that fails to parse, a value above 100, a value below 0, and a value
 * equal to GR_sleepPercentage in RuleControlModVariables.MapVariables. Each rejection sends a chat
 * message to a Player and calls m_94144_("") on the box. Only a value passing every test reaches
 * the rule update, the chat confirmation and the log line.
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

public class RCInsertSleepPercentageProcedure {
	/**
	 * Returns at once on a null entity or guistate, before any key is looked up.
	 */
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Set only in the accepting branch, where it feeds the rule, the message and the log;
		// everywhere else it stays 0 and is never read.
		double gameruleValue = 0;
		// A missing key reads as an empty string, just as an empty box does, and empty text skips
		// the whole chain with no message and no change.
		if (!(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "").equals("")) {
			// The text must hold a digit and parse as a number. "abc" and "5x" get the
			// numeric-value message.
			if (((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "").contains("1")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("2")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("3")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("4")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("5")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("6")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("7")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("8")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("9")
					|| ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")).contains("0"))
					&& !Double.isNaN(new Object() {
						// Returns NaN rather than 0 on a failed parse, so the isNaN test can tell
						// bad text from a typed 0. The digit test beside it also turns away text
						// that parses without a digit: "Infinity" gets the numeric-value message
						// instead of the range message.
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return Double.NaN;
						}
					}.convert((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")))) {
				// The checks run in this order: above 100, then below 0, then equal to the stored
				// value. For example, "1e2" has digits and parses to 100.0, so it passes all three
				// and is accepted as 100 unless 100 is already stored.
				if ((new Object() {
					// Trims and parses the text, which the test above has shown to parse.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")) > 100) {
					// The message reaches only a Player whose f_19853_.m_5776_() is false, but
					// m_94144_("") below runs for any entity.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value between 0 and 100!")), false);
					if (guistate.get("text:GameRuleSleepPercentage") instanceof EditBox _tf)
						_tf.m_94144_("");
				} else if ((new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")) < 0) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value between 0 and 100!")), false);
					if (guistate.get("text:GameRuleSleepPercentage") instanceof EditBox _tf)
						_tf.m_94144_("");
				} else if ((new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")) == RuleControlModVariables.MapVariables
						.get(world).GR_sleepPercentage) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!")), false);
					if (guistate.get("text:GameRuleSleepPercentage") instanceof EditBox _tf)
						_tf.m_94144_("");
				} else if ((new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")) <= 100
						&& (new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")) >= 0
						&& ((guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "").contains("1")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("2")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("3")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("4")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("5")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("6")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("7")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("8")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("9")
								|| (guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")
										.contains("0"))
						&& (new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : "")) != RuleControlModVariables.MapVariables
								.get(world).GR_sleepPercentage) {
					// The (int) cast below truncates, so "50.7" sets the rule to 50, and the
					// messages show that 50.
					gameruleValue = (new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert(guistate.containsKey("text:GameRuleSleepPercentage") ? ((EditBox) guistate.get("text:GameRuleSleepPercentage")).m_94155_() : ""));
					// The rule changes only when world is a Level, while the chat message, the log
					// line and the m_94144_ call after this block run either way.
					if (world instanceof Level _level) {
						_level.m_46469_().m_46170_(GameRules.f_151486_).m_151489_((int) gameruleValue, _level.m_142572_());
					}
					// DecimalFormat("##") applied to the int prints plain digits with no grouping,
					// and the text after it appends a percent sign, so 75 shows as 75%.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7aplayersSleepingPercentage \u00A76changed to \u00A79"
								+ new DecimalFormat("##").format((int) gameruleValue) + "%\u00A76!")), false);
					// The log line names the entity through its string form and repeats the same
					// formatted value.
					RuleControlMod.LOGGER.info("[RC] Player " + entity + " changed gamerule playersSleepingPercentage to "
							+ new DecimalFormat("##").format((int) gameruleValue) + "%!");
					if (guistate.get("text:GameRuleSleepPercentage") instanceof EditBox _tf)
						_tf.m_94144_("");
				}
			} else {
				// Reached when the text has no digit or does not parse. The box is cleared here as
				// on every other rejection.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!")), false);
				// As in every other rejection, m_94144_("") runs whatever kind of entity was
				// passed.
				if (guistate.get("text:GameRuleSleepPercentage") instanceof EditBox _tf)
					_tf.m_94144_("");
			}
		}
	}
}
