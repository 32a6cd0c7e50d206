/*
 * Holds ad placement ids and tuning values in static fields; the static initializer fills in the
 * Facebook placement ids the first time the class is used.
 */
package com.almenia;

public class Configure {
    static String appNameId = "app_name";
    static String iconNameId = "app_icon";
    static String nativeId;
    public static String enterId;
    public static String interstitialId;
    public static String bannerId;
    public static String videoId;
    public static int pro = Integer.valueOf("40");
    public static int[] fbCtr = { 0, 0, 0, 0 };

    static String admobInId = "";
    static String admobAppId = "";
    static String admobVideoId = "";
    /**
     * While this stays empty, BannerUtil's AdMob fallback returns without loading.
     */
    static String admobBanner = "";

    static {
        initId();
    }

    private static void initId() {

            enterId = "YOUR_FB_NATIVE_PLACEMENT_ID";
            nativeId = "YOUR_FB_NATIVE_PLACEMENT_ID";
            bannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
        interstitialId = "";
            videoId = "YOUR_FB_VIDEO_PLACEMENT_ID";
    }
}
