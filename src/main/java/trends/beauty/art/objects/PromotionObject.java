package trends.beauty.art.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the online config's promotion list.
 */
public class PromotionObject {

    private String photo;

    /**
     * Throws when the entry has no photo.
     */
    public PromotionObject(JSONObject jsonObject) throws JSONException {
        photo = jsonObject.getString("photo");
    }

    public String getPhoto() {
        return photo;
    }
}
