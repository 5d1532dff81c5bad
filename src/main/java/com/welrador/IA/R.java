package com.welrador.IA;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int fullscreenBackgroundColor = 0x7f030210;
        public static int fullscreenTextColor = 0x7f030211;
    }

    public static final class color {
        private color() {
        }

        public static int black = 0x7f050021;
        public static int black_overlay = 0x7f050022;
        public static int launchLoadingSignBackground = 0x7f05006e;
        public static int light_blue_600 = 0x7f05006f;
        public static int light_blue_900 = 0x7f050070;
        public static int light_blue_A200 = 0x7f050071;
        public static int light_blue_A400 = 0x7f050072;
        public static int white = 0x7f0502fb;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int fab_margin = 0x7f060092;
        public static int offline_message_1_text_size = 0x7f060316;
        public static int offline_message_2_text_size = 0x7f060317;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ads = 0x7f070079;
        public static int arrow = 0x7f07007a;
        public static int background_rounded = 0x7f07007d;
        public static int button_background = 0x7f070086;
        public static int fndturorial = 0x7f07009f;
        public static int ic_launcher_background = 0x7f0700a6;
        public static int ic_stat_onesignal_default = 0x7f0700b0;
        public static int notification = 0x7f0700ed;
        public static int progress_bar_custom = 0x7f0700fa;
        public static int rounded_dialog_background = 0x7f0700fb;
        public static int screen = 0x7f0700fc;
        public static int screen2 = 0x7f0700fd;
        public static int shape_btn = 0x7f0700fe;
        public static int start = 0x7f0700ff;
        public static int tutorial2 = 0x7f070103;
        public static int tutorial3 = 0x7f070104;
        public static int wifi = 0x7f070105;
    }

    public static final class id {
        private id() {
        }

        public static int action_more = 0x7f080043;
        public static int ad_inspector = 0x7f080047;
        public static int ad_view_container = 0x7f080048;
        public static int btn_retry = 0x7f08006c;
        public static int dialogMessage = 0x7f0800a1;
        public static int finishButton = 0x7f0800c7;
        public static int guideline = 0x7f0800dc;
        public static int imageView = 0x7f0800ea;
        public static int logoImage = 0x7f080100;
        public static int main = 0x7f080102;
        public static int nextButton = 0x7f080148;
        public static int privacy_settings = 0x7f080179;
        public static int progressBar = 0x7f08017a;
        public static int startImage = 0x7f0801bc;
        public static int web1 = 0x7f080202;
        public static int webView = 0x7f080203;
        public static int welcomeText = 0x7f080204;
        public static int welcomeText1 = 0x7f080205;
        public static int welcomeText3 = 0x7f080206;
        public static int wifi_image_view = 0x7f080209;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 0x7f0b001c;
        public static int activity_splashscreen = 0x7f0b001d;
        public static int activity_web_view = 0x7f0b001e;
        public static int check_internet_dialog = 0x7f0b0022;
        public static int dialog_ad_confirmation_custom = 0x7f0b0033;
        public static int dialog_notification_custom = 0x7f0b0034;
        public static int dialog_terms_privacy = 0x7f0b0035;
        public static int dialog_tutorial_step2 = 0x7f0b0036;
        public static int dialog_tutorial_step3 = 0x7f0b0037;
    }

    public static final class menu {
        private menu() {
        }

        public static int action_menu = 0x7f0d0000;
        public static int popup_menu = 0x7f0d0001;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_background = 0x7f0e0001;
        public static int ic_launcher_foreground = 0x7f0e0002;
        public static int ic_launcher_round = 0x7f0e0003;
    }

    public static final class string {
        private string() {
        }

        public static int ad_inspector = 0x7f11001b;
        public static int app_name = 0x7f11001d;
        public static int check_connection = 0x7f110028;
        public static int gcm_defaultSenderId = 0x7f110046;
        public static int google_api_key = 0x7f110047;
        public static int google_app_id = 0x7f110048;
        public static int google_crash_reporting_api_key = 0x7f110049;
        public static int google_storage_bucket = 0x7f11004a;
        public static int main_activity = 0x7f110062;
        public static int main_activity_text = 0x7f110063;
        public static int more_menu = 0x7f11007a;
        public static int not_connect = 0x7f1100bc;
        public static int oops = 0x7f1100c6;
        public static int privacy_settings = 0x7f1100cf;
        public static int project_id = 0x7f1100d0;
        public static int splash_activity_image_text = 0x7f1100de;
        public static int splash_activity_text = 0x7f1100df;
        public static int title_activity_splashscreen = 0x7f1100e1;
    }

    public static final class style {
        private style() {
        }

        public static int AlertDialogCustom = 0x7f120002;
        public static int Base_Theme_MyApplication = 0x7f120079;
        public static int PositiveButtonStyle = 0x7f120146;
        public static int RoundedDialog = 0x7f120147;
        public static int ThemeOverlay_MyApplication_FullscreenContainer = 0x7f1202eb;
        public static int Theme_MyApplication = 0x7f120276;
        public static int Theme_MyApplication_Fullscreen = 0x7f120277;
        public static int Theme_MyApplication_SplashScreen = 0x7f120278;
        public static int TransparentDialogTheme = 0x7f1202ec;
        public static int Widget_Theme_MyApplication_ActionBar_Fullscreen = 0x7f120465;
        public static int Widget_Theme_MyApplication_ButtonBar_Fullscreen = 0x7f120466;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] FullscreenAttrs = {0x7f030210, 0x7f030211};
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;
        public static int file_path = 0x7f140002;
    }
}
