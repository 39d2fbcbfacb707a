/*
 * Loads assets through MainActivity.gactiviy. Bitmaps are decoded again on every getRes call.
 * Animations are parsed once per name and kept in animatContain, with a use count that getDAnimat
 * raises and delAnimat lowers.
 */
package and.tools;

import and.engine.MainActivity;
import and.scene.DAnimat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 资源管理：assets 中的图片与动画，动画按名称共享并计数
 */
public class ResManager {
	public static Hashtable<String, DAnimat> animatContain = new Hashtable<String, DAnimat>();

	/** assets 中的 name.png，找不到时返回 null */
	public static Bitmap getRes(String name) {
		try {
			InputStream is = MainActivity.gactiviy.getAssets().open(name + ".png");
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 读取一次后共享，每次调用使用次数加一 */
	public static DAnimat getDAnimat(String name, byte type) {
		DAnimat animat = animatContain.get(name);
		try {
			if (animat == null) {
				DataInputStream dis = new DataInputStream(MainActivity.gactiviy.getAssets().open(name));
				animat = new DAnimat(dis, name, type);
				dis.close();
				animatContain.put(name, animat);
			}
			// Reached only after a successful lookup or load; if reading fails, the stack trace is
			// printed, nothing is cached and null is returned.
			animat.useNum++;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return animat;
	}

	/** 使用次数减一，最后一个使用者放手时释放 */
	public static void delAnimat(String name) {
		DAnimat animat = animatContain.get(name);
		// Unknown names are ignored. After two getDAnimat calls for a name, the second delAnimat
		// call frees it.
		if (animat != null && --animat.useNum <= 0) {
			animatContain.remove(name);
			animat.free();
		}
	}
}
