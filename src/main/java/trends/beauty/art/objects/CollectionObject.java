package trends.beauty.art.objects;

import org.json.JSONObject;

/**
 * An app of the ads collection, read from the online config.
 */
public class CollectionObject {

    private String packageName;

    public CollectionObject() {
    }

    /**
     * Throws when data is not JSON or has no packageName.
     */
    public void loadDataFromJson(String data) throws Exception {
        packageName = new JSONObject(data).getString("packageName");
    }
}
