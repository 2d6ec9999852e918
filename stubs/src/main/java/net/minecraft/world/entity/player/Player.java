// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	/** The open menu; null while only the player's own inventory is open. */
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, String name) {
		super(level);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	/** Shows a message to this player: in chat, or above the hotbar when actionBar is true. */
	public abstract void m_5661_(Component message, boolean actionBar);

	public abstract void m_6915_();

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), name, id, f_19853_, x, y, z);
	}
}
