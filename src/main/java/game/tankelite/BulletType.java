/*
 * Lists the bullet kinds, each with a string key. fromName scans values() and returns the first
 * constant whose key equals the given name exactly.
 */
package game.tankelite;

/** Shot kinds, one per turret kind. */
public enum BulletType
{
    GATLIN_BULLET("Gatlin"),
    SHOTGUN_BULLET("Shotgun"),
    ARMOR_BULLET("Armor"),
    REBOUND_BULLET("Rebound"),
    FLAME_BULLET("Flame"),
    MISSILE_BULLET("Missile"),
    EM_BULLET("EM"),
    LASER_BULLET("Laser");

    private final String key;

    BulletType(String key)
    {
        this.key = key;
    }

    /** Returns null for an unknown name. */
    public static BulletType fromName(String name)
    {
        for (BulletType type : values())
        {
            // Case matters, and a null name equals no key, so it falls through to the null return.
            if (type.key.equals(name))
            {
                return type;
            }
        }
        return null;
    }
}
