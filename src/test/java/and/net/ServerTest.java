/*
 * Drives the game's HttpServer and UpdateManager against the local HTTP host in Launcher.host.
 * Launcher.start runs either with its defaults or with a file name and the text a test wants for
 * it. The tests cover the gold offer's billing and its server call, the per-window switch parsed
 * from serverbuy.txt and kept in the activity's preferences, the once-a-day read of that switch,
 * and the update check that downloads and opens a newer package.
 */
package and.net;

import static and.engine.Launcher.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import and.engine.Launcher;
import and.engine.MainActivity;
import and.engine.MainSurface;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.milavik.util.UpdateManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	@After
	public void stop() {
		// Every test leaves a host running, including one that stops the first host and starts
		// another, so it is stopped here to free its port.
		Launcher.host.stop();
	}

	/** A new HttpServer, once its thread has read the kept switch and had time to fetch. */
	static HttpServer again() throws Exception {
		HttpServer h = new HttpServer();
		// Waits until the new server's thread has filled controlCon from the kept switch; the
		// sleep after it lets any fetch of the day finish before the caller reads the result.
		Launcher.waitFor(() -> h.controlCon.size() == 9);
		Thread.sleep(300);
		return h;
	}

	@Test
	public void goldOfferPaysAtOnceInTheWindowThenAsks() throws Exception {
		MainSurface s = Launcher.start().mainsurface;
		tap(s, 277, 330);
		tap(s, 157, 250);
		assertEquals("计费失败", s.gamemenu.gamebuymoney.gamedialog.text);
		tap(s, 317, 330);
		tap(s, 157, 250);
		assertTrue(s.gamemenu.gamebuymoney.gamedialog.text.startsWith("购买金币"));
		// GameHost records only paths that are not among its files, so these two entries are calls
		// to the game server and not file fetches; the first one carries id 3.
		assertTrue(Launcher.waitFor(() -> Launcher.host.requests.size() == 2));
		assertTrue(Launcher.host.requests.get(0).startsWith("/game?id=3&"));
	}

	@Test
	public void showClearsAWindowOnceAndNeedsTheActivityFlag() throws Exception {
		HttpServer h = Launcher.start("serverbuy.txt", "#1;5,0,24;6,0,0&1@").mainsurface.httpServer;
		assertFalse(h.show(5));
		assertTrue(h.show(5));
		assertTrue(h.show(6));
		assertEquals(0, MainActivity.gactiviy.getPreferences(0).getInt("HttpServerEnd5", -1));
		Launcher.host.stop();
		// The number after & sets activty, as the later test shows (1 gives true, 0 gives false);
		// with 0, show(5) is true at its very first call, unlike the run above.
		h = Launcher.start("serverbuy.txt", "#1;5,0,24&0@").mainsurface.httpServer;
		assertTrue(h.show(5));
	}

	@Test
	public void switchIsReadOnceADayAndKeptWhenUnreachable() throws Exception {
		Launcher.start("serverbuy.txt", "#1;5,3,4&1@");
		SharedPreferences sp = MainActivity.gactiviy.getPreferences(0);
		// For the entry written 5,3,4, the last number is kept under HttpServerEnd5 and the middle
		// one becomes the start of controlCon index 4.
		assertEquals(4, sp.getInt("HttpServerEnd5", -1));
		// The host now offers version 2, but the day's read is already done, so the next server
		// keeps version 1 and its flag.
		Launcher.host.files.put("serverbuy.txt", "#2;5,6,7&0@".getBytes());
		HttpServer h = again();
		assertEquals("1", h.Version);
		assertTrue(h.activty);
		assertEquals(3, h.controlCon.get(4).start);
		// Backdating the kept day makes the next server fetch again. Port 1 makes that fetch fail,
		// which shows that a failed read keeps both the old switch and the old day.
		sp.edit().putString("HttpServerTimes", "2000-01-01").commit();
		HttpServer.UPDATE_BUYS = "http://127.0.0.1:1/serverbuy.txt";
		h = again();
		assertEquals("1", h.Version);
		assertEquals("2000-01-01", sp.getString("HttpServerTimes", ""));
		HttpServer.UPDATE_BUYS = Launcher.host.url() + "serverbuy.txt";
		HttpServer read = new HttpServer();
		assertTrue(Launcher.waitFor(() -> read.Version.equals("2")));
		h = read;
		assertFalse(h.activty);
		assertEquals(6, h.controlCon.get(4).start);
		assertEquals(7, sp.getInt("HttpServerEnd5", -1));
	}

	@Test
	public void newerVersionIsDownloadedAndOpened() throws Exception {
		MainActivity a = Launcher.start();
		assertTrue(Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The default update file names version 1.1, so a dialog offers it; its positive button
		// starts the download.
		assertEquals("新版本：1.1", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Launcher.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", i.getType());
		File apk = new File(i.getData().getPath());
		assertTrue(apk.getPath().endsWith("/.appvendor/units/runner.apk"));
		assertArrayEquals(Launcher.host.files.get("runner.apk"), Files.readAllBytes(apk.toPath()));
		assertTrue(a.progressDialog.getProgress() > 0);
		assertFalse(a.progressDialog.isShowing());
		// a second UpdateManager downloads from the same address
		apk.delete();
		new UpdateManager(a, a).downloadPackage();
		assertTrue(Launcher.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
		assertArrayEquals(Launcher.host.files.get("runner.apk"), Files.readAllBytes(apk.toPath()));
		// With port 1 the download fails, which ends in a toast with the failure text instead of
		// an install.
		UpdateManager.UPDATE_DOWNURL = "http://127.0.0.1:1/";
		new UpdateManager(a, a).downloadPackage();
		assertTrue(Launcher.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
	}

	@Test
	public void olderVersionOffersNothing() throws Exception {
		Launcher.start("updaterunner.txt", "#0,0.9&");
		// The sleep gives the update check time to read version 0.9; an older version must leave
		// no dialog.
		Thread.sleep(500);
		Launcher.waitFor(() -> true);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
