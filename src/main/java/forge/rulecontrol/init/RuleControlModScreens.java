/*
 * Binds each of the mod's menu types to the client screen class that draws it. When a menu of one
 * of those types opens on the client, the screen is built from the paired constructor reference.
 * All bindings are made once, during client setup, inside a single queued task.
 */
package forge.rulecontrol.init;

import forge.rulecontrol.client.gui.RuleControlAlternateMainScreen;
import forge.rulecontrol.client.gui.RuleControlBlockRulesP1Screen;
import forge.rulecontrol.client.gui.RuleControlBlockRulesP2Screen;
import forge.rulecontrol.client.gui.RuleControlBlockRulesScreen;
import forge.rulecontrol.client.gui.RuleControlEncodePasswordScreen;
import forge.rulecontrol.client.gui.RuleControlEncodeScreen;
import forge.rulecontrol.client.gui.RuleControlInsertEncryptionKeyScreen;
import forge.rulecontrol.client.gui.RuleControlItemRulesScreen;
import forge.rulecontrol.client.gui.RuleControlMainScreen;
import forge.rulecontrol.client.gui.RuleControlMobRulesP1Screen;
import forge.rulecontrol.client.gui.RuleControlMobRulesP2Screen;
import forge.rulecontrol.client.gui.RuleControlMobRulesP3Screen;
import forge.rulecontrol.client.gui.RuleControlPlayerRulesP1Screen;
import forge.rulecontrol.client.gui.RuleControlPlayerRulesP2Screen;
import forge.rulecontrol.client.gui.RuleControlPlayerRulesP3Screen;
import forge.rulecontrol.client.gui.RuleControlPublishScreen;
import forge.rulecontrol.client.gui.RuleControlRestoreAllScreen;
import forge.rulecontrol.client.gui.RuleControlTechnicalRulesP1Screen;
import forge.rulecontrol.client.gui.RuleControlTechnicalRulesP2Screen;
import forge.rulecontrol.client.gui.RuleControlTechnicalRulesP3Screen;
import forge.rulecontrol.client.gui.RuleControlTechnicalRulesP4Screen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registered on the mod event bus for the client distribution only, so this subscriber is skipped
 * on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RuleControlModScreens {
	/**
	 * Runs when the client setup lifecycle event is posted, before any of these menus can be
	 * opened.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup events may run in parallel with other mods, so the registrations are queued with
		// enqueueWork to run on the main thread instead of inside the handler itself.
		event.enqueueWork(() -> {
			// Each call pairs a menu type from RuleControlModMenus with a screen constructor
			// reference; the constructor is given the menu, the player inventory and the title
			// when a menu of that type opens.
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_MAIN, RuleControlMainScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_BLOCK_RULES, RuleControlBlockRulesScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_PLAYER_RULES_P_1, RuleControlPlayerRulesP1Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_PLAYER_RULES_P_2, RuleControlPlayerRulesP2Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_PLAYER_RULES_P_3, RuleControlPlayerRulesP3Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_MOB_RULES_P_1, RuleControlMobRulesP1Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_MOB_RULES_P_2, RuleControlMobRulesP2Screen::new);
			// The paged groups (P_1, P_2, ...) are separate menu types, and each needs its own
			// pairing with its own screen class.
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_TECHNICAL_RULES_P_1, RuleControlTechnicalRulesP1Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_TECHNICAL_RULES_P_2, RuleControlTechnicalRulesP2Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_RESTORE_ALL, RuleControlRestoreAllScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_ENCODE, RuleControlEncodeScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_ENCODE_PASSWORD, RuleControlEncodePasswordScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_INSERT_ENCRYPTION_KEY, RuleControlInsertEncryptionKeyScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_PUBLISH, RuleControlPublishScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_ALTERNATE_MAIN, RuleControlAlternateMainScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_ITEM_RULES, RuleControlItemRulesScreen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_BLOCK_RULES_P_1, RuleControlBlockRulesP1Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_BLOCK_RULES_P_2, RuleControlBlockRulesP2Screen::new);
			// MOB_RULES_P_3 and the later technical pages come after the unpaged screens; the
			// order of these calls does not decide which screen a menu gets, because each menu
			// type is paired with exactly one constructor here.
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_MOB_RULES_P_3, RuleControlMobRulesP3Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_TECHNICAL_RULES_P_3, RuleControlTechnicalRulesP3Screen::new);
			MenuScreens.m_96206_(RuleControlModMenus.RULE_CONTROL_TECHNICAL_RULES_P_4, RuleControlTechnicalRulesP4Screen::new);
		});
	}
}
