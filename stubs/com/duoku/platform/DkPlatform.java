// Stand-in for the platform SDK (sign-in, version update, payment), which is not rebuilt here: only
// the members that MainActivity calls. Like the SDK's own screens it answers later, on the main
// thread. After init, login signs in a guest for 30 minutes; the charge centre takes no money.
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duoku.platform.DkProCallbackListener.*;
import com.duoku.platform.entry.DkBaseUserInfo;

import java.util.UUID;

/**
 * Keeps one shared instance: the settings given to init decide whether the version check and login
 * succeed, and the guest user is cleared either by logout or by the expiry timer, which each
 * re-login restarts; each of these events calls the listener registered for it, if one has been
 * set.
 */
public class DkPlatform {
    public static final int LOGIN_SUCCESS = 1021, LOGIN_FAILED = 1022, NOT_INITIALISED = -1;
    private static DkPlatform instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private DkPlatformSettings settings;
    private int orientation, guests;
    private DkBaseUserInfo user;
    private OnSessionInvalidListener sessionInvalidListener;
    private OnUserLogoutLister logoutListener;
    private OnExitChargeCenterListener exitListener;
    private final Runnable expire = () -> {
        user = null;
        if (sessionInvalidListener != null) sessionInvalidListener.onSessionInvalid();
    };

    public static DkPlatform getInstance() {
        if (instance == null) instance = new DkPlatform();
        return instance;
    }

    public void init(Context context, DkPlatformSettings settings) {
        this.settings = settings;
    }

    public void dkSetScreenOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void dkSetSessionInvalideListener(OnSessionInvalidListener listener) {
        sessionInvalidListener = listener;
    }

    public void dkSetOnUserLogoutListener(OnUserLogoutLister listener) {
        logoutListener = listener;
    }

    public void dkSetExitPlatformListener(OnExitChargeCenterListener listener) {
        exitListener = listener;
    }

    public void dkAppVersionUpdate(Context context, OnAppVersionUpdateListener<Integer> listener) {
        int code = settings == null ? NOT_INITIALISED : 0;
        main.post(() -> listener.callback(code, 0));
    }

    public void dkLogin(Activity activity, OnLoginProcessListener listener) {
        main.post(() -> {
            if (settings == null) {
                listener.onLoginProcess(LOGIN_FAILED);
                return;
            }
            user = new DkBaseUserInfo(UUID.randomUUID().toString(), "guest" + ++guests);
            main.removeCallbacks(expire);
            main.postDelayed(expire, 30 * 60 * 1000);
            listener.onLoginProcess(LOGIN_SUCCESS);
        });
    }

    public DkBaseUserInfo dkGetMyBaseInfo(Context context) {
        return user;
    }

    public void dkLogout(Activity activity) {
        main.post(() -> {
            user = null;
            main.removeCallbacks(expire);
            if (logoutListener != null) logoutListener.onUserLogout();
        });
    }

    // the account centre, where the user logs out
    public void dkAccountManager(Activity activity) {
        dkLogout(activity);
    }

    public void dkUniPayForCoin(Activity activity, String serverId, String userId, String orderId, String amount, String description) {
        Log.i("DkPlatform", "charge centre: server " + serverId + ", user " + userId + ", order " + orderId
                + ", amount " + amount + ", " + description);
        main.post(() -> {
            if (exitListener != null) exitListener.onPlatformBackground();
        });
    }
}
