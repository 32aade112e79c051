package trends.beauty.art.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A filter resource offered in the shop, read from the online config.
 */
public class ResFilterObject {

    private String name;

    /**
     * Throws when the entry has no name.
     */
    public ResFilterObject(JSONObject jsonObject) throws JSONException {
        name = jsonObject.getString("name");
    }
}
