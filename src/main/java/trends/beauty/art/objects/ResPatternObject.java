package trends.beauty.art.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pattern resource offered in the shop, read from the online config.
 */
public class ResPatternObject {

    private String name;

    /**
     * Throws when the entry has no name.
     */
    public ResPatternObject(JSONObject jsonObject) throws JSONException {
        name = jsonObject.getString("name");
    }
}
