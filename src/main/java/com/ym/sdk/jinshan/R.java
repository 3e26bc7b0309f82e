package com.ym.sdk.jinshan;

public final class R {
    public static final class anim {
        public static final int com_yy_dialog_main_hide_amination = 2131034122;
        public static final int com_yy_dialog_main_show_amination = 2131034123;
        public static final int com_yy_dialog_root_hide_amin = 2131034124;
        public static final int com_yy_dialog_root_show_amin = 2131034125;
    }

    public static final class color {
        public static final int colorAccent = 2131427347;
        public static final int colorPrimary = 2131427348;
        public static final int colorPrimaryDark = 2131427349;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230748;
        public static final int activity_vertical_margin = 2131230807;
    }

    public static final class drawable {
        public static final int com_yy_iap_background_transparent = 2130837590;
        public static final int ic_launcher = 2130837595;
    }

    public static final class id {
        public static final int com_yy_button_accept = 2131493067;
        public static final int com_yy_button_cancel = 2131493066;
        public static final int com_yy_contentDialog = 2131493061;
        public static final int com_yy_dialog_rootView = 2131493060;
        public static final int com_yy_message = 2131493065;
        public static final int com_yy_message_scrollView = 2131493064;
        public static final int com_yy_price = 2131493063;
        public static final int com_yy_shape_bacground = 2131493118;
        public static final int com_yy_title = 2131493062;
    }

    public static final class layout {
        public static final int com_iap_ip_progressdialog = 2130968621;
        public static final int com_yy_iap_view = 2130968622;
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
}
