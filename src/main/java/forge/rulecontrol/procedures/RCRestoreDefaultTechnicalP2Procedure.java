/*
 * Restores five vanilla game rules to fixed values, GameRules.f_46154_ and f_46148_ to false,
 * f_46146_ to true, f_46143_ to 3 and f_46149_ to 24, and then tells a player that page 2 was
 * restored.
 */
package forge.rulecontrol.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultTechnicalP2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The rules are rewritten only when at least one is off its target. For example, f_46143_
		// at 5 triggers all five writes and the message, while a world where all five already
		// match gets neither.
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46154_) || world.m_6106_().m_5470_().m_46207_(GameRules.f_46148_)
				|| !world.m_6106_().m_5470_().m_46207_(GameRules.f_46146_) || world.m_6106_().m_5470_().m_46215_(GameRules.f_46143_) != 3
				|| world.m_6106_().m_5470_().m_46215_(GameRules.f_46149_) != 24) {
			// Each write happens only when world is a Level; any other LevelAccessor is read but
			// not changed.
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46154_).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46148_).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46146_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46143_).m_151489_(3, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46149_).m_151489_(24, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Page \u00A792 \u00A76of \u00A7aTechnical Rules \u00A76restored to default values!"), (false));
		}
	}
}
