/*
 * Resets three vanilla game rules, setting GameRules.f_46144_ and f_46141_ to true and f_46145_ to
 * false, and then tells a player that page 4 was restored.
 */
package forge.rulecontrol.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultTechnicalP4Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns early on a null entity and leaves the rules unchanged.
		if (entity == null)
			return;
		// Nothing is written or sent unless at least one of the three is off its target; if only
		// f_46145_ is true, all three are still rewritten.
		if (!world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_) || !world.m_6106_().m_5470_().m_46207_(GameRules.f_46141_)
				|| world.m_6106_().m_5470_().m_46207_(GameRules.f_46145_)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46144_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46141_).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(GameRules.f_46145_).m_46246_(false, _level.m_142572_());
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Page \u00A794 \u00A76of \u00A7aTechnical Rules \u00A76restored to default values!"), (false));
		}
	}
}
