/*
 * Maps string names to integer identifiers. Blank finals get their values in the static block, and
 * inline literals are copied into callers at compile time. The values ascend with the alphabetical
 * order of the names.
 */
package app.resources;

public final class StringIds {



    /**
     * Blank final, assigned 2131623941, which sits between abc_action_bar_home_description
     * (2131623940) and abc_action_menu_overflow_description (2131623942).
     */
    public static final int abc_action_bar_up_description;



    public static final int abc_menu_alt_shortcut_label;



    public static final int abc_menu_ctrl_shortcut_label;



    public static final int abc_menu_delete_shortcut_label;



    public static final int abc_menu_enter_shortcut_label;



    public static final int abc_menu_function_shortcut_label;



    public static final int abc_menu_meta_shortcut_label;



    public static final int abc_menu_shift_shortcut_label;



    public static final int abc_menu_space_shortcut_label;



    public static final int abc_menu_sym_shortcut_label;



    public static final int abc_prepend_shortcut_label;



    public static final int abc_searchview_description_search;



    /**
     * Inline literal, so code that reads it holds 2131623940 directly until it is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131623940;



    public static final int abc_action_menu_overflow_description = 2131623942;



    public static final int abc_action_mode_done = 2131623943;



    public static final int abc_activity_chooser_view_see_all = 2131623944;



    public static final int abc_activitychooserview_choose_application = 2131623945;



    public static final int abc_capital_off = 2131623946;



    public static final int abc_capital_on = 2131623947;



    public static final int abc_search_hint = 2131623958;



    public static final int abc_searchview_description_clear = 2131623959;



    public static final int abc_searchview_description_query = 2131623960;



    public static final int abc_searchview_description_submit = 2131623962;



    public static final int abc_searchview_description_voice = 2131623963;



    public static final int abc_shareactionprovider_share_with = 2131623964;



    public static final int abc_shareactionprovider_share_with_application = 2131623965;



    public static final int abc_toolbar_collapse_description = 2131623966;



    /**
     * The values jump from 2131623966 to 2131624029 here, so the numbering is not contiguous.
     */
    public static final int search_menu_title = 2131624029;



    public static final int status_bar_notification_info_overflow = 2131624030;



    static {
        // Assigns the twelve blank finals once, at class initialization; leaving out any one of
        // them is a compile error.
        abc_action_bar_up_description = 2131623941;
        abc_menu_alt_shortcut_label = 2131623948;
        abc_menu_ctrl_shortcut_label = 2131623949;
        abc_menu_delete_shortcut_label = 2131623950;
        abc_menu_enter_shortcut_label = 2131623951;
        abc_menu_function_shortcut_label = 2131623952;
        abc_menu_meta_shortcut_label = 2131623953;
        abc_menu_shift_shortcut_label = 2131623954;
        abc_menu_space_shortcut_label = 2131623955;
        abc_menu_sym_shortcut_label = 2131623956;
        abc_prepend_shortcut_label = 2131623957;
        abc_searchview_description_search = 2131623961;
    }
}
