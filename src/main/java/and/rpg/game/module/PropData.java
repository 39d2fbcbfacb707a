/*
 * Static lookup tables for items and their timed effects, held as parallel arrays indexed either
 * by item id (0–7) or by effect id (0–5). Prop copies one column of the item tables, including
 * bufferid, which is the index Buffer uses into the effect tables.
 */
package and.rpg.game.module;

public class PropData {
	public static final int[] orderId = { 2, 0,
		 6, 3, 5,7 };
	public static final int[] selectProp={3};//可供选择的道具
	public static final int[] types = { 0, 0, 2, 1, 0, 0, 3, 3 };

	/**
	 * Effect id per item; the last two items use -1, which has no entry in the effect tables.
	 */
	public static final int[] bufferid = { 0, 1, 2, 3, 4, 5, -1, -1 };
	// 价格
	public static final int[] prices = { 3000, 1500, 6000, 3000, 1000, 800,
			12000, 20000 };
		//兑换点数
		public static final int[] yuan = { 1, 1, 2, 1, 1, 1,4,6 };
		//排序
		public static final  int[] orders = {12,1,14,13,1,11,15,16};
	// 道具name
	public static final String[] name={
		"加速能量", "闪电动能", "生命接力", "金刚护盾","吸金能量","神秘能量",
		"二段跳技能 ", "三段跳技能","金币","能量块","道具","道具","道具","道具","道具","道具"
	};
	/**
	 * Keys handed to ResManager.getRes for each item's icon; iconNameRes below supplies the title
	 * image the same way.
	 */
	public static final String[] iconRes={
		"feisu","shandian","jieli","hudun","xitie","shenmizhufu","erduanskill","sanduanskill"
	};
	public static final String[] iconNameRes={
		"jiasunengliangtitile", "shandiandongneng",
		"shengmingjiel","jinganghudun","xijinnengliangtitle","shenminenglian2","erduantiaodaoju","sanduantiao"
	};
	public static final String[] propDesc = {
		"开局极速飞行一段时间","开局极速飞行一段时间","死亡后复活一次","持续保护主角一段时间",
		"大量吸取场景中的道具","神秘能量带来神秘好运",
		"支持空中两次跳跃","支持空中三次跳跃"
	};

	public static final int[] buffervalue = { 1, 1, 1, 1,1,1};
	// 各个buffer影响的类型
	public static final int[] effectsIndex = { 4,5,0,1,2,3};
	// buffer 持续时间
	public static final int[] time = { 5000, 5000, 3000, 3000,3000,3000 };
	// buffer icon 资源
	public static final String[] bufferRes = { "daojuhuojiansmall",
			"daojusmall", "daojushengmingsmall", "daojuhudunsmall","daojuxijinsmall","daojuhudunsmall" };
	// buffer 描述
	public static final String[] bufferDesc = { "开局极速飞行一段时间",
			"开局极速飞行一段时间", "死亡后复活一次", "持续保护主角一段时间","大量吸取场景中的道具","神秘能量带来神秘好运"  };

}
