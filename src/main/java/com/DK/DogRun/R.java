package com.DK.DogRun;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int app_icon = 2130837504;
        public static final int ic_launcher = 2130837505;
        public static final int pin_image = 2130837506;
    }

    public static final class id {
        public static final int l1 = 2131034114;
        public static final int l2 = 2131034115;
        public static final int photoimageID = 2131034112;
        public static final int unitymap = 2131034113;
    }

    public static final class layout {
        public static final int main = 2130903040;
        public static final int map = 2130903041;
        public static final int mapmain = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2130968577;
        public static final int hello = 2130968576;
    }
}
