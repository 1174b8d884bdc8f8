/*
 * Keeps game-wide state on the Application: the enabled and chinese flags, the SaveData created in
 * onCreate, and a tally of enemy tanks. Both flags are true at construction, and GameMainActivity
 * later resets chinese from the locale. recordStats maps a tank's chassis and turret to a small
 * key and counts tanks per key.
 */
package game.tankelite;

import android.app.Application;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class GameApplication extends Application
{

    public GameApplication()
    {
        handler = null;
        enabled = true;
        chinese = true;
        new ApplicationInitializer(this);
    }

    public void onCreate()
    {
        super.onCreate();
        System.out.println("dalsatix.tankelite:create application...");
        engine = new SaveData(this);
    }

    public final void recordStats(EnemyTankUnit tank)
    {
        int chassis_level = (Integer) TankUnit.CHASSIS_UPGRADES.get(tank.chassisType);
        int turret_level = (Integer) TankUnit.TURRET_UPGRADES.get(tank.turretType);
        int i;
        int j;
        // For the eight listed turret types, the turret switch below overwrites i, so only j is
        // kept from here: 2 for light, 1 for medium, otherwise 0.
        switch(tank.chassisType)
        {
        case LIGHT_TANK:
            i = 0;
            j = 2;
			break;
		case MEDIUM_TANK:
			i = 1;
			j = 1;
			break;
		case HEAVY_TANK:
			i = 0;
			j = 0;
			break;
		default:
			i = 0;
			j = 0;
		}
		switch (tank.turretType) {
		case GATLIN_TURRET:
			i = 0;
			break;
		case SHOTGUN_TURRET:
			i = 1;
			break;
		case FLAME_TURRET:
			i = 3;
			break;
		case ARMOR_TURRET:
			i = 2;
			break;
		case REBOUND_TURRET:
			i = 4;
			break;
		case MISSILE_TURRET:
			i = 5;
			break;
		case LASER_TURRET:
			i = 7;
			break;
		case EM_TURRET:
			i = 6;
			break;
		}

        // Example: a light tank with a laser turret gives i 7 and j 2, so the key is 7 + 16 = 23.
        Integer key = Integer.valueOf(i + (j << 3));
        if (turretStats.get(key) != null)
        {
            // The count grows by one, but the second slot is replaced by this tank's sum rather
            // than added to.
            int count = 1 + turretStats.get(key)[0].intValue();
            turretStats.put(key, new Integer[] {
                count, chassis_level + turret_level
            });
        } else
        {
            turretStats.put(key, new Integer[] {
                1, chassis_level + turret_level
            });
        }
    }

    public SaveData engine;
    public MusicPlayer musicPlayer;
    public Handler handler;
    public boolean enabled;
    public boolean chinese;

    // 键为炮塔序号加底盘序号乘8，值为{数量, 底盘与炮塔数值之和}
    public Map<Integer, Integer[]> turretStats = new HashMap<Integer, Integer[]>();
}
