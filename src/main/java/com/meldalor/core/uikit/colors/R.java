package com.meldalor.core.uikit.colors;

public final class R {
    private R() {
    }

    public static final class attr {
        // Accent Attention
        public static final int color_accent_attention_100 = 0x7f04014d;
        public static final int color_accent_attention_40 = 0x7f04014f;
        public static final int color_accent_attention_20 = 0x7f04014e;
        public static final int color_accent_attention_10 = 0x7f04014c;
        public static final int color_accent_attention_5 = 0x7f040150;

        // Accent Key
        public static final int color_accent_key_100 = 0x7f040152;
        public static final int color_accent_key_40 = 0x7f040154;
        public static final int color_accent_key_20 = 0x7f040153;
        public static final int color_accent_key_10 = 0x7f040151;
        public static final int color_accent_key_5 = 0x7f040155;

        // Accent Negative
        public static final int color_accent_negative_100 = 0x7f040157;
        public static final int color_accent_negative_60 = 0x7f04015b;
        public static final int color_accent_negative_40 = 0x7f040159;
        public static final int color_accent_negative_20 = 0x7f040158;
        public static final int color_accent_negative_10 = 0x7f040156;
        public static final int color_accent_negative_5 = 0x7f04015a;

        // Accent Positive
        public static final int color_accent_positive_100 = 0x7f04015d;
        public static final int color_accent_positive_60 = 0x7f040161;
        public static final int color_accent_positive_40 = 0x7f04015f;
        public static final int color_accent_positive_20 = 0x7f04015e;
        public static final int color_accent_positive_10 = 0x7f04015c;
        public static final int color_accent_positive_5 = 0x7f040160;

        // Accent Red
        public static final int color_accent_red_100 = 0x7f040163;
        public static final int color_accent_red_60 = 0x7f040166;
        public static final int color_accent_red_40 = 0x7f040165;
        public static final int color_accent_red_20 = 0x7f040164;
        public static final int color_accent_red_10 = 0x7f040162;

        // Accent Spec Freebet
        public static final int color_accent_spec_freebet_100 = 0x7f040167;
        public static final int color_accent_spec_freebet_40 = 0x7f040169;
        public static final int color_accent_spec_freebet_20 = 0x7f040168;

        // Accent Spec Freespin
        public static final int color_accent_spec_freespin_100 = 0x7f04016a;
        public static final int color_accent_spec_freespin_20 = 0x7f04016b;

        // Accent Spec Win Win
        public static final int color_accent_spec_win_win_100 = 0x7f04016c;
        public static final int color_accent_spec_win_win_40 = 0x7f04016e;
        public static final int color_accent_spec_win_win_20 = 0x7f04016d;

        // Background Alert
        public static final int color_bg_alert_500 = 0x7f04016f;
        public static final int color_bg_alert_attention = 0x7f040170;
        public static final int color_bg_alert_key = 0x7f040173;
        public static final int color_bg_alert_negative = 0x7f040174;
        public static final int color_bg_alert_positive = 0x7f040175;
        public static final int color_bg_alert_freebet = 0x7f040171;
        public static final int color_bg_alert_freespin = 0x7f040172;
        public static final int color_bg_alert_win_win = 0x7f040176;

        // Background Button
        public static final int color_bg_button_selected = 0x7f04017b;
        public static final int color_bg_button_content_100 = 0x7f040177;
        public static final int color_bg_button_content_40 = 0x7f040178;
        public static final int color_bg_button_disabled = 0x7f040179;
        public static final int color_bg_button_normal = 0x7f04017a;

