package com.ym.sdk;

public final class R {

    public static final class color {
        public static final int colorAccent = 2131427347;
        public static final int colorPrimary = 2131427348;
        public static final int colorPrimaryDark = 2131427349;
    }

    public static final class string {
        public static final int APP_PROXY_NAME = 2131165223;
        public static final int PAY_PLUGINS = 2131165224;
        public static final int SDK_EXIT = 2131165225;
        public static final int SDK_EXITWITHJIDI = 2131165226;
        public static final int USER_PLUGINS = 2131165227;
        public static final int app_name = 2131165256;
    }
}
