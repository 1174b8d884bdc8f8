/*
 * Gathers the game's asset tables. Level paths and the sound, music and title maps are static, so
 * they are built once when the class loads and shared. The sprite maps are built for each instance
 * and receive this object.
 */
package game.tankelite;

import android.util.SparseArray;

public final class GameResources
{

	/**
	 * Thirty paths: index 0 is level01 and index 29 is level30.
	 */
	public static String[] levelPaths = { "tmxmap/level01.tmx", "tmxmap/level02.tmx", "tmxmap/level03.tmx", "tmxmap/level04.tmx", "tmxmap/level05.tmx", "tmxmap/level06.tmx", "tmxmap/level07.tmx", "tmxmap/level08.tmx", "tmxmap/level09.tmx", "tmxmap/level10.tmx", "tmxmap/level11.tmx",
			"tmxmap/level12.tmx", "tmxmap/level13.tmx", "tmxmap/level14.tmx", "tmxmap/level15.tmx", "tmxmap/level16.tmx", "tmxmap/level17.tmx", "tmxmap/level18.tmx", "tmxmap/level19.tmx", "tmxmap/level20.tmx", "tmxmap/level21.tmx", "tmxmap/level22.tmx", "tmxmap/level23.tmx",
			"tmxmap/level24.tmx", "tmxmap/level25.tmx", "tmxmap/level26.tmx", "tmxmap/level27.tmx", "tmxmap/level28.tmx", "tmxmap/level29.tmx", "tmxmap/level30.tmx" };

	public static SparseArray soundFiles = new SoundFileMap();
	public static SparseArray musicFiles = new MusicFileMap();
	public static SparseArray musicTitlesCn = new MusicTitleMap();
	public static SparseArray musicTitlesEn = new MusicTitleEnMap();
	public SparseArray spriteSheets = null;
	public SparseArray uiSprites = new UiSpriteMap(this);
	public SparseArray menuSprites = new MenuSpriteMap(this);
	public SparseArray roleSprites = new RoleSpriteMap(this);
	/**
	 * Must stay below the three maps above, because field initializers run in source order and
	 * SpriteFrameMap reads uiSprites, menuSprites and roleSprites while it is being built.
	 */
	public SparseArray frameSprites = new SpriteFrameMap(this);

	public GameResources(GameApplication app)
	{
		// Runs after every field initializer, so TexturePathTable receives an object whose sprite
		// maps are already filled.
		spriteSheets = new TexturePathTable(this, app);
	}

}
