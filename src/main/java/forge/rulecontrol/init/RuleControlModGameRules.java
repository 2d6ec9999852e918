/*
 * Declares nineteen boolean game rule keys as public static constants. Each is built by m_46189_
 * from a name string, a GameRules.Category, and a BooleanValue made by m_46250_ with the rule's
 * starting value. The keys are created once, during static initialization of the class, in
 * declaration order. Eight start as false and eleven start as true.
 */
package forge.rulecontrol.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

/**
 * The class declares only static final fields and no handler methods. Its keys come into being
 * when the class is initialized, not from an event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RuleControlModGameRules {
	/**
	 * The string is the rule's name, in camelCase, while the constant is its upper-case form. The
	 * category groups the rule, and the argument to m_46250_ is its default, false here.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> SHOWWORLDTIME = GameRules.m_46189_("showWorldTime", GameRules.Category.UPDATES, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> DISABLETNT = GameRules.m_46189_("disableTnt", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> CREEPERFIREWORK = GameRules.m_46189_("creeperFirework", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> SLOWBABYZOMBIE = GameRules.m_46189_("slowBabyZombie", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> DISABLEHUNGER = GameRules.m_46189_("disableHunger", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> SHOWCOORDINATES = GameRules.m_46189_("showCoordinates", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
	/**
	 * tntExplodes and disableTnt are separate keys that both start false, so each one keeps its
	 * own value independently.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> TNTEXPLODES = GameRules.m_46189_("tntExplodes", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
	/**
	 * From here on the defaults are mostly true. Of the rules below, disableZombieSieges is the
	 * only one that starts false.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> COMMANDBLOCKSENABLED = GameRules.m_46189_("commandBlocksEnabled", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> ENABLEPVP = GameRules.m_46189_("enablePvp", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> TRAMPLEFARMLAND = GameRules.m_46189_("trampleFarmland", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> NATURALCROPGROWTH = GameRules.m_46189_("naturalCropGrowth", GameRules.Category.UPDATES, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> TAMING = GameRules.m_46189_("taming", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
	/**
	 * The only rule placed in the CHAT category starts enabled.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> ENABLECHAT = GameRules.m_46189_("enableChat", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> DISABLEZOMBIESIEGES = GameRules.m_46189_("disableZombieSieges", GameRules.Category.SPAWNING, GameRules.BooleanValue.m_46250_(false));
	public static final GameRules.Key<GameRules.BooleanValue> DIMENSIONTRAVEL = GameRules.m_46189_("dimensionTravel", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> MANUALITEMDROP = GameRules.m_46189_("manualItemDrop", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	/**
	 * naturalItemDespawn and disableZombieSieges are the two rules filed under SPAWNING.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> NATURALITEMDESPAWN = GameRules.m_46189_("naturalItemDespawn", GameRules.Category.SPAWNING, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> DOCRITICALSTRIKES = GameRules.m_46189_("doCriticalStrikes", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
	public static final GameRules.Key<GameRules.BooleanValue> SAPLINGGROWTH = GameRules.m_46189_("saplingGrowth", GameRules.Category.UPDATES, GameRules.BooleanValue.m_46250_(true));
}
