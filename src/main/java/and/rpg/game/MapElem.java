/*
 * Top-left-anchored box for one map element, sized from its bitmap. It provides the overlap tests
 * used against the player's box, and its draw also records whether the element is ahead of, on or
 * behind the 854-wide screen. Right and bottom edges are x+width and y+height, and boxes that only
 * touch at an edge do not count as colliding.
 */
package and.rpg.game;

import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 地图上的一个元素，x、y 为左上角的地图坐标，大小取自图片
 */
public class MapElem {
	public int x, y, width, height;
	public int buildType;
	public boolean fly;// 被吸向主角
	public int isOutSide = 2;// 2 还在屏幕前方，1 在屏幕上，0 已落在后面；绘制时设定
	public Bitmap bitmap;
	public int flySpeed = 20;

	public MapElem(int buildType, int x, int y) {
		this.buildType = buildType;
		this.x = x;
		this.y = y;
		bitmap = SceneMaps.getBitmap(MapElemRes.ElemRes[buildType]);
		// If the image is missing, width and height stay 0.
		if (bitmap != null) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
	}

	public int getX() {
		return x;
	}

	/** 向主角中心移动一步 */
	public void moveTo(Players player) {
		int dx = player.x + player.width / 2 - (x + width / 2);
		int dy = player.y + player.height / 2 - (y + height / 2);
		// Each axis moves at most flySpeed toward the player's centre. With dx = 45 it moves 20;
		// with dx = -7 it moves -7, so the element lands on the centre without overshooting.
		x += Math.max(-flySpeed, Math.min(flySpeed, dx));
		y += Math.max(-flySpeed, Math.min(flySpeed, dy));
	}

	/** 水平方向与主角重叠 */
	public boolean overX(Players player) {
		return x < player.x + player.width && x + width > player.x;
	}

	public boolean collsion(Players player) {
		return overX(player) && y < player.y + player.height && y + height > player.y;
	}

	public boolean collsionProp(Players player) {
		return collsion(player);
	}

	/** 主角的脚落在上半部分 */
	public boolean onHead(Players player) {
		// For an element at y 340 with height 60, the player is on its head when their feet are at
		// y 370 or less.
		return player.y + player.height <= y + height / 2;
	}

	/** 主角脚踩在顶面上 */
	public boolean onGround(Players player) {
		// Needs exact equality, so feet one pixel above or below the top surface do not count.
		return overX(player) && player.y + player.height == y;
	}

	/** 顶面位于主角脚下 */
	public boolean DownGround(Players player) {
		return overX(player) && y >= player.y + player.height;
	}

	/** 脚下顶面的 y，没有时为 0 */
	public int OnGroundDown(Players player) {
		return DownGround(player) ? y : 0;
	}

	/** 侧面挡住主角前方：主角前沿已到它的左边，顶面高于主角的脚 */
	public boolean nextGroundCollsion(Players player) {
		// The element's left edge must lie within the player's span, excluding the player's own
		// left edge, and the two boxes must overlap vertically.
		return x > player.x && x <= player.x + player.width && y < player.y + player.height
				&& y + height > player.y;
	}

	public void draw(Canvas canvas, Paint paint, int sx, int sy) {
		int dx = x + sx;
		// dx is the screen x after adding the scroll offset sx; only elements that overlap 0..854
		// are drawn.
		if (dx >= 854) {
			isOutSide = 2;
		} else if (dx + width <= 0) {
			isOutSide = 0;
		} else {
			isOutSide = 1;
			Tool.drawBitmap(canvas, paint, bitmap, dx, y + sy, 20);
		}
	}

	public void free() {
		bitmap = null;
	}
}
