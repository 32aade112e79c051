/*
 * Waits for the app's online configuration to load and prints what it holds: the ad types, this
 * app's resolved ids, the banned flag, promotions, the ads collection and the shop counts. It
 * asserts nothing and only prints.
 */
package trends.beauty.art;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trends.beauty.art.objects.IdAdObject;
import trends.beauty.art.objects.OnlineConfigObject;
import trends.beauty.art.objects.PromotionObject;

/**
 * The start example: Robolectric creates the app from the manifest, which downloads its online
 * configuration; this prints what the app then holds. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void printOnlineConfig() throws Exception {
        MainBaseApplication app = MainBaseApplication.getInstance();
        OnlineConfigObject config = app.getOnlineConfigObject();
        // Waits up to 200 rounds of 100 ms, about 20 seconds, running the main looper each round
        // so the posted load can happen; after a timeout it still prints, showing whatever was
        // loaded before.
        for (int i = 0; i < 200 && !config.isLoadOnlineConfigSuccessful(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fetched once and reused for every id line below.
        IdAdObject ids = config.getIdAdObject();
        System.out.println("package name: " + app.getPackageName());
        System.out.println("loaded online: " + config.isLoadOnlineConfigSuccessful());
        System.out.println("main ad type: " + config.getMainAdType());
        System.out.println("home page ad type: " + config.getHomePageAdType());
        System.out.println("AdMob ids: banner " + ids.getBannerAdMob() + ", interstitial " + ids.getInterstitialAdMob()
                + ", rewarded video " + ids.getRewardedVideoAdMob() + ", native " + ids.getNativeAdMob());
        System.out.println("FAN ids: banner " + ids.getBannerFAN() + ", interstitial " + ids.getInterstitialFAN()
                + ", rectangle " + ids.getRectangleFAN() + ", native " + ids.getNativeFAN());
        System.out.println("editor banner: " + ids.getShowEditorBanner());
        System.out.println("banned: " + config.isBannedApp());
        // Prints one line per promotion, and none when the list is empty.
        for (PromotionObject promotion : config.getListPromotion()) {
            System.out.println("promotion: " + promotion.getPhoto());
        }
        System.out.println("ads collection: " + config.getAdsCollection().size() + " apps, adsCollectionEnable "
                + config.isAdsCollectionEnable() + ", showAdLabel " + config.isShowAdLabel());
        System.out.println("shop: " + config.getResStickerObjects().size() + " stickers, "
                + config.getResFrameObjects().size() + " frames, " + config.getResPatternObjects().size()
                + " patterns, " + config.getResFilterObjects().size() + " filters");
    }
}
