package com.norladex.star;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norladex.star.ads.AdBannerType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A local HTTP server for the config zip and the pictures, online parameters in a file, and the
 * calls MainActivity makes.
 */
public final class AdTestSupport implements HttpHandler {

    /**
     * Maps a request path to its body; tests add or replace entries, such as a second zip, while
     * the server is running.
     */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /**
     * Synchronized because handle runs on the server's own thread while tests read the list.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    String base;

    /**
     * "$" is replaced by base in the constructor. Only alpha has an img; beta has none, and c and
     * d have no title and reuse beta's icon.
     */
    static final String APPS = "[{\"pname\":\"com.example.alpha\",\"title\":\"Alpha\",\"desc\":\"Fly far\","
            + "\"icon\":\"$/img/alpha_icon.png\",\"url\":\"market://details?id=com.example.alpha\","
            + "\"category\":\"Action\",\"img\":\"$/img/alpha_promo.png\"},"
            + "{\"pname\":\"com.example.beta\",\"title\":\"Beta\",\"desc\":\"Jump high\","
            + "\"icon\":\"$/img/beta_icon.png\",\"url\":\"http://beta.example/\",\"category\":\"Puzzle\"},"
            + "{\"pname\":\"com.example.c\",\"icon\":\"$/img/beta_icon.png\",\"url\":\"market://details?id=com.example.c\"},"
            + "{\"pname\":\"com.example.d\",\"icon\":\"$/img/beta_icon.png\",\"url\":\"market://details?id=com.example.d\"}]";
    static final String OFFERS = "[{\"pname\":\"com.example.gamma\",\"title\":\"Gamma\",\"message\":\"Try it\","
            + "\"icon\":\"$/img/gamma_icon.png\",\"img\":\"$/img/gamma_promo.png\","
            + "\"actions\":[\"market://details?id=com.example.gamma\"]}]";
    /**
     * Each is served under /img/, and loadConfig waits until all of them are in the image cache.
     */
    static final String[] PICTURES = {"alpha_icon.png", "alpha_promo.png", "beta_icon.png", "gamma_icon.png", "gamma_promo.png"};

    public AdTestSupport() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String name : PICTURES) {
            files.put("/img/" + name, png());
        }
        // The zip is built only after base is known, because the JSON inside it holds the server's
        // address.
        files.put("/cfg.zip", zip("apps.json", APPS.replace("$", base), "offers.json", OFFERS.replace("$", base)));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        byte[] body = files.get(exchange.getRequestURI().getPath());
        // A missing path gets 404 with length -1, meaning no body; a known one gets 200 with its
        // exact length.
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        // Closing the exchange ends the response so the client's read completes.
        exchange.close();
    }

    public void stop() {
        server.stop(0);
        // Without this the next test would still read this test's parameters file.
        System.clearProperty("umeng.online.params");
    }

    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A real 8 by 8 PNG, so the app can decode what it downloads.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Arguments alternate entry name and text, written as UTF-8; an odd count throws
     * ArrayIndexOutOfBoundsException at the missing text.
     */
    static byte[] zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (int i = 0; i < namesAndTexts.length; i += 2) {
            zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
            zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        zip.close();
        return bytes.toByteArray();
    }

    /** Online parameters; "$" stands for the server's address. */
    public void params(String json) throws IOException {
        // Each call writes a new temp file and points the property at it, so the latest call wins.
        File file = File.createTempFile("params", ".json");
        FileOutputStream out = new FileOutputStream(file);
        out.write(json.replace("$", base).getBytes(StandardCharsets.UTF_8));
        out.close();
        System.setProperty("umeng.online.params", file.getPath());
    }

    /** The config zip at version 1.0 plus the given parameters, loaded with its pictures. */
    void loadConfig(String moreParams) throws Exception {
        // moreParams is inserted after the en_server object inside the outer braces, so it must be
        // empty or begin with a comma.
        params("{\"en_server\":{\"version\":\"1.0\",\"zip\":\"$/cfg.zip\"}" + moreParams + "}");
        MobclickAgent.updateOnlineConfig(GameApplication.getInstance());
        // Up to 10 seconds for all five pictures of the config zip to reach the cache.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String name : PICTURES) {
                    if (!cached(name).exists()) {
                        return false;
                    }
                }
                return true;
            }
        });
        // The pictures are queued while the lists are filled; wait for the rest of that.
        synchronized (GameApplication.getInstance()) {
        }
    }

    /** Where the image cache keeps a picture: "img-" plus the hash of its file name. */
    public static File cached(String name) {
        // The path depends only on the file name, not the URL, so the same name always maps to the
        // same cache file.
        return new File(GameApplication.imageCacheDir, "img-" + name.hashCode());
    }

    /** The view and all views under it, in layout order. */
    public static List<View> views(View view) {
        // Depth first, in pre-order: the view itself, then each child's subtree in child order.
        List<View> found = new ArrayList<View>();
        found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 seconds; each round first drains the main looper, so
        // callbacks posted by background threads run before the check.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        // Throws AssertionError, so a condition that never holds fails the test instead of hanging
        // it.
        fail("timed out");
    }

    /** As MainActivity.onCreate. */
    static void start(Activity activity) {
        // Banner requests come last, after init, placed at the bottom centre.
        SDK.onCreate(activity);
        SDK.showFullScreen(activity);
        SDK.init(activity);
        SDK.adRequestBanner(activity, AdBannerType.CENTER_BOTTOM, true);
    }
}
