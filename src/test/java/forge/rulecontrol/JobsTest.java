/*
 * Drives the mod end to end through typed action lines: chat commands, clicks on button labels,
 * indexes or screen coordinates, field selection, typing, key presses and ticks. After each action
 * it checks the open screen's class, the drawn widgets, the printed chat and the server's game
 * rules. Each test starts from the fresh world and level-4 session that PlayerSession builds, so
 * every rule begins at its default. Locking with a password changes which screen /rc opens, and
 * the restart test shows that the lock and the rules are kept in the world directory.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forge.rulecontrol.init.RuleControlModGameRules;
import forge.rulecontrol.network.RuleControlModVariables;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.world.level.GameRules;

import org.junit.jupiter.api.Test;

import standin.Game;

/** One test for each job of the mod, played as a player plays it. */
class JobsTest extends PlayerSession {
	/**
	 * Each command, including /gamerules with extra words after it, must open the main screen. The
	 * key press afterwards closes it, so the next command starts with no screen open.
	 */
	@Test
	void opOpensTheCentreWithEachCommand() {
		for (String command : new String[]{"/rc", "/rulecontrol", "/gamerules with some text"}) {
			play(command);
			assertEquals("RuleControlMainScreen", screenName(), command);
			play("key 256");
		}
	}

	@Test
	void playerBelowLevelThreeGetsTheGameError() {
		// The running game is stopped before a new one is built on the same world directory.
		game.stop();
		// At permission level 2 the command is refused with the game's own unknown-command reply
		// and no screen opens, while the default level-4 session is accepted.
		game = new Game(world, "Guest", 2);
		String said = play("/rc");
		assertTrue(said.contains("Unknown or incomplete command"), said);
		assertEquals("", screenName());
	}

	@Test
	void browsesEveryCategoryAndItsPages() {
		play("/rc");
		// Each row holds the main-screen button index of a category, followed by its pages in
		// order. Item rules has a single page, so both inner loops do no clicking for it.
		String[][] categories = {{"0", "PlayerRulesP1", "PlayerRulesP2", "PlayerRulesP3"}, {"1", "MobRulesP1", "MobRulesP2", "MobRulesP3"}, {"2", "BlockRulesP1", "BlockRulesP2"},
				{"3", "TechnicalRulesP1", "TechnicalRulesP2", "TechnicalRulesP3", "TechnicalRulesP4"}, {"4", "ItemRules"}};
		for (String[] category : categories) {
			play("click " + category[0]);
			for (int page = 1; page < category.length; page++) {
				assertEquals("RuleControl" + category[page] + "Screen", screenName());
				// The forward click at 183,12 is skipped on the last page. Technical rules, for
				// example, clicks forward three times to reach page four.
				if (page < category.length - 1)
					play("click 183,12");
			}
			// Walks back with 138,12 from the last page to page one, which is three back clicks
			// for four pages and none for one page.
			for (int page = category.length - 1; page > 1; page--)
				play("click 138,12");
			assertEquals("RuleControl" + category[1] + "Screen", screenName());
			// From a first page, << returns to the main screen, ready for the next category
			// button.
			play("click <<");
			assertEquals("RuleControlMainScreen", screenName());
		}
		play("key 256");
		assertEquals("", screenName());
	}

	@Test
	void togglingARuleFlipsItOnTheServerAndTheBorder() {
		// Button 3 on player rules page one toggles a rule that starts false. Its icon border at
		// 171,105 is drawn only while the rule is true.
		play("/rc", "click 0", "click 3");
		assertTrue(serverRule(GameRules.f_46133_));
		assertTrue(screen().contains("icon_border_true.png 171,105"), screen());
		play("click 3");
		assertFalse(serverRule(GameRules.f_46133_));
		assertFalse(screen().contains("icon_border_true.png 171,105"), screen());
	}

