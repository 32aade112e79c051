/*
 * Runs the app under Robolectric against a local HTTP server that serves a fixed config, and
 * checks that the background download started in onCreate is loaded, flagged as online and saved,
 * and that a failed download leaves the saved copy loaded. The server and the URL property are set
 * up once, before Robolectric creates the app for each test, so onCreate reads the local URL.
 */
package trends.beauty.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trends.beauty.art.objects.OnlineConfigObject;
import trends.beauty.art.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class MainBaseApplicationTest {

    private static final String CONFIG = "{\"mainAdType\": \"fan\"}";
    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void serveConfig() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; any other path gets a 404, which makes the download throw in
        // the failure test.
        server.createContext("/online.json", exchange -> {
            byte[] body = CONFIG.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/online.json";
        System.setProperty("config.online.url", url);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so that later test classes fall back to the build's URL.
        System.clearProperty("config.online.url");
    }

    @Test
    public void startLoadsTheOnlineConfigAndSavesIt() throws Exception {
        MainBaseApplication app = MainBaseApplication.getInstance();
        OnlineConfigObject config = waitForOnlineLoad(app);
        assertTrue(config.isLoadOnlineConfigSuccessful());
        assertEquals(Constants.TBAOnlineConstants.AdType.FAN, config.getMainAdType());
        // The saved text must equal the served body exactly, since the download stores the body
        // before parsing it.
        assertEquals(CONFIG, PreferenceManager.getDefaultSharedPreferences(app).getString(Constants.TBA_ONLINE_SAVED, null));
    }

    @Test
    public void failedDownloadKeepsTheSavedCopy() throws Exception {
        MainBaseApplication app = MainBaseApplication.getInstance();
        // Waiting first lets the download started for this test finish, so it cannot later
        // overwrite the value written below.
        OnlineConfigObject config = waitForOnlineLoad(app);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        String saved = "{\"mainAdType\": \"admob\"}";
        // commit, unlike apply, finishes the write before returning, so the onCreate call below
        // reads this value.
        preferences.edit().putString(Constants.TBA_ONLINE_SAVED, saved).commit();
        System.setProperty("config.online.url", url.replace("online.json", "missing.json"));
        try {
            app.onCreate();
        } finally {
            System.setProperty("config.online.url", url);
        }
        // A failed download posts nothing to wait for, so the test sleeps a fixed second and then
        // runs whatever the main looper holds.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is expected to follow the false that onCreate passes when it reloads the saved
        // copy.
        assertFalse(config.isLoadOnlineConfigSuccessful());
        assertEquals(Constants.TBAOnlineConstants.AdType.AdMob, config.getMainAdType());
        assertEquals(saved, preferences.getString(Constants.TBA_ONLINE_SAVED, null));
    }

    /**
     * Polls up to 100 times, 100 ms apart, about 10 seconds; idle runs tasks posted to the main
     * looper, such as the load. It returns even on timeout and leaves the check to the caller.
     */
    private static OnlineConfigObject waitForOnlineLoad(MainBaseApplication app) throws InterruptedException {
        OnlineConfigObject config = app.getOnlineConfigObject();
        for (int i = 0; i < 100 && !config.isLoadOnlineConfigSuccessful(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return config;
    }
}
