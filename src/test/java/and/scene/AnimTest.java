/*
 * Checks animation and drawing on a native-graphics 854 by 480 bitmap whose pixels are read back.
 * The tests cover a DAnimat built from a hand-written stream and turned into one action per
 * direction, a DCharacter stepping evenly through frames, and BulletWarn sharing and releasing its
 * animation through ResManager. They also cover Tool's anchors, digit strips, text, mirrored
 * regions and clip.
 */
package and.scene;

import static org.junit.Assert.*;

import and.engine.Launcher;
import and.rpg.game.BulletWarn;
import and.tools.ResManager;
import and.tools.Tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimTest {
	Bitmap screen = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(screen);
	Paint paint = new Paint();

	@After
	public void stop() {
		if (Launcher.host != null) Launcher.host.stop();
	}

	/** Type 3, two actions of 3 and 4 steps over three frames, each frame one sprite at x 10 * id. */
	static DataInputStream animation() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(bytes);
		// The stream holds a name, a count and an image name, then the Module, Action and Frame
		// sections, each with its count and shorts, and End closes it; DAnimat reads these in this
		// order.
		d.writeUTF("test");
		d.writeShort(1);
		d.writeUTF("jinggao");
		d.writeUTF("Module");
		d.writeShort(1);
		for (int v : new int[] { 5, 0, 0, 0, 100, 100 }) d.writeShort(v);
		d.writeUTF("Action");
		d.writeShort(2);
		for (int v : new int[] { 0, 2, 0, 2, 1, 1, 1, 3, 2, 1, 0, 0, 1, 2 }) d.writeShort(v);
		d.writeUTF("Frame");
		d.writeShort(3);
		for (int f = 0; f < 3; f++) {
			for (int v : new int[] { 4, 0, 0, 0, 0, 50, 50, 50, 50, 1, 0, 0, f * 10, 0 }) d.writeShort(v);
		}
		d.writeUTF("End");
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void everyActionTurnsAndEveryEntryShowsEqually() throws Exception {
		Launcher.start();
		DAnimat animat = new DAnimat(animation(), "test", (byte) 3);
		// Actions are laid out as action * 4 + direction, so index 6 is action 1 in direction 2.
		// Frames are the 3 read ones plus, for each of three further directions, one per step of
		// both actions (3 and 4 steps).
		assertEquals(8, animat.action.length);
		assertEquals(3 + 3 * 3 + 3 * 4, animat.frames.length);
		DAction turned = animat.action[1 * 4 + 2];
		assertEquals(4, turned.FrameNum);
		// The first step's sprite x is 20 in direction 0 and -20 in direction 2.
		assertEquals(-20, animat.frames[turned.seques[0].id].sprite[0].x);
		assertEquals(0, animat.frames[turned.seques[1].id].sprite[0].x);
		assertEquals(20, animat.frames[animat.action[4].seques[0].id].sprite[0].x);
		DCharacter c = new DCharacter(animat);
		c.setCurScrPix(400, 240, 0);
		c.stateCur = 1;
		c.direCur = 2;
		int[] shown = new int[4];
		// Only draws 16 to 47 are counted: those 32 draws over 4 steps give 8 each when frame
		// shifted right by frameSpeed walks the steps evenly.
		for (int i = 0; i < 16 * 3; i++) {
			c.draw(canvas, paint, 0, 0);
			if (i >= 16) shown[c.frame >> c.frameSpeed]++;
		}
		assertArrayEquals(new int[] { 8, 8, 8, 8 }, shown);
	}

	@Test
	public void warningShowsForThreeSecondsAndReleasesItsAnimation() throws Exception {
		Launcher.start();
		BulletWarn first = new BulletWarn(), warn = new BulletWarn();
		// Both warnings use the one DAnimat kept under jinggao, and warn's character draws from
		// its images.
		DAnimat shared = ResManager.animatContain.get("jinggao");
		assertSame(shared.drawImg, warn.character.images);
		warn.setPostion(600, 200);
		warn.draw(canvas, paint, 0, 0);
		assertEquals(0xffff3030, screen.getPixel(600, 200));
		assertEquals(0, screen.getPixel(540, 200));
		// The warning is still active at 2999 ms, and one more millisecond ends it, so it draws
		// nothing.
		warn.run(2999);
		assertTrue(warn.onActivity());
		warn.run(1);
		screen.eraseColor(0);
		warn.draw(canvas, paint, 0, 0);
		assertEquals(0, screen.getPixel(600, 200));
		// Freeing one holder keeps the shared entry; freeing the last removes it, and getDAnimat
		// then builds a new DAnimat.
		first.free();
		assertSame(shared, ResManager.animatContain.get("jinggao"));
		warn.free();
		assertNull(ResManager.animatContain.get("jinggao"));
		assertNotSame(shared, ResManager.getDAnimat("jinggao", (byte) 0));
	}

	@Test
	public void toolAnchorsNumbersTextRegionsAndClip() {
		// Anchor 3 shifts by half the width and half the height, 40 by the whole of both, 17 by
		// half the width only, and 99 not at all.
		assertArrayEquals(new int[] { -50, -20 }, Tool.getAnchorXY(0, 0, 100, 40, 3));
		assertArrayEquals(new int[] { -100, -40 }, Tool.getAnchorXY(0, 0, 100, 40, 40));
		assertArrayEquals(new int[] { -50, 0 }, Tool.getAnchorXY(0, 0, 100, 40, 17));
		assertArrayEquals(new int[] { 0, 0 }, Tool.getAnchorXY(0, 0, 100, 40, 99));
		// a strip of ten 10 px glyphs, glyph k coloured k
		Bitmap strip = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
		for (int k = 0; k < 10; k++) for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) strip.setPixel(k * 10 + x, y, 0xff000000 | k);
		// With false, 305 is drawn as glyphs 3, 0 and 5, each 10 px wide, from x 0.
		Tool.drawNum(canvas, paint, strip, 305, 0, 0, 0, false);
		assertEquals(3, screen.getPixel(5, 5) & 0xff);
		assertEquals(0, screen.getPixel(15, 5) & 0xff);
		assertEquals(5, screen.getPixel(25, 5) & 0xff);
		// This overload returns the width 30 and, with anchor 1, centres it on 115, so it starts
		// at 100. It picks glyph (digit + 9) % 10, so 3, 0 and 5 show as 2, 9 and 4.
		assertEquals(30, Tool.drawNum(canvas, paint, strip, 305, 115, 20, 1));
		assertEquals(2, screen.getPixel(105, 25) & 0xff);
		assertEquals(9, screen.getPixel(115, 25) & 0xff);
		assertEquals(4, screen.getPixel(125, 25) & 0xff);
		// text in red, centred on (427, 240)
		int h = Tool.drawString(canvas, paint, "警告", 40, 427, 240, 0xff0000, 3);
		assertTrue(h > 30);
		int red = 0;
		for (int x = 387; x < 467; x++) for (int y = 240 - h; y < 240 + h; y++) if (screen.getPixel(x, y) == Color.RED) red++;
		assertTrue(red > 50);
		assertEquals(0, screen.getPixel(427, 240 + h));
		// text in rows of mWidth: a width under one character gives a row each, empty text none
		int row = Tool.drawString(canvas, "警告", 40, 0, 0, 400, 0, 20);
		assertEquals(2 * row, Tool.drawString(canvas, "警告", 40, 0, 0, 10, 0, 20));
		assertEquals(0, Tool.drawString(canvas, "", 40, 0, 0, 400, 0, 20));
		// mirrored region: left half red, right half blue, drawn from (600, 100) with anchor 20
		Bitmap two = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		two.eraseColor(Color.BLUE);
		new Canvas(two).drawRect(0, 0, 10, 10, redPaint());
		// Transform 2 swaps the halves, so blue lands at x 600 to 609 and red at 610 to 619.
		Tool.drawRegion(canvas, paint, two, 0, 0, 20, 10, 2, 600, 100, 20);
		assertEquals(Color.BLUE, screen.getPixel(605, 105));
		assertEquals(Color.RED, screen.getPixel(615, 105));
		assertEquals(0, screen.getPixel(595, 105));
		// clip to the 20 by 20 box at (700, 300)
		Tool.clipRect(canvas, 700, 300, 20, 20);
		canvas.drawColor(Color.GREEN);
		// restore ends the clip, so the green fill is found only inside the box.
		canvas.restore();
		assertEquals(Color.GREEN, screen.getPixel(715, 315));
		assertEquals(0, screen.getPixel(725, 325));
	}

	static Paint redPaint() {
		Paint p = new Paint();
		p.setColor(Color.RED);
		return p;
	}
}