        // Background Content
        public static final int color_bg_content_100 = 0x7f04017c;
        public static final int color_bg_content_80 = 0x7f040181;
        public static final int color_bg_content_60 = 0x7f040180;
        public static final int color_bg_content_40 = 0x7f04017e;
        public static final int color_bg_content_20 = 0x7f04017d;
        public static final int color_bg_content_5 = 0x7f04017f;
        public static final int color_bg_content_android = 0x7f040182;
        public static final int color_bg_content_gradient_filter = 0x7f040184;
        public static final int color_bg_content_gradient_filter_mw_line = 0x7f040185;
        public static final int color_bg_content_gradient_filter_mw_live = 0x7f040186;
        public static final int color_bg_content_gradient_set_mw = 0x7f04018a;
        public static final int color_bg_content_gradient_fade = 0x7f040183;
        public static final int color_bg_content_gradient_set = 0x7f040189;
        public static final int color_bg_content_gradient_goal = 0x7f040187;
        public static final int color_bg_content_gradient_loader = 0x7f040188;

        // Background Coupon
        public static final int color_bg_coupon = 0x7f04018b;

        // Background Grey
        public static final int color_bg_grey_700_05 = 0x7f040190;
        public static final int color_bg_grey_500_05 = 0x7f04018c;
        public static final int color_bg_grey_500_20_gradient = 0x7f04018e;
        public static final int color_bg_grey_500_40 = 0x7f04018f;
        public static final int color_bg_grey_500_20 = 0x7f04018d;

        // Background Page
        public static final int color_bg_page_100 = 0x7f040191;
        public static final int color_bg_page_gradient_loader = 0x7f040196;
        public static final int color_bg_page_gradient_fade = 0x7f040195;
        public static final int color_bg_page_60 = 0x7f040193;
        public static final int color_bg_page_40 = 0x7f040192;
        public static final int color_bg_page_android = 0x7f040194;

        // Background Red Card
        public static final int color_bg_red_card = 0x7f040197;

        // Background World Cup 2022
        public static final int color_bg_world_cup_2022_football = 0x7f040198;

        // Black
        public static final int color_black_20 = 0x7f04019a;
        public static final int color_black_40 = 0x7f04019b;
        public static final int color_black_100 = 0x7f040199;
        public static final int color_black_gradient_bottom = 0x7f04019c;
        public static final int color_black_gradient_head = 0x7f04019d;
        public static final int color_black_gradient_stat_100 = 0x7f04019e;
        public static final int color_black_gradient_stat_60 = 0x7f04019f;

        // Content
        public static final int color_content_100 = 0x7f0401a0;

        // Custom
        public static final int color_custom_cska_bg = 0x7f0401a2;
        public static final int color_custom_cska_nav = 0x7f0401a3;
        public static final int color_custom_loko_bg = 0x7f0401a4;
        public static final int color_custom_loko_nav = 0x7f0401a5;
        public static final int color_custom_ovechkin = 0x7f0401a6;
        public static final int color_custom_2drots_nav = 0x7f0401a1;

        // Default
        public static final int color_default_100 = 0x7f0401a7;

        // Event
        public static final int color_event_penalty_scored = 0x7f0401aa;
        public static final int color_event_penalty_upcoming = 0x7f0401ab;
        public static final int color_event_penalty_current = 0x7f0401a8;
        public static final int color_event_penalty_not_scored = 0x7f0401a9;

        // Grey 500
        public static final int color_grey_500_100 = 0x7f0401ad;
        public static final int color_grey_500_80 = 0x7f0401b3;
        public static final int color_grey_500_60 = 0x7f0401b2;
        public static final int color_grey_500_40 = 0x7f0401b0;
        public static final int color_grey_500_20_android = 0x7f0401af;
        public static final int color_grey_500_20 = 0x7f0401ae;
        public static final int color_grey_500_10 = 0x7f0401ac;
        public static final int color_grey_500_5 = 0x7f0401b1;

        // Grey 700
        public static final int color_grey_700_100 = 0x7f0401b5;
        public static final int color_grey_700_80 = 0x7f0401ba;
        public static final int color_grey_700_60 = 0x7f0401b9;
        public static final int color_grey_700_40 = 0x7f0401b7;
        public static final int color_grey_700_20 = 0x7f0401b6;
        public static final int color_grey_700_10 = 0x7f0401b4;
        public static final int color_grey_700_5 = 0x7f0401b8;

