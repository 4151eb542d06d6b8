/*
 * Bridges a Unity game to Android screens and to the Duoku platform SDK. Unity calls the public
 * methods. TakePhoto, OpenMap and SetMessage start other activities, while the Set* SDK methods
 * post their work to the UI thread of UnityPlayer.currentActivity. SetInit has to run first:
 * initApp configures and starts the SDK, then update checks the app version, which leads to login.
 * Results go back to Unity through UnitySendMessage calls to the object "MyMsgObj" (SetSessionID,
 * SetUserID, SetLogin). mContext is set in onCreate and used by every launch and SDK call.
 */
package com.DK.DogRun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProCallbackListener;
import com.duoku.platform.entry.DkBaseUserInfo;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Stays null until onCreate runs, so any launch or SDK call made before then would pass a null
     * Context.
     */
    Context mContext = null;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mContext = this;
    }

    public void TakePhoto(String type) {
        Intent intent = new Intent(this.mContext, WebViewActivity.class);
        // The type string is passed through unchanged under the key "type" for WebViewActivity to
        // read.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void OpenMap(float latitude, float longitude) {
        Intent intent = new Intent(this.mContext, UnityMap.class);
        // Both values are stored as float extras under the keys "lo" and "la". Receivers must read
        // them with those exact keys.
        intent.putExtra("lo", longitude);
        intent.putExtra("la", latitude);
        startActivity(intent);
    }

    protected void onStop() {
        super.onStop();
    }

    public void SetMessage() {
        // SendMessage posts a notification and finishes at once, so this call shows no screen.
        Intent intent = new Intent(this.mContext, SendMessage.class);
        startActivity(intent);
    }

    public void SetUpdata() {
        // Unlike SetInit, this runs the version check on the caller's thread. It also needs
        // initApp to have run already.
        update();
    }

    public void SetInit() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The order matters, because update uses the SDK instance that initApp configures.
                MainActivity.this.initApp();
                MainActivity.this.update();
            }
        });
    }

    public void SetLogin() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                MainActivity.this.accountLogin();
            }
        });
    }

    public void SetLoginOut() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                MainActivity.this.loginOut();
            }
        });
    }

    public void SetPay(final String exchange, final String gamebi, final String orderid, final String amount, final String paydesc) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The arguments are passed by position, so exchange, gamebi and orderid become
                // gameserverid, gameuserid and gameorderid in recharge.
                MainActivity.this.recharge(exchange, gamebi, orderid, amount, paydesc);
            }
        });
    }

    public void SetEdit() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                MainActivity.this.UserEdit();
            }
        });
    }

    private void initApp() {
        DkPlatformSettings dkSettings = new DkPlatformSettings();
        // Sets a weak-network game category, the app credentials and landscape orientation. It
        // also registers a session-invalid listener that re-runs login, so an expired session asks
        // the player to log in again.
        dkSettings.setGameCategory(DkPlatformSettings.GameCategory.WEAKLINE_Game);
        dkSettings.setmAppid("YOUR_APP_ID");
        dkSettings.setmAppkey("YOUR_APP_KEY");
        dkSettings.setmApp_secret("YOUR_APP_SECRET");
        DkPlatform.getInstance().init(this.mContext, dkSettings);
        DkPlatform.getInstance().dkSetScreenOrientation(DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE);
        DkPlatform.getInstance().dkSetSessionInvalideListener(new DkProCallbackListener.OnSessionInvalidListener() {
            public void onSessionInvalid() {
                MainActivity.this.accountLogin();
            }
        });
    }

    private void update() {
        DkPlatform.getInstance().dkAppVersionUpdate(this.mContext, new DkProCallbackListener.OnAppVersionUpdateListener<Integer>() {
            public void callback(int responseCode, Integer retMsg) {
                // A nonzero responseCode closes the activity. With 0, the retMsg values 4, 8 and 9
                // end the process, and every other value goes to login. For example, retMsg 2
                // reaches default and logs in.
                if (responseCode == 0) {
                    switch (retMsg) {
                        case 0:
                            MainActivity.this.accountLogin();
                            return;
                        case 1:
                            MainActivity.this.accountLogin();
                            return;
                        case 3:
                            MainActivity.this.accountLogin();
                            return;
                        case 4:
                            System.exit(0);
                            return;
                        case 8:
                            System.exit(0);
                            return;
                        case 9:
                            System.exit(0);
                            return;
                        default:
                            MainActivity.this.accountLogin();
                            return;
                    }
                } else {
                    MainActivity.this.finish();
                }
            }
        });
    }

    private void accountLogin() {
        DkPlatform.getInstance().dkLogin(this, new DkProCallbackListener.OnLoginProcessListener() {
            // Only code 1021 changes Unity's state. Every other code returns without sending
            // anything, so Unity keeps its previous login values.
            public void onLoginProcess(int loginCode) {
                switch (loginCode) {
                    // login succeeded
                    case 1021:
                        DkBaseUserInfo userInfo = DkPlatform.getInstance().dkGetMyBaseInfo(MainActivity.this.mContext);
                        // Unity must have an object named MyMsgObj with these three methods.
                        // SetLogin "true" is sent last, after both IDs are in place.
                        UnityPlayer.UnitySendMessage("MyMsgObj", "SetSessionID", userInfo.getSessionId());
                        UnityPlayer.UnitySendMessage("MyMsgObj", "SetUserID", userInfo.getUid());
                        UnityPlayer.UnitySendMessage("MyMsgObj", "SetLogin", "true");
                        return;
                    default:
                        return;
                }
            }
        });
    }

    private void loginOut() {
        // Logs out, then registers a listener that clears both IDs on the Unity side and sets
        // SetLogin to "false".
        DkPlatform.getInstance().dkLogout(this);
        DkPlatform.getInstance().dkSetOnUserLogoutListener(new DkProCallbackListener.OnUserLogoutLister() {
            public void onUserLogout() {
                UnityPlayer.UnitySendMessage("MyMsgObj", "SetSessionID", "");
                UnityPlayer.UnitySendMessage("MyMsgObj", "SetUserID", "");
                UnityPlayer.UnitySendMessage("MyMsgObj", "SetLogin", "false");
            }
        });
    }

    private void recharge(String gameserverid, String gameuserid, String gameorderid, String amount, String payDes) {
        // Registers an exit listener whose callback does nothing before the payment starts. The
        // payment outcome is not reported back to Unity here.
        DkPlatform.getInstance().dkSetExitPlatformListener(new DkProCallbackListener.OnExitChargeCenterListener() {
            public void onPlatformBackground() {
            }
        });
        DkPlatform.getInstance().dkUniPayForCoin(this, gameserverid, gameuserid, gameorderid, amount, payDes);
    }

    private void UserEdit() {
        DkPlatform.getInstance().dkAccountManager(this);
        // Matches loginOut's listener apart from the extra backLogin message sent at the end.
        DkPlatform.getInstance().dkSetOnUserLogoutListener(new DkProCallbackListener.OnUserLogoutLister() {
            public void onUserLogout() {
                UnityPlayer.UnitySendMessage("MyMsgObj", "SetSessionID", "");
                UnityPlayer.UnitySendMessage("MyMsgObj", "SetUserID", "");
                UnityPlayer.UnitySendMessage("MyMsgObj", "SetLogin", "false");
                UnityPlayer.UnitySendMessage("MyMsgObj", "backLogin", "");
            }
        });
    }
}
