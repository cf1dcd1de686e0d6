/*
 * Holds a second table of named int identifiers as public static final fields, laid out like Attr.
 * Of the 87 fields, 79 carry their number at declaration, and 8 are declared blank and set in the
 * static initializer. The class shares its simple name with android.graphics.Color, so a file that
 * needs both must refer to at least one by its fully qualified name.
 */
package res;

/**
 * The class is final and has no declared constructor; it holds no instance state, so all access
 * goes through its static fields.
 */
public final class Color {
    /**
     * Declared values such as 2131099648 are constant variables compiled into each class that
     * reads them, so renumbering one here takes effect there only after those classes are rebuilt.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * Both abc_decor_view_status_guard fields are blank. The static block gives them 2131099653
     * and 2131099654, filling the gap between 2131099652 above and 2131099655 below.
     */
    public static final int abc_decor_view_status_guard;
    public static final int abc_decor_view_status_guard_light;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    /**
     * The six abc_tint_ fields are blank and take 2131099667 to 2131099672 in the static block,
     * one each in declaration order. They bridge abc_secondary_text_material_light at 2131099666
     * and accent_material_dark at 2131099673.
     */
    public static final int abc_tint_btn_checkable;
    public static final int abc_tint_default;
    public static final int abc_tint_edittext;
    public static final int abc_tint_seek_thumb;
    public static final int abc_tint_spinner;
    public static final int abc_tint_switch_track;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int androidx_core_ripple_material_light = 2131099675;
    public static final int androidx_core_secondary_text_default_material_light = 2131099676;
    public static final int background_floating_material_dark = 2131099677;
    public static final int background_floating_material_light = 2131099678;
    public static final int background_material_dark = 2131099679;
    public static final int background_material_light = 2131099680;
    /**
     * The run breaks after background_material_light at 2131099680 and resumes at 2131099709, so a
     * value cannot be inferred from a field's place in the list.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099709;
    public static final int bright_foreground_disabled_material_light = 2131099710;
    public static final int bright_foreground_inverse_material_dark = 2131099711;
    public static final int bright_foreground_inverse_material_light = 2131099712;
    public static final int bright_foreground_material_dark = 2131099713;
    public static final int bright_foreground_material_light = 2131099714;
    /**
     * button_material_dark and button_material_light take 2131099725 and 2131099726, and the next
     * fields jump to 2131099800.
     */
    public static final int button_material_dark = 2131099725;
    public static final int button_material_light = 2131099726;
    public static final int dim_foreground_disabled_material_dark = 2131099800;
    public static final int dim_foreground_disabled_material_light = 2131099801;
    public static final int dim_foreground_material_dark = 2131099802;
    public static final int dim_foreground_material_light = 2131099803;
    public static final int error_color_material_dark = 2131099807;
    public static final int error_color_material_light = 2131099808;
    public static final int foreground_material_dark = 2131099809;
    public static final int foreground_material_light = 2131099810;
    public static final int highlighted_text_material_dark = 2131099823;
    public static final int highlighted_text_material_light = 2131099824;
    /**
     * The twelve material_ fields run without gaps from 2131099832 to 2131099843, all declared
     * with values.
     */
    public static final int material_blue_grey_800 = 2131099832;
    public static final int material_blue_grey_900 = 2131099833;
    public static final int material_blue_grey_950 = 2131099834;
    public static final int material_deep_teal_200 = 2131099835;
    public static final int material_deep_teal_500 = 2131099836;
    public static final int material_grey_100 = 2131099837;
    public static final int material_grey_300 = 2131099838;
    public static final int material_grey_50 = 2131099839;
    public static final int material_grey_600 = 2131099840;
    public static final int material_grey_800 = 2131099841;
    public static final int material_grey_850 = 2131099842;
    public static final int material_grey_900 = 2131099843;
    /**
     * The two notification fields take 2131099914 and 2131099915, directly adjacent.
     */
    public static final int notification_action_color_filter = 2131099914;
    public static final int notification_icon_bg_color = 2131099915;
    public static final int primary_dark_material_dark = 2131099974;
    public static final int primary_dark_material_light = 2131099975;
    public static final int primary_material_dark = 2131099976;
    public static final int primary_material_light = 2131099977;
    public static final int primary_text_default_material_dark = 2131099978;
    public static final int primary_text_default_material_light = 2131099979;
    public static final int primary_text_disabled_material_dark = 2131099980;
    public static final int primary_text_disabled_material_light = 2131099981;
    public static final int ripple_material_dark = 2131099990;
    public static final int ripple_material_light = 2131099991;
    public static final int secondary_text_default_material_dark = 2131099992;
    public static final int secondary_text_default_material_light = 2131099993;
    public static final int secondary_text_disabled_material_dark = 2131099994;
    public static final int secondary_text_disabled_material_light = 2131099995;
    /**
     * The six switch_thumb fields run without gaps from 2131100005 to 2131100010.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100005;
    public static final int switch_thumb_disabled_material_light = 2131100006;
    public static final int switch_thumb_material_dark = 2131100007;
    public static final int switch_thumb_material_light = 2131100008;
    public static final int switch_thumb_normal_material_dark = 2131100009;
    public static final int switch_thumb_normal_material_light = 2131100010;
    /**
     * The tooltip pair closes the declarations at 2131100031 and 2131100032.
     */
    public static final int tooltip_background_dark = 2131100031;
    public static final int tooltip_background_light = 2131100032;

    static {
        // The static initializer runs once, on class initialization, for instance on the first
        // read of abc_tint_default. Those reads see a run-time value, so the eight blank fields
        // cannot serve as switch labels, and each must be assigned exactly once here.
        abc_decor_view_status_guard = 2131099653;
        abc_decor_view_status_guard_light = 2131099654;
        abc_tint_btn_checkable = 2131099667;
        abc_tint_default = 2131099668;
        abc_tint_edittext = 2131099669;
        abc_tint_seek_thumb = 2131099670;
        abc_tint_spinner = 2131099671;
        // This is the last of the eight assignments. Each one stores a literal, so their order is
        // free.
        abc_tint_switch_track = 2131099672;
    }
}