	@Test
	void settingANumberRuleSetsAnnouncesAndShowsIt() {
		// Field 5 takes the number and button 7 submits it. On success the field is emptied, the
		// value is shown as a label, and the default-value field texture is no longer drawn.
		play("/rc", "click 0", "field 5", "type 25");
		String said = play("click 7");
		assertEquals(25, serverInt(GameRules.f_46147_));
		assertTrue(said.contains("[RC] Gamerule spawnRadius changed to 25!"), said);
		assertTrue(said.contains("changed gamerule spawnRadius to 25!"), said);
		assertTrue(screen().contains("[5] field \"\""), screen());
		assertTrue(screen().contains("label \"25\" 213,172"), screen());
		assertFalse(screen().contains("numeric_gr_field_def_2char"), screen());
	}

	@Test
	void restoringAPagePutsItsRulesBack() {
		// Two toggles are switched on first, so Restore has non-default rules to put back.
		play("/rc", "click 0", "click 0", "click 3");
		String said = play("click Restore");
		assertFalse(serverRule(GameRules.f_46156_));
		assertFalse(serverRule(GameRules.f_46133_));
		assertTrue(said.contains("[RC] Page 1 of Player Rules restored to default values!"), said);
	}

	@Test
	void restoringAllPutsEveryRuleBackAndClosesTheScreen() {
		// Rules are changed from the console rather than the screen, two of them the mod's own, so
		// restore-all must reach both kinds. spawnRadius 3 must come back to 10.
		play("console /gamerule keepInventory true", "console /gamerule disableZombieSieges true", "console /gamerule spawnRadius 3", "console /gamerule saplingGrowth false");
		// Cancel on the confirmation returns to the main screen without restoring. Only Confirm
		// restores, and it then closes the screen.
		play("/rc", "click Restore", "click Cancel");
		assertEquals("RuleControlMainScreen", screenName());
		String said = play("click Restore", "click Confirm");
		assertTrue(said.contains("[RC] Fully restored All Gamerules to their default values!"), said);
		assertTrue(said.contains("restored all gamerules to their default values!"), said);
		assertFalse(serverRule(GameRules.f_46133_));
		assertFalse(serverRule(RuleControlModGameRules.DISABLEZOMBIESIEGES));
		assertTrue(serverRule(RuleControlModGameRules.SAPLINGGROWTH));
		assertEquals(10, serverInt(GameRules.f_46147_));
		assertEquals("", screenName());
	}

	@Test
	void lockingWithAPasswordOpensTheLockedCentre() {
		// Encode first asks for confirmation. Field 2 on the password screen then takes the text,
		// and a second Encode sets it.
		String said = play("/rc", "click Encode", "click Confirm", "field 2", "type secret", "click Encode");
		assertTrue(said.contains("[RC] Password set to: secret."), said);
		assertTrue(said.contains("encoded all gamerules!"), said);
		assertEquals("RuleControlAlternateMainScreen", screenName());
		assertTrue(screen().contains("button \"Publish\" 156,202 47x20 drawn"), screen());
		// Read without a level, the map variables still hold an empty password after locking.
		assertEquals("", RuleControlModVariables.MapVariables.get(null).RC_Password);
	}

	@Test
	void enteringWhileLockedNeedsThePassword() {
		// Once locked, reopening with /rc lands on the key-entry screen instead of the main
		// screen.
		play("/rc", "click Encode", "click Confirm", "field 2", "type secret", "click Encode", "key 256", "/rc");
		assertEquals("RuleControlInsertEncryptionKeyScreen", screenName());
		// A wrong guess clears field 1 and keeps the same screen. The next typing goes into the
		// field that is still selected.
		String said = play("field 1", "type guess", "click Decode");
		assertTrue(said.contains("[RC] Wrong password!"), said);
		assertTrue(screen().contains("[1] field \"\""), screen());
		assertEquals("RuleControlInsertEncryptionKeyScreen", screenName());
		play("type secret", "click Decode");
		assertEquals("RuleControlAlternateMainScreen", screenName());
	}

	@Test
	void publishingRemovesThePassword() {
		// Cancel on the publish confirmation keeps the lock and the alternate main screen.
		play("/rc", "click Encode", "click Confirm", "field 2", "type secret", "click Encode", "click Publish", "click Cancel");
		assertEquals("RuleControlAlternateMainScreen", screenName());
		String said = play("click Publish", "click Confirm");
		assertTrue(said.contains("[RC] Password successfully removed!"), said);
		assertEquals("RuleControlMainScreen", screenName());
		// After publishing, /rcpassword gives the same reply as in a fresh world.
		assertTrue(play("/rcpassword").contains("[RC] Gamerule password has not been set yet."));
	}

