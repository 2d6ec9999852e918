/*
 * Validates the number typed into the GUI text box under key "text:GameRuleCommandChainLength"
 * and, if it is accepted, stores it in the level's game rule GameRules.f_46152_, reported as
 * maxCommandChainLength. The single method fetches the box text from guistate again for every test
 * rather than once. Checks go in order: empty text ends the call quietly, text with no digit or
 * that does not parse is refused, values of at least 2000000000 are refused, and a value equal to
 * the stored GR_maxCommandChainLength map variable is refused. Each refusal messages the player
 * and blanks the box. Accepted text sets the rule, messages the player, writes a log line and
 * blanks the box.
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

public class RCInsertMaxCmdChainProcedure {
	/**
	 * The guistate entry is cast straight to EditBox whenever the key exists, so another object
	 * type under that key throws ClassCastException. world is read for the stored map variable
	 * and, if it is a Level, for the rule to change.
	 */
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		// A null entity or null guistate makes the call a no-op, since there is nobody to message
		// and no box to read.
		if (entity == null || guistate == null)
			return;
		// Only assigned once every test has passed; it holds the parsed double before the int
		// cast.
		double gameruleValue = 0;
		// The empty string stands in for a missing key, so with no box registered nothing happens
		// and no message is sent.
		if (!(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").equals("")) {
			// Text without any digit, or text such as "8k" that does not parse, is refused here.
			if (!(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("1")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("2")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("3")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("4")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("5")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("6")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("7")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("8")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("9")
					&& !(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("0")
					|| Double.isNaN(new Object() {
						// NaN marks a failed parse, unlike the 0 fallback of the later parsers, so
						// that "0" is not mistaken for bad input here.
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return Double.NaN;
						}
					}.convert((guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "")))) {
				// Skipped when the player's level is the client side, so only the non-client call
				// reports to the player.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!"), (false));
				// Blanking the box after a refusal leaves it ready for a new attempt.
				if (guistate.get("text:GameRuleCommandChainLength") instanceof EditBox _tf)
					_tf.m_94144_("");
			} else {
				// Values at or over the limit cannot be cast to int safely later: "1999999999" is
				// allowed, while "2000000000" and "3e9", which parses to 3000000000, are refused.
				if (new Object() {
					// Parses the trimmed text as a double, so "\t500" gives 500; "5 00" was
					// refused above.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}
						.convert(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "") >= 2000000000) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value below 2000000000!"), (false));
					if (guistate.get("text:GameRuleCommandChainLength") instanceof EditBox _tf)
						_tf.m_94144_("");
				} else {
					// A double comparison against the stored variable: with 500 stored, "500" and
					// "500.0" are both refused, but "500.9" is unequal and is later stored as 500.
					if (new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}
							.convert(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "") == (RuleControlModVariables.MapVariables
									.get(world).GR_maxCommandChainLength)) {
						// Like the other refusals, this message reaches only a non-client-side
						// player.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!"), (false));
						if (guistate.get("text:GameRuleCommandChainLength") instanceof EditBox _tf)
							_tf.m_94144_("");
					} else {
						// Repeats the limit, digit and not-equal tests already passed above, so
						// text that gets this far meets them and the rule is changed.
						if (new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}
								.convert(guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "") <= 2000000000
								&& ((guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("1")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("2")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("3")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("4")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("5")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("6")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("7")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("8")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("9")
										|| (guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "").contains("0"))
								&& new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(
								guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "") != (RuleControlModVariables.MapVariables
										.get(world).GR_maxCommandChainLength)) {
							// Parsed again from the box text; a value such as "8.6" is kept as 8.6
							// here and cut to 8 by the int cast below.
							gameruleValue = new Object() {
								double convert(String s) {
									try {
										return Double.parseDouble(s.trim());
									} catch (Exception e) {
									}
									return 0;
								}
							}.convert(
									guistate.containsKey("text:GameRuleCommandChainLength") ? ((EditBox) guistate.get("text:GameRuleCommandChainLength")).m_94155_() : "");
							// The rule is written only when world is a Level; for other
							// LevelAccessor types the rule is unchanged while the chat message and
							// log line still go out.
							if (world instanceof Level _level)
								_level.m_46469_().m_46170_(GameRules.f_46152_).m_151489_((int) gameruleValue, _level.m_142572_());
							// The reported number is the truncated value the rule holds.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(new TextComponent(
										"\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7amaxCommandChainLength \u00A76changed to \u00A79" + new DecimalFormat("##").format((int) gameruleValue) + "\u00A76!"),
										(false));
							// Concatenating the entity puts its toString output in the log line.
							RuleControlMod.LOGGER
									.info("[RC] Player " + entity + " changed gamerule maxCommandChainLength to " + new DecimalFormat("##").format((int) gameruleValue) + "!");
							// A successful change also empties the box.
							if (guistate.get("text:GameRuleCommandChainLength") instanceof EditBox _tf)
								_tf.m_94144_("");
						}
					}
				}
			}
		}
	}
}
