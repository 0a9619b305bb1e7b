/*
 * Stand-in for the release server and the update logger, which can't be had. Java reaches it
 * as its proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, and the same for https), so the
 * code's URLs stay; it answers by the request's path: GET .../_release/FILE sends FILE of the
 * release folder (upgrade.txt and the files it lists), a POST to any path is printed and answered
 * with OK. HTTPS requests (CONNECT) are tunnelled to its TLS side, which shows the self-signed
 * certificate in stubs/update-server.p12 (password changeit); the client trusts it with
 * -Djavax.net.ssl.trustStore=stubs/update-server.p12 -Djavax.net.ssl.trustStorePassword=changeit.
 *
 * Start: java stubs/UpdateServer.java RELEASE_FOLDER PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class UpdateServer {

    public static void main(String[] args) throws Exception {
        File release = new File(args[0]).getCanonicalFile();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> answer(exchange, release));
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(new File(UpdateServer.class.getProtectionDomain()
                .getCodeSource().getLocation().toURI()).getParentFile(), "update-server.p12")));
        https.createContext("/", exchange -> answer(exchange, release));
        https.start();
        ServerSocket proxy = new ServerSocket(Integer.parseInt(args[1]), 50, java.net.InetAddress.getByName("127.0.0.1"));
        System.out.println("Serving " + release + " on port " + proxy.getLocalPort());
        while (true) {
            Socket client = proxy.accept();
            new Thread(() -> tunnel(client, http.getAddress().getPort(), https.getAddress().getPort())).start();
        }
    }

    private static SSLContext tls(File folder, String keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(folder, keystore))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** Reads the request head; a CONNECT goes on to the TLS side, any other request to the plain one. */
    private static void tunnel(Socket client, int httpPort, int httpsPort) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0)
                    throw new IOException("closed before the request head ended");
                head.write(b);
            }
            boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            Socket server = new Socket("127.0.0.1", connect ? httpsPort : httpPort);
            if (connect)
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            else
                server.getOutputStream().write(head.toByteArray());
            pipe(server.getInputStream(), client.getOutputStream());
            pipe(in, server.getOutputStream());
        } catch (IOException e) {
            System.out.println("aborted: " + e.getMessage());
        }
    }

    private static void pipe(InputStream in, OutputStream out) {
        new Thread(() -> {
            try (in; out) {
                in.transferTo(out);
            } catch (IOException e) {
                // the other side hung up
            }
        }).start();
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
