/*
 * Builds one map from the MapElemRes tables. Each element goes into the container for its type's
 * layer, inserted in x order. move shifts every element together with StartX and EndX. draw paints
 * containers in layer order (background, ground, buildings, props, obstacles), and free releases
 * bitmaps and empties the containers.
 */
package and.rpg.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * 一张地图：按 MapElemRes 的表建立元素，各容器按 x 排序
 */
public class SceneElem {
	public int id;// 场景
	public int index;// 地图
	public int width;
	public int StartX, EndX;
	public Vector<MapElem> mapbgcontain = new Vector<MapElem>();
	public Vector<MapElem> groundcontain = new Vector<MapElem>();
	public Vector<MapElem> buildcontain = new Vector<MapElem>();
	public Vector<MapElem> propcontain = new Vector<MapElem>();
	public Vector<MapElem> obscontain = new Vector<MapElem>();

	public SceneElem(int scene, int map) {
		id = scene;
		index = map;
		width = MapElemRes.Width[scene][map];
		EndX = width;
		int[][] data = MapElemRes.MapData[scene][map];
		for (int i = 0; i < data.length; i++) {
			MapElem me = new MapElem(data[i][0], data[i][1], data[i][2]);
			// Layer 4 and any higher value fall into obscontain through the default case.
			Vector<MapElem> contain = getContain(MapElemRes.Layer[data[i][0]]);
			int j = 0;
			while (j < contain.size() && contain.elementAt(j).x <= me.x) j++;
			contain.insertElementAt(me, j);
		}
	}

	public Vector<MapElem> getContain(int layer) {
		switch (layer) {
		case 0:
			return mapbgcontain;
		case 1:
			return groundcontain;
		case 2:
			return buildcontain;
		case 3:
			return propcontain;
		default:
			return obscontain;
		}
	}

	/** 整张地图右移 d */
	public void move(int d) {
		// StartX begins at 0 and EndX at width; move(-100) on a 1600-long map makes them -100 and
		// 1500.
		for (int i = 0; i < 5; i++) {
			Vector<MapElem> contain = getContain(i);
			for (int j = 0; j < contain.size(); j++) {
				contain.elementAt(j).x += d;
			}
		}
		StartX += d;
		EndX = StartX + width;
	}

	public void draw(Canvas canvas, Paint paint, int x, int y) {
		// The layer index is the draw order, so obstacles cover props and props cover buildings.
		for (int i = 0; i < 5; i++) {
			Vector<MapElem> contain = getContain(i);
			for (int j = 0; j < contain.size(); j++) {
				contain.elementAt(j).draw(canvas, paint, x, y);
			}
		}
	}

	public void free() {
		for (int i = 0; i < 5; i++) {
			Vector<MapElem> contain = getContain(i);
			for (int j = 0; j < contain.size(); j++) {
				contain.elementAt(j).free();
			}
			contain.removeAllElements();
		}
	}
}
