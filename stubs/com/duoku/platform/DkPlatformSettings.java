// Stand-in for the platform SDK's settings, which are not rebuilt here: only what MainActivity sets.
package com.duoku.platform;

public class DkPlatformSettings {
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 0;

    public enum GameCategory { WEAKLINE_Game }

    GameCategory category;
    String appid, appkey, appSecret;

    public void setGameCategory(GameCategory category) { this.category = category; }

    public void setmAppid(String appid) { this.appid = appid; }

    public void setmAppkey(String appkey) { this.appkey = appkey; }

    public void setmApp_secret(String appSecret) { this.appSecret = appSecret; }
}
