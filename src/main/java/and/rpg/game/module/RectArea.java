/*
 * Plain rectangle record of position x, y and size w, h, set in the constructor.
 */
package and.rpg.game.module;

public class RectArea {
	public int x, y, w, h;

	public RectArea(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
