/*
 * Builds twenty-one MenuType instances and registers them with Forge. Each is made from a factory
 * lambda that forwards the window id, player inventory and extra data to the matching menu's
 * constructor. During static initialization, each field calls register in declaration order, which
 * names the type and appends it to REGISTRY. Later, the mod-bus registry event for menu types
 * hands the whole list to the registry in one call. The public constants are the same objects that
 * are registered, so they can be used directly wherever a MenuType is needed.
 */
package forge.rulecontrol.init;

import forge.rulecontrol.world.inventory.RuleControlAlternateMainMenu;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesMenu;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesP1Menu;
import forge.rulecontrol.world.inventory.RuleControlBlockRulesP2Menu;
import forge.rulecontrol.world.inventory.RuleControlEncodeMenu;
import forge.rulecontrol.world.inventory.RuleControlEncodePasswordMenu;
import forge.rulecontrol.world.inventory.RuleControlInsertEncryptionKeyMenu;
import forge.rulecontrol.world.inventory.RuleControlItemRulesMenu;
import forge.rulecontrol.world.inventory.RuleControlMainMenu;
import forge.rulecontrol.world.inventory.RuleControlMobRulesP1Menu;
import forge.rulecontrol.world.inventory.RuleControlMobRulesP2Menu;
import forge.rulecontrol.world.inventory.RuleControlMobRulesP3Menu;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP1Menu;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP2Menu;
import forge.rulecontrol.world.inventory.RuleControlPlayerRulesP3Menu;
import forge.rulecontrol.world.inventory.RuleControlPublishMenu;
import forge.rulecontrol.world.inventory.RuleControlRestoreAllMenu;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP1Menu;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP2Menu;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP3Menu;
import forge.rulecontrol.world.inventory.RuleControlTechnicalRulesP4Menu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.IContainerFactory;

