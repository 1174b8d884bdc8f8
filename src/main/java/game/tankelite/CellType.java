/*
 * Lists map cell kinds, each with a string key. fromName scans values() and returns the first
 * constant whose key equals the given text exactly.
 */
package game.tankelite;

/** Terrain kinds of a map cell, named by the first part of the Tile_Type property. */
public enum CellType
{
    MUD("Mud"),
    DESERT("Desert"),
    SNOW("Snow"),
    GRASS("Grass"),
    SANDBAGS("Sandbags"),
    RIVER("River"),
    CONCRETE("Concrete"),
    IRON("Iron"),
    BRICK("Brick"),
    TREES("Trees"),
    EMPTY("Empty");

    private final String key;

    CellType(String key)
    {
        this.key = key;
    }

    /** Returns null for an unknown name. */
    public static CellType fromName(String name)
    {
        for (CellType type : values())
        {
            // Matching is case-sensitive: "mud" does not match MUD, and a null name matches
            // nothing.
            if (type.key.equals(name))
            {
                return type;
            }
        }
        return null;
    }
}
