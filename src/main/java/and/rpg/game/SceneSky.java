/*
 * Endlessly scrolling strip: run keeps x within one span of zero, and draw repeats the image from
 * x across the screen.
 */
package and.rpg.game;

import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 背景层：一张图每隔 span 像素重复，run() 向左移动 speed；天空按 SceneMaps.sceneID 选图
 */
public class SceneSky {
	public Bitmap bitmap;
	public int x, y, speed, span;

	public SceneSky() {
		this("tiankong" + SceneMaps.sceneID, 1, 0, 854);
	}

	public SceneSky(String res, int speed, int y, int span) {
		bitmap = SceneMaps.getBitmap(res);
		this.speed = speed;
		this.y = y;
		this.span = span;
	}

	public void run() {
		x -= speed;
		// Keeps x in (-span, 0]. With span 400 and speed 2, x goes from -398 to -400 and wraps to
		// 0.
		if (x <= -span) x += span;
	}

	public void draw(Canvas canvas, Paint paint) {
		// Copies continue until one starts past 854, so the right edge never shows a gap.
		for (int i = x; i < 854; i += span) {
			Tool.drawBitmap(canvas, paint, bitmap, i, y, 20);
		}
	}

	public void free() {
		bitmap = null;
	}
}
