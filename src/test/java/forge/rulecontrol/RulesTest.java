/*
 * Checks the input rules and branches behind the jobs: number and password validation, page
 * restores at default, the two TNT rules that switch each other off, and number field widths and
 * default marking. It also covers overlay selectors with no world, hiding of the lock buttons, and
 * an older block rules page opened directly through NetworkHooks. Most tests act through the same
 * typed lines as a player. Some change RuleControlModVariables.MapVariables on the server level
 * and sync it, forcing a state that the open screens must follow.
 */
package forge.rulecontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import forge.rulecontrol.init.RuleControlModGameRules;
import forge.rulecontrol.network.RuleControlModVariables;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption1Procedure;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption2Procedure;
import forge.rulecontrol.procedures.GRReturnOverlaySelectorOption3Procedure;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

import org.junit.jupiter.api.Test;

/** The rules and branches the jobs rest on. */
class RulesTest extends PlayerSession {
	@Test
	void numberInputIsRefusedUnlessANewNumberWithinRange() {
		play("/rc", "click 0", "field 5");
		// Submitting an empty field prints no [RC] message at all.
		assertFalse(play("click 7").contains("[RC]"));
		// Each refused input names its reason and clears field 5. "abc" and "5x" are not numbers,
		// 2000000000 is not below the limit, and 10 is not a new value because spawnRadius is
		// already 10.
		for (String[] input : new String[][]{{"abc", "valid numeric value"}, {"5x", "valid numeric value"}, {"2000000000", "value below 2000000000"}, {"10", "new value"}}) {
			String said = play("type " + input[0], "click 7");
			assertTrue(said.contains("[RC] Please specify a " + input[1] + "!"), said);
			assertTrue(screen().contains("[5] field \"\""), screen());
		}
		assertEquals(10, serverInt(GameRules.f_46147_));
		// Two pages on, field 6 accepts only 0 to 100: 101 is refused and 0, the low end, is
		// accepted.
		play("click 183,12", "click 183,12", "field 6", "type 101");
		assertTrue(play("click 179,136").contains("[RC] Please specify a value between 0 and 100!"));
		assertTrue(play("type 5x", "click 179,136").contains("[RC] Please specify a valid numeric value!"));
		play("type 0", "click 179,136");
		assertEquals(0, serverInt(GameRules.f_151486_));
		// Inputs with trailing letters (8k, 1x, 12x) are submitted on other pages. The three rules
		// read below hold 3, 24 and 65536 afterwards.
		play("key 256", "/rc", "click 2", "field 3", "type 8k", "click 179,107", "key 256", "/rc", "click 3", "click 183,12");
		play("field 6", "type 1x", "click 179,136", "field 7", "type 12x", "click 179,165");
		assertEquals(3, serverInt(GameRules.f_46143_));
		assertEquals(24, serverInt(GameRules.f_46149_));
		assertEquals(65536, serverInt(GameRules.f_46152_));
	}

	@Test
	void passwordFilterLengthAndEmptyInput() {
		play("/rc", "click Encode", "click Confirm", "field 2");
		// An empty password submits nothing.
		assertFalse(play("click Encode").contains("[RC]"));
		// A word on the filter list is refused, and the reply names the word it matched.
		String said = play("type myfuckword", "click Encode");
		assertTrue(said.contains("[RC] Password cannot contain any swear -or curse words."), said);
		assertTrue(said.contains("[RC] Violated word: Fuck."), said);
		// Twenty-one letters are refused, and the reply reports the chosen length.
		said = play("type abcdefghijklmnopqrstu", "click Encode");
		assertTrue(said.contains("[RC] Password exceeds 20 character limit."), said);
		assertTrue(said.contains("[RC] Chosen length: 21."), said);
		// Refused passwords keep the password screen open with the lock still off, so the next try
		// is accepted and stored.
		assertEquals("RuleControlEncodePasswordScreen", screenName());
		assertFalse(RuleControlModVariables.MapVariables.get(game.server.m_129783_()).RC_IsLockedWithPassword);
		play("type assorted", "click Encode");
		assertEquals("assorted", RuleControlModVariables.MapVariables.get(game.server.m_129783_()).RC_Password);
	}

	@Test
	void everyPageRestoreDoesNothingWhileItsRulesAreAtDefault() {
		// Each row is a category button and its page count. Restore on a page whose rules are all
		// at default must print nothing, and 6,12 leads back to the main screen.
		String[][] pages = {{"0", "3"}, {"1", "3"}, {"2", "2"}, {"3", "4"}, {"4", "1"}};
		play("/rc");
		for (String[] category : pages) {
			play("click " + category[0]);
			for (int page = 1; page <= Integer.parseInt(category[1]); page++) {
				String said = play("click Restore");
				assertFalse(said.contains("[RC]"), screenName() + ": " + said);
				play("click 183,12");
			}
			play("click 6,12");
		}
	}

	@Test
	void blockPageTwoRestoreRunsWhenOnlyCropGrowthIsOff() {
		// Only natural crop growth is turned off, so block page two's Restore must still find that
		// one non-default rule and run.
		play("/rc", "click 2", "click 183,12", "click 172,49");
		assertFalse(serverRule(RuleControlModGameRules.NATURALCROPGROWTH));
		assertTrue(play("click Restore").contains("[RC] Page 2 of Block Rules restored to default values!"));
		assertTrue(serverRule(RuleControlModGameRules.NATURALCROPGROWTH));
	}

