/*
 * Plant strip that moves 4 px per run at y 310 and repeats every 250 px. When show is false, draw
 * paints nothing, but run still moves it.
 */
package and.rpg.game;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 植物层，只在有植物的场景显示
 */
public class ScenePlant extends SceneSky {
	public boolean show;

	public ScenePlant(boolean show) {
		super("zhiwu", 4, 310, 250);
		this.show = show;
	}

	public void draw(Canvas canvas, Paint paint) {
		if (show) super.draw(canvas, paint);
	}
}
