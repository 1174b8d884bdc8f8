/*
 * Keeps the player's progress and settings in memory and copies them to and from Android
 * SharedPreferences. Fields start from the default maps and zero counts, and the constructor only
 * stores the context, so values stay at their defaults until load() runs. save() writes every
 * field group, while load() overwrites only keys found in storage. Turret arrays are stored as
 * comma-joined strings and parsed back on load.
 */
package game.tankelite;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class SaveData
{

	/**
	 * Set once by the constructor; every read and write goes through this context's
	 * SharedPreferences.
	 */
	private Context context = null;
	public Map chassisProperties = new ChassisDefaults(this);
	/**
	 * Keyed by TurretType. save() stores each entry under its getKey() string, and load() maps it
	 * back with TurretType.fromKey.
	 */
	public Map turretProperties = new TurretDefaults(this);
	public int goldsCount = 0;
	public int unlockedCount = 0;
	public Map musicUnlocks = new MusicUnlockDefaults(this);
	public Map envSettings = new EnvDefaults(this);


	public SaveData(Context context)
	{
		this.context = context;
	}

	/**
	 * Stores each unlock flag under its id as a decimal string, so 160 becomes key "160", which
	 * load() parses back with new Integer.
	 */
	private void saveMusicUnlocks()
	{
		SharedPreferences.Editor editor = context.getSharedPreferences("unlocked_music", Context.MODE_PRIVATE).edit();
		Set<java.util.Map.Entry<Integer, Boolean>> entrys = musicUnlocks.entrySet();
		for (Map.Entry<Integer, Boolean> entry : entrys)
		{
			Integer key = entry.getKey();
			Boolean val = entry.getValue();
			editor.putBoolean(key.toString(), val);
		}
		editor.commit();
	}

	private void saveEnvSettings()
	{
		SharedPreferences.Editor editor = context.getSharedPreferences("game_env", Context.MODE_PRIVATE).edit();
		Set<java.util.Map.Entry<String, Boolean>> entrys = envSettings.entrySet();
		for (Map.Entry<String, Boolean> entry : entrys)
		{
			editor.putBoolean(entry.getKey(), entry.getValue());
		}
		editor.commit();
	}

	/**
	 * Stored keys replace the defaults, keys never stored keep them, and stored keys missing from
	 * EnvDefaults are added.
	 */
	private void loadEnvSettings()
	{
		boolean value;
		SharedPreferences preferences = context.getSharedPreferences("game_env", Context.MODE_PRIVATE);
		// This cast is unchecked. A stored value that is not a Boolean fails only when it is
		// unboxed below, and load() catches that exception.
		Map<String, Boolean> settings = (Map<String, Boolean>) preferences.getAll();
		for (Map.Entry<String, Boolean> entry : settings.entrySet())
		{
			String key = entry.getKey();
			value = entry.getValue();
			envSettings.put(key, value);
		}
	}

	/**
	 * Writes six preference files one after another, each with its own commit, so an exception
	 * partway through leaves the earlier files already written.
	 */
	public final void save()
	{
		SharedPreferences.Editor editor = context.getSharedPreferences("golds_count", Context.MODE_PRIVATE).edit();
		editor.putInt("GoldsCount", goldsCount);
		editor.commit();
		editor = context.getSharedPreferences("unlocked_stage", Context.MODE_PRIVATE).edit();
		editor.putInt("UnlockedCount", unlockedCount);
		editor.commit();
		editor = context.getSharedPreferences("tankchassis_property", Context.MODE_PRIVATE).edit();
		Set<java.util.Map.Entry<String, Integer>> entrys = chassisProperties.entrySet();
		for (Map.Entry<String, Integer> entry : entrys)
		{
			editor.putInt(entry.getKey(), entry.getValue());
		}
		editor.commit();
		editor = context.getSharedPreferences("tankturret_property", Context.MODE_PRIVATE).edit();
		Set<java.util.Map.Entry<TurretType, Integer[]>> entrys1 = turretProperties.entrySet();
		for (Map.Entry<TurretType, Integer[]> entry : entrys1)
		{
			TurretType key = entry.getKey();
			Integer[] val = entry.getValue();
			String lpKey = key.getKey();
			// turret values are stored as one comma-separated string
			String lpValue = "";
			// For example, {1, 4, 5000} becomes "1,4,5000", with a comma before every value but
			// the first; an empty array becomes "".
			for (int i = 0; i < val.length; i++)
			{
				if (i == 0)
				{
					lpValue = new StringBuilder(String.valueOf(lpValue)).append(val[i]).toString();
				}
				else
				{
					lpValue = new StringBuilder(String.valueOf(lpValue)).append(",").append(val[i]).toString();
				}
			}
			editor.putString(lpKey, lpValue);
		}
		editor.commit();
		saveMusicUnlocks();
		saveEnvSettings();
	}

	/**
	 * Groups are read in the order below. A turret entry that does not parse keeps its current
	 * values; any other exception returns at once, so the failing group and every group after it
	 * keep their defaults or current values.
	 */
	public final void load()
	{
		try
		{
			SharedPreferences preferences = context.getSharedPreferences("tankchassis_property", Context.MODE_PRIVATE);
			Map<String, Integer> properties = (Map<String, Integer>) preferences.getAll();
			for (Map.Entry<String, Integer> entry : properties.entrySet())
			{
				String key = entry.getKey();
				// Unboxing a stored value that is not an int throws ClassCastException, which the
				// outer catch turns into an early return.
				int value = entry.getValue();
				chassisProperties.put(key, value);
			}
			preferences = context.getSharedPreferences("tankturret_property", Context.MODE_PRIVATE);
			Map<String, String> turrets = (Map<String, String>) preferences.getAll();
			for (Map.Entry<String, String> entry : turrets.entrySet())
			{
				String key = entry.getKey();
				String value = entry.getValue();
				TurretType turret = TurretType.fromKey(key);
				String[] lpValues = value.split(",");
				Integer[] lpV = new Integer[lpValues.length];
				try
				{
					for (int i = 0; i < lpValues.length; i++)
					{
						// Every piece must parse as an int. An empty string or a non-number
						// skips this entry.
						lpV[i] = Integer.valueOf(lpValues[i]);
					}
					// Puts the array only after every piece has parsed, so a bad entry never
					// leaves a half-filled array in the map.
					turretProperties.put(turret, lpV);
				}
				catch (NumberFormatException e)
				{
				}
			}
			preferences = context.getSharedPreferences("golds_count", Context.MODE_PRIVATE);
			// Falls back to the current value, so a missing entry leaves goldsCount as it was.
			goldsCount = preferences.getInt("GoldsCount", goldsCount);
			preferences = context.getSharedPreferences("unlocked_stage", Context.MODE_PRIVATE);
			// Unlike gold, a missing entry resets this to 0 instead of keeping the current value.
			unlockedCount = preferences.getInt("UnlockedCount", 0);
			preferences = context.getSharedPreferences("unlocked_music", Context.MODE_PRIVATE);
			Map<String, Boolean> musics = (Map<String, Boolean>) preferences.getAll();
			for (Map.Entry<String, Boolean> entry : musics.entrySet())
			{
				// Keys are the decimal strings that saveMusicUnlocks wrote. A key that is not a
				// number throws NumberFormatException here, outside the inner catch, so the rest
				// of the load is skipped.
				Integer key = new Integer(entry.getKey());
				boolean value = entry.getValue();
				musicUnlocks.put(key, value);
			}
			loadEnvSettings();
		}
		catch (Exception e)
		{
			return;
		}
	}

}
