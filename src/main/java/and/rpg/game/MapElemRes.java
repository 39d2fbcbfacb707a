/*
 * Static level tables. Each map row {type, x, y} indexes ElemRes for its image and Layer for its
 * SceneElem container. MapData[scene][map] picks one of three layouts, so the three scenes reuse
 * MAP_A, MAP_B and MAP_C in rotated order. Width gives each map's length.
 */
package and.rpg.game;

/**
 * 地图资源表：三个场景各三张地图，每张地图的元素一行一个：类型，x，y（左上角）
 */
public class MapElemRes {
	// 元素类型的图片
	public static final String[] ElemRes = { "beijingban", "dimian", "taijie", "jianzhu", "jinbi",
			"nengliangpian", "zhangai" };
	// 元素类型所在容器：0 背景，1 地面，2 建筑，3 道具，4 障碍物
	public static final int[] Layer = { 0, 1, 1, 2, 3, 3, 4 };
	// 地图名称
	public static final String[][] SceneRes = { { "chengshi1", "chengshi2", "chengshi3" },
			{ "shamo1", "shamo2", "shamo3" }, { "senlin1", "senlin2", "senlin3" } };
	/**
	 * Every map is 1600 long, matching ground rows placed every 200 px from 0 to 1400.
	 */
	public static final int[][] Width = { { 1600, 1600, 1600 }, { 1600, 1600, 1600 },
			{ 1600, 1600, 1600 } };
	// 地面 400 起，600 到 800 是坑，1000 处一级台阶
	public static final int[][] MAP_A = {
		{ 0, 100, 200 },
		{ 1, 0, 400 }, { 1, 200, 400 }, { 1, 400, 400 }, { 1, 800, 400 }, { 2, 1000, 320 },
		{ 1, 1200, 400 }, { 1, 1400, 400 },
		{ 4, 250, 340 }, { 4, 300, 340 }, { 4, 350, 340 }, { 5, 850, 340 },
		{ 6, 1250, 340 },
		{ 3, 1500, 280 },
	};
	/**
	 * Ground rows cover every 200 px from 0 to 1400 with no gap.
	 */
	public static final int[][] MAP_B = {
		{ 0, 500, 200 },
		{ 1, 0, 400 }, { 1, 200, 400 }, { 1, 400, 400 }, { 1, 600, 400 }, { 1, 800, 400 },
		{ 1, 1000, 400 }, { 1, 1200, 400 }, { 1, 1400, 400 },
		{ 4, 200, 340 }, { 4, 250, 340 }, { 5, 700, 260 }, { 4, 1100, 340 }, { 4, 1150, 340 },
		{ 6, 500, 340 }, { 6, 1300, 340 },
	};
	/**
	 * Steps at 400 and 600 take the place of ground rows, no row starts at 800, and ground resumes
	 * at 1000.
	 */
	public static final int[][] MAP_C = {
		{ 0, 900, 200 },
		{ 1, 0, 400 }, { 1, 200, 400 }, { 2, 400, 320 }, { 2, 600, 320 }, { 1, 1000, 400 },
		{ 1, 1200, 400 }, { 1, 1400, 400 },
		{ 5, 450, 260 }, { 5, 650, 260 }, { 4, 1250, 340 }, { 4, 1300, 340 },
		{ 6, 1450, 340 },
	};
	/**
	 * For example, scene 1, map 0 uses MAP_C, and scene 2, map 2 uses MAP_A.
	 */
	public static final int[][][][] MapData = { { MAP_A, MAP_B, MAP_C }, { MAP_C, MAP_A, MAP_B },
			{ MAP_B, MAP_C, MAP_A } };
}
