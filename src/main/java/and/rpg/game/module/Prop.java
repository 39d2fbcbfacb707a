/*
 * Item record whose fields are copied from the PropData tables at index i, with both bitmaps
 * loaded through ResManager; free drops those bitmap references.
 */
package and.rpg.game.module;

import and.tools.ResManager;

import android.graphics.Bitmap;

public class Prop {
	public int id;
	public String desc;
	public int type;
	public int price;
	public String name;
	public int bufferid;
	public Bitmap Icon;
	public Bitmap nameIcon;
	public int time;
	public int orders;
	public int yuan;
	public float scales=1;

	public Prop(int i) {
		this.id = i;
		this.scales=1;
		desc = PropData.propDesc[i];
		type=PropData.types[i];
		price = PropData.prices[i];
		name = PropData.name[i];
		bufferid = PropData.bufferid[i];
		Icon = ResManager.getRes(PropData.iconRes[i]);
		nameIcon = ResManager.getRes(PropData.iconNameRes[i]);
		// Fixed at 5000 for every item; PropData.time is not consulted here.
		time = 5000;
		yuan = PropData.yuan[i];
		orders = PropData.orders[i];
	}

	public void free() {
		Icon = null;
		nameIcon = null;
	}
}
