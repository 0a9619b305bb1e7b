/*
 * Runs the update checker and downloader against a release folder served by a local HTTP server on
 * a free port. The server also acts as the HTTP proxy, so requests to fixed URLs land there too,
 * and each request is recorded. Every test starts with installed version 1.0.0 in the user
 * preferences. Afterwards the earlier value is put back, and proxy settings, server, pool and
 * windows are cleared. The tests cover version comparison, fetching only changed files inside the
 * install folder, cancelling, dialogs answered from a helper thread, and installing a pending
 * update folder.
 */
package solvato;

import static org.junit.jupiter.api.Assertions.*;

import com.solvato.preferences.SystemPreferences;
import com.sun.net.httpserver.HttpServer;

import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The updater against a release folder served by a local HTTP server. */
class UpdaterTest {

    @TempDir
    Path tmp;
    /**
     * release holds the served files; root is the install folder, nested under x so that
     * ../escaped.txt from root would be x/escaped.txt.
     */
    File release, root;
    HttpServer server;
    String url;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final List<String> requests = new CopyOnWriteArrayList<String>();
    /**
     * Node of the preferences class's package, holding appVersion; setUp saves its value for stop
     * to restore.
     */
    final Preferences prefs = Preferences.userNodeForPackage(SystemPreferences.class);
    String storedVersion;

