/*
 * One shop offer. The static tables give count and price by index, and the constructor places
 * items 180 px apart from x 157 at y 250. draw shows the icon with the name above and the price
 * below, and touchEvent tests a 160x150 box around the item.
 */
package and.rpg.screen;

import and.engine.MainActivity;
import and.tools.ResManager;
import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * 金币商店的一项：四项横排在面板里，避开返回键
 */
public class ItemGold {
	public static int[] orders = { 2, 3, 4, 5 };// 计费点，Roles 与 PropData 未用
	public static int[] nums = { 2000, 6000, 12000, 25000 };
	public static int[] prices = { 2, 4, 6, 10 };
	public int id;
	public int num;
	public String name;
	public int price;
	public Bitmap icon;
	public int x, y = 250;

	public ItemGold(int i) {
		this(i, "jinbikuang", nums[i], prices[i], "金币");
	}

	/**
	 * Subclasses pass their own table values here; x depends only on i.
	 */
	protected ItemGold(int i, String res, int num, int price, String unit) {
		id = i;
		this.num = num;
		this.price = price;
		// Index 0 is named "金币2000" with price 2.
		name = unit + num;
		icon = ResManager.getRes(res);
		// i values 0..3 give x 157, 337, 517 and 697.
		x = 157 + i * 180;
	}

	public void draw(Canvas g, Paint p) {
		Tool.drawBitmap(g, p, icon, x, y, 3);
		Tool.drawString(g, p, name, 24, x, y - 30, 0x000000, 3);
		Tool.drawString(g, p, price + "元", 26, x, y + 35, 0x000000, 3);
	}

	public boolean touchEvent(MotionEvent event) {
		float tx = event.getX() / MainActivity.scalex;
		float ty = event.getY() / MainActivity.scaley;
		return Math.abs(tx - x) < 80 && Math.abs(ty - y) < 75;
	}

	public void free() {
		icon = null;
	}
}
