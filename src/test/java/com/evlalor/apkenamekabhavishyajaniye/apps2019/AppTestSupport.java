/*
 * Base of the Robolectric tests. Before each test it resets the static fields of Globals, starts
 * an HTTP server on a free local port, points appListBaseUrl at it and sends the sticky
 * connectivity broadcast. After each test it stops the server and waits for background ad loads to
 * end. Subclasses drive the screens, can switch them offline, and use waitUntil so that fetches
 * finished on worker threads get delivered on the main looper.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Global.Globals;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.modal.AppList;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: an app-list server of their own on this machine that serves the data
 * files of stubs/applist (or a reply a test sets), the ad services unbound as under no network,
 * the sticky connectivity broadcast that the system sends, and a wait that runs the main looper.
 */
public abstract class AppTestSupport {
    /**
     * The paths the exit and splash screens request; tests key their replies by these.
     */
    static final String EXIT_PATH = "/app_link/sticker_master_apps_2019_exit/";
    static final String SPLASH_PATH = "/app_link/sticker_master_apps_2019_splash/";

    Application app;
    HttpServer server;
    /** Replies that stand in for the data files, by path. */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Written by tests and read on the server's threads, hence volatile; it applies to every path,
     * file-backed ones included.
     */
    volatile int replyStatus = 200;
    /**
     * Counts every request the server handles, so a test can show that a fetch really happened.
     */
    final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // These statics outlive any one activity, so each test starts from an empty list and empty
        // links.
        Globals.exitAppList = new ArrayList<AppList>();
        Globals.accountLink = "";
        Globals.privacyPolicy = "";
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // A path with no set reply is served from disk; for example, the exit path reads
            // stubs/applist/app_link/sticker_master_apps_2019_exit/index.html.
            byte[] body = replies.containsKey(path)
                    ? replies.get(path).getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(Paths.get("stubs/applist" + path + "index.html"));
            // The body is sent even with a non-200 status, which the parser's fetch rejects before
            // reading.
            exchange.sendResponseHeaders(replyStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Globals.appListBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Sticky, so the receiver a screen registers in onResume gets it at once, and the screen
        // loads its list without a test sending anything.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void stopServerAndAwaitAdLoads() throws InterruptedException {
        // A delay of zero closes the server at once, without waiting for open exchanges.
        server.stop(0);
        // An ad load still running after the test would bind to the advertising-id service once
        // Robolectric has reset, when that action is bindable again, and fail the next test.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && adLoadRunning(); ) {
            Thread.sleep(20);
        }
    }

    /** Whether a thread runs the Facebook SDK's code, other than its local server waiting for clients. */
    private static boolean adLoadRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            String frames = java.util.Arrays.toString(stack);
            if (frames.contains("com.facebook.ads") && !frames.contains("java.net.ServerSocket.accept")) {
                return true;
            }
        }
        return false;
    }

    void goOffline() {
        // With no active network CheckNet returns false, so screens opened afterwards read their
        // cache.
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, for ten seconds of real time at most. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Runs tasks already posted to the main looper, such as the parser's delivery of a
            // list; the sleep gives worker threads time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // One last check after the deadline fails the test with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The words that the grid's items show. */
    static List<String> shownNames(GridView grid) {
        List<String> names = new ArrayList<>();
        Adapter adapter = grid.getAdapter();
        // A grid with no adapter yet gives an empty list; each view is built fresh, with no view
        // to reuse.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, grid)).getText().toString());
        }
        return names;
    }
}
