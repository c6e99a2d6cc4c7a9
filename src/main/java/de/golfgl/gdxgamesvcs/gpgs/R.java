package de.golfgl.gdxgamesvcs.gpgs;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int buttonSize = 2130903044;
        public static int circleCrop = 2130903045;
        public static int colorScheme = 2130903046;
        public static int font = 2130903047;
        public static int fontProviderAuthority = 2130903048;
        public static int fontProviderCerts = 2130903049;
        public static int fontProviderFetchStrategy = 2130903050;
        public static int fontProviderFetchTimeout = 2130903051;
        public static int fontProviderPackage = 2130903052;
        public static int fontProviderQuery = 2130903053;
        public static int fontStyle = 2130903055;
        public static int fontWeight = 2130903057;
        public static int imageAspectRatio = 2130903058;
        public static int imageAspectRatioAdjust = 2130903059;
        public static int scopeUris = 2130903063;

        private attr() {
        }
    }

    public static final class color {
        public static int common_google_signin_btn_text_dark = 2131034118;
        public static int common_google_signin_btn_text_dark_default = 2131034119;
        public static int common_google_signin_btn_text_dark_disabled = 2131034120;
        public static int common_google_signin_btn_text_dark_focused = 2131034121;
        public static int common_google_signin_btn_text_dark_pressed = 2131034122;
        public static int common_google_signin_btn_text_light = 2131034123;
        public static int common_google_signin_btn_text_light_default = 2131034124;
        public static int common_google_signin_btn_text_light_disabled = 2131034125;
        public static int common_google_signin_btn_text_light_focused = 2131034126;
        public static int common_google_signin_btn_text_light_pressed = 2131034127;
        public static int common_google_signin_btn_tint = 2131034128;
        public static int notification_action_color_filter = 2131034131;
        public static int notification_icon_bg_color = 2131034132;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131099650;
        public static int compat_button_inset_vertical_material = 2131099651;
        public static int compat_button_padding_horizontal_material = 2131099652;
        public static int compat_button_padding_vertical_material = 2131099653;
        public static int compat_control_corner_material = 2131099654;
        public static int notification_action_icon_size = 2131099657;
        public static int notification_action_text_size = 2131099658;
        public static int notification_big_circle_margin = 2131099659;
        public static int notification_content_margin_start = 2131099660;
        public static int notification_large_icon_height = 2131099661;
        public static int notification_large_icon_width = 2131099662;
        public static int notification_main_column_padding_top = 2131099663;
        public static int notification_media_narrow_margin = 2131099664;
        public static int notification_right_icon_size = 2131099665;
        public static int notification_right_side_padding_top = 2131099666;
        public static int notification_small_icon_background_padding = 2131099667;
        public static int notification_small_icon_size_as_large = 2131099668;
        public static int notification_subtext_size = 2131099669;
        public static int notification_top_pad = 2131099670;
        public static int notification_top_pad_large_text = 2131099671;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int common_full_open_on_phone = 2131165187;
        public static int common_google_signin_btn_icon_dark = 2131165188;
        public static int common_google_signin_btn_icon_dark_focused = 2131165189;
        public static int common_google_signin_btn_icon_dark_normal = 2131165190;
        public static int common_google_signin_btn_icon_dark_normal_background = 2131165191;
        public static int common_google_signin_btn_icon_disabled = 2131165192;
        public static int common_google_signin_btn_icon_light = 2131165193;
        public static int common_google_signin_btn_icon_light_focused = 2131165194;
        public static int common_google_signin_btn_icon_light_normal = 2131165195;
        public static int common_google_signin_btn_icon_light_normal_background = 2131165196;
        public static int common_google_signin_btn_text_dark = 2131165197;
        public static int common_google_signin_btn_text_dark_focused = 2131165198;
        public static int common_google_signin_btn_text_dark_normal = 2131165199;
        public static int common_google_signin_btn_text_dark_normal_background = 2131165200;
        public static int common_google_signin_btn_text_disabled = 2131165201;
        public static int common_google_signin_btn_text_light = 2131165202;
        public static int common_google_signin_btn_text_light_focused = 2131165203;
        public static int common_google_signin_btn_text_light_normal = 2131165204;
        public static int common_google_signin_btn_text_light_normal_background = 2131165205;
        public static int googleg_disabled_color_18 = 2131165206;
        public static int googleg_standard_color_18 = 2131165207;
        public static int notification_action_background = 2131165210;
        public static int notification_bg = 2131165211;
        public static int notification_bg_low = 2131165212;
        public static int notification_bg_low_normal = 2131165213;
        public static int notification_bg_low_pressed = 2131165214;
        public static int notification_bg_normal = 2131165215;
        public static int notification_bg_normal_pressed = 2131165216;
        public static int notification_icon_background = 2131165217;
        public static int notification_template_icon_bg = 2131165218;
        public static int notification_template_icon_low_bg = 2131165219;
        public static int notification_tile_bg = 2131165220;
        public static int notify_panel_notification_icon_bg = 2131165221;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131230753;
        public static int action_divider = 2131230754;
        public static int action_image = 2131230755;
        public static int action_text = 2131230756;
        public static int actions = 2131230757;
        public static int adjust_height = 2131230758;
        public static int adjust_width = 2131230759;
        public static int async = 2131230760;
        public static int auto = 2131230761;
        public static int blocking = 2131230762;
        public static int chronometer = 2131230768;
        public static int dark = 2131230769;
        public static int forever = 2131230771;
        public static int icon = 2131230773;
        public static int icon_group = 2131230774;
        public static int icon_only = 2131230775;
        public static int info = 2131230776;
        public static int italic = 2131230777;
        public static int light = 2131230779;
        public static int line1 = 2131230780;
        public static int line3 = 2131230781;
        public static int none = 2131230782;
        public static int normal = 2131230783;
        public static int notification_background = 2131230784;
        public static int notification_main_column = 2131230785;
        public static int notification_main_column_container = 2131230786;
        public static int right_icon = 2131230790;
        public static int right_side = 2131230791;
        public static int standard = 2131230793;
        public static int text = 2131230807;
        public static int text2 = 2131230808;
        public static int time = 2131230809;
        public static int title = 2131230810;
        public static int wide = 2131230815;

        private id() {
        }
    }

    public static final class integer {
        public static int google_play_services_version = 2131296256;
        public static int status_bar_notification_info_maxnum = 2131296257;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131361796;
        public static int notification_action_tombstone = 2131361797;
        public static int notification_template_custom_big = 2131361798;
        public static int notification_template_icon_group = 2131361799;
        public static int notification_template_part_chronometer = 2131361800;
        public static int notification_template_part_time = 2131361801;

        private layout() {
        }
    }

    public static final class string {
        public static int common_google_play_services_enable_button = 2131492867;
        public static int common_google_play_services_enable_text = 2131492868;
        public static int common_google_play_services_enable_title = 2131492869;
        public static int common_google_play_services_install_button = 2131492870;
        public static int common_google_play_services_install_text = 2131492871;
        public static int common_google_play_services_install_title = 2131492872;
        public static int common_google_play_services_notification_channel_name = 2131492873;
        public static int common_google_play_services_notification_ticker = 2131492874;
        public static int common_google_play_services_unknown_issue = 2131492875;
        public static int common_google_play_services_unsupported_text = 2131492876;
        public static int common_google_play_services_update_button = 2131492877;
        public static int common_google_play_services_update_text = 2131492878;
        public static int common_google_play_services_update_title = 2131492879;
        public static int common_google_play_services_updating_text = 2131492880;
        public static int common_google_play_services_wear_update_text = 2131492881;
        public static int common_open_on_phone = 2131492882;
        public static int common_signin_button_text = 2131492883;
        public static int common_signin_button_text_long = 2131492884;
        public static int status_bar_notification_info_overflow = 2131492910;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131558401;
        public static int TextAppearance_Compat_Notification_Info = 2131558402;
        public static int TextAppearance_Compat_Notification_Line2 = 2131558403;
        public static int TextAppearance_Compat_Notification_Time = 2131558404;
        public static int TextAppearance_Compat_Notification_Title = 2131558405;
        public static int Widget_Compat_NotificationActionContainer = 2131558408;
        public static int Widget_Compat_NotificationActionText = 2131558409;

        private style() {
        }
    }

    public static final class styleable {
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int LoadingImageView_circleCrop;
        public static int LoadingImageView_imageAspectRatio = 1;
        public static int LoadingImageView_imageAspectRatioAdjust = 2;
        public static int SignInButton_buttonSize;
        public static int SignInButton_colorScheme = 1;
        public static int SignInButton_scopeUris = 2;
        public static int[] FontFamily = {2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903047, 2130903055, 2130903056, 2130903057, 2130903065};
        public static int[] LoadingImageView = {2130903045, 2130903058, 2130903059};
        public static int[] SignInButton = {2130903044, 2130903046, 2130903063};

        private styleable() {
        }
    }
}
