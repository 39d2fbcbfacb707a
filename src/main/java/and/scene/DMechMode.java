/*
 * Reads one big-endian short as the mode. The copy constructor duplicates it, and free has nothing
 * to release.
 */
package and.scene;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 动作头信息：序列数之前的一个 short
 */
public class DMechMode {
	public int mode;

	public DMechMode(DataInputStream dis) throws IOException {
		mode = dis.readShort();
	}

	public DMechMode(DMechMode m) {
		mode = m.mode;
	}

	public void free() {
	}
}
