/*
 * Keeps one banner ad at the bottom of an activity. loadBanner schedules run on a main-looper
 * handler 5 s later; run reschedules itself and asks for a new Facebook banner when none is shown,
 * or when the shown one is visible in a resumed activity. A Facebook success replaces whatever is
 * shown. A Facebook error starts an AdMob load unless an AdMob view already exists, and that view
 * is shown only if it is not attached yet. mShowView tracks the view attached to the activity, and
 * remove() detaches it before each swap.
 */
package com.almenia;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows a bottom banner on the given activity. Facebook is tried first and AdMob is the fallback
 * on a Facebook error. It reloads on the main looper every DELAYED_TIME until the activity is
 * destroyed.
 */
public class BannerUtil extends AdListener implements com.facebook.ads.AdListener, Runnable {
    static String[] testIds = { //
            "1418E7A461D3D6556AFA9CF0FB5F4B6E", //
            "B152BDB06A0497661EF8107093C28D3F", //
            "83AD451262B91F3BAA7F2CF306494E51", //
    };
    /**
     * Masking to 16 bits keeps the tag within 0 to 65535; the tag lets startRunnable tell whether
     * a run is already queued on this handler.
     */
    private static final int WHAT = BannerUtil.class.getSimpleName().hashCode() & 0xffff;
    /**
     * 100 × 1000 = 100000 ms, so a refresh is tried every 100 seconds.
     */
    private static long DELAYED_TIME = Integer.valueOf("100") * 1000;
    private AdView admobView;
    /**
     * The banner currently attached to the activity's content, from either network; null when none
     * is shown.
     */
    private View mShowView;
    private com.facebook.ads.AdView mAdView;
    /**
     * A main-looper handler, so run always executes on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private AdRequest mAdRequest;

    private BannerUtil(Activity activity) {
        mActivity = activity;
        // One request carrying the test devices is built up front and reused for each AdMob load.
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String id : testIds) {
            builder.addTestDevice(id);
        }
        mAdRequest = builder.build();
    }

    public static void loadBanner(Activity activity) {
        new BannerUtil(activity).start();
    }

    private void start() {
       // The first banner request comes 5000 ms after loadBanner.
       startRunnable(5000);
    }

    @Override
    public void run() {
        // The loop ends once the activity is destroyed, so the handler lets it go.
        if (mActivity.isDestroyed()) {
            return;
        }
        // Rescheduling before loading keeps the cycle going even if the load fails; the message
        // being handled is already out of the queue, so hasMessages does not block this call.
        startRunnable(DELAYED_TIME);
        // A banner hidden by the app, or one in a paused activity, is not refreshed; with no
        // banner shown, a load is always tried.
        if (mShowView == null || (isResumed() && mShowView.getVisibility() == View.VISIBLE)) {
            loadTempBanner();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The new Facebook banner takes over, so any AdMob view is destroyed and dropped, which
        // lets a later Facebook error create a fresh one.
        if (admobView != null) {
            admobView.destroy();
            admobView = null;
        }
        // remove detaches the shown view and destroys the previous Facebook banner before the new
        // one is stored.
        remove();
        mAdView = (com.facebook.ads.AdView) ad;
        show(mAdView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(StartUtil.TAG, "FacebookBanner onError = " + adError.getErrorMessage());
        // Every Facebook failure falls back here; loadAdmob ignores the call while an AdMob view
        // exists.
        loadAdmob();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    private void show(View adView) {
        mShowView = adView;
        // The banner is laid over the content at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // addContentView lays the banner over the existing content instead of replacing it.
        mActivity.addContentView(adView, layoutParams);
    }

    private void loadTempBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(mActivity, Configure.bannerId, AdSize.BANNER_HEIGHT_50);
        // With this object as listener, onAdLoaded(Ad) or onError receives the result; the view is
        // attached only after it loads.
        adView.buildLoadAdConfig().withAdListener(this);
        adView.loadAd();
    }

    private boolean isResumed() {
        try {
            // Looked up by reflection; any failure answers true, so the refresh is not held back.
            return (boolean) Activity.class.getMethod("isResumed").invoke(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private void loadAdmob() {
        if (TextUtils.isEmpty(Configure.admobBanner)) {
            return;
        }
        // Only one AdMob view at a time; it is not reloaded while it exists.
        if (admobView == null) {
            admobView = new AdView(mActivity);
            admobView.setAdUnitId(Configure.admobBanner);
            admobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            admobView.setAdListener(this);
            admobView.loadAd(mAdRequest);
        }
    }

    @Override
    public void onAdLoaded() {
        Log.d(StartUtil.TAG, "admob banner onAdLoaded");
        // A null parent means the AdMob view is not attached yet, so a repeated load does not add
        // it twice.
        if (admobView != null && admobView.getParent() == null) {
            remove();
            show(admobView);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d(StartUtil.TAG, "admob banner failed = " + errorCode);
    }

    private void startRunnable(long delay) {
        // Only one pending run per handler: if a WHAT message is already queued, the call does
        // nothing, so start and run never stack timers.
        if (!mHandler.hasMessages(WHAT)) {
            // The message carries this object as its callback, so the handler calls run when the
            // message fires.
            Message msg = Message.obtain(mHandler,this);
            msg.what = WHAT;
            mHandler.sendMessageDelayed(msg, delay);
        }
    }

    private void remove() {
        if (mShowView != null) {
            ViewGroup parent = (ViewGroup) mShowView.getParent();
            if (parent != null) {
                parent.removeView(mShowView);
            }
            mShowView = null;
        }

        // The Facebook banner is destroyed as well as detached, so it is released whichever
        // network replaces it.
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
    }
}