        // Grey 900
        public static final int color_grey_900_100 = 0x7f0401bc;
        public static final int color_grey_900_80 = 0x7f0401c1;
        public static final int color_grey_900_60 = 0x7f0401c0;
        public static final int color_grey_900_40 = 0x7f0401be;
        public static final int color_grey_900_20 = 0x7f0401bd;
        public static final int color_grey_900_10 = 0x7f0401bb;
        public static final int color_grey_900_5 = 0x7f0401bf;

        // Navigation Icon
        public static final int color_nav_cas_icon_marker_100 = 0x7f0401d8;
        public static final int color_nav_icon_marker_100 = 0x7f0401df;

        // Navigation Primary
        public static final int color_nav_cas_primary_100 = 0x7f0401d9;
        public static final int color_nav_primary_100 = 0x7f0401e1;
        public static final int color_nav_primary_80 = 0x7f0401e3;
        public static final int color_nav_primary_40 = 0x7f0401e2;

        // Navigation Secondary Lock
        public static final int color_nav_secondary_lock_0 = 0x7f0401e9;
        public static final int color_nav_secondary_lock = 0x7f0401e8;

        // Navigation Button
        public static final int color_nav_cas_button_bg = 0x7f0401d5;

        // Navigation Tab Bar / Header / Background
        public static final int color_nav_bg_tabbar = 0x7f0401c6;
        public static final int color_nav_bg_header = 0x7f0401c3;
        public static final int color_nav_bg_header_logo = 0x7f0401c4;
        public static final int color_nav_bg_header_menu = 0x7f0401c5;
        public static final int color_nav_bg = 0x7f0401c2;
        public static final int color_nav_cas_bg_page_40 = 0x7f0401d1;
        public static final int color_nav_cas_bg = 0x7f0401cb;
        public static final int color_nav_cas_bg_grey_500_40 = 0x7f0401cc;
        public static final int color_nav_cas_bg_header = 0x7f0401cd;
        public static final int color_nav_cas_bg_header_logo = 0x7f0401ce;
        public static final int color_nav_cas_bg_header_menu = 0x7f0401cf;
        public static final int color_nav_cas_bg_page_100 = 0x7f0401d0;
        public static final int color_nav_cas_bg_page_gradient_loader = 0x7f0401d3;
        public static final int color_nav_cas_bg_page_gradient_fade = 0x7f0401d2;
        public static final int color_nav_cas_bg_tabbar = 0x7f0401d4;
        public static final int color_nav_progress = 0x7f0401e6;
        public static final int color_nav_cas_progress = 0x7f0401db;

        // Navigation Primary Accent
        public static final int color_nav_primary_accent_tabbar = 0x7f0401e5;
        public static final int color_nav_primary_accent_header = 0x7f0401e4;
        public static final int color_nav_cas_primary_accent_tabbar = 0x7f0401da;

        // Navigation Secondary
        public static final int color_nav_cas_secondary = 0x7f0401dc;
        public static final int color_nav_secondary = 0x7f0401e7;

        // Navigation Divider
        public static final int color_nav_divider = 0x7f0401dd;
        public static final int color_nav_cas_divider = 0x7f0401d6;

        // Navigation Icon
        public static final int color_nav_icon_marker_20 = 0x7f0401e0;
        public static final int color_nav_cas_icon = 0x7f0401d7;
        public static final int color_nav_icon = 0x7f0401de;

        // Navigation Button
        public static final int color_nav_button_text = 0x7f0401c9;
        public static final int color_nav_button_text_header = 0x7f0401ca;
        public static final int color_nav_button_bg = 0x7f0401c7;
        public static final int color_nav_button_bg_noactive = 0x7f0401c8;

        // Penalty
        public static final int color_penalty_upcoming = 0x7f0401ed;
        public static final int color_penalty_current = 0x7f0401ea;
        public static final int color_penalty_not_scored = 0x7f0401eb;
        public static final int color_penalty_scored = 0x7f0401ec;

        // Ripple
        public static final int color_ripple = 0x7f0401ee;

        // Spec Freespin
        public static final int color_spec_freespin_100 = 0x7f0401ef;

