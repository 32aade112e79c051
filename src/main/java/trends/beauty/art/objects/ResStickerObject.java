package trends.beauty.art.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sticker resource offered in the shop, read from the online config.
 */
public class ResStickerObject {

    private String name;

    /**
     * Throws when the entry has no name.
     */
    public ResStickerObject(JSONObject jsonObject) throws JSONException {
        name = jsonObject.getString("name");
    }
}
