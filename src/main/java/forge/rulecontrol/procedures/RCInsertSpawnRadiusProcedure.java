/*
 * Validates the string in the "text:GameRuleSpawnRadius" entry of guistate and applies it as a
 * whole-number game rule below 2000000000, following the same flow as the sleep-percentage
 * procedure. execute reads the string through m_94155_ at each test and parses it with anonymous
 * converters. Three kinds of input are rejected: text with no digit or that fails to parse, a
 * value of 2000000000 or more, and a value equal to GR_spawnRadius in
 * RuleControlModVariables.MapVariables. Each rejection ends with a chat message to a Player and
 * m_94144_(""). Only an accepted value is written to the rule, announced and logged.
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

public class RCInsertSpawnRadiusProcedure {
	/**
	 * Returns at once on a null entity or guistate. A missing key or empty text reads as "" and
	 * falls through the test below with no message and no change.
	 */
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Assigned only in the accepting branch and used there for the rule, the chat message and
		// the log line.
		double gameruleValue = 0;
		if (!(guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "").equals("")) {
			// Text with a digit that parses as a number goes on. Any other text gets the
			// numeric-value message.
			if (((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
					.contains("1")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("2")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("3")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("4")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("5")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("6")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("7")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("8")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("9")
					|| ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""))
							.contains("0"))
					&& !Double.isNaN(new Object() {
						// Yields NaN on failure, unlike the later converters that yield 0, so the
						// isNaN test catches "1x" without mistaking it for a typed 0. "Infinity"
						// parses but has no digit, so the digit test sends it to the numeric-value
						// message.
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return Double.NaN;
						}
					}.convert((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")))) {
				// 2000000000 is below the int limit of 2147483647, so a value passing this check
				// survives the later (int) cast without wrapping.
				if ((new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")) >= 2000000000) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a value below 2000000000!")), false);
					if (guistate.get("text:GameRuleSpawnRadius") instanceof EditBox _tf)
						_tf.m_94144_("");
				} else if ((new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")) == RuleControlModVariables.MapVariables
						.get(world).GR_spawnRadius) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a new value!")), false);
					if (guistate.get("text:GameRuleSpawnRadius") instanceof EditBox _tf)
						_tf.m_94144_("");
				} else if ((new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert(guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")) <= 2000000000
						&& ((guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
								.contains("1")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("2")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("3")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("4")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("5")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("6")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("7")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("8")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("9")
								|| (guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")
										.contains("0"))
						&& (new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : "")) != RuleControlModVariables.MapVariables
								.get(world).GR_spawnRadius) {
					// Fractions are dropped by the (int) cast, so "10.9" sets a radius of 10, and
					// the messages show that 10.
					gameruleValue = (new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert(guistate.containsKey("text:GameRuleSpawnRadius") ? ((EditBox) guistate.get("text:GameRuleSpawnRadius")).m_94155_() : ""));
					// Only a Level world gets the rule change; the chat message, the log line and
					// the m_94144_ call after this block run regardless.
					if (world instanceof Level _level) {
						_level.m_46469_().m_46170_(GameRules.f_46147_).m_151489_((int) gameruleValue, _level.m_142572_());
					}
					// DecimalFormat("##") applied to the int has no grouping separator, so a
					// radius of 1500000 prints as 1500000. Typing "1e6" in the box would set and
					// show 1000000.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A76Gamerule \u00A7aspawnRadius \u00A76changed to \u00A79"
								+ new DecimalFormat("##").format((int) gameruleValue) + "\u00A76!")), false);
					// The log line prints the entity through its string form beside the same
					// formatted value.
					RuleControlMod.LOGGER.info("[RC] Player " + entity + " changed gamerule spawnRadius to "
							+ new DecimalFormat("##").format((int) gameruleValue) + "!");
					if (guistate.get("text:GameRuleSpawnRadius") instanceof EditBox _tf)
						_tf.m_94144_("");
				}
			} else {
				// Reached when the text has no digit, such as "abc", or does not parse, such as
				// "1x". The box is cleared as with every other rejection.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent(("\u00A7e[\u00A7cRC\u00A7e] \u00A7cPlease specify a valid numeric value!")), false);
				// m_94144_("") runs here for any entity, while the message above reaches only a
				// Player whose f_19853_.m_5776_() is false.
				if (guistate.get("text:GameRuleSpawnRadius") instanceof EditBox _tf)
					_tf.m_94144_("");
			}
		}
	}
}
