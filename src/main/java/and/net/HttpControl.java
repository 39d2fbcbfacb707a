/*
 * Value holder filled by its constructor. Callers read the three public fields directly, and the
 * hours are not checked.
 */
package and.net;

/**
 * 购买开关的一个时段：index 对应 show(index)，start 到 end 为小时
 */
public class HttpControl {
	public int index;
	public int start;
	public int end;

	public HttpControl(int index, int start, int end) {
		this.index = index;
		this.start = start;
		this.end = end;
	}
}