	@Test
	void theTwoTntRulesSwitchEachOtherOff() {
		// Turning one TNT rule on turns the other off.
		play("/rc", "click 2", "click 183,12", "click 172,136");
		assertTrue(serverRule(RuleControlModGameRules.TNTEXPLODES));
		play("click 172,107");
		assertTrue(serverRule(RuleControlModGameRules.DISABLETNT));
		assertFalse(serverRule(RuleControlModGameRules.TNTEXPLODES));
		play("click 172,136");
		assertFalse(serverRule(RuleControlModGameRules.DISABLETNT));
		assertTrue(serverRule(RuleControlModGameRules.TNTEXPLODES));
		// Two clicks turn DISABLETNT on, switching TNTEXPLODES off, and then off again, which
		// leaves both false.
		play("click 172,107", "click 172,107");
		assertFalse(serverRule(RuleControlModGameRules.DISABLETNT));
		assertFalse(serverRule(RuleControlModGameRules.TNTEXPLODES));
		play("tick");
		// After a tick, the border at 171,106 is gone while the one at 171,48 is still drawn.
		assertTrue(screen().contains("icon_border_true.png 171,48") && !screen().contains("icon_border_true.png 171,106"), screen());
	}

	@Test
	void numberFieldsWidenWithTheDigitsAndMarkTheDefault() {
		play("/rc", "click 2");
		// At its default, 65536 sits in the 5-character default texture with its label in colour
		// #787878.
		assertTrue(screen().contains("numeric_gr_field_def_5char.png 205,105 45x24"), screen());
		assertTrue(screen().contains("label \"65536\" 213,114 #787878"), screen());
		play("/gamerule maxCommandChainLength 123", "tick");
		String drawn = screen();
		// The checks fit one extension piece per character after the first, 6 pixels apart from x
		// 223. For example, 123 gives pieces at 223 and 229, and the eleven characters of
		// -2147483648 reach 223 + 9 × 6 = 277.
		assertTrue(drawn.contains("ext.png 223,105") && drawn.contains("ext.png 229,105") && !drawn.contains("ext.png 235,105"), drawn);
		assertFalse(drawn.contains("def_5char") || drawn.contains("#787878"), drawn);
		play("/gamerule maxCommandChainLength -2147483648", "tick");
		assertTrue(screen().contains("ext.png 277,105"), screen());
		play("click 6,12", "click 0", "click 183,12", "click 183,12");
		// On player rules page three, 100 shows in the 3-character default texture. Setting 50
		// removes the default marking.
		assertTrue(screen().contains("numeric_gr_field_def_3char.png 205,134") && screen().contains("label \"100\" 213,143 #787878"), screen());
		play("/gamerule playersSleepingPercentage 50", "tick");
		drawn = screen();
		assertTrue(drawn.contains("ext.png 223,134") && !drawn.contains("def_3char") && !drawn.contains("#787878"), drawn);
	}

	@Test
	void overlaysChooseNothingWithoutAWorld() {
		// With a null world, each overlay selector returns false.
		assertFalse(GRReturnOverlaySelectorOption1Procedure.execute(null));
		assertFalse(GRReturnOverlaySelectorOption2Procedure.execute(null));
		assertFalse(GRReturnOverlaySelectorOption3Procedure.execute(null));
	}

	@Test
	void theLockHidesAndDisablesEncodeAndPublish() {
		play("/rc");
		// The lock flag is set on the server copy and synced, which must hide Encode on the open
		// main screen. A click on it then leaves the screen unchanged.
		RuleControlModVariables.MapVariables data = RuleControlModVariables.MapVariables.get(game.server.m_129783_());
		data.RC_IsLockedWithPassword = true;
		data.syncData(game.server.m_129783_());
		assertTrue(screen().contains("button \"Encode\" 156,202 47x20 hidden"), screen());
		play("click Encode");
		assertEquals("RuleControlMainScreen", screenName());
		play("click 6,12", "key 256");
		data.RC_IsLockedWithPassword = false;
		data.syncData(game.server.m_129783_());
		// After a real lock, clearing only the flag hides Publish, so the button follows the flag
		// rather than the stored password.
		play("/rc", "click Encode", "click Confirm", "field 2", "type secret", "click Encode");
		data = RuleControlModVariables.MapVariables.get(game.server.m_129783_());
		data.RC_IsLockedWithPassword = false;
		data.syncData(game.server.m_129783_());
		assertTrue(screen().contains("button \"Publish\" 156,202 47x20 hidden"), screen());
		play("click Publish");
		assertEquals("RuleControlAlternateMainScreen", screenName());
	}

	@Test
	void legacyBlockPageDrawsSensitiveTntFromItsOwnRule() {
		// tntExplodes is set first, so the older block page must draw its TNT toggle from that
		// rule.
		play("/gamerule tntExplodes true");
		// The menu is opened from the server side, and the position written into the buffer is the
		// same one passed to openGui.
		game.toServer(player -> NetworkHooks.openGui(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return new TextComponent("RuleControlBlockRules");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
				return new RuleControlBlockRulesMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(new BlockPos(0, 64, 0)));
			}
		}, new BlockPos(0, 64, 0)));
		// A tick lets the client open the screen.
		play("tick");
		assertEquals("RuleControlBlockRulesScreen", screenName());
		// The border at 171,164 is drawn and the one at 171,135 is not.
		assertTrue(screen().contains("icon_border_true.png 171,164") && !screen().contains("icon_border_true.png 171,135"), screen());
	}
}
