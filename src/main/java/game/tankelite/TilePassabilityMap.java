/*
 * Fixed CellType-to-blocking table: sandbags, river, concrete, iron and brick block; mud, desert,
 * snow, grass, trees and empty do not.
 */
package game.tankelite;

import java.util.HashMap;

//各瓦片类型是否阻挡通行;
final class TilePassabilityMap extends HashMap
{
 TilePassabilityMap(MapTile p)
 {
  put(CellType.MUD,false);
  put(CellType.DESERT,false);
  put(CellType.SNOW,false);
  put(CellType.GRASS,false);
  put(CellType.SANDBAGS,true);
  put(CellType.RIVER,true);
  put(CellType.CONCRETE,true);
  put(CellType.IRON,true);
  put(CellType.BRICK,true);
  put(CellType.TREES,false);
  put(CellType.EMPTY,false);
 }
}
