/*
 * Blocking GET that reads the whole response body in 512-byte chunks and decodes it as UTF-8, with
 * a 3 s connect timeout and a 5 s read timeout.
 */
package com.milavik.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetHelper {

	/** GET 请求，返回内容文本 */
	public static String httpStringGet(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(3000);
		conn.setReadTimeout(5000);
		// HttpURLConnection throws an IOException here for HTTP error responses, so callers see a
		// failed request.
		InputStream is = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte buf[] = new byte[512];
		int n;
		while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
		is.close();
		return out.toString("UTF-8");
	}
}
