/*
 * Reads one animation frame: len interleaved pairs that fill att and bea, followed by a list of
 * DSprite parts. A RectArea is derived from bea when its x extent is positive, and from att
 * otherwise, so len must be at least 4. The copy constructor deep-copies the arrays and sprites
 * and derives the rectangle the same way. tran applies a direction of 1 to 3 to every sprite and
 * ignores other values.
 */
package and.scene;

import and.rpg.game.module.RectArea;

import java.io.DataInputStream;
import java.io.IOException;

public class DFrame {
	public short[] att;
	public short[] bea;
	public DSprite[] sprite;
	public RectArea rects;

	public void free() {
		att = null;
		bea = null;
		rects = null;
		if (sprite != null) {
			for (int i = 0; i < sprite.length; i++) {
				sprite[i] = null;
			}
			sprite = null;
		}
	}

	public DFrame(DataInputStream dis) throws IOException {
		int len = dis.readShort();
		att = new short[len];
		bea = new short[len];
		for (int i = 0; i < len; i++) {
			// The values alternate in the stream, so att[i] and bea[i] are read together.
			att[i] = dis.readShort();
			bea[i] = dis.readShort();
		}
		len = dis.readShort();
		sprite = new DSprite[len];
		for (int i = 0; i < len; i++) {
			sprite[i] = new DSprite(dis);
		}

		// Treats entries 0 to 3 as left, top, right and bottom; bea {10, 20, 40, 60} gives
		// RectArea(10, 20, 30, 40), and when bea[2] is not greater than bea[0], att is used.
		if (bea[2] - bea[0] > 0) {
			rects = new RectArea(bea[0], bea[1], bea[2] - bea[0], bea[3]
					- bea[1]);
		} else
			rects = new RectArea(att[0], att[1], att[2] - att[0],att[3] - att[1]);
	}

	public RectArea getRect() {
		return rects;
	}

	public DFrame(DFrame frame) {
		att = new short[frame.att.length];
		bea = new short[frame.bea.length];
		// att's length bounds the loop for both arrays; the stream constructor always makes them
		// the same length.
		for (int i = 0; i < att.length; i++) {
			att[i] = frame.att[i];
			bea[i] = frame.bea[i];
		}
		sprite = new DSprite[frame.sprite.length];
		for (int i = 0; i < sprite.length; i++) {
			sprite[i] = new DSprite(frame.sprite[i]);
		}
		if (bea[2] - bea[0] > 0) {
			rects = new RectArea(bea[0], bea[1], bea[2] - bea[0], bea[3]
					- bea[1]);
		} else
			rects = new RectArea(att[0], att[1], att[2] - att[0],att[3] - att[1]);
	}

	public void tran(int dire, short[][] Modules) {
		switch (dire) {
		case 1:
		case 2:
		case 3:
			for (int i = 0; i < sprite.length; i++) {
				sprite[i].tran(dire, Modules);
			}
			break;
		}
	}
}
