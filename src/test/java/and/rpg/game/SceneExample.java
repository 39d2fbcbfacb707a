/*
 * Runs a player 10 px per step across scene 0 for 600 steps, drawing each frame with the player
 * held at screen x 100. It prints each newly shown map with how many maps are held, and every
 * collision type other than -1.
 */
package and.rpg.game;

import and.engine.Launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's example: a player runs forward through scene 0; what collsion returns is printed
 * and one frame is saved as target/scene.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneExample {

	@Test
	public void run() throws Exception {
		Launcher.start();
		SceneMaps map = new SceneMaps(0);
		Players player = new Players(100, 300);
		Bitmap frame = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		Paint paint = new Paint();
		String shown = "";
		for (int step = 0; step < 600; step++) {
			map.logicRun(40);
			// An x offset of 100 - player.x scrolls the map so that world x player.x lands at
			// screen x 100, where the player's rectangle is drawn.
			map.draw(canvas, paint, 100 - player.x, 0);
			canvas.drawRect(100, player.y, 100 + player.width, player.y + player.height, paint);
			// A map is printed only when names differs from the last one printed, so each map
			// shows up once as it comes into view.
			if (map.getShowScene(player) != null && !map.names.equals(shown)) {
				shown = map.names;
				System.out.println("x " + player.x + ": map " + shown + ", maps held " + map.showSceneCon.size());
			}
			int type = map.collsion(player);
			if (type != -1) System.out.println("x " + player.x + ": collsion " + type);
			if (step == 20) {
				FileOutputStream out = new FileOutputStream("target/scene.png");
				frame.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			}
			player.x += 10;
		}
		map.free();
		Launcher.host.stop();
	}
}
