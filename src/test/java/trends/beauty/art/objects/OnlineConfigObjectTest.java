/*
 * Checks how OnlineConfigObject parses a config text: resolving this app's ad settings, banning,
 * promotions, the ads collection, the shop lists and the defaults for text that is not JSON.
 * Configs are written with single quotes, which the Android JSON parser accepts, and each is
 * loaded through load.
 */
package trends.beauty.art.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trends.beauty.art.BuildConfig;
import trends.beauty.art.utils.Constants.TBAOnlineConstants.AdType;

@RunWith(RobolectricTestRunner.class)
public class OnlineConfigObjectTest {

    /**
     * A JSON fragment that marks an idAds entry as this app's, by the build's application id.
     */
    private static final String APP = "'packageName': '" + BuildConfig.APPLICATION_ID + "'";

    private static OnlineConfigObject load(String json) {
        OnlineConfigObject config = new OnlineConfigObject();
        // Passing true makes isLoadOnlineConfigSuccessful report success, as the last test shows.
        config.loadDataFromJson(json, true);
        return config;
    }

    @Test
    public void thisAppsAdSettingsAreResolved() {
        String top = "'mainAdType': 'admob', 'homePageAdType': 'fan', 'showEditorBanner': '2', ";
        // The list holds another app's entry, an entry with no packageName and this app's entry.
        // Expected: its own bannerAdMob is kept, its 'x' native id and missing interstitial id
        // come from the build, its 'FAN' main type wins over the top-level 'admob', its 'Default'
        // home type gives the top-level 'fan', and the top-level string '2' fills the editor
        // banner.
        OnlineConfigObject config = load("{" + top + "'idAds': [{'packageName': 'other.app', 'bannerAdMob': 'other'},"
                + " {'bannerFAN': 'no package'}, {" + APP + ", 'bannerAdMob': 'mine', 'nativeFAN': 'x',"
                + " 'mainAdType': 'FAN', 'homePageAdType': 'Default'}]}");
        IdAdObject ids = config.getIdAdObject();
        assertEquals("mine", ids.getBannerAdMob());
        assertEquals(BuildConfig.ADS_FAN_NATIVE_ID, ids.getNativeFAN());
        assertEquals(BuildConfig.ADS_ADMOB_INTERSTITIAL_ID, ids.getInterstitialAdMob());
        assertEquals(AdType.FAN, config.getMainAdType());
        assertEquals(AdType.FAN, config.getHomePageAdType());
        assertEquals(2, ids.getShowEditorBanner());
        assertFalse(config.isBannedApp());

        // The entry's 0 wins over the top-level 2, and with no types of its own the entry takes
        // the top-level 'admob'.
        config = load("{" + top + "'idAds': [{" + APP + ", 'showEditorBanner': 0}]}");
        assertEquals(AdType.AdMob, config.getMainAdType());
        assertEquals(0, config.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void bannedAppGetsBannedTypesAndNoEditorBanner() {
        // Being listed in adByBanned overrides both the entry's 'fan' type and its editor banner
        // of 2.
        OnlineConfigObject config = load("{'mainAdType': 'admob', 'adByBanned': ['other.app', '"
                + BuildConfig.APPLICATION_ID + "'], 'idAds': [{" + APP + ", 'showEditorBanner': 2, 'mainAdType': 'fan'}]}");
        assertTrue(config.isBannedApp());
        assertEquals(AdType.Banned, config.getMainAdType());
        assertEquals(AdType.Banned, config.getHomePageAdType());
        assertEquals(0, config.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void promotionsSkipThisAppAndEndAtABadEntry() {
        // The photo named after the build flavor is expected to be skipped, and the entry without
        // a photo ends the list, so 'c.png' is never read.
        OnlineConfigObject config = load("{'promotion': [{'photo': 'a.png'}, {'photo': '" + BuildConfig.FLAVOR
                + ".png'}, {'photo': 'b.png'}, {'title': 'no photo'}, {'photo': 'c.png'}]}");
        List<String> photos = new ArrayList<>();
        for (PromotionObject promotion : config.getListPromotion()) {
            photos.add(promotion.getPhoto());
        }
        assertEquals(java.util.Arrays.asList("a.png", "b.png"), photos);
    }

    @Test
    public void adsCollectionSkipsABadEntryAndReadsBothFlags() {
        // Only the middle entry lacks packageName and is skipped alone, leaving 2; the flags also
        // accept strings, and 'no' counts as false.
        OnlineConfigObject config = load("{'adsCollection': [{'packageName': 'a'}, {'name': 'bad'}, {'packageName': 'b'}],"
                + " 'adsCollectionEnable': true, 'showAdLabel': 'no'}");
        assertEquals(2, config.getAdsCollection().size());
        assertTrue(config.isAdsCollectionEnable());
        assertFalse(config.isShowAdLabel());
        assertTrue(load("{'adsCollectionEnable': 'true'}").isAdsCollectionEnable());
        assertFalse(load("{'showAdLabel': 'false'}").isShowAdLabel());
    }

    @Test
    public void shopResourcesStopAtAFailingEntry() {
        // Each list stops at its second entry, which has no name, so 'b' is never read and one
        // item remains.
        String list = "[{'name': 'a'}, {'title': 'bad'}, {'name': 'b'}]";
        OnlineConfigObject config = load("{'resSticker': " + list + ", 'resFrame': " + list
                + ", 'resPattern': " + list + ", 'resFilter': " + list + "}");
        assertEquals(1, config.getResStickerObjects().size());
        assertEquals(1, config.getResFrameObjects().size());
        assertEquals(1, config.getResPatternObjects().size());
        assertEquals(1, config.getResFilterObjects().size());
    }

    @Test
    public void textThatIsNotJsonGivesEveryDefault() {
        String list = "[{'name': 'a'}]";
        OnlineConfigObject config = load("{'mainAdType': 'fan', 'showEditorBanner': '2', 'adByBanned': ['"
                + BuildConfig.APPLICATION_ID + "'], 'promotion': [{'photo': 'a.png'}], 'adsCollection': [{'packageName': 'a'}],"
                + " 'adsCollectionEnable': 'true', 'showAdLabel': 'false', 'resSticker': " + list + ", 'resFrame': " + list
                + ", 'resPattern': " + list + ", 'resFilter': " + list + ", 'idAds': [{" + APP + ", 'bannerAdMob': 'mine'}]}");
        // Resolving the ids here makes the reload below prove that it also resets settings already
        // resolved.
        config.getIdAdObject();
        config.loadDataFromJson("not json", false);
        assertFalse(config.isLoadOnlineConfigSuccessful());
        // With text that is not JSON the flag still follows the argument, and every value below
        // returns to its default: Default types, the build's banner id, editor banner 1, empty
        // lists, collection off and ad label on.
        config.loadDataFromJson("not json", true);
        assertTrue(config.isLoadOnlineConfigSuccessful());
        assertFalse(config.isBannedApp());
        assertEquals(AdType.Default, config.getMainAdType());
        assertEquals(AdType.Default, config.getHomePageAdType());
        assertEquals(BuildConfig.ADS_ADMOB_BANNER_ID, config.getIdAdObject().getBannerAdMob());
        assertEquals(1, config.getIdAdObject().getShowEditorBanner());
        assertTrue(config.getListPromotion().isEmpty());
        assertTrue(config.getAdsCollection().isEmpty());
        assertFalse(config.isAdsCollectionEnable());
        assertTrue(config.isShowAdLabel());
        assertTrue(config.getResStickerObjects().isEmpty() && config.getResFrameObjects().isEmpty()
                && config.getResPatternObjects().isEmpty() && config.getResFilterObjects().isEmpty());
    }
}
