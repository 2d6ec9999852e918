/*
 * Puts MANUALITEMDROP and NATURALITEMDESPAWN, the two item rules on page 1, back to true when
 * either reads false, then tells the player in chat.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultItemP1Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (!world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.MANUALITEMDROP)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.NATURALITEMDESPAWN)) {
			// Both rules are set even if only one was false. With MANUALITEMDROP false and
			// NATURALITEMDESPAWN true, both calls still run.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.MANUALITEMDROP).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.NATURALITEMDESPAWN).m_46246_(true, _level.m_142572_());
			// The page number and category in this text must match the rules reset above.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §91 §6of §aItem Rules §6restored to default values!"), (false));
		}
	}
}
