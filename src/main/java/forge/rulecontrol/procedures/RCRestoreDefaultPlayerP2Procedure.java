/*
 * Resets page 2 of the player rules, four vanilla rules to true and the mod rule DISABLEHUNGER to
 * false, and confirms in chat. Reads go through world.m_6106_().m_5470_() on the LevelAccessor.
 * Writes happen only when world is a Level and go through its m_46469_().
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultPlayerP2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46142_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46121_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46122_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46123_)
				|| world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLEHUNGER)) {
			// The || chain stops at the first mismatch, but once inside the branch every write
			// below runs, in the listed order, one rule per statement.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46142_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46121_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46122_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46123_).m_46246_(true, _level.m_142572_());
			// DISABLEHUNGER is reset to false because the check treats a true value as changed.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLEHUNGER).m_46246_(false, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §92 §6of §aPlayer Rules §6restored to default values!"), (false));
		}
	}
}
