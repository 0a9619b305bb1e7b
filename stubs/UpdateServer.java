/*
 * Stand-in for the release server and the update logger, which can't be had. Java reaches it
 * as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the code's URLs stay;
 * it answers by the request's path: GET .../_release/FILE sends FILE of the release folder
 * (upgrade.txt and the files it lists), a POST to any path is printed and answered with OK.
 *
 * Start: java stubs/UpdateServer.java RELEASE_FOLDER PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateServer {

    public static void main(String[] args) throws IOException {
        File release = new File(args[0]).getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> answer(exchange, release));
        server.start();
        System.out.println("Serving " + release + " on port " + args[1]);
    }

    private static void answer(HttpExchange exchange, File release) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try (OutputStream out = exchange.getResponseBody()) {
            if (method.equals("POST")) {
                String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("POST " + exchange.getRequestURI() + " " + posted);
                exchange.sendResponseHeaders(200, 2);
                out.write("OK".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int at = path.indexOf("/_release/");
            File file = at < 0 ? null : new File(release, path.substring(at + 10)).getCanonicalFile();
            boolean found = file != null && file.isFile() && file.getPath().startsWith(release.getPath() + File.separator);
            System.out.println(method + " " + exchange.getRequestURI() + (found ? " 200" : " 404"));
            exchange.sendResponseHeaders(found ? 200 : 404, found ? file.length() : -1);
            if (found)
                Files.copy(file.toPath(), out);
        } catch (IOException e) {
            System.out.println("aborted: " + e.getMessage());
        }
    }
}
