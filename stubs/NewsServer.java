// Stand-in for the tips server that CofreetAsyncTask reads: a small working replacement, not the real
// service. Run: java stubs/NewsServer.java PORT FILE. FILE is UTF-8 text, one tip a line: title, body
// and an optional link, separated by tabs. Each GET /xml/data.php reads FILE again and answers its
// tips as XML in Windows-1252, the encoding that the task decodes.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class NewsServer {
	public static void main(String[] args) throws IOException {
		Path file = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/xml/data.php", exchange -> answer(exchange, file));
		server.start();
		System.out.println("Tips served at http://127.0.0.1:" + args[0] + "/xml/data.php");
	}

	private static void answer(HttpExchange exchange, Path file) throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"windows-1252\"?>\n<data><astuces>\n");
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			if (line.isBlank()) {
				continue;
			}
			String[] parts = line.split("\t");
			xml.append("<item><title>").append(escape(parts[0])).append("</title><body>")
					.append(escape(parts.length > 1 ? parts[1] : "")).append("</body>");
			if (parts.length > 2) {
				xml.append("<link>").append(escape(parts[2])).append("</link>");
			}
			xml.append("</item>\n");
		}
		byte[] bytes = xml.append("</astuces></data>\n").toString().getBytes(Charset.forName("Windows-1252"));
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=windows-1252");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
