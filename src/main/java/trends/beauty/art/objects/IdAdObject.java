/*
 * Holds one app's ad ids, editor-banner setting and two ad types parsed from a JSON object, with
 * getters and setters so the values can be replaced after parsing. loadDataFromJson reads every
 * field in one pass, and toAdType maps the two type texts onto the enum, leaving any text it does
 * not recognise as null.
 */
package trends.beauty.art.objects;

import org.json.JSONObject;

import trends.beauty.art.utils.Constants;

/**
 * The ad settings of one app, an entry of the online config's idAds list. Ids that are missing
 * stay short, and ad types and the editor banner stay unset (null, -1), so that
 * OnlineConfigObject.getIdAdObject() fills them in.
 */
public class IdAdObject {

    /**
     * Null until a load succeeds; after that it is never null, because a missing key makes
     * getString throw instead of assigning.
     */
    private String packageName;
    private String bannerAdMob;
    private String interstitialAdMob;
    private String rewardedVideoAdMob;
    private String nativeAdMob;
    private String bannerFAN;
    private String interstitialFAN;
    private String rectangleFAN;
    private String nativeFAN;
    /**
     * -1 marks a value this entry did not set; a JSON value that is missing or not a number also
     * gives -1 through optInt's fallback.
     */
    private int showEditorBanner = -1;
    /**
     * Null marks a type this entry did not set, which is what toAdType returns for text that
     * matches no constant.
     */
    private Constants.TBAOnlineConstants.AdType homePageAdType;
    private Constants.TBAOnlineConstants.AdType mainAdType;

    public IdAdObject() {
    }

    /**
     * Throws when data is not JSON or has no packageName.
     */
    public void loadDataFromJson(String data) throws Exception {
        // Both calls that can throw, this parse and getString below, run before any field is
        // assigned, so a failed load leaves every field exactly as it was.
        JSONObject jsonObject = new JSONObject(data);
        packageName = jsonObject.getString("packageName");
        // optString never returns null: a missing key gives an empty string, so each id field is
        // non-null after a successful load.
        bannerAdMob = jsonObject.optString("bannerAdMob");
        interstitialAdMob = jsonObject.optString("interstitialAdMob");
        rewardedVideoAdMob = jsonObject.optString("rewardedVideoAdMob");
        nativeAdMob = jsonObject.optString("nativeAdMob");
        bannerFAN = jsonObject.optString("bannerFAN");
        interstitialFAN = jsonObject.optString("interstitialFAN");
        rectangleFAN = jsonObject.optString("rectangleFAN");
        nativeFAN = jsonObject.optString("nativeFAN");
        // The fallback of -1 keeps the unset marker when the key is absent, while a numeric string
        // such as "2" is coerced to 2.
        showEditorBanner = jsonObject.optInt("showEditorBanner", -1);
        homePageAdType = toAdType(jsonObject.optString("homePageAdType"));
        mainAdType = toAdType(jsonObject.optString("mainAdType"));
    }

    /**
     * The same case-insensitive substring test, in the same order, as OnlineConfigObject. Any
     * other text leaves the type unset.
     */
    private static Constants.TBAOnlineConstants.AdType toAdType(String type) {
        // The checks run in this order and the first match wins, so text containing more than one
        // constant resolves to the earliest, Default before AdMob before FAN; only the input is
        // lowercased, and the constants are compared as they stand.
        if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_DEFAULT)) {
            return Constants.TBAOnlineConstants.AdType.Default;
        } else if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_ADMOB)) {
            return Constants.TBAOnlineConstants.AdType.AdMob;
        } else if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_FAN)) {
            return Constants.TBAOnlineConstants.AdType.FAN;
        }
        return null;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public void setBannerAdMob(String bannerAdMob) {
        this.bannerAdMob = bannerAdMob;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public void setInterstitialAdMob(String interstitialAdMob) {
        this.interstitialAdMob = interstitialAdMob;
    }

    public String getRewardedVideoAdMob() {
        return rewardedVideoAdMob;
    }

    public void setRewardedVideoAdMob(String rewardedVideoAdMob) {
        this.rewardedVideoAdMob = rewardedVideoAdMob;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public void setNativeAdMob(String nativeAdMob) {
        this.nativeAdMob = nativeAdMob;
    }

    public String getBannerFAN() {
        return bannerFAN;
    }

    public void setBannerFAN(String bannerFAN) {
        this.bannerFAN = bannerFAN;
    }

    public String getInterstitialFAN() {
        return interstitialFAN;
    }

    public void setInterstitialFAN(String interstitialFAN) {
        this.interstitialFAN = interstitialFAN;
    }

    public String getRectangleFAN() {
        return rectangleFAN;
    }

    public void setRectangleFAN(String rectangleFAN) {
        this.rectangleFAN = rectangleFAN;
    }

    public String getNativeFAN() {
        return nativeFAN;
    }

    public void setNativeFAN(String nativeFAN) {
        this.nativeFAN = nativeFAN;
    }

    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    public void setShowEditorBanner(int showEditorBanner) {
        this.showEditorBanner = showEditorBanner;
    }

    public Constants.TBAOnlineConstants.AdType getHomePageAdType() {
        return homePageAdType;
    }

    public void setHomePageAdType(Constants.TBAOnlineConstants.AdType homePageAdType) {
        this.homePageAdType = homePageAdType;
    }

    public Constants.TBAOnlineConstants.AdType getMainAdType() {
        return mainAdType;
    }

    public void setMainAdType(Constants.TBAOnlineConstants.AdType mainAdType) {
        this.mainAdType = mainAdType;
    }
}
