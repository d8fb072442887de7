/*
 * Declares int constants, one per color name, with no methods or other state. Every name ending in
 * _dark has a partner ending in _light whose value is exactly one higher. As declared, the names
 * run in string sort order and the values rise with that order. The numbering has gaps, so some
 * values in the covered range have no name here. Because each field is a static final int set from
 * a literal, Java treats it as a compile-time constant and copies the value into any class that
 * reads it.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed. A changed value reaches other classes only when
 * they are recompiled, since they hold their own inlined copy.
 */
public final class ColorIds {
         /**
          * The first 24 constants take the consecutive values 2131099648 through 2131099671. Each
          * dark/light pair is adjacent, for example 2131099648 and 2131099649 here.
          */
         public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
         public static final int abc_background_cache_hint_selector_material_light = 2131099649;
         public static final int abc_btn_colored_borderless_text_material = 2131099650;
         public static final int abc_btn_colored_text_material = 2131099651;
         public static final int abc_color_highlight_material = 2131099652;
         public static final int abc_hint_foreground_material_dark = 2131099653;
         public static final int abc_hint_foreground_material_light = 2131099654;
         public static final int abc_input_method_navigation_guard = 2131099655;
         public static final int abc_primary_text_disable_only_material_dark = 2131099656;
         public static final int abc_primary_text_disable_only_material_light = 2131099657;
         public static final int abc_primary_text_material_dark = 2131099658;
         public static final int abc_primary_text_material_light = 2131099659;
         public static final int abc_search_url_text = 2131099660;
         public static final int abc_search_url_text_normal = 2131099661;
         public static final int abc_search_url_text_pressed = 2131099662;
         public static final int abc_search_url_text_selected = 2131099663;
         public static final int abc_secondary_text_material_dark = 2131099664;
         public static final int abc_secondary_text_material_light = 2131099665;
         public static final int abc_tint_btn_checkable = 2131099666;
         public static final int abc_tint_default = 2131099667;
         public static final int abc_tint_edittext = 2131099668;
         public static final int abc_tint_seek_thumb = 2131099669;
         public static final int abc_tint_spinner = 2131099670;
         public static final int abc_tint_switch_track = 2131099671;
         /**
          * The numbering jumps from 2131099671 to 2131099685, and no constant in this class holds
          * any value in between.
          */
         public static final int accent_material_dark = 2131099685;
         public static final int accent_material_light = 2131099686;
         /**
          * Value 2131099705 is skipped between the floating and plain background pairs.
          */
         public static final int background_floating_material_dark = 2131099703;
         public static final int background_floating_material_light = 2131099704;
         public static final int background_material_dark = 2131099706;
         public static final int background_material_light = 2131099707;
         public static final int bright_foreground_disabled_material_dark = 2131099761;
         public static final int bright_foreground_disabled_material_light = 2131099762;
         public static final int bright_foreground_inverse_material_dark = 2131099763;
         public static final int bright_foreground_inverse_material_light = 2131099764;
         public static final int bright_foreground_material_dark = 2131099765;
         public static final int bright_foreground_material_light = 2131099766;
         public static final int button_material_dark = 2131099779;
         public static final int button_material_light = 2131099780;
         /**
          * These nine camelCase names take the consecutive values 2131099797 to 2131099805. They
          * still sort in place among the underscore names by plain string order.
          */
         public static final int colorBottomNavigationAccent = 2131099797;
         public static final int colorBottomNavigationActiveColored = 2131099798;
         public static final int colorBottomNavigationDisable = 2131099799;
         public static final int colorBottomNavigationInactive = 2131099800;
         public static final int colorBottomNavigationInactiveColored = 2131099801;
         public static final int colorBottomNavigationNotification = 2131099802;
         public static final int colorBottomNavigationPrimary = 2131099803;
         public static final int colorBottomNavigationPrimaryDark = 2131099804;
         public static final int colorBottomNavigationSelectedBackground = 2131099805;
         /**
          * Values 2131099934 and 2131099935 are skipped between
          * design_bottom_navigation_shadow_color and design_error.
          */
         public static final int design_bottom_navigation_shadow_color = 2131099933;
         public static final int design_error = 2131099936;
         public static final int design_fab_shadow_end_color = 2131099937;
         public static final int design_fab_shadow_mid_color = 2131099938;
         public static final int design_fab_shadow_start_color = 2131099939;
         public static final int design_fab_stroke_end_inner_color = 2131099940;
         public static final int design_fab_stroke_end_outer_color = 2131099941;
         public static final int design_fab_stroke_top_inner_color = 2131099942;
         public static final int design_fab_stroke_top_outer_color = 2131099943;
         public static final int design_snackbar_background_color = 2131099944;
         public static final int design_tint_password_toggle = 2131099945;
         public static final int dim_foreground_disabled_material_dark = 2131099961;
         public static final int dim_foreground_disabled_material_light = 2131099962;
         public static final int dim_foreground_material_dark = 2131099963;
         public static final int dim_foreground_material_light = 2131099964;
         public static final int foreground_material_dark = 2131099984;
         public static final int foreground_material_light = 2131099985;
         public static final int highlighted_text_material_dark = 2131100027;
         public static final int highlighted_text_material_light = 2131100028;
         /**
          * Order follows text, not the numeric suffix. For example, grey_50 sorts after grey_300
          * and takes 2131100113, between grey_300 at 2131100112 and grey_600 at 2131100114.
          */
         public static final int material_blue_grey_800 = 2131100106;
         public static final int material_blue_grey_900 = 2131100107;
         public static final int material_blue_grey_950 = 2131100108;
         public static final int material_deep_teal_200 = 2131100109;
         public static final int material_deep_teal_500 = 2131100110;
         public static final int material_grey_100 = 2131100111;
         public static final int material_grey_300 = 2131100112;
         public static final int material_grey_50 = 2131100113;
         public static final int material_grey_600 = 2131100114;
         public static final int material_grey_800 = 2131100115;
         public static final int material_grey_850 = 2131100116;
         public static final int material_grey_900 = 2131100117;
         public static final int notification_action_color_filter = 2131100149;
         public static final int notification_icon_bg_color = 2131100150;
         public static final int notification_material_background_media_default_color = 2131100151;
         /**
          * The value 2131100208 is skipped between the two primary pairs, and so is 2131100211
          * before the text pairs.
          */
         public static final int primary_dark_material_dark = 2131100206;
         public static final int primary_dark_material_light = 2131100207;
         public static final int primary_material_dark = 2131100209;
         public static final int primary_material_light = 2131100210;
         public static final int primary_text_default_material_dark = 2131100212;
         public static final int primary_text_default_material_light = 2131100213;
         public static final int primary_text_disabled_material_dark = 2131100214;
         public static final int primary_text_disabled_material_light = 2131100215;
         public static final int ripple_material_dark = 2131100254;
         public static final int ripple_material_light = 2131100255;
         public static final int secondary_text_default_material_dark = 2131100257;
         public static final int secondary_text_default_material_light = 2131100258;
         public static final int secondary_text_disabled_material_dark = 2131100259;
         public static final int secondary_text_disabled_material_light = 2131100260;
         /**
          * These six switch_thumb constants end the class, and 2131100272 is the highest value
          * declared.
          */
         public static final int switch_thumb_disabled_material_dark = 2131100267;
         public static final int switch_thumb_disabled_material_light = 2131100268;
         public static final int switch_thumb_material_dark = 2131100269;
         public static final int switch_thumb_material_light = 2131100270;
         public static final int switch_thumb_normal_material_dark = 2131100271;
         public static final int switch_thumb_normal_material_light = 2131100272;
     }
