/*
 * Resets the 19 rules registered in RuleControlModGameRules and 35 vanilla GameRules entries to
 * fixed values, then tells the player and logs it. The single execute method writes each rule in
 * turn through the world's rule store: 49 booleans first, then five int rules, each write passing
 * m_142572_(). The chat message and the log come only after all the writes. Nothing is read or
 * returned, and no RuleControlModVariables map variable is written here.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.RuleControlMod;
import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultAllStep2Procedure {
	/**
	 * Needs a non-null entity even though no rule depends on it; with null, nothing is reset. A
	 * world that is not a Level skips every write but still gets the message and the log.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each statement repeats the instanceof test because the pattern variable _level is scoped
		// to its own if. Every rule appears once, so the writes do not depend on one another's
		// order.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWWORLDTIME).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLETNT).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.CREEPERFIREWORK).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.SLOWBABYZOMBIE).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLEHUNGER).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWCOORDINATES).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.TNTEXPLODES).m_46246_(false, _level.m_142572_());
		// The mod's rules split by target: the ones above go to false, and these from here on go
		// to true, except DISABLEZOMBIESIEGES, whose default is false.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.COMMANDBLOCKSENABLED).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.ENABLEPVP).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.TRAMPLEFARMLAND).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.NATURALCROPGROWTH).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.TAMING).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.ENABLECHAT).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLEZOMBIESIEGES).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.DIMENSIONTRAVEL).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.MANUALITEMDROP).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.NATURALITEMDESPAWN).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.DOCRITICALSTRIKES).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(RuleControlModGameRules.SAPLINGGROWTH).m_46246_(true, _level.m_142572_());
		// From here on the writes use vanilla GameRules fields: 30 booleans through f_151485_. Of
		// these, f_46148_, f_46154_, f_46156_, f_46151_, f_46133_, f_46145_ and f_46127_ get
		// false, and the other 23 get true.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46153_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46138_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46148_).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46154_).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46140_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46137_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46131_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46155_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46156_).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46151_).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46135_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46134_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46136_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46150_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46121_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46122_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46123_).m_46246_(true, _level.m_142572_());
		// One of the seven vanilla booleans written false; the true and false writes are
		// interleaved, not grouped.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46133_).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46141_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46139_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46145_).m_46246_(false, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46144_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46142_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46146_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46124_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46125_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46126_).m_46246_(true, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46127_).m_46246_(false, _level.m_142572_());
		// This is the last boolean write; every write after it takes an int.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_151485_).m_46246_(true, _level.m_142572_());
		// The final five writes use m_151489_ with a literal int in place of m_46246_ with a
		// boolean, and they all come after the boolean writes.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46152_).m_151489_(65536, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46149_).m_151489_(24, _level.m_142572_());
		// GameRules.f_46143_ is the rule that RCInsertTickSpeedProcedure writes, and here it gets
		// 3 directly. That procedure's inequality check reads GR_randomTickSpeed, which this
		// method does not write, so after a reset the check still compares against whatever that
		// variable held.
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46143_).m_151489_(3, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_46147_).m_151489_(10, _level.m_142572_());
		if (world instanceof Level _level)
			_level.m_46469_().m_46170_(GameRules.f_151486_).m_151489_(100, _level.m_142572_());
		// Runs after every write, so the player hears of the reset only once all the rules are
		// set. The message is sent only when the player's f_19853_.m_5776_() is false, while the
		// log below runs for any non-null entity.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Fully restored \u00A7aAll Gamerules \u00A76to their default values!"), (false));
		// Uses the entity's toString, so a non-player entity is logged as well.
		RuleControlMod.LOGGER.info("[RC] Player " + entity + " " + "restored all gamerules to their default values!");
		// Called on any Player after the message, with no m_5776_() check, unlike the message
		// above.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
