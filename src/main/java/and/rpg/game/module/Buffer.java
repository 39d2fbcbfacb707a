/*
 * Timed effect whose duration, value, effect index and icon come from PropData at its id; run
 * counts time down by each dt, over reports expiry at zero or below, and reTime restores the full
 * duration.
 */
package and.rpg.game.module;

import and.tools.ResManager;

import android.graphics.Bitmap;

public class Buffer {
	public int bufferId;
	public int time;
	public int value;
	public int effectsIndex;
	public Bitmap icon;

	public Buffer(int id) {
		this.bufferId = id;
		time = PropData.time[id];
		value = PropData.buffervalue[id];
		effectsIndex = PropData.effectsIndex[id];
		icon = ResManager.getRes(PropData.bufferRes[id]);
	}

	public void free() {
		icon = null;
	}

	public void reTime() {
		time = PropData.time[bufferId];
	}

	public void run(int dt) {
		if (time > 0) {
			time -= dt;
		} else {
			time = 0;
		}
	}

	public boolean over() {
		if (time <= 0) {
			return true;
		} else {
			return false;
		}
	}

}
