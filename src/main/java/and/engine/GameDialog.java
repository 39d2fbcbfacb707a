/*
 * Confirm-and-cancel box drawn in the 854x480 layout. The caller opens it with setDialog, stores
 * an action code with setActions, passes touches to touchEvent and acts on the returned button,
 * then calls close. The press field only decides which button is drawn highlighted.
 */
package and.engine;

import and.tools.ResManager;
import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * 对话框：一段文字，确定与取消两个按钮；actions 由调用者设定，表示确定时要做的事
 */
public class GameDialog {
	public String text = "";
	public int actions;
	public boolean open;
	public int press = -1;// 按下的按钮，-1 没有
	public Bitmap mainUI[];
	public int buttonX[] = { 317, 537 };// 确定，取消
	public int buttonY = 330;
	public String buttonText[] = { "确定", "取消" };

	public GameDialog() {
		mainUI = new Bitmap[2];
		mainUI[0] = ResManager.getRes("denglu2");
		mainUI[1] = ResManager.getRes("command");
	}

	public void setDialog(String text) {
		this.text = text;
		open = true;
	}

	public void setActions(int actions) {
		this.actions = actions;
	}

	public int getActions() {
		return actions;
	}

	public boolean isOpen() {
		return open;
	}

	public void close() {
		open = false;
		press = -1;
	}

	public void free() {
		mainUI = null;
	}

	public void draw(Canvas g, Paint p) {
		Tool.drawRect(g, 220, 157, 110, 540, 280, 0x202838);
		Tool.drawString(g, text, false, 26, 427, 200, 460, 120, 0xffffff, 3);
		for (int i = 0; i < 2; i++) {
			// mainUI[1] is drawn for the button being held down and mainUI[0] for the other.
			Tool.drawBitmap(g, p, mainUI[press == i ? 1 : 0], buttonX[i], buttonY, 3);
			Tool.drawString(g, p, buttonText[i], 30, buttonX[i], buttonY, 0xffffff, 3);
		}
	}

	/**
	 * 返回 1 确定，0 取消，-1 其他位置
	 */
	public int touchEvent(MotionEvent event) {
		float x = event.getX() / MainActivity.scalex;
		float y = event.getY() / MainActivity.scaley;
		int ret = -1;
		for (int i = 0; i < 2; i++) {
			// Each hit box is 196x64 around the button centre. i = 0 (confirm at x 317) gives 1
			// and i = 1 (cancel at x 537) gives 0.
			if (Math.abs(x - buttonX[i]) < 98 && Math.abs(y - buttonY) < 32) ret = 1 - i;
		}
		// Maps the result back to a button index, so only a down touch on a button highlights it;
		// an up or move touch clears the highlight.
		press = event.getAction() == MotionEvent.ACTION_DOWN && ret >= 0 ? 1 - ret : -1;
		return ret;
	}
}