        // Spec Winwin
        public static final int color_spec_win_win_100 = 0x7f0401f0;

        // Sport Indicator
        public static final int color_sport_indicator_football = 0x7f0401f7;
        public static final int color_sport_indicator_tennis = 0x7f0401fd;
        public static final int color_sport_indicator_sand = 0x7f0401fb;
        public static final int color_sport_indicator_snow = 0x7f0401fc;
        public static final int color_sport_indicator_grass = 0x7f0401f8;
        public static final int color_sport_indicator_volleyball = 0x7f0401fe;
        public static final int color_sport_indicator_basketball = 0x7f0401f1;
        public static final int color_sport_indicator_billiard = 0x7f0401f2;
        public static final int color_sport_indicator_hockey = 0x7f0401f9;
        public static final int color_sport_indicator_fight = 0x7f0401f6;
        public static final int color_sport_indicator_cybersimulator = 0x7f0401f3;
        public static final int color_sport_indicator_racing = 0x7f0401fa;
        public static final int color_sport_indicator_default = 0x7f0401f5;
        public static final int color_sport_indicator_cybersport = 0x7f0401f4;

        // Sport Tablo
        public static final int color_sport_tablo_default = 0x7f040215;
        public static final int color_sport_tablo_basketball = 0x7f040211;
        public static final int color_sport_tablo_tennis = 0x7f04021d;
        public static final int color_sport_tablo_snow = 0x7f04021c;
        public static final int color_sport_tablo_billiard = 0x7f040212;
        public static final int color_sport_tablo_grass = 0x7f040218;
        public static final int color_sport_tablo_volleyball = 0x7f04021e;
        public static final int color_sport_tablo_hockey = 0x7f040219;
        public static final int color_sport_tablo_fight = 0x7f040216;
        public static final int color_sport_tablo_cybersimulator = 0x7f040213;
        public static final int color_sport_tablo_football = 0x7f040217;
        public static final int color_sport_tablo_racing = 0x7f04021a;
        public static final int color_sport_tablo_sand = 0x7f04021b;
        public static final int color_sport_tablo_cybersport = 0x7f040214;

        // Sport Navigation
        public static final int color_sport_nav_icon_noactive = 0x7f040209;
        public static final int color_sport_nav_icon_active = 0x7f0401ff;
        public static final int color_sport_nav_text_noactive = 0x7f040210;
        public static final int color_sport_nav_text_active = 0x7f04020f;
        public static final int color_sport_nav_icon_default = 0x7f040204;
        public static final int color_sport_nav_icon_snow = 0x7f04020c;
        public static final int color_sport_nav_icon_grass = 0x7f040207;
        public static final int color_sport_nav_icon_tennis = 0x7f04020d;
        public static final int color_sport_nav_icon_volleyball = 0x7f04020e;
        public static final int color_sport_nav_icon_basketball = 0x7f040200;
        public static final int color_sport_nav_icon_billiard = 0x7f040201;
        public static final int color_sport_nav_icon_hockey = 0x7f040208;
        public static final int color_sport_nav_icon_fight = 0x7f040205;
        public static final int color_sport_nav_icon_cybersimulator = 0x7f040202;
        public static final int color_sport_nav_icon_racing = 0x7f04020a;
        public static final int color_sport_nav_icon_sand = 0x7f04020b;
        public static final int color_sport_nav_icon_football = 0x7f040206;
        public static final int color_sport_nav_icon_cybersport = 0x7f040203;

        // White
        public static final int color_white_10 = 0x7f040220;
        public static final int color_white_20 = 0x7f040222;
        public static final int color_white_40 = 0x7f040223;
        public static final int color_white_60 = 0x7f040224;
        public static final int color_white_80 = 0x7f040225;
        public static final int color_white_100 = 0x7f040221;
        public static final int color_white_05 = 0x7f04021f;
        public static final int color_white_progress = 0x7f040226;

        private attr() {
        }
    }

    public static final class color {
        public static final int transparent = 0x7f0602f3;

        private color() {
        }
    }
}
