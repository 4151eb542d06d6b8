// Stand-in for the platform SDK's listener types (sign-in, version update, payment), which are
// not rebuilt here: only those that MainActivity uses.
package com.duoku.platform;

public interface DkProCallbackListener {
    interface OnSessionInvalidListener {
        void onSessionInvalid();
    }

    interface OnAppVersionUpdateListener<T> {
        void callback(int responseCode, T result);
    }

    interface OnLoginProcessListener {
        void onLoginProcess(int loginCode);
    }

    interface OnUserLogoutLister {
        void onUserLogout();
    }

    interface OnExitChargeCenterListener {
        void onPlatformBackground();
    }
}
