package com.zenlavio;

public final class R {
    public static final class color {
        public static final int colorAccent = 2131427347;
        public static final int colorPrimary = 2131427348;
        public static final int colorPrimaryDark = 2131427349;
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2130837596;
    }

    public static final class id {
        public static final int banner_container = 2131493059;
        public static final int splash_ad_container = 2131493108;
    }

    public static final class layout {
        public static final int banner_layout = 2130968620;
        public static final int splashad = 2130968642;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903043;
        public static final int ic_launcher_round = 2130903044;
    }

    public static final class string {
        public static final int APP_PROXY_NAME = 2131165223;
        public static final int PAY_PLUGINS = 2131165224;
        public static final int SDK_EXIT = 2131165225;
        public static final int SDK_EXITWITHJIDI = 2131165226;
        public static final int USER_PLUGINS = 2131165227;
        public static final int app_name = 2131165256;
    }

    public static final class xml {
        public static final int file_paths = 2131099648;
    }
}
