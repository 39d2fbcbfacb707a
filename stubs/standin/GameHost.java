/*
 * Files are read from disk once, at construction, so a test changes what is served through files
 * rather than on disk.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the game server and the download host: an HTTP server on 127.0.0.1 with a free
 * port. It serves the files of stubs/standin/files (a test may put others in {@link #files}) and
 * records every other request, path and query, answering "ok".
 */
public class GameHost {
	public Hashtable<String, byte[]> files = new Hashtable<String, byte[]>();
	public Vector<String> requests = new Vector<String>();
	public HttpServer server;

	public GameHost() throws IOException {
		for (File f : new File("stubs/standin/files").listFiles()) {
			files.put(f.getName(), Files.readAllBytes(f.toPath()));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	void answer(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring(1);
		byte[] body = files.get(name);
		if (body == null) {
			requests.add(ex.getRequestURI().toString());
			body = "ok".getBytes("UTF-8");
		}
		ex.sendResponseHeaders(200, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	public void stop() {
		server.stop(0);
	}
}
