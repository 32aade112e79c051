package trends.beauty.art;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import trends.beauty.art.objects.OnlineConfigObject;
import trends.beauty.art.utils.Constants;

/**
 * The app, created by Android from the manifest. It loads the online configuration saved by the
 * last run, then downloads the current one in the background, saves it and loads it on the main
 * thread.
 */
public class MainBaseApplication extends Application {

    private static MainBaseApplication instance;

    private final OnlineConfigObject onlineConfigObject = new OnlineConfigObject();

    public static MainBaseApplication getInstance() {
        return instance;
    }

    public OnlineConfigObject getOnlineConfigObject() {
        return onlineConfigObject;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        onlineConfigObject.loadDataFromJson(preferences.getString(Constants.TBA_ONLINE_SAVED, ""), false);
        final String url = System.getProperty("config.online.url", BuildConfig.CONFIG_ONLINE_URL);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String data = download(url);
                    preferences.edit().putString(Constants.TBA_ONLINE_SAVED, data).apply();
                    // loaded on the main thread, so readers there never see a half-loaded config
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onlineConfigObject.loadDataFromJson(data, true);
                        }
                    });
                } catch (Exception e) {
                    // keep the saved copy
                }
            }
        }).start();
    }

    private static String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
