/*
 * Creates every texture atlas and sound in load and frees them in release. load walks the
 * GameResources frame table and creates one atlas per entry, sized by its TextureAtlasSizer. It
 * places each region from the asset path keyed by its id, then loads the atlas and keeps it. Next
 * it creates each sound listed in GameResources.soundFiles. release unloads the kept atlases,
 * releases the sounds and empties all three collections.
 */
package game.tankelite;

import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the game's textures and sounds. Each table of SpriteFrameMap (161 UI, 162 menu, 163 role)
 * becomes one atlas of its TextureAtlasSizer size, holding every region of that table at its x, y.
 * textures maps a region id to its region and sounds a SoundFileMap id to its sound.
 */
public class ResourceManager
{
	public SparseArray<Object> textures = new SparseArray<Object>();
	public SparseArray<Object> sounds = new SparseArray<Object>();
	private org.andengine.e.a.b engine = null;
	/**
	 * Kept only so that release can unload every atlas this manager created.
	 */
	private List atlases = new ArrayList();

	public ResourceManager(org.andengine.e.a.b activity)
	{
		this.engine = activity;
	}

	public final void load()
	{
		// The path table picks the Chinese or the English art by app.chinese.
		GameResources res = new GameResources((GameApplication) engine.getApplication());
		for (int i = 0; i < res.frameSprites.size(); i++)
		{
			TextureAtlasSizer sizer = (TextureAtlasSizer) res.frameSprites.valueAt(i);
			org.andengine.opengl.c.a.BitmapTextureAtlas atlas = new org.andengine.opengl.c.a.BitmapTextureAtlas(sizer.textureWidth, sizer.textureHeight);
			for (int j = 0; j < sizer.regions.size(); j++)
			{
				int id = sizer.regions.keyAt(j);
				Integer[] r = (Integer[]) sizer.regions.valueAt(j);
				String path = (String) res.spriteSheets.get(id);
				// {x, y, w, h} is a single region; {x, y, w, h, rows, columns} a tiled one.
				if (r.length == 6)
				{
					// The factory takes columns before rows, hence r[5] before r[4]. The width and
					// height at r[2] and r[3] are not passed here.
					textures.put(id, org.andengine.opengl.c.c.TextureRegionFactory.createTiledFromAsset(atlas, engine, path, r[0], r[1], r[5], r[4]));
				}
				else
				{
					textures.put(id, org.andengine.opengl.c.c.TextureRegionFactory.createFromAsset(atlas, engine, path, r[0], r[1]));
				}
			}
			// The atlas is loaded only after all of its regions have been placed on it.
			atlas.load();
			atlases.add(atlas);
		}
		for (int i = 0; i < GameResources.soundFiles.size(); i++)
		{
			try
			{
				sounds.put(GameResources.soundFiles.keyAt(i), org.andengine.a.b.SoundFactory.createSoundFromAsset(engine.getSoundManager(), engine, (String) GameResources.soundFiles.valueAt(i)));
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public final void release()
	{
		for (int i = 0; i < atlases.size(); i++)
		{
			((org.andengine.opengl.c.a.BitmapTextureAtlas) atlases.get(i)).unload();
		}
		// Clearing the list means a second release unloads nothing twice.
		atlases.clear();
		for (int i = 0; i < sounds.size(); i++)
		{
			((org.andengine.a.b.a_2) sounds.valueAt(i)).release();
		}
		sounds.clear();
		textures.clear();
	}
}
