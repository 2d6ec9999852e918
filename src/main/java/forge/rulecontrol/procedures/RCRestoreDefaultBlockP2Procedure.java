/*
 * Restores the four rules on page 2 of the block rules and reports the reset to the calling
 * player. DISABLETNT and TNTEXPLODES go back to false, and NATURALCROPGROWTH and SAPLINGGROWTH go
 * back to true. The check reads each rule against the value written below. A true read triggers
 * the reset for the two rules written as false, and a false read triggers it for the two written
 * as true.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultBlockP2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLETNT)
				|| world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.TNTEXPLODES)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.NATURALCROPGROWTH)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SAPLINGGROWTH)) {
			// Each write repeats its own instanceof Level test, so when world is not a Level none
			// of the four rules change.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLETNT).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.TNTEXPLODES).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.NATURALCROPGROWTH).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.SAPLINGGROWTH).m_46246_(true, _level.m_142572_());
			// The message sits inside the branch, so a page already at its values produces no chat
			// feedback.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §92 §6of §aBlock Rules §6restored to default values!"), (false));
		}
	}
}
