// Stand-in of the game (Minecraft 1.17.1 / Forge 37 / brigadier) for building and running the mod here; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	public final boolean f_46443_;
	private final GameRules gameRules;
	private final LevelData levelData;
	public long dayTime;

	protected Level(boolean clientSide, GameRules gameRules) {
		this.f_46443_ = clientSide;
		this.gameRules = gameRules;
		this.levelData = () -> this.gameRules;
	}

	public GameRules m_46469_() {
		return gameRules;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public long m_46468_() {
		return dayTime;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}
}
