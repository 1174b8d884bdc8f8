/*
 * Default settings have music and sound on and vibration off; SaveData's load() overwrites any key
 * it finds in storage.
 */
package game.tankelite;

import java.util.HashMap;

final class EnvDefaults extends HashMap<String, Boolean> {
    EnvDefaults(SaveData saveData) {
        put("music_on", Boolean.TRUE);
        put("sound_on", Boolean.TRUE);
        put("vibrator_on", Boolean.FALSE);
    }
}
