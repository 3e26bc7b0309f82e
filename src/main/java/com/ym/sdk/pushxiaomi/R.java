package com.ym.sdk.pushxiaomi;

public final class R {
    public static final class string {
        public static final int APP_PROXY_NAME = 2131165223;
        public static final int PAY_PLUGINS = 2131165224;
        public static final int SDK_EXIT = 2131165225;
        public static final int SDK_EXITWITHJIDI = 2131165226;
        public static final int USER_PLUGINS = 2131165227;
        public static final int app_name = 2131165256;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296267;
        public static final int AppTheme = 2131296417;
        public static final int Theme_Dialog_Custom = 2131296537;
        public static final int Theme_UPPay = 2131296529;
    }

    public static final class color {
        public static final int colorAccent = 2131427347;
        public static final int colorPrimary = 2131427348;
        public static final int colorPrimaryDark = 2131427349;
    }
}
