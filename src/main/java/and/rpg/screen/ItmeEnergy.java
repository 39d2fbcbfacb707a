/*
 * Energy offer built through ItemGold's protected constructor. Its static tables hide ItemGold's,
 * so index 0 is "能量块5" priced 2.
 */
package and.rpg.screen;

/**
 * 能量商店的一项，布局同金币商店
 */
public class ItmeEnergy extends ItemGold {
	public static int[] orders = { 6, 7, 8, 9 };// 计费点，Roles 与 PropData 未用
	public static int[] nums = { 5, 15, 30, 60 };
	public static int[] prices = { 2, 4, 6, 10 };

	public ItmeEnergy(int i) {
		super(i, "nengliangkuang", nums[i], prices[i], "能量块");
	}
}
