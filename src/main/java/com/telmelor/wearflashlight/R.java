package com.telmelor.wearflashlight;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int alpha_anim = 2130771980;
        public static final int anim = 2130771981;

        private anim() {
        }
    }

    public static final class array {
        public static final int android_wear_capabilities = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int drb = 2130968986;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_color = 2131099677;
        public static final int fl_green = 2131099755;
        public static final int fl_red = 2131099756;
        public static final int fl_uv = 2131099757;
        public static final int gray130 = 2131099760;
        public static final int gray239 = 2131099761;
        public static final int gray_153 = 2131099762;
        public static final int ic_launcher_background = 2131099765;
        public static final int light_black = 2131099766;
        public static final int main_color = 2131100199;
        public static final int medium_black = 2131100364;
        public static final int secondary_color = 2131100433;
        public static final int secondary_darker = 2131100434;
        public static final int special_color = 2131100439;
        public static final int transparent = 2131100448;
        public static final int white = 2131100449;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_icon_watch_grey = 2131230847;
        public static final int blue_text_shadow_188x50 = 2131230850;
        public static final int border_button = 2131230851;
        public static final int close_icon = 2131230860;
        public static final int container = 2131230880;
        public static final int dialog = 2131230886;
        public static final int flicker = 2131230887;
        public static final int gplay = 2131230890;
        public static final int gradient_background = 2131230891;
        public static final int ic_baseline_close_24 = 2131230893;
        public static final int ic_baseline_contact_mail_24 = 2131230894;
        public static final int ic_baseline_home_24 = 2131230895;
        public static final int ic_baseline_more_vert_24 = 2131230896;
        public static final int ic_baseline_save_24 = 2131230897;
        public static final int ic_baseline_settings_24 = 2131230898;
        public static final int ic_baseline_star_rate_24 = 2131230899;
        public static final int ic_baseline_watch_24 = 2131230900;
        public static final int ic_launcher_foreground = 2131230910;
        public static final int smartphone_flashlight = 2131230993;
        public static final int smartphone_flashlight_off = 2131230994;
        public static final int smartwatch = 2131230995;
        public static final int sysroolbarbg = 2131230996;
        public static final int timer = 2131230998;
        public static final int tip1 = 2131230999;
        public static final int tip2 = 2131231000;
        public static final int title_tile = 2131231001;
        public static final int transmiting = 2131231004;

        private drawable() {
        }
    }

    public static final class id {
        public static final int about = 2131296270;
        public static final int action = 2131296305;
        public static final int adView = 2131296329;
        public static final int btnCancel = 2131296365;
        public static final int btnClose = 2131296366;
        public static final int btnNever = 2131296367;
        public static final int btnOpenWatchApp = 2131296368;
        public static final int btnPlayStore = 2131296369;
        public static final int btnRate = 2131296370;
        public static final int btnSearchConnections = 2131296371;
        public static final int btnSettings = 2131296372;
        public static final int btnSubmit = 2131296373;
        public static final int btnrate = 2131296374;
        public static final int btnsettingstryagain = 2131296375;
        public static final int buttonsCont = 2131296377;
        public static final int contact = 2131296404;
        public static final int dashboardImg = 2131296419;
        public static final int email = 2131296457;
        public static final int h1 = 2131296492;
        public static final int h2 = 2131296493;
        public static final int imgAnim = 2131296508;
        public static final int imgSmartWatch = 2131296509;
        public static final int imgTrans = 2131296510;
        public static final int imgcodverter = 2131296511;
        public static final int itemAbout = 2131296520;
        public static final int itemContact = 2131296521;
        public static final int itemHome = 2131296522;
        public static final int l1 = 2131296526;
        public static final int l2 = 2131296527;
        public static final int layRate = 2131296529;
        public static final int layoutGooglePlay = 2131296531;
        public static final int layoutMessage = 2131296532;
        public static final int layoutMsg = 2131296533;
        public static final int layout_timer = 2131296534;
        public static final int lblErrorDescription = 2131296535;
        public static final int lblStatus = 2131296536;
        public static final int list_bell = 2131296545;
        public static final int mainFrame = 2131296548;
        public static final int mainLayout = 2131296549;
        public static final int rad = 2131296669;
        public static final int rad_green = 2131296670;
        public static final int rad_red = 2131296671;
        public static final int rad_uv = 2131296672;
        public static final int rad_white = 2131296673;
        public static final int sec2 = 2131296705;
        public static final int stars = 2131296736;
        public static final int svgrepo = 2131296749;
        public static final int sw_flicker = 2131296750;
        public static final int tab_layout = 2131296752;
        public static final int toolbar = 2131296787;
        public static final int txtMsg = 2131296799;
        public static final int txtPrompt = 2131296800;
        public static final int txtTimerValue = 2131296801;
        public static final int txtver = 2131296802;
        public static final int viewpager = 2131296815;
        public static final int watchimage = 2131296818;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131492892;
        public static final int activty_main = 2131492893;
        public static final int fragment_connecting_watch = 2131492913;
        public static final int fragment_custom_dialog = 2131492914;
        public static final int fragment_settings = 2131492915;
        public static final int fragment_timer_picker = 2131492916;
        public static final int fragment_tips = 2131492917;
        public static final int fragment_tips2 = 2131492918;
        public static final int fragment_view_pager_cont = 2131492919;
        public static final int fragment_watch_connected = 2131492920;
        public static final int radiobutton_listview_item = 2131492990;
        public static final int toolbar = 2131492995;

        private layout() {
        }
    }

    public static final class menu {
        public static final int toolbar_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int android_wear_micro_apk = 2131820544;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_watch_app_contact = 2131886107;
        public static final int app_name = 2131886109;
        public static final int telmelor_com = 2131886128;
        public static final int contact_email = 2131886147;
        public static final int credits = 2131886149;
        public static final int hello_blank_fragment = 2131886158;
        public static final int rating_sub_p = 2131886280;
        public static final int svg_credit = 2131886295;
        public static final int version_code = 2131886296;
        public static final int your_rating_matters = 2131886298;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_ActionBar2 = 2131951627;
        public static final int NumberPickerTheme = 2131951927;
        public static final int PopupMenuListView = 2131951942;
        public static final int Theme_InstantFlashlight = 2131952176;
        public static final int btn = 2131952743;
        public static final int btn2 = 2131952744;
        public static final int d_h1 = 2131952745;
        public static final int d_p = 2131952746;
        public static final int selectedMenuButton = 2131952747;
        public static final int tableTextView = 2131952748;
        public static final int tableTextViewValue = 2131952749;
        public static final int unSelectedMenuButton = 2131952750;

        private style() {
        }
    }

    public static final class xml {
        public static final int android_wear_micro_apk = 2132082688;

        private xml() {
        }
    }
}
