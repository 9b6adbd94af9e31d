package com.ms.rozzyvillageradio;

public final class R {
    private R() {}

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {}
    }

    public static final class color {
        public static final int black = 2131099688;
        public static final int grey = 2131099747;
        public static final int icon_background = 2131099750;
        public static final int purple_200 = 2131100247;
        public static final int purple_500 = 2131100248;
        public static final int purple_700 = 2131100249;
        public static final int teal_200 = 2131100262;
        public static final int teal_700 = 2131100263;
        public static final int white = 2131100266;

        private color() {}
    }

    public static final class drawable {
        public static final int close_icon = 2131230844;
        public static final int contact = 2131230845;
        public static final int dj_show = 2131230851;
        public static final int djs = 2131230852;
        public static final int event = 2131230853;
        public static final int fb = 2131230854;
        public static final int home = 2131230855;
        public static final int ic_launcher_background = 2131230858;
        public static final int ic_launcher_foreground = 2131230859;
        public static final int logo = 2131230867;
        public static final int menu = 2131230886;
        public static final int news = 2131230925;
        public static final int play = 2131230938;
        public static final int play2 = 2131230939;
        public static final int play_pressed = 2131230940;
        public static final int play_selector = 2131230941;
        public static final int play_selector2 = 2131230942;
        public static final int selector_navigation = 2131230943;
        public static final int shop = 2131230944;
        public static final int site = 2131230945;
        public static final int stop = 2131230946;
        public static final int stop2 = 2131230947;
        public static final int stop_pressed = 2131230948;
        public static final int stop_selector = 2131230949;
        public static final int story = 2131230950;
        public static final int tv = 2131230954;
        public static final int tw = 2131230955;
        public static final int yt = 2131230956;

        private drawable() {}
    }

    public static final class font {
        public static final int days_one = 2131296256;

        private font() {}
    }

    public static final class id {
        public static final int blast = 2131361884;
        public static final int contact = 2131361917;
        public static final int dj_show = 2131361951;
        public static final int djs = 2131361952;
        public static final int drawerLayout = 2131361961;
        public static final int events = 2131361974;
        public static final int home = 2131362006;
        public static final int labelSite = 2131362026;
        public static final int logoHeader = 2131362037;
        public static final int nav_view = 2131362095;
        public static final int news = 2131362106;
        public static final int openMenu = 2131362118;
        public static final int playButton = 2131362134;
        public static final int rm_tv = 2131362148;
        public static final int shop = 2131362176;
        public static final int story = 2131362209;
        public static final int webStory = 2131362274;

        private id() {}
    }

    public static final class layout {
        public static final int activity_contact = 2131558428;
        public static final int activity_dj_shows = 2131558429;
        public static final int activity_djs = 2131558430;
        public static final int activity_events = 2131558431;
        public static final int activity_main = 2131558432;
        public static final int activity_news = 2131558433;
        public static final int activity_rm_tv = 2131558434;
        public static final int activity_shop = 2131558435;
        public static final int activity_story = 2131558436;
        public static final int nav_header_main = 2131558501;
        public static final int splash_layout = 2131558511;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_drawer = 2131689472;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;
        public static final int icon = 2131755010;
        public static final int icon_foreground = 2131755011;
        public static final int icon_round = 2131755012;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131886108;

        private string() {}
    }

    public static final class style {
        public static final int Theme_RozzyVillageRadio = 2131952200;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {}
    }
}
