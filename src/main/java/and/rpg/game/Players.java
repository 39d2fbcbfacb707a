/*
 * The player's box, against which MapElem's collision tests run, plus the buffers applied to the
 * player; haveAllure scans those buffers.
 */
package and.rpg.game;

import and.rpg.game.module.Buffer;

import java.util.Vector;

/**
 * 主角在场景中的位置（左上角，地图坐标）与大小，身上的 buffer
 */
public class Players {
	public int x, y;
	public int width = 60, height = 100;
	public boolean onTread;// 踩到了障碍物
	public Vector<Buffer> bufferCon = new Vector<Buffer>();

	public Players(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	/** 吸金能量（effectsIndex 2）还在起作用 */
	public boolean haveAllure() {
		for (int i = 0; i < bufferCon.size(); i++) {
			Buffer b = bufferCon.elementAt(i);
			// Finished buffers left in the vector are skipped, so this is true only while an
			// unfinished buffer with effectsIndex 2 remains.
			if (b.effectsIndex == 2 && !b.over()) return true;
		}
		return false;
	}
}
