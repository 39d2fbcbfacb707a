/*
 * Per-instance view of animation data. It holds the current action, direction, frame counter and
 * screen position, plus a culling test against the 854x480 screen. free drops only this element's
 * references.
 */
package and.scene;

import android.graphics.Bitmap;

/**
 * 场景元素：动画数据的引用，当前动作、方向、帧计数与屏幕位置
 */
public class DElement {
	public String AvatarId;
	public String im_idx[];
	public Bitmap images[];
	public short nDrawPos[][];
	public DAction actions[];
	public DFrame frames[];
	public short npcItem3[][][];
	public short transformMaping[] = { 0, 1, 2, 3, 4, 5, 6, 7 };
	public int width, height;
	public int buildType;
	public int EditorType;
	public boolean canThrough;
	public byte charType;
	public int frame;
	public int frameSpeed;
	public int stateCur, direCur;
	public int scrPixcurx, scrPixcury, scrPixcurz;

	public void setFrameSpeed(int speed) {
		frameSpeed = speed;
	}

	public void setCurScrPix(int x, int y, int z) {
		scrPixcurx = x;
		scrPixcury = y;
		scrPixcurz = z;
	}

	/** 与 854x480 屏幕相交时才画 */
	public boolean canDraw(int x, int y, int w, int h) {
		// A 100-wide element at x -100 is skipped; at x -99 it is drawn.
		return x < 854 && y < 480 && x + w > 0 && y + h > 0;
	}

	/** 只放开引用，共享的动画数据由 ResManager 释放 */
	public void free() {
		im_idx = null;
		images = null;
		nDrawPos = null;
		actions = null;
		frames = null;
		npcItem3 = null;
	}
}