    @BeforeEach
    void serve() throws Exception {
        storedVersion = prefs.get("appVersion", null);
        prefs.put("appVersion", "1.0.0");
        release = tmp.resolve("release").toFile();
        root = tmp.resolve("x/app").toFile();
        write(release, "readme.txt", "new text");
        write(release, "lib/sub/data.bin", "0123456789");
        write(release, "same.txt", "equal");
        write(root, "readme.txt", "old");
        write(root, "same.txt", "EQUAL");
        // Each entry gives a path and its byte length. readme.txt differs in size from the
        // installed 3 bytes, data.bin is missing, and same.txt matches in size though its text
        // differs. The escaped entry points outside the install folder. Backslashes are doubled in
        // the written file.
        upgrade("1.1.0", "readme.txt=8|8", "lib\\\\sub\\\\data.bin=10|10", "same.txt=5|5", "../escaped.txt=8|8");
        // Written beside release, so a request for ../escaped.txt resolves to a real file the
        // server would send.
        write(release, "../escaped.txt", "escaped!");
        // Port 0 lets the system pick a free port, read back below for the proxy settings and the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        // Each request is logged as method, path and body. A path naming a release file gets its
        // bytes; any other gets OK, which also answers the POSTs.
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes());
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + body);
            File f = new File(release, ex.getRequestURI().getPath().replace("/_release/", ""));
            byte[] data = f.isFile() ? Files.readAllBytes(f.toPath()) : "OK".getBytes();
            // slow.bin is sent with length 0, meaning chunked, as 200 blocks of 1000 zero bytes 20
            // ms apart (about four seconds) before its real bytes, leaving time to cancel.
            boolean slow = f.getName().equals("slow.bin");
            ex.sendResponseHeaders(200, slow ? 0 : data.length);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; slow && i < 200; i++) {
                    out.write(new byte[1000]);
                    out.flush();
                    Thread.sleep(20);
                }
                out.write(data);
            } catch (Exception e) {
                // client hung up
            }
        });
        server.start();
        // the update logger's fixed URL reaches this server as the proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/_release";
    }

    @AfterEach
    void stop() {
        // Proxy properties are global to the JVM, so they are cleared before other tests run.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
        pool.shutdownNow();
        if (storedVersion == null)
            prefs.remove("appVersion");
        else
            prefs.put("appVersion", storedVersion);
        // Disposes windows the checker left open so they don't show up in the next test's window
        // search.
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /**
     * Parent folders are made first, so nested and ../ paths can be written.
     */
    static void write(File dir, String path, String text) throws Exception {
        new File(dir, path).getParentFile().mkdirs();
        Files.writeString(new File(dir, path).toPath(), text);
    }

    void upgrade(String version, String... entries) throws Exception {
        // upgrade.txt starts with a double quote and the version line, followed by one entry per
        // line.
        write(release, "upgrade.txt", "\"solvato.version=" + version + "\n" + String.join("\n", entries));
    }

    @Test
    void checkerSeesOnlyNewerVersions() throws Exception {
        UpdateChecker uc = new UpdateChecker(root.getPath(), url);
        // Release 1.1.0 against installed 1.0.0 yields update info.
        assertNotNull(uc.fetchUpdateInfo(false));
        upgrade("1.0.1 2024-05-01", "readme.txt=8|8");
        assertNotNull(uc.fetchUpdateInfo(false), "text after the version is left out");
        upgrade("1.0.0", "readme.txt=8|8");
        assertNull(uc.fetchUpdateInfo(false));
        upgrade("1.1.0");
        assertNull(uc.fetchUpdateInfo(false), "a version line alone is no update");
        // Versions compare part by part as numbers, so 9 is below 10, and a missing part counts as
        // 0.
        assertEquals(-1, VersionComparer.compare("2.0.9", "2.0.10"));
        assertEquals(1, VersionComparer.compare("2.1", "2.0.10"));
        assertEquals(0, VersionComparer.compare("2.0", "2.0.0"));
    }

    @Test
    void windowDownloadsMissingAndChangedFilesInsideTheFolder() throws Exception {
        UpdateChecker uc = new UpdateChecker(root.getPath(), url);
        // showAndStart runs the work on updateThread; joining it, bounded at ten seconds, waits
        // for the outcome.
        uc.showAndStart();
        uc.updateThread.join(10000);
        assertEquals("new text", Files.readString(new File(root, "readme.txt").toPath()));
        assertEquals("0123456789", Files.readString(new File(root, "lib/sub/data.bin").toPath()));
        assertEquals("EQUAL", Files.readString(new File(root, "same.txt").toPath()), "same size: kept");
        assertFalse(new File(tmp.toFile(), "x/escaped.txt").exists(), "paths stay inside the folder");
        // The side folder named root plus _update is gone after a successful update.
        assertFalse(new File(root + "_update").exists());
        // The success log goes out as a POST to /updateapp through the proxy setting, its form
        // body naming the new version.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /updateapp") && r.contains("state=successful")
                && r.contains("umVersionTo=1.1.0&")));
        assertEquals("Successfully updated to version 1.1.0.", text(uc));
        assertEquals("1.1.0", SystemPreferences.getInstance().getAppVersion());
    }

    @Test
    void cancelStopsTheDownload() throws Exception {
        write(release, "slow.bin", "x");
        // Listing slow.bin makes the server drip it out; the loop waits up to five seconds for its
        // request before pressing Cancel.
        upgrade("1.1.0", "slow.bin=201001|201001");
        UpdateChecker uc = new UpdateChecker(root.getPath(), url);
        uc.showAndStart();
        for (int i = 0; i < 250 && requests.stream().noneMatch(r -> r.contains("slow.bin")); i++)
            Thread.sleep(20);
        uc.cancelButton.doClick();
        uc.updateThread.join(3000);
        assertEquals("Updating canceled.", text(uc));
        // Cancelling leaves neither the partial file nor the side folder.
        assertFalse(new File(root, "slow.bin").exists());
        assertFalse(new File(root + "_update").exists());
    }

    @Test
    void dialogsOfServerDownAndNotifyUser() throws Exception {
        // Nothing is expected to listen on port 1, so fetching with dialogs enabled shows
        // Connection error.
        String down = "http://127.0.0.1:1/_release";
        answer(() -> new UpdateChecker(root.getPath(), down).fetchUpdateInfo(true), "Connection error",
                JOptionPane.OK_OPTION);
        // the start-up tasks ask at the code's own https URL, which reaches the stand-in server as the proxy
        Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/UpdateServer.java",
                release.getPath(), "0").redirectErrorStream(true).start();
        try {
            // The stub prints its port as the last word of its first line, which becomes the HTTPS
            // proxy port; http.proxyHost is cleared so only HTTPS goes to the stub.
            String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
            System.clearProperty("http.proxyHost");
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", line.substring(line.lastIndexOf(' ') + 1));
            // Answering No declines the offered update, letting the start-up tasks return.
            answer(StartupTasks.getInstance()::run, "Update available", JOptionPane.NO_OPTION);
        } finally {
            stub.destroy();
            System.clearProperty("https.proxyHost");
        }
        upgrade("1.0.0", "readme.txt=8|8");
        // With release and installed both at 1.0.0, the No update message names the version in
        // parentheses.
        String msg = answer(() -> new UpdateChecker(root.getPath(), url).notifyUser(true), "No update",
                JOptionPane.OK_OPTION);
        assertTrue(msg.contains("(1.0.0)"), msg);
    }

    @Test
    void applyLocalUpdatesInstallsAndRemovesTheUpdateFolder() throws Exception {
        // Files in the side folder add to or replace those in root, and the folder is then
        // removed.
        write(new File(root + "_update"), "lib/sub/new.txt", "fresh");
        write(new File(root + "_update"), "readme.txt", "replaced");
        assertTrue(new UpdateDownloader(root.getPath(), url).applyLocalUpdates());
        assertEquals("fresh", Files.readString(new File(root, "lib/sub/new.txt").toPath()));
        assertEquals("replaced", Files.readString(new File(root, "readme.txt").toPath()));
        assertFalse(new File(root + "_update").exists());
        // an update file that can't be opened leaves the installed file as it is
        write(root, "kept.txt", "installed");
        new File(root + "_update").mkdir();
        // The link's target doesn't exist, so opening it fails; neither the downloader's apply nor
        // the checker's install may touch the installed kept.txt.
        Files.createSymbolicLink(new File(root + "_update").toPath().resolve("kept.txt"), tmp.resolve("gone"));
        new UpdateDownloader(root.getPath(), url).applyLocalUpdates();
        new UpdateChecker(root.getPath(), url).installUpdates();
        assertEquals("installed", Files.readString(new File(root, "kept.txt").toPath()));
    }

    /** Runs job, answers the dialog titled title, returns its message. */
    static String answer(Runnable job, String title, int option) throws Exception {
        // The job runs on its own thread because the dialog blocks it. This thread scans windows
        // every 20 ms for up to ten seconds, sets the option on the event thread to close the
        // dialog and keeps its message. The job must have ended and a dialog must have been seen.
        Thread t = new Thread(job);
        t.start();
        String message = null;
        for (int i = 0; i < 500 && t.isAlive(); i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeAndWait(() -> pane.setValue(option));
                    message = String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(20);
        }
        assertFalse(t.isAlive());
        assertNotNull(message, "no dialog " + title);
        return message;
    }

    static String text(Container c) {
        // The first text area in the window holds the updater's status text.
        return SetupDialogTest.find(c, JTextArea.class, null).getText();
    }
}
