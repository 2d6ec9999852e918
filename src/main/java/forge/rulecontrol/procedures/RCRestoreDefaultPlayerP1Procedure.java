/*
 * Resets page 1 of the player rules and then tells the player. Three boolean rules go to false,
 * f_46139_ to true and the integer rule f_46147_ to 10. The check compares each rule with the
 * value written below, so any single mismatch rewrites all five.
 */
package forge.rulecontrol.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultPlayerP1Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46156_)
				|| world.m_6106_().m_5470_().m_46207_(GameRules.f_46151_)
				|| world.m_6106_().m_5470_().m_46207_(GameRules.f_46133_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46139_)
				|| world.m_6106_().m_5470_().m_46215_(GameRules.f_46147_) != 10) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46156_).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46151_).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46133_).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46139_).m_46246_(true, _level.m_142572_());
			// f_46147_ is read with m_46215_ and set with m_151489_, and the 10 here must equal
			// the 10 in the check. For example, a stored 3 fails the != 10 test, and this line
			// sets it to 10.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46147_).m_151489_(10, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §91 §6of §aPlayer Rules §6restored to default values!"), (false));
		}
	}
}
