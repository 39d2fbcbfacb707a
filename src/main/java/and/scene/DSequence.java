/*
 * Reads two big-endian shorts in order, frame id then duration; the copy constructor duplicates an
 * entry.
 */
package and.scene;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 动作序列的一项：帧 id 与持续步数
 */
public class DSequence {
	public int id;
	public int duration;

	public DSequence(DataInputStream dis) throws IOException {
		id = dis.readShort();
		duration = dis.readShort();
	}

	public DSequence(DSequence s) {
		id = s.id;
		duration = s.duration;
	}
}
