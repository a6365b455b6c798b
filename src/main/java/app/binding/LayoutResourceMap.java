/*
 * Fills, once at class initialization, a shared map from string keys of the form "layout/<layout
 * name>_0" to layout resource ids from R.layout. Entries are listed in alphabetical order of
 * layout name: fifteen grouped calls of four layouts each, then three direct puts. A lookup of a
 * key absent from the map gets null from HashMap.get.
 */
package app.binding;

import co.braterix.R;

import com.applovin.impl.adview.t_2;

import java.util.HashMap;

public abstract class LayoutResourceMap {
    /**
     * Values are boxed Integer ids, so code that unboxes a looked-up value into an int throws
     * NullPointerException for a key that was never added.
     */
    public static final HashMap<String, Integer> layouts;
    static {
        // Capacity 63 equals the layouts named below: 15 calls with 4 layouts each give 60, plus 3
        // direct puts.
        HashMap layoutMap = new HashMap(63);
        layouts = layoutMap;
        // Each call takes the first layout id, then the map, then the first key, then three more
        // id and key pairs in that order. Every id sits just before its key string, and each key
        // repeats the name of its R.layout field between "layout/" and "_0", as with
        // R.layout.activity_main and "layout/activity_main_0".
        t_2.k(R.layout.activity_main, layoutMap, "layout/activity_main_0", R.layout.fragment_about, "layout/fragment_about_0", R.layout.fragment_add_question_form, "layout/fragment_add_question_form_0", R.layout.fragment_await_for_question, "layout/fragment_await_for_question_0");
        t_2.k(R.layout.fragment_categories, layoutMap, "layout/fragment_categories_0", R.layout.fragment_category_details, "layout/fragment_category_details_0", R.layout.fragment_dialog_consents, "layout/fragment_dialog_consents_0", R.layout.fragment_dialog_debug_urls, "layout/fragment_dialog_debug_urls_0");
        t_2.k(R.layout.fragment_dialog_photo, layoutMap, "layout/fragment_dialog_photo_0", R.layout.fragment_dialog_remove_account, "layout/fragment_dialog_remove_account_0", R.layout.fragment_dialog_report_user, "layout/fragment_dialog_report_user_0", R.layout.fragment_edit_profile, "layout/fragment_edit_profile_0");
        t_2.k(R.layout.fragment_faq, layoutMap, "layout/fragment_faq_0", R.layout.fragment_friends, "layout/fragment_friends_0", R.layout.fragment_game_finished, "layout/fragment_game_finished_0", R.layout.fragment_game_init, "layout/fragment_game_init_0");
        t_2.k(R.layout.fragment_game_mode, layoutMap, "layout/fragment_game_mode_0", R.layout.fragment_invitations, "layout/fragment_invitations_0", R.layout.fragment_login_form, "layout/fragment_login_form_0", R.layout.fragment_login_indirect, "layout/fragment_login_indirect_0");
        t_2.k(R.layout.fragment_login_options, layoutMap, "layout/fragment_login_options_0", R.layout.fragment_notifications, "layout/fragment_notifications_0", R.layout.fragment_privacy_policy, "layout/fragment_privacy_policy_0", R.layout.fragment_profile, "layout/fragment_profile_0");
        t_2.k(R.layout.fragment_question, layoutMap, "layout/fragment_question_0", R.layout.fragment_ranks, "layout/fragment_ranks_0", R.layout.fragment_registration_form, "layout/fragment_registration_form_0", R.layout.fragment_regulations, "layout/fragment_regulations_0");
        t_2.k(R.layout.fragment_report_question, layoutMap, "layout/fragment_report_question_0", R.layout.fragment_reset_password, "layout/fragment_reset_password_0", R.layout.fragment_search_friends, "layout/fragment_search_friends_0", R.layout.fragment_settings, "layout/fragment_settings_0");
        t_2.k(R.layout.fragment_vouchers, layoutMap, "layout/fragment_vouchers_0", R.layout.item_category, "layout/item_category_0", R.layout.item_category_ad_banner, "layout/item_category_ad_banner_0", R.layout.item_category_footer, "layout/item_category_footer_0");
        t_2.k(R.layout.item_category_header, layoutMap, "layout/item_category_header_0", R.layout.item_category_label, "layout/item_category_label_0", R.layout.item_faq, "layout/item_faq_0", R.layout.item_invitation_header, "layout/item_invitation_header_0");
        t_2.k(R.layout.item_notification, layoutMap, "layout/item_notification_0", R.layout.item_pending_invitations_placeholder, "layout/item_pending_invitations_placeholder_0", R.layout.item_profile_all_rankings_footer, "layout/item_profile_all_rankings_footer_0", R.layout.item_profile_best_in_header, "layout/item_profile_best_in_header_0");
        t_2.k(R.layout.item_profile_header, layoutMap, "layout/item_profile_header_0", R.layout.item_profile_stats, "layout/item_profile_stats_0", R.layout.item_rank_header, "layout/item_rank_header_0", R.layout.item_report_question, "layout/item_report_question_0");
        t_2.k(R.layout.item_report_questions_header, layoutMap, "layout/item_report_questions_header_0", R.layout.item_search_friends, "layout/item_search_friends_0", R.layout.item_user, "layout/item_user_0", R.layout.item_voucher, "layout/item_voucher_0");
        t_2.k(R.layout.layout_game_grid, layoutMap, "layout/layout_game_grid_0", R.layout.layout_game_linear, "layout/layout_game_linear_0", R.layout.layout_game_participants, "layout/layout_game_participants_0", R.layout.layout_game_points, "layout/layout_game_points_0");
        t_2.k(R.layout.layout_game_progress, layoutMap, "layout/layout_game_progress_0", R.layout.layout_game_voucher, "layout/layout_game_voucher_0", R.layout.layout_loading, "layout/layout_loading_0", R.layout.layout_logo_toolbar, "layout/layout_logo_toolbar_0");
        // The three layouts left over after the fifteen groups of four are put one by one, each id
        // boxed with Integer.valueOf to match the map's Integer values.
        layoutMap.put("layout/layout_rate_app_0", Integer.valueOf(R.layout.layout_rate_app));
        layoutMap.put("layout/layout_user_score_0", Integer.valueOf(R.layout.layout_user_score));
        // HashMap keeps no insertion order, so the listing order here has no effect on lookups,
        // and a duplicate key would replace the value stored earlier under it.
        layoutMap.put("layout/popup_my_profile_options_0", Integer.valueOf(R.layout.popup_my_profile_options));
    }
}
