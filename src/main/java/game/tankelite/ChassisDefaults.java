/*
 * Default chassis levels, all 1, that SaveData holds until load() copies stored values over them.
 */
package game.tankelite;

import java.util.HashMap;

final class ChassisDefaults extends HashMap<String, Integer> {
    ChassisDefaults(SaveData saveData) {
        put("MoveSpeed", 1);
        put("RotationSpeed", 1);
        put("Armor", 1);
    }
}
