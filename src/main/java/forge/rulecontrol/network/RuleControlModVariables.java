/*
 * Holds the mod's shared state and copies it from server to clients. Map variables live in the
 * server's overworld saved data: get returns that object on the server and a client-side copy
 * elsewhere, and syncData saves and broadcasts changes. SavedDataSyncMessage carries the data as a
 * tag to clients, whose handler replaces the client copy. Per-player values ride on a capability
 * attached to every Player through PlayerVariablesProvider and are pushed to the owning client
 * with PlayerVariablesSyncMessage. A login sends the full map state once, so a new client does not
 * start from defaults.
 */
package forge.rulecontrol.network;

import forge.rulecontrol.RuleControlMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

/**
 * The mod's variables. MapVariables is the world's saved data, kept with the overworld and copied,
 * without the password, to every client; PlayerVariables is each player's own, copied to that player's client.
 */
@Mod.EventBusSubscriber
public class RuleControlModVariables {
	/**
	 * Obtained from a type token; getCapability compares each request against this exact instance
	 * with ==.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * A client joining the world gets the map variables at once; later changes reach it through
	 * syncData.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Only server-side players get the packet. get is handed the player's level, but on the
		// server it resolves to the overworld data, so a player joining in another dimension
		// receives the same values.
		if (event.getPlayer() instanceof ServerPlayer player)
			RuleControlMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.f_19853_)));
	}

	/**
	 * Runs for every entity that gets capabilities but adds the provider only to players, under
	 * the key MODID:player_variables, which gives each player its own PlayerVariables.
	 */
	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(RuleControlMod.MODID, "player_variables"), new PlayerVariablesProvider());
	}

	/**
	 * Every field is public and mutable. After changing one on the server, call syncData, or the
	 * change is neither marked for saving nor sent to clients.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "rule_control_mapvars";
		/**
		 * Kept only on the server; the copy clients receive always holds an empty string here,
		 * whatever the real value.
		 */
		public String RC_Password = "";
		public String DaySection = "";
		public boolean RC_IsLockedWithPassword = false;
		public boolean GR_doTileDrops = false;
		public boolean GR_commandBlockOutput = false;
		public boolean GR_tntExplodes = false;
		public boolean GR_disableTnt = false;
		public boolean GR_commandBlocksEnabled = false;
		public boolean GR_trampleFarmland = false;
		public boolean GR_naturalCropGrowth = false;
		public boolean GR_saplingGrowth = false;
		public boolean GR_manualItemDrop = false;
		public boolean GR_itemDespawn = false;
		public boolean GR_doMobLoot = false;
		public boolean GR_mobGriefing = false;
		public boolean GR_forgiveDeadPlayers = false;
		public boolean GR_universalAnger = false;
		public boolean GR_doMobSpawning = false;
		public boolean GR_doInsomnia = false;
		public boolean GR_doPatrolSpawning = false;
		public boolean GR_doTraderSpawning = false;
		public boolean GR_enableTaming = false;
		public boolean GR_slowBabyZombie = false;
		public boolean GR_creeperFirework = false;
		public double GR_SWT_WorldTime = 0;
		public double GR_spawnRadius = 0;
		public double GR_maxCommandChainLength = 0;
		public double GR_randomTickSpeed = 0;
		public double GR_maxEntityCramming = 0;
		public double GR_sleepPercentage = 0;
		/**
		 * SavedDataSyncMessage's handler replaces this object outright, so client code that kept
		 * an older reference keeps reading old values; fetch it through get each time.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Serves both as the saved-data loader and in the client handler. It starts from the field
		 * defaults and then overwrites each field from the tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Each key must match the one m_7176_ writes, since this reads back that method's tag.
		 * GR_disableTnt, for instance, is stored under the key GR_dissableTnt on both sides, so
		 * renaming one side alone loses the value.
		 */
		public void read(CompoundTag nbt) {
			RC_Password = nbt.m_128461_("RC_Password");
			DaySection = nbt.m_128461_("DaySection");
			RC_IsLockedWithPassword = nbt.m_128471_("RC_IsLockedWithPassword");
			GR_doTileDrops = nbt.m_128471_("GR_doTileDrops");
			GR_commandBlockOutput = nbt.m_128471_("GR_commandBlockOutput");
			GR_tntExplodes = nbt.m_128471_("GR_tntExplodes");
			GR_disableTnt = nbt.m_128471_("GR_dissableTnt");
			GR_commandBlocksEnabled = nbt.m_128471_("GR_commandBlocksEnabled");
			GR_trampleFarmland = nbt.m_128471_("GR_trampleFarmland");
			GR_naturalCropGrowth = nbt.m_128471_("GR_naturalCropGrowth");
			GR_saplingGrowth = nbt.m_128471_("GR_saplingGrowth");
			GR_manualItemDrop = nbt.m_128471_("GR_manualItemDrop");
			GR_itemDespawn = nbt.m_128471_("GR_itemDespawn");
			GR_doMobLoot = nbt.m_128471_("GR_doMobLoot");
			GR_mobGriefing = nbt.m_128471_("GR_mobGriefing");
			GR_forgiveDeadPlayers = nbt.m_128471_("GR_forgiveDeadPlayers");
			GR_universalAnger = nbt.m_128471_("GR_universalAnger");
			GR_doMobSpawning = nbt.m_128471_("GR_doMobSpawning");
			GR_doInsomnia = nbt.m_128471_("GR_doInsomnia");
			GR_doPatrolSpawning = nbt.m_128471_("GR_doPatrolSpawning");
			GR_doTraderSpawning = nbt.m_128471_("GR_doTraderSpawning");
			GR_enableTaming = nbt.m_128471_("GR_enableTaming");
			GR_slowBabyZombie = nbt.m_128471_("GR_slowBabyZombie");
			GR_creeperFirework = nbt.m_128471_("GR_creeperFirework");
			// The six numeric rules are stored and read as doubles.
			GR_SWT_WorldTime = nbt.m_128459_("GR_SWT_WorldTime");
			GR_spawnRadius = nbt.m_128459_("GR_spawnRadius");
			GR_maxCommandChainLength = nbt.m_128459_("GR_maxCommandChainLength");
			GR_randomTickSpeed = nbt.m_128459_("GR_randomTickSpeed");
			GR_maxEntityCramming = nbt.m_128459_("GR_maxEntityCramming");
			GR_sleepPercentage = nbt.m_128459_("GR_sleepPercentage");
		}

		/**
		 * Writes all thirty fields into the given tag and returns that same tag;
		 * SavedDataSyncMessage reuses it to build its payload.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("RC_Password", RC_Password);
			nbt.m_128359_("DaySection", DaySection);
			nbt.m_128379_("RC_IsLockedWithPassword", RC_IsLockedWithPassword);
			nbt.m_128379_("GR_doTileDrops", GR_doTileDrops);
			nbt.m_128379_("GR_commandBlockOutput", GR_commandBlockOutput);
			nbt.m_128379_("GR_tntExplodes", GR_tntExplodes);
			nbt.m_128379_("GR_dissableTnt", GR_disableTnt);
			nbt.m_128379_("GR_commandBlocksEnabled", GR_commandBlocksEnabled);
			nbt.m_128379_("GR_trampleFarmland", GR_trampleFarmland);
			nbt.m_128379_("GR_naturalCropGrowth", GR_naturalCropGrowth);
			nbt.m_128379_("GR_saplingGrowth", GR_saplingGrowth);
			nbt.m_128379_("GR_manualItemDrop", GR_manualItemDrop);
			nbt.m_128379_("GR_itemDespawn", GR_itemDespawn);
			nbt.m_128379_("GR_doMobLoot", GR_doMobLoot);
			nbt.m_128379_("GR_mobGriefing", GR_mobGriefing);
			nbt.m_128379_("GR_forgiveDeadPlayers", GR_forgiveDeadPlayers);
			nbt.m_128379_("GR_universalAnger", GR_universalAnger);
			nbt.m_128379_("GR_doMobSpawning", GR_doMobSpawning);
			nbt.m_128379_("GR_doInsomnia", GR_doInsomnia);
			nbt.m_128379_("GR_doPatrolSpawning", GR_doPatrolSpawning);
			nbt.m_128379_("GR_doTraderSpawning", GR_doTraderSpawning);
			nbt.m_128379_("GR_enableTaming", GR_enableTaming);
			nbt.m_128379_("GR_slowBabyZombie", GR_slowBabyZombie);
			nbt.m_128379_("GR_creeperFirework", GR_creeperFirework);
			nbt.m_128347_("GR_SWT_WorldTime", GR_SWT_WorldTime);
			nbt.m_128347_("GR_spawnRadius", GR_spawnRadius);
			nbt.m_128347_("GR_maxCommandChainLength", GR_maxCommandChainLength);
			nbt.m_128347_("GR_randomTickSpeed", GR_randomTickSpeed);
			nbt.m_128347_("GR_maxEntityCramming", GR_maxEntityCramming);
			nbt.m_128347_("GR_sleepPercentage", GR_sleepPercentage);
			return nbt;
		}

		/** Marks the data to be saved and, on the server, sends it to every client. */
		public void syncData(LevelAccessor world) {
			// Marking comes first and happens on either side; the broadcast afterwards goes to all
			// connected players.
			this.m_77762_();
			// A LevelAccessor that is not a Level, or a client level, is only marked, with no
			// packet sent.
			if (world instanceof Level && !world.m_5776_())
				RuleControlMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/** The overworld's data on the server; the client's copy anywhere else, a null world included. */
		public static MapVariables get(LevelAccessor world) {
			// On the server the data comes from the overworld's storage under DATA_NAME, with load
			// or the no-argument constructor supplying the object.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.m_6018_().m_142572_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Carries the map variables as one tag from server to client.
	 */
	public static class SavedDataSyncMessage {
		private final CompoundTag data;

		/**
		 * Decoding reads back the single tag that buffer wrote.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		/** The password stays on the server: only the server checks it and shows it. */
		public SavedDataSyncMessage(MapVariables data) {
			// Serialises every field first, then overwrites the password key, so the blank value
			// replaces the real one in the copy sent out.
			this.data = data.m_7176_(new CompoundTag());
			this.data.m_128359_("RC_Password", "");
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Runs on the client's main thread and swaps in a new object, never editing the old
			// one in place.
			context.enqueueWork(() -> MapVariables.clientSide = MapVariables.load(message.data));
			context.setPacketHandled(true);
		}
	}

	/**
	 * There is one provider per attached player, each owning one PlayerVariables, and the
	 * LazyOptional hands out that same object on every request.
	 */
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, and any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * Three coordinates per player, each starting at 0 and changed in place.
	 */
	public static class PlayerVariables {
		public double GR_SC_PosX = 0;
		public double GR_SC_PosY = 0;
		public double GR_SC_PosZ = 0;

		/** Sends these values from the server player to its own client. */
		public void syncPlayerVariables(Entity entity) {
			// Client-side or non-player entities get nothing sent.
			if (entity instanceof ServerPlayer serverPlayer)
				RuleControlMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		/**
		 * Holds a snapshot of the three values taken when the message is built, so later edits to
		 * the PlayerVariables do not change a message already made.
		 */
		private final double posX, posY, posZ;

		/**
		 * Decodes the tag written by buffer, whose keys match the field names.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			CompoundTag nbt = buffer.m_130260_();
			this.posX = nbt.m_128459_("GR_SC_PosX");
			this.posY = nbt.m_128459_("GR_SC_PosY");
			this.posZ = nbt.m_128459_("GR_SC_PosZ");
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.posX = data.GR_SC_PosX;
			this.posY = data.GR_SC_PosY;
			this.posZ = data.GR_SC_PosZ;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("GR_SC_PosX", message.posX);
			nbt.m_128347_("GR_SC_PosY", message.posY);
			nbt.m_128347_("GR_SC_PosZ", message.posZ);
			buffer.m_130079_(nbt);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Writes into the capability of the player held by the client's Minecraft instance; if
			// that player lacks the capability, ifPresent skips the update.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
				variables.GR_SC_PosX = message.posX;
				variables.GR_SC_PosY = message.posY;
				variables.GR_SC_PosZ = message.posZ;
			}));
			context.setPacketHandled(true);
		}
	}
}
