/*
 * Encodes the UTF-8 bytes of a string as a single line of Base64 with Android's encoder, without
 * line breaks.
 */
package and.net;

import java.io.UnsupportedEncodingException;

public class Base64 {

	/** 字符串的 UTF-8 字节编码为 Base64 */
	public static String encode(String s) throws UnsupportedEncodingException {
		return android.util.Base64.encodeToString(s.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
	}
}
