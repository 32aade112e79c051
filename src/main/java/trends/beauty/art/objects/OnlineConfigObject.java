/*
 * Turns the online config JSON text into ad settings, promotion entries, ad collections and lists
 * of sticker, frame, pattern and filter resources, with a default for every value that is missing
 * or malformed. init sets those defaults, and loadDataFromJson calls it again before parsing, so
 * each load starts from a clean state. getIdAdObject then builds and caches one IdAdObject per
 * load. It picks the idAds entry for the running package, fills gaps from the top-level values and
 * BuildConfig ids, and applies the banned list. The two ad-type getters read through that merged
 * object.
 */
package trends.beauty.art.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import trends.beauty.art.BuildConfig;
import trends.beauty.art.MainBaseApplication;
import trends.beauty.art.utils.Constants;

/**
 * Holds one parsed snapshot of the online config; a new loadDataFromJson call replaces the whole
 * snapshot.
 */
public class OnlineConfigObject {

    private ArrayList<PromotionObject> listPromotion;
    /**
     * Cached result of getIdAdObject; null means it must be rebuilt on next access.
     */
    private IdAdObject idAdObject;
    /**
     * Per-package ad settings; getIdAdObject uses the first entry whose package name equals the
     * running app's.
     */
    private ArrayList<IdAdObject> idAds;
    private boolean isLoadOnlineConfigSuccessful;

    /**
     * Top-level editor banner mode, limited by the parser to 0, 1 or 2; used only when the
     * per-package entry leaves it unset.
     */
    private int showEditorBanner;
    private Constants.TBAOnlineConstants.AdType mainAdType;
    private AppAdObject homePageAppAdObject;
    private Constants.TBAOnlineConstants.AdType homePageAdType;
    private boolean adsCollectionEnable;
    private ArrayList<CollectionObject> adsCollection;
    /**
     * Compared by exact string equality against the running package name in isBannedApp.
     */
    private ArrayList<String> adByBanned; //list app ad by banned
    private ArrayList<ResStickerObject> resStickerObjects;
    private ArrayList<ResFrameObject> resFrameObjects;
    private ArrayList<ResPatternObject> resPatternObjects;
    private ArrayList<ResFilterObject> resFilterObjects;
    private boolean showAdLabel=true;

    /**
     * Runs init so every list is non-null and every setting has a value even if loadDataFromJson
     * is never called.
     */
    public OnlineConfigObject() {
        init();
    }

    private void init() {
        adByBanned = new ArrayList<>();
        mainAdType = Constants.TBAOnlineConstants.AdType.Default;
        homePageAdType = Constants.TBAOnlineConstants.AdType.Default;
        homePageAppAdObject = new AppAdObject();
        listPromotion = new ArrayList<>();
        adsCollectionEnable = false;
        adsCollection = new ArrayList<>();
        showAdLabel = true;
        showEditorBanner = 1;
        idAds = new ArrayList<>();
        resStickerObjects = new ArrayList<>();
        resFrameObjects = new ArrayList<>();
        resPatternObjects = new ArrayList<>();
        resFilterObjects = new ArrayList<>();

        // Clearing the cache here makes getIdAdObject rebuild from the newly loaded idAds instead
        // of returning a result merged from older data.
        idAdObject = null;
    }

