/*
 * Resets the five vanilla rules on page 1 of the mob rules, four to true and f_46127_ to false,
 * and notifies the player. Only GameRules fields are involved: they are read through
 * world.m_6106_().m_5470_() and written through the Level's m_46469_().
 */
package forge.rulecontrol.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultMobP1Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46134_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46132_)
				|| world.m_6106_().m_5470_().m_46207_(GameRules.f_46127_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46126_)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46134_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46135_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(true, _level.m_142572_());
			// This is the one rule on this page whose reset value is false. It matches the
			// un-negated read in the check, so a true value there triggers the reset.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46127_).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46126_).m_46246_(true, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §91 §6of §aMob Rules §6restored to default values!"), (false));
		}
	}
}
