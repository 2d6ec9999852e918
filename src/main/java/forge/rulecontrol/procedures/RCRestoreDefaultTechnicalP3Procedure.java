/*
 * Restores five of the mod's own rules from RuleControlModGameRules. SHOWWORLDTIME,
 * SHOWCOORDINATES and DISABLEZOMBIESIEGES go to false, ENABLECHAT and DIMENSIONTRAVEL go to true,
 * and a player is told that page 3 was restored.
 */
package forge.rulecontrol.procedures;

import forge.rulecontrol.init.RuleControlModGameRules;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RCRestoreDefaultTechnicalP3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any rule is read or written.
		if (entity == null)
			return;
		// The block runs only if some rule differs from its target, for example ENABLECHAT being
		// false. When all five already match, nothing is written and no message is sent.
		if (world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWWORLDTIME)
				|| world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.SHOWCOORDINATES)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.ENABLECHAT)
				|| !world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DIMENSIONTRAVEL)
				|| world.m_6106_().m_5470_().m_46207_(RuleControlModGameRules.DISABLEZOMBIESIEGES)) {
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWWORLDTIME).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.SHOWCOORDINATES).m_46246_(false, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.ENABLECHAT).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DIMENSIONTRAVEL).m_46246_(true, _level.m_142572_());
			if (world instanceof Level _level)
				_level.m_46469_().m_46170_(RuleControlModGameRules.DISABLEZOMBIESIEGES).m_46246_(false, _level.m_142572_());
			// The confirmation goes only to a Player entity, and only when
			// !_player.f_19853_.m_5776_() holds.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("\u00A7e[\u00A7cRC\u00A7e] \u00A76Page \u00A793 \u00A76of \u00A7aTechnical Rules \u00A76restored to default values!"), (false));
		}
	}
}