    /**
     * Every key is parsed in its own try block, so a missing or bad key keeps its init default
     * without stopping the keys after it. If data is not valid JSON, the outer catch leaves
     * everything at defaults. The success flag is stored before parsing and does not depend on
     * whether parsing works.
     */
    public void loadDataFromJson(String data, boolean isLoadOnlineConfigSuccessful) {
        init();
        this.isLoadOnlineConfigSuccessful = isLoadOnlineConfigSuccessful;
        try {
            JSONObject jsonObject = new JSONObject(data);

            try {
                JSONArray adByBannedJson = jsonObject.getJSONArray("adByBanned");
                if (adByBannedJson != null) {
                    for (int i = 0; i < adByBannedJson.length(); i++) {
                        adByBanned.add(adByBannedJson.getString(i));
                    }
                }
            } catch (Exception e) {

            }
            try {
                String type = jsonObject.getString("mainAdType");
                // Matching is a substring test on the lowercased text, checked in the order
                // Default, AdMob, FAN, so the first constant found wins; text containing none of
                // them leaves the Default set by init.
                if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_DEFAULT)) {
                    mainAdType = Constants.TBAOnlineConstants.AdType.Default;
                } else if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_ADMOB)) {
                    mainAdType = Constants.TBAOnlineConstants.AdType.AdMob;
                } else if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_FAN)) {
                    mainAdType = Constants.TBAOnlineConstants.AdType.FAN;
                }
            } catch (Exception e) {

            }
            try {
                String type = jsonObject.getString("homePageAdType");
                if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_DEFAULT)) {
                    homePageAdType = Constants.TBAOnlineConstants.AdType.Default;
                } else if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_ADMOB)) {
                    homePageAdType = Constants.TBAOnlineConstants.AdType.AdMob;
                } else if (type.toLowerCase().contains(Constants.TBAOnlineConstants.AD_TYPE_FAN)) {
                    homePageAdType = Constants.TBAOnlineConstants.AdType.FAN;
                }
            } catch (Exception e) {

            }
            try {
                // The nested object is passed as a string to the existing AppAdObject; if the key
                // is missing, the object made in init stays unchanged.
                homePageAppAdObject.loadDataFromJson(jsonObject.getJSONObject("homePageAppAdObject").toString());
            } catch (Exception e) {
            }
            try {
                JSONArray promotionJson = jsonObject.getJSONArray("promotion");
                if (promotionJson != null) {
                    // The list is replaced only once the array is found. An exception on one entry
                    // ends the loop, but entries added before it are kept.
                    listPromotion = new ArrayList<>();
                    for (int i = 0; i < promotionJson.length(); i++) {
                        PromotionObject promotionObject = new PromotionObject(promotionJson.getJSONObject(i));
                        // skip promotions of this app itself
                        if (!promotionObject.getPhoto().contains(BuildConfig.FLAVOR)) {
                            listPromotion.add(promotionObject);
                        }
                    }
                }
            } catch (Exception e) {

            }

            try {
                JSONArray adsCollectionJson = jsonObject.getJSONArray("adsCollection");
                if (adsCollectionJson != null) {
                    for (int i = 0; i < adsCollectionJson.length(); i++) {
                        // The inner try skips only the bad entry, so the remaining collection
                        // entries still load.
                        try {
                            CollectionObject obj=new CollectionObject();
                            obj.loadDataFromJson(adsCollectionJson.getJSONObject(i).toString());
                            adsCollection.add(obj);
                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {

            }
            try {
                // parseBoolean gives true only for "true" in any case, so any other text is false.
                adsCollectionEnable = Boolean.parseBoolean(jsonObject.getString("adsCollectionEnable"));
            } catch (Exception e) {

            }
            try {
                // A missing key keeps the default of true, while any present value other than true
                // in some letter case turns the label off.
                showAdLabel = Boolean.parseBoolean(jsonObject.getString("showAdLabel"));
            } catch (Exception e) {

            }
            try {
                String type = jsonObject.getString("showEditorBanner");
                // Only the exact strings "0", "1" and "2" are accepted; anything else, such as "3"
                // or " 1", keeps the default of 1.
                if (type.equals("0")) {
                    showEditorBanner = 0;
                } else if (type.equals("1")) {
                    showEditorBanner = 1;
                } else if (type.equals("2")) {
                    showEditorBanner = 2;
                }
            } catch (Exception e) {

            }
            try {
                // Each entry has its own try, so one malformed ad entry does not drop the others.
                JSONArray idAdsJson = jsonObject.getJSONArray("idAds");
                if (idAdsJson != null) {
                    for (int i = 0; i < idAdsJson.length(); i++) {
                        try {
                            IdAdObject obj=new IdAdObject();
                            obj.loadDataFromJson(idAdsJson.getJSONObject(i).toString());
                            idAds.add(obj);
                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {

            }
            try {
                // Unlike the ad collections, these resource loops have no per-entry try, so a bad
                // entry stops the loop and keeps only the entries before it. A missing key leaves
                // the empty list from init.
                JSONArray resStickerJson = jsonObject.getJSONArray("resSticker");
                resStickerObjects=new ArrayList<>();
                for (int i = 0; i < resStickerJson.length(); i++) {
                    resStickerObjects.add(new ResStickerObject(resStickerJson.getJSONObject(i)));
                }
            } catch (Exception e) {
            }
            try {
                JSONArray resFrameJson = jsonObject.getJSONArray("resFrame");
                resFrameObjects=new ArrayList<>();
                for (int i = 0; i < resFrameJson.length(); i++) {
                    resFrameObjects.add(new ResFrameObject(resFrameJson.getJSONObject(i)));
                }
            } catch (Exception e) {
            }
            try {
                JSONArray resPatternJson = jsonObject.getJSONArray("resPattern");
                resPatternObjects=new ArrayList<>();
                for (int i = 0; i < resPatternJson.length(); i++) {
                    resPatternObjects.add(new ResPatternObject(resPatternJson.getJSONObject(i)));
                }
            } catch (Exception e) {
            }

            // This last step has no inner try, so a missing resFilter key is caught by the outer
            // catch and the list stays empty; nothing else is parsed after it.
            JSONArray resFilterJson = jsonObject.getJSONArray("resFilter");
            resFilterObjects=new ArrayList<>();
            for (int i = 0; i < resFilterJson.length(); i++) {
                resFilterObjects.add(new ResFilterObject(resFilterJson.getJSONObject(i)));
            }

        } catch (Exception e) {
        }
    }

    public boolean isLoadOnlineConfigSuccessful() {
        return isLoadOnlineConfigSuccessful;
    }

    public Constants.TBAOnlineConstants.AdType getHomePageAdType() {
        // Returns the merged per-package value, not the raw homePageAdType field, which serves
        // only as a fallback inside getIdAdObject.
        return getIdAdObject().getHomePageAdType();
    }

    public AppAdObject getHomePageAppAdObject() {
        return homePageAppAdObject;
    }

    public Constants.TBAOnlineConstants.AdType getMainAdType() {
        return getIdAdObject().getMainAdType();
    }

    /**
     * The result is built once and cached until the next load. If no entry matches the package, a
     * fresh IdAdObject is used, so the result is never null.
     */
    public IdAdObject getIdAdObject() {
        if (idAdObject == null) {
            for (IdAdObject obj :
                    idAds) {
                if (obj.getPackageName().equals(MainBaseApplication.getInstance().getPackageName())) {
                    idAdObject = obj;
                    break;
                }
            }
            if (idAdObject == null) {
                idAdObject = new IdAdObject();
            }

            //check default id.
            if (idAdObject.getBannerAdMob() == null || idAdObject.getBannerAdMob().length() < 2)
                idAdObject.setBannerAdMob(BuildConfig.ADS_ADMOB_BANNER_ID);

            if (idAdObject.getInterstitialAdMob() == null || idAdObject.getInterstitialAdMob().length() < 2)
                idAdObject.setInterstitialAdMob(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID);

            if (idAdObject.getRewardedVideoAdMob() == null || idAdObject.getRewardedVideoAdMob().length() < 2)
                idAdObject.setRewardedVideoAdMob(BuildConfig.ADS_ADMOB_REWARDED_VIDEO_ID);

            if (idAdObject.getNativeAdMob() == null || idAdObject.getNativeAdMob().length() < 2)
                idAdObject.setNativeAdMob(BuildConfig.ADS_ADMOB_NATIVE_ID);

            if (idAdObject.getBannerFAN() == null || idAdObject.getBannerFAN().length() < 2)
                idAdObject.setBannerFAN(BuildConfig.ADS_FAN_BANNER_ID);

            if (idAdObject.getInterstitialFAN() == null || idAdObject.getInterstitialFAN().length() < 2)
                idAdObject.setInterstitialFAN(BuildConfig.ADS_FAN_INTERSTITIAL_ID);

            if (idAdObject.getRectangleFAN() == null || idAdObject.getRectangleFAN().length() < 2)
                idAdObject.setRectangleFAN(BuildConfig.ADS_FAN_RECTANGLE_ID);

            if (idAdObject.getNativeFAN() == null || idAdObject.getNativeFAN().length() < 2)
                idAdObject.setNativeFAN(BuildConfig.ADS_FAN_NATIVE_ID);

            // A negative value in the per-package entry means unset. For example, an entry with -1
            // and a top-level value of 2 ends with 2.
            if (idAdObject.getShowEditorBanner()  < 0)
                idAdObject.setShowEditorBanner(showEditorBanner);
            // A per-package Default or null type means unset and falls back to the top-level type,
            // which may itself still be Default.
            if (idAdObject.getHomePageAdType() == null || idAdObject.getHomePageAdType() == Constants.TBAOnlineConstants.AdType.Default)
                idAdObject.setHomePageAdType(homePageAdType);
            if (idAdObject.getMainAdType() == null || idAdObject.getMainAdType() == Constants.TBAOnlineConstants.AdType.Default)
                idAdObject.setMainAdType(mainAdType);
            if (idAdObject.getShowEditorBanner() == -1)
                idAdObject.setShowEditorBanner(showEditorBanner);
            // Applied last, so a banned package always ends with both ad types Banned and the
            // editor banner off, whatever the per-package entry said.
            if (isBannedApp()) {
                idAdObject.setHomePageAdType(Constants.TBAOnlineConstants.AdType.Banned);
                idAdObject.setMainAdType(Constants.TBAOnlineConstants.AdType.Banned);
                idAdObject.setShowEditorBanner(0);
            }
        }
        return idAdObject;
    }

    /**
     * Exact, case-sensitive match on the package name; an empty banned list gives false.
     */
    public boolean isBannedApp() {
        for (String obj :
                adByBanned) {
            if (obj.equals(MainBaseApplication.getInstance().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The getters return the stored lists themselves, so changes made by callers show up in this
     * config until the next load replaces them.
     */
    public ArrayList<PromotionObject> getListPromotion() {
        return listPromotion;
    }

    public ArrayList<CollectionObject> getAdsCollection() {
        return adsCollection;
    }

    public ArrayList<ResStickerObject> getResStickerObjects() {
        return resStickerObjects;
    }

    public ArrayList<ResFrameObject> getResFrameObjects() {
        return resFrameObjects;
    }

    public ArrayList<ResPatternObject> getResPatternObjects() {
        return resPatternObjects;
    }

    public ArrayList<ResFilterObject> getResFilterObjects() {
        return resFilterObjects;
    }

    public boolean isAdsCollectionEnable() {
        return adsCollectionEnable;
    }

    public boolean isShowAdLabel() {
        return showAdLabel;
    }

}
