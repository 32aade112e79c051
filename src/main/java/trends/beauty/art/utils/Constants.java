/*
 * Holds app-wide static settings: an ad test device id, shop feature switches, a saved-state key,
 * and ad network type names with a matching enum; the non-final fields can be reassigned at
 * runtime.
 */
package trends.beauty.art.utils;

public class Constants {

    public static String AD_TEST_DEVICE = "TEST_DEVICE_ID_PLACEHOLDER";

    public static boolean FEATURE_SHOP_ENABLE = false;
    public static boolean FEATURE_SHOP_FRAME_ENABLE = true;
    public static boolean FEATURE_SHOP_PATTERN_ENABLE = true;
    /**
     * Copies FEATURE_SHOP_ENABLE once, at class initialization, so later changes to that flag do
     * not carry over here.
     */
    public static boolean FEATURE_SHOP_OVERLAY_ENABLE = FEATURE_SHOP_ENABLE;
    public static boolean FEATURE_SHOP_STICKER_ENABLE = true;
    public static boolean FEATURE_SHOP_FILTER_ENABLE = true;

    public static String TBA_ONLINE_SAVED = "TBA_ONLINE_SAVED";


    public static class TBAOnlineConstants {
        public static final String AD_TYPE_DEFAULT = "default";
        public static final String AD_TYPE_FAN = "fan";
        public static final String AD_TYPE_ADMOB = "admob";
        /**
         * Banned has no string constant among the three above.
         */
        public enum AdType {
            Default, FAN, AdMob, Banned
        }
    }
}
