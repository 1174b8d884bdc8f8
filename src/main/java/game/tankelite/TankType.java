/*
 * Each chassis kind carries a name string that fromName matches exactly, case included. For
 * example, "Medium" gives MEDIUM_TANK, and "medium" gives null.
 */
package game.tankelite;

/** Chassis kinds. */
public enum TankType
{
    LIGHT_TANK("Light"),
    MEDIUM_TANK("Medium"),
    HEAVY_TANK("Heavy");

    private final String key;

    TankType(String key)
    {
        this.key = key;
    }

    /** Returns null for an unknown name. */
    public static TankType fromName(String name)
    {
        for (TankType type : values())
        {
            if (type.key.equals(name))
            {
                return type;
            }
        }
        return null;
    }
}
