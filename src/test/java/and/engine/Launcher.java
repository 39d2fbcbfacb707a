/*
 * Robolectric harness that runs the real activity against a local GameHost. start points the
 * server, update and purchase-switch addresses at the host, builds MainActivity and waits until
 * the purchase switch has been read. tap sends a down/up pair at layout coordinates and then steps
 * logic, and shot renders one frame into an 854x480 bitmap. The run test chains these for each
 * -Dtaps point, then prints the saved counts and the requests the host received.
 */
package and.engine;

import static org.robolectric.Shadows.shadowOf;

import and.net.HttpServer;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.milavik.util.UpdateManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GameHost;
import standin.SmsBilling;

/**
 * Starts the game under Robolectric at 854x480 against the server stand-in, taps the layout points
 * of -Dtaps=x,y;x,y, saves target/launcher/tapN.png after each tap and prints the counts and the
 * requests the stand-in saw. Its start() is how the tests start the game too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	public static GameHost host;

	/**
	 * Starts the stand-in with the given name and content pairs in place of its files, points the
	 * game's addresses at it, starts MainActivity and waits for the purchase switch to be read.
	 */
	public static MainActivity start(String... files) throws Exception {
		// Reset first, because paid is static and an earlier test may have left it true.
		SmsBilling.paid = false;
		host = new GameHost();
		// Arguments must come in name, content pairs, so their number must be even.
		for (int i = 0; i < files.length; i += 2) host.files.put(files[i], files[i + 1].getBytes("UTF-8"));
		// These statics must be set before the activity is built, because onCreate starts the
		// update check straight away.
		HttpServer.UPDATE_BUYS = host.url() + "serverbuy.txt";
		UpdateManager.UPDATE_CHECKURL = host.url() + "update";
		UpdateManager.UPDATE_DOWNURL = host.url();
		MainSurface.GAME_SERVER = host.url() + "game";
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A Version other than "-1" counts as the switch having been read. If that never happens,
		// the wait ends after five seconds and start returns anyway.
		waitFor(() -> !a.mainsurface.httpServer.Version.equals("-1"));
		return a;
	}

	/** Runs the main looper until the condition holds, five seconds at most. */
	public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			// Idling the main looper runs posted work such as dialogs, and the sleep gives the
			// network threads time: 250 passes of about 20 ms.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return true;
			Thread.sleep(20);
		}
		return false;
	}

	/** A touch down and up at a layout point, then a few frames. */
	public static void tap(MainSurface s, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Layout points are multiplied by the scale so that the screens, which divide by it, see
		// the same point.
		s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * MainActivity.scalex, y * MainActivity.scaley, 0));
		s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x * MainActivity.scalex, y * MainActivity.scaley, 0));
		// Three 40 ms logic steps run by hand, so screens that react on a later frame, for example
		// to buystate, do so without the surface thread.
		for (int i = 0; i < 3; i++) s.logic(40);
	}

	public static Bitmap shot(MainSurface s) {
		Bitmap b = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		// Calls drawScreen directly on a bitmap canvas, without the surface or its lock.
		s.drawScreen(new Canvas(b));
		return b;
	}

	static void save(Bitmap b, String name) throws Exception {
		new File("target/launcher").mkdirs();
		FileOutputStream out = new FileOutputStream("target/launcher/" + name + ".png");
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void run() throws Exception {
		MainActivity a = start();
		MainSurface s = a.mainsurface;
		save(shot(s), "start");
		// For example, -Dtaps=277,330;157,250 taps the gold shop button and then the first offer;
		// blank entries are skipped.
		String taps = System.getProperty("taps", "");
		int n = 0;
		for (String p : taps.split(";")) {
			if (p.trim().isEmpty()) continue;
			String[] xy = p.trim().split(",");
			tap(s, Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
			save(shot(s), "tap" + (++n));
			System.out.println("tap " + n + " at " + p.trim() + ": saved target/launcher/tap" + n + ".png");
		}
		// Gives send threads and update callbacks time before the latest dialog and the requests
		// are read.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d != null) System.out.println("dialog: " + shadowOf(d).getTitle() + " " + shadowOf(d).getMessage());
		System.out.println("gold " + GameData.getProp(8) + ", energy " + GameData.getProp(9));
		for (String r : host.requests) System.out.println("server saw: " + r);
		host.stop();
	}
}
