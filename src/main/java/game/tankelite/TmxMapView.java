/*
 * loadLevel must run first: it parses a TMX asset and fills groupsByName, and every other method
 * reads tmxMap. The rest looks up object groups and tilesets by name, attaches a tile layer to a
 * scene at a z-index, and converts between pixels and tile indexes using the map's tile size.
 */
package game.tankelite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of LevelScene: loads a level's TMX map, keeps its object groups by name, attaches its tile
 * layers and converts between pixels and tiles. Tile (0,0) has its top-left corner at pixel (0,0).
 */
public class TmxMapView
{
	public org.andengine.e.a.b engine = null;
	public a.a.a.a.TiledMap tmxMap = null;
	// object group name -> ArrayList of its objects (a.a.a.a.e)
	public Map groupsByName = new HashMap();

	public TmxMapView(org.andengine.e.a.b engine)
	{
		this.engine = engine;
	}

	// Loads GameResources.levelPaths[id] and indexes its object groups.
	public final void loadLevel(int id)
	{
		try
		{
			tmxMap = new a.a.a.a.TMXLoader(engine.getAssets(), engine.f()).loadFromAsset(GameResources.levelPaths[id]);
		}
		catch (IOException e)
		{
			// A missing or unreadable level asset is rethrown unchecked, so no caller goes on with
			// a null map.
			throw new RuntimeException(e);
		}
		ArrayList groups = tmxMap.getObjectGroups();
		for (int i = 0; i < groups.size(); i++)
		{
			a.a.a.a.ObjectGroup group = (a.a.a.a.ObjectGroup) groups.get(i);
			// If two groups share a name, the later one's objects replace the earlier.
			groupsByName.put(group.getName(), group.getObjects());
		}
	}

	// null when the map has no group of that name
	public final ArrayList getGroupObjects(String name)
	{
		return (ArrayList) groupsByName.get(name);
	}

	// The tileset of that name, or null.
	public final a.a.a.a.n findObject(String name)
	{
		ArrayList tileSets = tmxMap.e();
		for (int i = 0; i < tileSets.size(); i++)
		{
			a.a.a.a.n tileSet = (a.a.a.a.n) tileSets.get(i);
			// The first match in tileset order is returned.
			if (tileSet.b().equals(name))
			{
				return tileSet;
			}
		}
		return null;
	}

	public final void attachLayer(org.andengine.c.c.d scene, int layer, int z)
	{
		a.a.a.a.a_2 tmxLayer = (a.a.a.a.a_2) tmxMap.f().get(layer);
		scene.b((org.andengine.c.c_2) tmxLayer);
		tmxLayer.a(z);
	}

	public final int getTileWidth()
	{
		return tmxMap.c();
	}

	public final int getTileHeight()
	{
		return tmxMap.d();
	}

	public final int getColumns()
	{
		return tmxMap.a();
	}

	public final int getRows()
	{
		return tmxMap.b();
	}

	// Negative pixels give negative columns.
	public final int pixelToColumn(float x)
	{
		// Uses floor rather than a cast, so for example x = -5 with 32-pixel tiles gives column
		// -1, not 0.
		return (int) Math.floor(x / getTileWidth());
	}

	public final int pixelToRow(float y)
	{
		return (int) Math.floor(y / getTileHeight());
	}

	// left edge of the column
	public final float columnToX(float column)
	{
		// For example, column 3 with 32-pixel tiles gives 96.
		return column * getTileWidth();
	}

	// top edge of the row
	public final float rowToY(int row)
	{
		return row * getTileHeight();
	}

	public final int getMapHeight()
	{
		// For example, 20 rows of 32-pixel tiles give 640.
		return getRows() * getTileHeight();
	}
}
