// Stand-in for the ad service's SDK (not available here): shows no ad and fetches nothing.
package ads;

import android.app.Activity;

/**
 * Ad entry point the screens call. Loading reports success at once so that the callers' own
 * branches run; showing and closing do nothing visible.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, int placement, AdCallback callback) {
        callback.onLoaded();
    }

    public void showAd(Activity activity, int placement) {
    }

    public void showInterstitial(Activity activity, int placement, AdCallback callback) {
    }

    public void closeAd() {
    }

    /** Ad events; each screen overrides the ones it uses. */
    public interface AdCallback {
        default void onLoaded() {
        }

        default void onAdShow() {
        }

        default void onAdClose() {
        }
    }
}
