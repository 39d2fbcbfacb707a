/*
 * Builds a horizontally scrolling level from SceneElem chunks placed end to end at increasing
 * distance, plus sky, cloud and plant layers. draw records the camera offset in screenX. logicRun
 * then uses that offset to replace chunks that have scrolled past the left edge with a new chunk
 * appended at distance, and to prune elements from the chunks that remain. The player queries
 * check the chunk under the player, or every chunk, and stop each element list at its first entry
 * whose isOutSide is 2. A static bitmap cache is shared by all instances and emptied by free.
 */
package and.rpg.game;

import and.tools.ResManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public class SceneMaps {
	/**
	 * 地图元素 记载了背景图片上所有的东西，建筑，围墙，地上，空中，能够拾取的元素,攻击反馈元素
	 * */
	// 显示的场景容器
	public Vector<SceneElem> showSceneCon = new Vector<SceneElem>();
	public Vector<String> mapresCon = new Vector<String>();// 地图元素容器
	public Vector<EntityDestroy> destroyCon = new Vector<EntityDestroy>();// 破坏建筑的容器
	public static Hashtable<String, Bitmap> BitmapContain = new Hashtable<String, Bitmap>();
	/**
	 * Static, so building any SceneMaps changes the value for every instance; free resets it to 0.
	 */
	public static int sceneID = 0; // 用于表示天空和游戏的背景图
	public int screenX, screenY;// 当前屏幕的坐标

	/**
	 * The x at which the next chunk is placed, equal to the sum of the widths of all chunks placed
	 * so far.
	 */
	public int distance;// 上一个地图所走的距离
	public int mapIndex; // 地图索引标志记录显示过那些地图

	/**
	 * Pending map indexes for scenes other than 0, taken from the front.
	 */
	public Vector<String> ordermap = new Vector<String>();// 记录地图显示的先后顺序
	/**
	 * 云 天空 植物等存在在屏幕里的东西
	 */
	public SceneCloud cloud;// 云
	public SceneSky skys;// 天空
	public ScenePlant plant;// 地图

	public Random random = new Random();
	public String names = "";

	public SceneMaps(int id) {
		sceneID = id;
		distance = 0;
		skys = new SceneSky();
		cloud = new SceneCloud();
		// Plants are enabled for scenes 0 and 2; the non-short-circuit | gives the same result as
		// || here.
		plant = new ScenePlant((sceneID == 0) | (sceneID == 2));
		ordermap = new Vector<String>();
		for (int i = 0; i < 5; i++) {
			EntityDestroy ed = new EntityDestroy();
			destroyCon.addElement(ed);
		}

		// 场景 0 按顺序循环排列地图，其他场景先按顺序排列，用完后随机选取
		if (sceneID == 0) {
			// Example with 3 maps: map 0 is placed at 0 and map 1 at map 0's width. mapIndex is
			// left at 2, so the first chunk replaced in logicRun uses map 2, and the sequence then
			// wraps to 0.
			for (int i = 0; i < 2; i++) {

				SceneElem se = new SceneElem(sceneID, mapIndex);
				showSceneCon.addElement(se);
				se.move(distance);
				distance += se.width;
				if (mapIndex < MapElemRes.SceneRes[sceneID].length - 1) {
					mapIndex++;
				} else {
					mapIndex = 0;
				}

			}
		} else {
			// Each index is queued once, so every map appears once in order before random picks
			// begin.
			for (int i = 0; i < MapElemRes.SceneRes[sceneID].length; i++) {
				ordermap.addElement("" + i);
			}
			for (int i = 0; i < 2; i++) {
				if (ordermap.size() > 0) {
					mapIndex = Integer.parseInt(ordermap.elementAt(0));
					ordermap.removeElementAt(0);
				} else {
					mapIndex = random
							.nextInt(MapElemRes.SceneRes[sceneID].length);
				}

				SceneElem se = new SceneElem(sceneID, mapIndex);
				showSceneCon.addElement(se);
				se.move(distance);
				distance += se.width;
			}
		}
	}

	public void free() {
		skys.free();
		skys = null;
		cloud.free();
		cloud = null;
		plant.free();
		plant = null;

		distance = 0;
		sceneID = 0;
		screenX = 0;
		screenY = 0;
		int size = showSceneCon.size();
		// Walks from the end so that each removal leaves the indexes still to visit unchanged.
		while (--size >= 0) {
			SceneElem se = showSceneCon.elementAt(size);
			showSceneCon.remove(size);
			se.free();
		}
		size = destroyCon.size();
		while (--size >= 0) {
			EntityDestroy ed = destroyCon.elementAt(size);
			destroyCon.removeElementAt(size);
			ed.free();
		}

		// Only the cache references are dropped; the bitmaps themselves are not recycled here.
		Enumeration<String> hashkey = BitmapContain.keys();
		while (hashkey.hasMoreElements()) {
			String key = hashkey.nextElement();
			BitmapContain.remove(key);
		}
		ordermap = new Vector<String>();
	}

	/**
	 * A null result from ResManager makes Hashtable.put throw. That exception is caught, so null
	 * is returned and nothing is cached.
	 */
	public static Bitmap getBitmap(String id) {
		Bitmap bitmap = null;
		try {
			if (BitmapContain.get(id) != null) {
				bitmap = BitmapContain.get(id);
			} else {
				bitmap = ResManager.getRes(id);
				BitmapContain.put(id, bitmap);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public void logicRun(int interval) {
		// The background layers advance only while screenX is negative; screenX is 0 until the
		// first draw.
		if (screenX < 0) {
			skys.run();
			cloud.run();
			plant.run();

		}

		int size = destroyCon.size();
		while (--size >= 0) {
			EntityDestroy ed = destroyCon.elementAt(size);
			ed.run(interval);
		}
		size = showSceneCon.size();
		while (--size >= 0) {
			SceneElem se = showSceneCon.elementAt(size);

			// A chunk is replaced once its right edge, shifted by screenX, reaches -284 (852/3 in
			// integer division). For example, EndX 1000 with screenX -1300 gives -300, so that
			// chunk is replaced.
			if (se.EndX + screenX <= -852 / 3) {
				showSceneCon.remove(size);
				se.free();
				SceneElem se2;
				if (sceneID == 0) {
					se2 = new SceneElem(sceneID, mapIndex);

					if (mapIndex < MapElemRes.SceneRes[sceneID].length - 1) {
						mapIndex++;
					} else {
						mapIndex = 0;
					}

				} else {
					if (ordermap.size() > 0) {
						mapIndex = Integer.parseInt(ordermap.elementAt(0));
						ordermap.removeElementAt(0);
					} else {
						mapIndex = random
								.nextInt(MapElemRes.SceneRes[sceneID].length);
					}

					se2 = new SceneElem(sceneID, mapIndex);
				}
				// The new chunk goes to the end of the vector, so this downward loop does not
				// visit it in the same pass.
				showSceneCon.addElement(se2);
				se2.move(distance);
				distance += se2.width;
			} else {
				remove(se.mapbgcontain);
				remove(se.groundcontain);
				remove(se.buildcontain);
				remove(se.propcontain);
				remove(se.obscontain);
			}
		}
	}

	/**
	 * Frees the elements whose isOutSide is 0, stepping j back so the next element is not skipped.
	 * Entries after the first element whose isOutSide is 2 are not examined.
	 */
	public void remove(Vector<MapElem> contain) {
		for (int j = 0; j < contain.size(); j++) {
			MapElem me = contain.elementAt(j);
			if (me.isOutSide == 2) {
				break;
			}
			if (me.isOutSide == 0) {
				contain.remove(j--);
				me.free();
			}
		}
	}

	/**
	 * 返回玩家人物所站立的ShowScene
	 */
	public SceneElem getShowScene(Players player) {
		int size = showSceneCon.size();
		for (int i = 0; i < size; i++) {
			SceneElem se = showSceneCon.elementAt(i);
			// Both bounds are inclusive, so a player exactly on a shared edge gets the earlier
			// chunk in the vector; names is updated as a side effect.
			if (player.getX() >= se.StartX && player.getX() <= se.EndX) {
				names = MapElemRes.SceneRes[se.id][se.index];
				return se;
			}
		}
		return null;
	}

	/**
	 * 有魄力之王的 吸引集流
	 * 
	 * **/
	public void allureLogic(Players player) {
		if (player.haveAllure()) {
			int size = showSceneCon.size();// 去所有的场景元素
			while (--size >= 0) {
				SceneElem se = showSceneCon.elementAt(size);
				for (int j = 0; j < se.propcontain.size(); j++) {
					// 靠资源道具的距离 小于他可以吸引的距离 的时候 资源到就是流动到主角
					MapElem me = se.propcontain.elementAt(j);
					if (me.isOutSide == 2) {
						break;
					}
					// Items within 854 px horizontally start flying, and once fly is set it stays
					// set, so moveTo runs on every later call.
					if (Math.abs(player.getX() - me.getX()) < 854) {
						me.fly = true;
					}

					if (me.fly) {
						me.moveTo(player);
					}
				}
			}
		}
	}

	/**
	 * 是否有前方的障碍壁垒 ,前方可以站立的逻辑
	 * */
	public boolean haveForWardElem(Players player) {

		SceneElem se = getShowScene(player);

		if (se != null) {
			// Buildings are checked before ground, and the first collision found returns true.
			for (int j = 0; j < se.buildcontain.size(); j++) {
				MapElem me = se.buildcontain.elementAt(j);
				if (me.isOutSide == 2) {
					break;
				}
				if (me.collsion(player)) {
					me.collsion(player);
					return true;
				}
			}
			for (int j = 0; j < se.groundcontain.size(); j++) {
				MapElem me = se.groundcontain.elementAt(j);
				if (me.isOutSide == 2) {
					break;
				}
				if (me.nextGroundCollsion(player)) {
					return true;
				}
			}

		}

		return false;
	}

	/**
	 * 是否浮空
	 * 
	 * */

	public boolean haveSpace(Players player) {

		// True means no ground element holds the player up; it is also true when the player is
		// over no chunk at all.
		SceneElem se = getShowScene(player);
		if (se != null) {
			for (int j = 0; j < se.groundcontain.size(); j++) {
				// 如果地上没有和他相配合的地图障碍物的马上调用他的下坠
				MapElem me = se.groundcontain.elementAt(j);
				if (me.isOutSide == 2) {
					break;
				}
				if (me.DownGround(player)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 找出所有地面上的容器，看看能不能在上面 如果主角在那个地形元素上那个地形元素就位于他降落位置的正前面或者正后面
	 * */
	public boolean OnGround(Players player) {
		SceneElem se = getShowScene(player);
		if (se != null) {
			for (int j = 0; j < se.groundcontain.size(); j++) {
				MapElem me = se.groundcontain.elementAt(j);
				if (me.isOutSide == 2) {
					break;
				}
				if (me.onGround(player)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 下方是哪个地形元素
	 * */
	public int OnGroundDown(Players player) {
		SceneElem se = getShowScene(player);
		if (se != null) {
			for (int j = 0; j < se.groundcontain.size(); j++) {
				MapElem me = se.groundcontain.elementAt(j);
				if (me.isOutSide == 2) {
					break;
				}
				if (me.OnGroundDown(player) != 0) {
					return me.OnGroundDown(player);
				}
			}
		}
		return 0;
	}

	// 道具拾取与障碍物碰撞，返回碰到的元素类型，没有碰撞时返回 -1
	public int collsion(Players player) {
		// 1 拿取道具，2对道具的破坏
		int size = showSceneCon.size();
		// Chunks are scanned from last to first, and within each chunk props come before
		// obstacles. The first element hit is removed and freed, and its buildType is returned.
		while (--size >= 0) {
			SceneElem se = showSceneCon.elementAt(size);
			for (int j = 0; j < se.propcontain.size(); j++) {
				MapElem me = se.propcontain.elementAt(j);
				if (me.isOutSide == 2) {
					break;
				}
				// 是否包含这样的元素
				if (me.collsionProp(player)) {
					int type = me.buildType;
					se.propcontain.remove(j);
					me.free();
					return type;
				}
			}
			for (int j = 0; j < se.obscontain.size(); j++) {
				MapElem me = se.obscontain.elementAt(j);
				if (me.isOutSide == 2) {
					break;
				}
				// 是否包含这样的元素
				if (me.collsion(player)) {

					// Landing on top sets onTread and starts the first idle destroy effect (time
					// <= 0) at the obstacle. If all five effects are busy, none plays, but the
					// obstacle is still removed.
					if (me.onHead(player)) {// 代表触摸到碰撞物的正上方
						player.onTread = true;
						// 在障碍物位置播放一个空闲的破坏效果
						int Ksize = destroyCon.size();

						while (--Ksize >= 0) {
							EntityDestroy ed = destroyCon.elementAt(Ksize);
							if (ed.time <= 0) {
								ed.setPostion(me.x, me.y);
								break;
							}
						}

						int type = me.buildType;
						se.obscontain.remove(j);
						me.free();
						return type;

					} else {
						int type = me.buildType;
						se.obscontain.remove(j);
						me.free();
						return type;
					}
				}
			}
		}
		return -1;

	}

	public void draw(Canvas canvas, Paint paint, int x, int y) {
		// These offsets are what the next logicRun reads for replacing chunks and animating the
		// layers.
		this.screenX = x;
		this.screenY = y;

		skys.draw(canvas, paint);
		plant.draw(canvas, paint);
		cloud.draw(canvas, paint);

		int size = showSceneCon.size();
		// Chunks are drawn last to first, and the destroy effects are drawn after them so they
		// appear on top.
		while (--size >= 0) {
			SceneElem se = showSceneCon.elementAt(size);
			se.draw(canvas, paint, x, y);
		}

		int Ksize = destroyCon.size();
		while (--Ksize >= 0) {
			EntityDestroy ed = destroyCon.elementAt(Ksize);
			ed.draw(canvas, paint, x, y);
		}
	}

}