/**
 * Listens on the mod event bus, which is where Forge fires RegistryEvent.Register.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RuleControlModMenus {
	/**
	 * This field must stay declared above every MenuType field. Static initializers run from top
	 * to bottom and register appends to this list, so declaring it lower would leave it null
	 * during those calls and make class initialization fail. Nothing in this class removes
	 * entries, so each type built through register gets registered.
	 */
	private static final List<MenuType<?>> REGISTRY = new ArrayList<>();
	/**
	 * The lambda passes id, inv and extraData to the constructor unchanged, so the menu receives
	 * exactly what the factory was called with.
	 */
	public static final MenuType<RuleControlMainMenu> RULE_CONTROL_MAIN = register("rule_control_main", (id, inv, extraData) -> new RuleControlMainMenu(id, inv, extraData));
	public static final MenuType<RuleControlBlockRulesMenu> RULE_CONTROL_BLOCK_RULES = register("rule_control_block_rules", (id, inv, extraData) -> new RuleControlBlockRulesMenu(id, inv, extraData));
	public static final MenuType<RuleControlPlayerRulesP1Menu> RULE_CONTROL_PLAYER_RULES_P_1 = register("rule_control_player_rules_p_1", (id, inv, extraData) -> new RuleControlPlayerRulesP1Menu(id, inv, extraData));
	public static final MenuType<RuleControlPlayerRulesP2Menu> RULE_CONTROL_PLAYER_RULES_P_2 = register("rule_control_player_rules_p_2", (id, inv, extraData) -> new RuleControlPlayerRulesP2Menu(id, inv, extraData));
	public static final MenuType<RuleControlPlayerRulesP3Menu> RULE_CONTROL_PLAYER_RULES_P_3 = register("rule_control_player_rules_p_3", (id, inv, extraData) -> new RuleControlPlayerRulesP3Menu(id, inv, extraData));
	public static final MenuType<RuleControlMobRulesP1Menu> RULE_CONTROL_MOB_RULES_P_1 = register("rule_control_mob_rules_p_1", (id, inv, extraData) -> new RuleControlMobRulesP1Menu(id, inv, extraData));
	public static final MenuType<RuleControlMobRulesP2Menu> RULE_CONTROL_MOB_RULES_P_2 = register("rule_control_mob_rules_p_2", (id, inv, extraData) -> new RuleControlMobRulesP2Menu(id, inv, extraData));
	public static final MenuType<RuleControlTechnicalRulesP1Menu> RULE_CONTROL_TECHNICAL_RULES_P_1 = register("rule_control_technical_rules_p_1",
			(id, inv, extraData) -> new RuleControlTechnicalRulesP1Menu(id, inv, extraData));
	public static final MenuType<RuleControlTechnicalRulesP2Menu> RULE_CONTROL_TECHNICAL_RULES_P_2 = register("rule_control_technical_rules_p_2",
			(id, inv, extraData) -> new RuleControlTechnicalRulesP2Menu(id, inv, extraData));
	public static final MenuType<RuleControlRestoreAllMenu> RULE_CONTROL_RESTORE_ALL = register("rule_control_restore_all", (id, inv, extraData) -> new RuleControlRestoreAllMenu(id, inv, extraData));
	public static final MenuType<RuleControlEncodeMenu> RULE_CONTROL_ENCODE = register("rule_control_encode", (id, inv, extraData) -> new RuleControlEncodeMenu(id, inv, extraData));
	public static final MenuType<RuleControlEncodePasswordMenu> RULE_CONTROL_ENCODE_PASSWORD = register("rule_control_encode_password",
			(id, inv, extraData) -> new RuleControlEncodePasswordMenu(id, inv, extraData));
	public static final MenuType<RuleControlInsertEncryptionKeyMenu> RULE_CONTROL_INSERT_ENCRYPTION_KEY = register("rule_control_insert_encryption_key",
			(id, inv, extraData) -> new RuleControlInsertEncryptionKeyMenu(id, inv, extraData));
	public static final MenuType<RuleControlPublishMenu> RULE_CONTROL_PUBLISH = register("rule_control_publish", (id, inv, extraData) -> new RuleControlPublishMenu(id, inv, extraData));
	public static final MenuType<RuleControlAlternateMainMenu> RULE_CONTROL_ALTERNATE_MAIN = register("rule_control_alternate_main",
			(id, inv, extraData) -> new RuleControlAlternateMainMenu(id, inv, extraData));
	public static final MenuType<RuleControlItemRulesMenu> RULE_CONTROL_ITEM_RULES = register("rule_control_item_rules", (id, inv, extraData) -> new RuleControlItemRulesMenu(id, inv, extraData));
	public static final MenuType<RuleControlBlockRulesP1Menu> RULE_CONTROL_BLOCK_RULES_P_1 = register("rule_control_block_rules_p_1",
			(id, inv, extraData) -> new RuleControlBlockRulesP1Menu(id, inv, extraData));
	public static final MenuType<RuleControlBlockRulesP2Menu> RULE_CONTROL_BLOCK_RULES_P_2 = register("rule_control_block_rules_p_2",
			(id, inv, extraData) -> new RuleControlBlockRulesP2Menu(id, inv, extraData));
	/**
	 * The fields follow no page grouping: mob P3 and technical P3 and P4 come after the block
	 * pages. REGISTRY, and therefore registration, keeps this same order.
	 */
	public static final MenuType<RuleControlMobRulesP3Menu> RULE_CONTROL_MOB_RULES_P_3 = register("rule_control_mob_rules_p_3", (id, inv, extraData) -> new RuleControlMobRulesP3Menu(id, inv, extraData));
	public static final MenuType<RuleControlTechnicalRulesP3Menu> RULE_CONTROL_TECHNICAL_RULES_P_3 = register("rule_control_technical_rules_p_3",
			(id, inv, extraData) -> new RuleControlTechnicalRulesP3Menu(id, inv, extraData));
	public static final MenuType<RuleControlTechnicalRulesP4Menu> RULE_CONTROL_TECHNICAL_RULES_P_4 = register("rule_control_technical_rules_p_4",
			(id, inv, extraData) -> new RuleControlTechnicalRulesP4Menu(id, inv, extraData));
	/**
	 * Wraps the factory in a new MenuType, gives it a name, records it in REGISTRY and returns
	 * that same instance. This way each public field and the registry entry are one object.
	 */
	private static <T extends AbstractContainerMenu> MenuType<T> register(String registryname, IContainerFactory<T> containerFactory) {
		MenuType<T> menuType = new MenuType<>(containerFactory);
		// The name has no namespace. It must stay lowercase with underscores, because resource
		// location paths reject uppercase characters.
		menuType.setRegistryName(registryname);
		REGISTRY.add(menuType);
		return menuType;
	}

	/**
	 * Runs once per registry event for menu types. It registers every type collected in REGISTRY.
	 */
	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
		// A call to this static method first completes the class's static initialization, so
		// REGISTRY already holds all twenty-one types. The empty MenuType array lets toArray
		// allocate one of the right size.
		event.getRegistry().registerAll(REGISTRY.toArray(new MenuType[0]));
	}
}