	@Test
	void showsThePassword() {
		assertTrue(play("/rcpassword").contains("[RC] Gamerule password has not been set yet."));
		play("/rc", "click Encode", "click Confirm", "field 2", "type secret", "click Encode");
		assertTrue(play("/rcpassword").contains("[RC] Gamerule password: secret."));
	}

	@Test
	void hudShowsCoordinatesAndWorldTime() {
		// The HUD draws nothing until an overlay rule is on. The clicks turn on the coordinates
		// toggle on technical rules page three, and tp plus a tick let the overlay read the new
		// position.
		assertTrue(play("hud").contains("HUD: nothing drawn"));
		play("/rc", "click 3", "click 183,12", "click 183,12", "click 3", "tp 12 70 -30", "tick");
		String hud = play("hud");
		assertTrue(hud.contains("\"X:12, Y:70, Z:-30\""), hud);
		// With only coordinates on, no time line is drawn.
		assertFalse(hud.contains(" - "), hud);
		// Turning world time on moves the coordinates down to y 236 and puts the time at 227. With
		// the coordinates then off, the time drops to 236, so in each case the lowest line sits at
		// 236.
		play("click 0", "tick");
		hud = play("hud");
		assertTrue(hud.contains("\"X:12, Y:70, Z:-30\" 311,236"), hud);
		assertTrue(hud.matches("(?s).*\"\\d+ - Morning\" 311,227.*"), hud);
		play("click 3", "tick");
		hud = play("hud");
		assertTrue(hud.matches("(?s).*\"\\d+ - Morning\" 311,236.*") && !hud.contains("X:"), hud);
		play("click 0");
		assertTrue(play("hud").contains("HUD: nothing drawn"));
	}

	@Test
	void wikiSendsTheHelp() {
		String said = play("/rc", "click Wiki");
		assertTrue(said.contains("[RC] Open the Gamerule Control Centre with /rc, /rulecontrol or /gamerules"), said);
		assertTrue(said.contains("/rcpassword"), said);
	}

	@Test
	void theModsRulesAreGameRulesWithTheirDefaults() throws ReflectiveOperationException {
		// These eight rules default to false and the rest of the mod's rules to true. The
		// /gamerule query prints each rule's current value.
		List<String> offByDefault = List.of("showWorldTime", "disableTnt", "creeperFirework", "slowBabyZombie", "disableHunger", "showCoordinates", "tntExplodes", "disableZombieSieges");
		Field[] keys = RuleControlModGameRules.class.getFields();
		// The mod declares 19 public rule keys, and adding or removing one changes this count.
		assertEquals(19, keys.length);
		for (Field field : keys) {
			String name = ((GameRules.Key<?>) field.get(null)).name;
			assertTrue(play("/gamerule " + name).contains("Gamerule " + name + " is currently set to: " + !offByDefault.contains(name)), name);
		}
		// The mod's rules are set through the game's own /gamerule command like any other rule.
		play("/gamerule disableHunger true");
		assertTrue(serverRule(RuleControlModGameRules.DISABLEHUNGER));
	}

	@Test
	void passwordAndRulesStayAfterRestart() {
		play("/rc", "click Encode", "click Confirm", "field 2", "type secret", "click Encode", "/gamerule keepInventory true", "/gamerule creeperFirework true");
		// The same world directory is reused by a new session, so the password, the two changed
		// rules and the lock must be read back from saved data.
		game.stop();
		game = new Game(world, "Dev", 4);
		assertTrue(play("/rcpassword").contains("[RC] Gamerule password: secret."));
		assertTrue(serverRule(GameRules.f_46133_));
		assertTrue(serverRule(RuleControlModGameRules.CREEPERFIREWORK));
		play("/rc");
		assertEquals("RuleControlInsertEncryptionKeyScreen", screenName());
	}
}
