package com.ralbetec.updateserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Plain stand-in for the app update server behind Const.updateUrl: a small HTTP server on
 * 127.0.0.1 (any free port). The app reaches it as its HTTP proxy (http.proxyHost/http.proxyPort),
 * so requests carry the full URL; any path is served. For a query with package=P it answers two
 * lines: the newest version code it was started with, and a download URL for P at that version.
 */
public class UpdateServer implements HttpHandler {
	private final int newestVersion;
	private HttpServer server;

	public UpdateServer(int newestVersion) {
		this.newestVersion = newestVersion;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String pkg = null;
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("package=")) {
				pkg = pair.substring(8);
			}
		}
		byte[] body;
		int status = 200;
		if (pkg == null) {
			status = 400;
			body = "missing package\n".getBytes("UTF-8");
		} else {
			String host = ex.getRequestHeaders().getFirst("Host");
			body = (newestVersion + "\nhttp://" + host + "/download/" + pkg + "-" + newestVersion + ".apk\n")
					.getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
