package stubs;

import android.content.Context;

import com.ixdelin.Runningzombies.egame.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's operations server: serves the files of stubs/server by name (config,
 * huodong, huodong.html) on the port of the app's server_url, and prints and keeps every request,
 * which is where the tongji reports show. A test may answer a name with other text.
 */
public class OperationsServer {
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	public static final Map<String, String> answers = Collections.synchronizedMap(new HashMap<String, String>());
	private static HttpServer server;

	public static synchronized void start(Context context) throws Exception {
		if (server != null) {
			return;
		}
		int port = new URL(context.getString(R.string.server_url)).getPort();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(1);
			String request = name + (exchange.getRequestURI().getQuery() == null ? "" : "?" + exchange.getRequestURI().getQuery());
			System.out.println("server <- GET /" + request);
			File file = new File("stubs/server", name);
			byte[] body = answers.containsKey(name) ? answers.get(name).getBytes(StandardCharsets.UTF_8)
					: file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
			requests.add(request);
		});
		server.start();
	}
}
