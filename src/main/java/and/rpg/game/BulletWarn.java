/*
 * A warning animation that is visible for 3000 time units after setPostion and hides once run has
 * counted that time down.
 */
package and.rpg.game;

import and.scene.DCharacter;
import and.tools.ResManager;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BulletWarn {
	public DCharacter character;// 警告动画
	public int moveSpeed = 5;// 移动速度
	public boolean activity; // 是否激活
	public int time= 0;// 剩余显示时间
	public BulletWarn() {
		// 加载动画
		character = new DCharacter(
				ResManager.getDAnimat("jinggao", (byte) 0));
		activity = false;
		time = 0;
	}

	public void setPostion(int x, int y) {
		character.setCurScrPix(x, y, 0);
		activity = true;
		// Counted in the same units as the interval passed to run; for example, an interval of 30
		// per call hides the warning after 100 calls.
		time = 3000;
	}
	
	public void run(int interval)
	{
		if(time>0)
		{
			time-= interval;
		}
	}


	//释放资源
	public void free() {
		// 释放动画资源
		ResManager.delAnimat(character.AvatarId);
		character.free();
		character = null;
	}

	/**
	 * activity is never reset in this class, so the time running out is what ends the display.
	 */
	public boolean onActivity() {
		if (arrival()) {
			return false;
		}
		return activity;
	}

	/*
	 * 显示时间是否已结束
	 */
	public boolean arrival() {
		return time<=0;
	}
	/**
	 * 画警告动画
	 */
	public void draw(Canvas canvas, Paint paint, int x, int y) {
		if (onActivity()) {
			// The position given to setPostion decides where the animation appears; x and y are
			// not used here.
			character.draw(canvas, paint, 0, 0);
		}
	}
}
