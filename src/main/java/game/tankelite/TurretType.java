/*
 * Each constant holds the key used for lookups. fromName and fromKey scan values() for an equal
 * key and ignore the Java constant name.
 */
package game.tankelite;

/** Turret kinds, in shop and upgrade order. The key is the name used in maps and saved data. */
public enum TurretType
{
    GATLIN_TURRET("Gatlin"),
    SHOTGUN_TURRET("Shotgun"),
    ARMOR_TURRET("Armor"),
    REBOUND_TURRET("Rebound"),
    FLAME_TURRET("Flame"),
    MISSILE_TURRET("Missile"),
    EM_TURRET("EM"),
    LASER_TURRET("Laser");

    private final String key;

    TurretType(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    /** Returns null for an unknown name. */
    public static TurretType fromName(String name)
    {
        // fromName("EM") gives EM_TURRET, but fromName("EM_TURRET") and a null name both fall
        // through to null.
        for (TurretType type : values())
        {
            if (type.key.equals(name))
            {
                return type;
            }
        }
        return null;
    }

    public static TurretType fromKey(String key)
    {
        return fromName(key);
    }
}
