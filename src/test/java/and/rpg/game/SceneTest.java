/*
 * Checks SceneMaps on scene 0 and scene 1: how maps are chained and dropped as the view scrolls,
 * collisions with props and obstacles, ground queries, and the magnet pulling props. Every query
 * follows a draw at the scroll offset the play screen would use, and each test starts and stops
 * its own host.
 */
package and.rpg.game;

import static org.junit.Assert.*;

import and.engine.Launcher;
import and.rpg.game.module.Buffer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map 0 of scene 0: ground to 600, a gap to 800, a step at 1000, coins at 250 to 380, an obstacle at 1250. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	Canvas canvas = new Canvas(Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888));
	Paint paint = new Paint();

	@Before
	public void start() throws Exception {
		Launcher.start();
	}

	@After
	public void stop() {
		Launcher.host.stop();
	}

	/** Draws with the player 100 px from the screen's left, as the play screen does. */
	Players at(SceneMaps map, int x, int y) {
		Players player = new Players(x, y);
		map.draw(canvas, paint, 100 - x, 0);
		return player;
	}

	/** Scrolls until the first map is passed, and gives the index of the map added behind. */
	int next(SceneMaps map) {
		// The offset -EndX - 284 puts the first map's end 284 px left of the screen's edge. The
		// logicRun after it drops that map and appends the next one, which leaves two.
		map.draw(canvas, paint, -map.showSceneCon.elementAt(0).EndX - 284, 0);
		map.logicRun(40);
		assertEquals(2, map.showSceneCon.size());
		return map.showSceneCon.lastElement().index;
	}

	@Test
	public void mapsChainAndPassedOnesAreDropped() {
		SceneMaps map = new SceneMaps(0);
		assertEquals(0, map.showSceneCon.elementAt(0).index);
		assertEquals(1, map.showSceneCon.elementAt(1).index);
		// Scene 0 cycles through maps 0, 1 and 2 in order. After three passes, the fourth map in
		// the chain starts at 4800.
		assertEquals(2, next(map));
		assertEquals(0, next(map));
		assertEquals(1, next(map));
		assertEquals(4800, map.showSceneCon.elementAt(0).StartX);
		map = new SceneMaps(1);
		// Scene 1 is checked only for keeping every index below 3, so no fixed order is assumed.
		assertEquals(2, next(map));
		for (int i = 0; i < 5; i++) assertTrue(next(map) < 3);
		map = new SceneMaps(0);
		// With the view at -700, the ground piece ending at 600 is off screen; after two logic
		// steps the first ground element left is the one from 800, so passed elements inside a map
		// are dropped too.
		map.draw(canvas, paint, -700, 0);
		map.logicRun(40);
		map.logicRun(40);
		Vector<MapElem> ground = map.showSceneCon.elementAt(0).groundcontain;
		assertEquals(800, ground.elementAt(0).x);
	}

	@Test
	public void propIsPickedUpOnceAndObstacleTroddenFromAbove() {
		SceneMaps map = new SceneMaps(0);
		Players player = at(map, 240, 300);
		// The coin near x 240 is taken on the first call only: the second call gives -1, and three
		// props remain.
		assertEquals(4, map.collsion(player));
		assertEquals(-1, map.collsion(player));
		assertEquals(3, map.showSceneCon.elementAt(0).propcontain.size());
		// Meeting the obstacle at 1250 from y 300 gives 6 without onTread. From y 260 on a fresh
		// map it is trodden and leaves a destroy effect at (1250, 340), whose time runs to 0
		// within 500 ms of logic.
		player = at(map, 1240, 300);
		assertEquals(6, map.collsion(player));
		assertFalse(player.onTread);
		map = new SceneMaps(0);
		player = at(map, 1240, 260);
		assertEquals(6, map.collsion(player));
		assertTrue(player.onTread);
		EntityDestroy effect = map.destroyCon.lastElement();
		assertTrue(effect.time > 0);
		assertEquals(1250, effect.x);
		assertEquals(340, effect.y);
		map.logicRun(500);
		assertEquals(0, effect.time);
	}

	@Test
	public void groundQueriesOverGroundGapAndStep() {
		SceneMaps map = new SceneMaps(0);
		Players player = at(map, 100, 300);
		assertTrue(map.OnGround(player));
		assertFalse(map.haveSpace(player));
		assertEquals(400, map.OnGroundDown(player));
		assertFalse(map.haveForWardElem(player));
		player = at(map, 650, 200);
		assertTrue(map.haveSpace(player));
		assertFalse(map.OnGround(player));
		assertEquals(0, map.OnGroundDown(player));
		player = at(map, 940, 300);
		assertTrue(map.OnGround(player));
		assertTrue(map.haveForWardElem(player));
		// haveForWardElem is true at x 940 but false at x 900, so the step at 1000 counts only
		// from close enough ahead.
		assertFalse(map.haveForWardElem(at(map, 900, 300)));
		assertTrue(map.haveForWardElem(at(map, 1450, 300)));
	}

	@Test
	public void propsFlyToThePlayerOnlyUnderTheMagnet() {
		SceneMaps map = new SceneMaps(0);
		Players player = at(map, 100, 200);
		Vector<MapElem> props = map.showSceneCon.elementAt(0).propcontain;
		// Without a buffer, allureLogic leaves the props where they are. Buffer(4) moves the first
		// prop to (230, 320) in one call, and ten more calls bring it into collsion. Once the
		// buffer's 3000 ms have run out, the prop stays put.
		map.allureLogic(player);
		assertEquals(250, props.elementAt(0).x);
		Buffer magnet = new Buffer(4);
		player.bufferCon.add(magnet);
		map.allureLogic(player);
		assertEquals(230, props.elementAt(0).x);
		assertEquals(320, props.elementAt(0).y);
		for (int i = 0; i < 10; i++) map.allureLogic(player);
		assertEquals(4, map.collsion(player));
		magnet.run(3000);
		magnet.run(0);
		int x = props.elementAt(0).x;
		map.allureLogic(player);
		assertEquals(x, props.elementAt(0).x);
	}
}
