/*
 * Sets the five vanilla rules on page 1 of the technical rules to true whenever any of them reads
 * false, then tells the calling player. Every rule here shares the same reset value, so the check
 * is a chain of negated reads and each write passes true.
 */
package forge.rulecontrol.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultTechnicalP1Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning on a null entity skips the reset as well as the message.
		if (entity == null)
			return;
		// Only reset when at least one rule on this page differs from its default
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46140_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46150_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46131_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46137_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46153_)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46140_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46150_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46131_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46137_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46153_).m_46246_(true, _level.m_142572_());
			// The message goes only to a Player, and only when the negated
			// _player.f_19853_.m_5776_() test holds. Other non-null entities still trigger the
			// reset, but silently.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§e[§cRC§e] §6Page §91 §6of §aTechnical Rules §6restored to default values!"), (false));
		}
	}
}
