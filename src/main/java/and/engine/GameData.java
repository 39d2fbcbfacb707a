/*
 * Keeps one integer count per item index in the activity's private preferences, under the key
 * "GameDataProp" plus the index; savaProp reads the stored count and writes back that count plus
 * n.
 */
package and.engine;

import android.content.SharedPreferences;

/**
 * 存档：道具数量按 PropData.name 的索引存在 MainActivity 的 preferences 里（8 金币，9 能量块）
 */
public class GameData {

	public static int getProp(int i) {
		return MainActivity.gactiviy.getPreferences(0).getInt("GameDataProp" + i, 0);
	}

	/** 增加 n 个 */
	public static void savaProp(int i, int n) {
		SharedPreferences.Editor editor = MainActivity.gactiviy.getPreferences(0).edit();
		editor.putInt("GameDataProp" + i, getProp(i) + n);
		editor.commit();
	}
}
