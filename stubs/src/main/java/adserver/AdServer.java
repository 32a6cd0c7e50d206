// Stand-in for the ad servers behind the two ad SDK stand-ins, which are not reached here. Whoever
// plays the server (a test, the README's start) says which ad unit ids have an ad and, for a native
// ad, its advertiser name, body text and call to action. It holds no ads of its own.
package adserver;

import java.util.HashMap;
import java.util.Map;

public final class AdServer {
    private static final Map<String, String[]> ADS = new HashMap<>();

    public static void serve(String adUnitId, String... texts) {
        ADS.put(adUnitId, texts);
    }

    /** The served ad's texts, or null when the server has no ad for the id. */
    public static String[] ad(String adUnitId) {
        return ADS.get(adUnitId);
    }

    public static void clear() {
        ADS.clear();
    }
}
