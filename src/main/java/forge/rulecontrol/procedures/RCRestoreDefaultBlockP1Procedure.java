/*
 * Resets the five rules on page 1 of the block rules to fixed values and tells the calling player.
 * execute reads each rule through world.m_6106_().m_5470_(). If any read differs from the value
 * written later, it rewrites all five through the Level's m_46469_(), including those already at
 * that value.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultBlockP1Procedure {
	/**
	 * A null entity returns before any rule is read, so nothing is reset at all, not just the
	 * message skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46136_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46138_)
				|| world.m_6106_().m_5470_().m_46215_(GameRules.f_46152_) != 65536
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.COMMANDBLOCKSENABLED)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TRAMPLEFARMLAND)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46136_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46138_).m_46246_(true, _level.m_142572_());
			// This is an integer rule, read with m_46215_ and written with m_151489_. This 65536
			// must equal the one in the check, or the page would reset on every call.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46152_).m_151489_(65536, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.COMMANDBLOCKSENABLED).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.TRAMPLEFARMLAND).m_46246_(true, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §91 §6of §aBlock Rules §6restored to default values!"), (false));
		}
	}
}
