package forge.rulecontrol.world.inventory;

import forge.rulecontrol.init.RuleControlModMenus;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

/**
 * Holds what its screen reads: the player, its level and the position sent with the menu. The
 * static guistate map is where the screen puts its edit boxes for the button message to read.
 */
public class RuleControlTechnicalRulesP2Menu extends AbstractContainerMenu {
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public RuleControlTechnicalRulesP2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RuleControlModMenus.RULE_CONTROL_TECHNICAL_RULES_P_2, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}
}
