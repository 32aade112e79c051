package trends.beauty.art.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A frame resource offered in the shop, read from the online config.
 */
public class ResFrameObject {

    private String name;

    /**
     * Throws when the entry has no name.
     */
    public ResFrameObject(JSONObject jsonObject) throws JSONException {
        name = jsonObject.getString("name");
    }
}
