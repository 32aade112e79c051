package trends.beauty.art.objects;

import org.json.JSONObject;

/**
 * The app advertised on the home page, read from the online config.
 */
public class AppAdObject {

    private String packageName;

    public AppAdObject() {
    }

    /**
     * Throws when data is not JSON or has no packageName.
     */
    public void loadDataFromJson(String data) throws Exception {
        packageName = new JSONObject(data).getString("packageName");
    }
}
