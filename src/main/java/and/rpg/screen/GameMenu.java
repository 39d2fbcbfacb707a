/*
 * Menu screen driven by MainSurface's init, run, draw, touch and free calls. Page 0 shows the gold
 * (8) and energy (9) counts from GameData and two buttons. The gold button switches to page 1,
 * which hands run, draw and touch to GameBuyMoney; the energy button switches MainSurface to the
 * energy screen.
 */
package and.rpg.screen;

import and.engine.GameData;
import and.engine.MainActivity;
import and.engine.MainSurface;
import and.tools.ResManager;
import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * 菜单：第 0 页显示金币与能量块数量和两个商店按钮，第 1 页是金币商店
 */
public class GameMenu {
	public MainSurface mainface;
	public GameBuyMoney gamebuymoney;
	public int page;
	public Bitmap mainUI[];
	public int buttonX[] = { 277, 577 };// 金币商店，能量商店
	public int buttonY = 330;
	public String buttonText[] = { "金币商店", "能量商店" };

	public GameMenu(MainSurface m) {
		mainface = m;
		gamebuymoney = new GameBuyMoney(m);
	}

	public void init() {
		mainUI = new Bitmap[2];
		mainUI[0] = ResManager.getRes("beijing4");
		mainUI[1] = ResManager.getRes("denglu2");
		page = 0;
	}

	public void free() {
		// Leaving through pro_set(0) frees the gold shop if it is open, so a screen switch does
		// not leave it loaded.
		pro_set(0);
		mainUI = null;
	}

	/** 切换菜单页，离开金币商店时释放它 */
	public void pro_set(int p) {
		if (page == 1 && p != 1) gamebuymoney.free();
		page = p;
		if (page == 1) gamebuymoney.init();
	}

	public void run(int dt) {
		if (page == 1) gamebuymoney.run(dt);
	}

	public void draw(Canvas g, Paint p) {
		if (page == 1) {
			gamebuymoney.draw(g, p);
		} else if (mainUI != null) {
			Tool.drawBitmap(g, p, mainUI[0], 427, 240, 3);
			// The counts are read from preferences on every frame, so a purchase shows up without
			// notifying the menu.
			Tool.drawString(g, p, "金币：" + GameData.getProp(8), 34, 427, 140, 0xffd700, 3);
			Tool.drawString(g, p, "能量块：" + GameData.getProp(9), 34, 427, 210, 0x7fffd4, 3);
			for (int i = 0; i < 2; i++) {
				Tool.drawBitmap(g, p, mainUI[1], buttonX[i], buttonY, 3);
				Tool.drawString(g, p, buttonText[i], 30, buttonX[i], buttonY, 0xffffff, 3);
			}
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (page == 1) return gamebuymoney.onTouchEvent(event);
		float x = event.getX() / MainActivity.scalex;
		float y = event.getY() / MainActivity.scaley;
		// Only a release within 32 px vertically and 98 px horizontally of a button centre acts. A
		// release at (350, 340) hits the gold button at 277.
		if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(y - buttonY) < 32) {
			if (Math.abs(x - buttonX[0]) < 98) {
				pro_set(1);
			} else if (Math.abs(x - buttonX[1]) < 98) {
				mainface.process_set(MainSurface.PRO_ENERGY);
			}
		}
		// The return value is always false here; MainSurface ignores it.
		return false;
	}
}
