/*
 * One reusable break effect. setPostion places it and restarts a 500 ms countdown, run subtracts
 * each frame's elapsed time, and draw shows the bitmap at the stored position plus the scroll
 * offset while time stays above zero.
 */
package and.rpg.game;

import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 障碍物被破坏的效果，在设定的位置显示 time 毫秒
 */
public class EntityDestroy {
	public int x, y;
	public int time = 0;// 剩余显示时间
	public Bitmap bitmap;

	public EntityDestroy() {
		bitmap = SceneMaps.getBitmap("posui");
	}

	public void setPostion(int x, int y) {
		this.x = x;
		this.y = y;
		time = 500;
	}

	public void run(int interval) {
		if (time > 0) {
			// time may end up below zero; only a value above zero counts as visible.
			time -= interval;
		}
	}

	public void draw(Canvas canvas, Paint paint, int sx, int sy) {
		if (time > 0) {
			Tool.drawBitmap(canvas, paint, bitmap, x + sx, y + sy, 20);
		}
	}

	public void free() {
		bitmap = null;
	}
}
