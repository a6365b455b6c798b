/*
 * Maps this module's layout resources to binding classes: a static table turns each layout
 * resource id into a small local index from 1 to 63, and getDataBinder switches on that index,
 * checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching binding over the view and component. getLayoutId goes the other way, from a tag string
 * to a layout id, through LayoutResourceMap. convertBrIdToString resolves a binding variable id to
 * its name through DataBindingNames. collectDependencies returns the four mappers this one builds
 * on. The table is filled once in the static initializer, before any method can read it, and this
 * class never changes it afterwards.
 */
package co.braterix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DataBindingNames;
import app.binding.LayoutResourceMap;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.FaqBinding;
import app.databinding2.RankingsBinding;
import app.databinding2.UserInfoBinding;
import app.databinding2.CardItemBinding;
import app.databinding2.MainBinding;
import app.databinding2.FriendsFragmentBinding;
import app.databinding2.RegistrationFormBinding;
import app.databinding2.ResultTextBindingImpl;
import app.databinding2.QuestionBinding2;
import app.databinding2.AboutBinding2;
import app.databinding2.GameFinishedBinding2;
import app.databinding2.RegulationsBinding2;
import app.databinding2.CategoryItemBinding;
import app.databinding2.GameQuestionBinding;
import app.databinding2.AddQuestionFormBinding2;
import app.databinding2.GameInitBinding2;
import app.databinding2.ReportQuestionBinding2;
import app.databinding2.TextOnlyBindingImpl;
import app.databinding2.QuestionScoreBinding;
import app.databinding2.AwaitQuestionBinding2;
import app.databinding2.GameModeBinding2;
import app.databinding2.ResetPasswordBinding2;
import app.databinding2.AllRanksBindingImpl;
import app.databinding2.ResultScoreBindingImpl;
import app.databinding2.CategoriesBinding2;
import app.databinding2.InvitationsBinding2;
import app.databinding2.ToolbarListBindingImpl;
import app.databinding2.SingleTextBinding;
import app.databinding2.ProgressBinding2;
import app.databinding2.CategoryDetailsBinding2;
import app.databinding2.LoginFormBindingImpl;
import app.databinding2.SettingsBindingImpl;
import app.databinding2.ProfileItemBindingImpl;
import app.databinding2.GameFinishedBindingImpl;
import app.databinding2.ConsentsDialogBinding2;
import app.databinding2.LoginIndirectBindingImpl;
import app.databinding2.RecyclerToolbarBindingImpl;
import app.databinding2.ProfileStatsBindingImpl;
import app.databinding2.LoaderBinding;
import app.databinding2.DebugUrlsBinding;
import app.databinding2.LoginOptionsBindingImpl;
import app.databinding2.FrameLayoutBindingImpl;
import app.databinding2.ResultItemBinding;
import app.databinding2.ToolbarBinding;
import app.databinding2.PhotoDialogBindingImpl;
import app.databinding2.RecyclerLogoBindingImpl;
import app.databinding2.CardItemBinding2;
import app.databinding2.InputFormBinding;
import app.databinding2.RatingBinding2;
import app.databinding2.RemoveAccountBindingImpl;
import app.databinding2.PrivacyPolicyBinding;
import app.databinding2.SocialLinksBindingImpl;
import app.databinding2.TextOnlyBindingImpl2;
import app.databinding2.ProfileItemBinding;
import app.databinding2.ReportUserDialogBinding2;
import app.databinding2.ProfileBinding3;
import app.databinding2.PlaceholderBindingImpl;
import app.databinding2.SearchFriendsCardBindingImpl;
import app.databinding2.ProfileFragmentBinding;
import app.databinding2.GameQuestionBindingImpl;
import app.databinding2.AnswerChipBindingImpl;
import app.databinding2.ProfileItemBinding2;
import app.databinding2.EditProfileFragmentBinding;

/**
 * getDataBinder and getLayoutId give null or 0 for a layout or tag not known here. getDataBinder
 * throws only when a known layout's root view carries a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the local indexes 1 to 63 used by the switches
   * below; the initial capacity of 63 equals the number of entries. SparseIntArray.get returns 0
   * for an absent key, so 0 means "not a layout of this mapper" and no entry may use it as its
   * index.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(63);

  static {
    // Indexes follow the alphabetical order of the layout names, starting at 1. Adding a layout
    // means giving it an unused index here and a matching case in getDataBinder, or it will never
    // bind.
    layoutIds.put(co.braterix.R.layout.activity_main, 1);
    layoutIds.put(co.braterix.R.layout.fragment_about, 2);
    layoutIds.put(co.braterix.R.layout.fragment_add_question_form, 3);
    layoutIds.put(co.braterix.R.layout.fragment_await_for_question, 4);
    layoutIds.put(co.braterix.R.layout.fragment_categories, 5);
    layoutIds.put(co.braterix.R.layout.fragment_category_details, 6);
    layoutIds.put(co.braterix.R.layout.fragment_dialog_consents, 7);
    layoutIds.put(co.braterix.R.layout.fragment_dialog_debug_urls, 8);
    layoutIds.put(co.braterix.R.layout.fragment_dialog_photo, 9);
    layoutIds.put(co.braterix.R.layout.fragment_dialog_remove_account, 10);
    layoutIds.put(co.braterix.R.layout.fragment_dialog_report_user, 11);
    layoutIds.put(co.braterix.R.layout.fragment_edit_profile, 12);
    layoutIds.put(co.braterix.R.layout.fragment_faq, 13);
    layoutIds.put(co.braterix.R.layout.fragment_friends, 14);
    layoutIds.put(co.braterix.R.layout.fragment_game_finished, 15);
    layoutIds.put(co.braterix.R.layout.fragment_game_init, 16);
    layoutIds.put(co.braterix.R.layout.fragment_game_mode, 17);
    layoutIds.put(co.braterix.R.layout.fragment_invitations, 18);
    layoutIds.put(co.braterix.R.layout.fragment_login_form, 19);
    layoutIds.put(co.braterix.R.layout.fragment_login_indirect, 20);
    layoutIds.put(co.braterix.R.layout.fragment_login_options, 21);
    layoutIds.put(co.braterix.R.layout.fragment_notifications, 22);
    layoutIds.put(co.braterix.R.layout.fragment_privacy_policy, 23);
    layoutIds.put(co.braterix.R.layout.fragment_profile, 24);
    layoutIds.put(co.braterix.R.layout.fragment_question, 25);
    layoutIds.put(co.braterix.R.layout.fragment_ranks, 26);
    layoutIds.put(co.braterix.R.layout.fragment_registration_form, 27);
    layoutIds.put(co.braterix.R.layout.fragment_regulations, 28);
    layoutIds.put(co.braterix.R.layout.fragment_report_question, 29);
    layoutIds.put(co.braterix.R.layout.fragment_reset_password, 30);
    layoutIds.put(co.braterix.R.layout.fragment_search_friends, 31);
    layoutIds.put(co.braterix.R.layout.fragment_settings, 32);
    layoutIds.put(co.braterix.R.layout.fragment_vouchers, 33);
    // The item_ layouts start at 34; they and every fragment layout before them fall in the first
    // group of fifty.
    layoutIds.put(co.braterix.R.layout.item_category, 34);
    layoutIds.put(co.braterix.R.layout.item_category_ad_banner, 35);
    layoutIds.put(co.braterix.R.layout.item_category_footer, 36);
    layoutIds.put(co.braterix.R.layout.item_category_header, 37);
    layoutIds.put(co.braterix.R.layout.item_category_label, 38);
    layoutIds.put(co.braterix.R.layout.item_faq, 39);
    layoutIds.put(co.braterix.R.layout.item_invitation_header, 40);
    layoutIds.put(co.braterix.R.layout.item_notification, 41);
    layoutIds.put(co.braterix.R.layout.item_pending_invitations_placeholder, 42);
    layoutIds.put(co.braterix.R.layout.item_profile_all_rankings_footer, 43);
    layoutIds.put(co.braterix.R.layout.item_profile_best_in_header, 44);
    layoutIds.put(co.braterix.R.layout.item_profile_header, 45);
    layoutIds.put(co.braterix.R.layout.item_profile_stats, 46);
    layoutIds.put(co.braterix.R.layout.item_rank_header, 47);
    layoutIds.put(co.braterix.R.layout.item_report_question, 48);
    layoutIds.put(co.braterix.R.layout.item_report_questions_header, 49);
    layoutIds.put(co.braterix.R.layout.item_search_friends, 50);
    // item_user, at 51, is the first index past fifty, so it and every later entry is handled by
    // the second switch.
    layoutIds.put(co.braterix.R.layout.item_user, 51);
    layoutIds.put(co.braterix.R.layout.item_voucher, 52);
    layoutIds.put(co.braterix.R.layout.layout_game_grid, 53);
    layoutIds.put(co.braterix.R.layout.layout_game_linear, 54);
    layoutIds.put(co.braterix.R.layout.layout_game_participants, 55);
    layoutIds.put(co.braterix.R.layout.layout_game_points, 56);
    layoutIds.put(co.braterix.R.layout.layout_game_progress, 57);
    layoutIds.put(co.braterix.R.layout.layout_game_voucher, 58);
    layoutIds.put(co.braterix.R.layout.layout_loading, 59);
    layoutIds.put(co.braterix.R.layout.layout_logo_toolbar, 60);
    layoutIds.put(co.braterix.R.layout.layout_rate_app, 61);
    layoutIds.put(co.braterix.R.layout.layout_user_score, 62);
    // 63 is the highest index, and (63 - 1) / 50 = 1, so no layout reaches a third group.
    layoutIds.put(co.braterix.R.layout.popup_my_profile_options, 63);
  }

  /**
   * Binds a single inflated root view. The layout id is first narrowed to a local index, then the
   * view's tag must read exactly "layout/<name>_0" for that layout before the binding is
   * constructed. A layout id absent from the table gives null without reading the view, so its tag
   * may then be null or anything.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, which skips every check below and ends in the null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The table holds only 1 to 63, so the 0 returned for an absent key is the only value that
    // fails this test.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of this mapper's; a root view that
      // carries no tag fails just below.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a root without any tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are looked up in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Subtracting one before the integer division splits 1 to 50 into group 0 and 51 to 100 into
      // group 1. Index 50 gives 49 / 50 = 0, and index 51 gives 50 / 50 = 1.
      if(group == 0) {
        // There is no default branch, so an index in this group without a case falls out of both
        // switches and returns null; every table index from 1 to 50 needs a case here.
        switch(localizedLayoutId) {
          case 1: {
            // The constant's equals is called on the tag, so a tag that is not a String with these
            // exact characters fails the test. Only the _0 suffixed tag is accepted for each
            // layout.
            if ("layout/activity_main_0".equals(tag)) {
              // The component is passed on to the binding as given, with no null check here.
              return new MainBinding(view, component);
            }
            // A mismatched tag means the view is not a root of this layout. The received value is
            // placed in the message so it shows in the error.
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/fragment_about_0".equals(tag)) {
              return new AboutBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/fragment_add_question_form_0".equals(tag)) {
              return new AddQuestionFormBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_add_question_form is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/fragment_await_for_question_0".equals(tag)) {
              return new AwaitQuestionBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_await_for_question is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/fragment_categories_0".equals(tag)) {
              return new CategoriesBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/fragment_category_details_0".equals(tag)) {
              return new CategoryDetailsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_category_details is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/fragment_dialog_consents_0".equals(tag)) {
              return new ConsentsDialogBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_consents is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/fragment_dialog_debug_urls_0".equals(tag)) {
              return new DebugUrlsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_debug_urls is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/fragment_dialog_photo_0".equals(tag)) {
              return new PhotoDialogBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_photo is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/fragment_dialog_remove_account_0".equals(tag)) {
              return new RemoveAccountBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_remove_account is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/fragment_dialog_report_user_0".equals(tag)) {
              return new ReportUserDialogBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_report_user is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/fragment_edit_profile_0".equals(tag)) {
              return new EditProfileFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/fragment_faq_0".equals(tag)) {
              return new FaqBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/fragment_friends_0".equals(tag)) {
              return new FriendsFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/fragment_game_finished_0".equals(tag)) {
              return new GameFinishedBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_game_finished is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/fragment_game_init_0".equals(tag)) {
              return new GameInitBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_game_init is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/fragment_game_mode_0".equals(tag)) {
              return new GameModeBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_game_mode is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/fragment_invitations_0".equals(tag)) {
              return new InvitationsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_invitations is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/fragment_login_form_0".equals(tag)) {
              return new LoginFormBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_login_form is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/fragment_login_indirect_0".equals(tag)) {
              return new LoginIndirectBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_login_indirect is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/fragment_login_options_0".equals(tag)) {
              return new LoginOptionsBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_login_options is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/fragment_notifications_0".equals(tag)) {
              return new RecyclerLogoBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/fragment_privacy_policy_0".equals(tag)) {
              return new PrivacyPolicyBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new ProfileBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/fragment_question_0".equals(tag)) {
              return new GameQuestionBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/fragment_ranks_0".equals(tag)) {
              return new RankingsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_ranks is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/fragment_registration_form_0".equals(tag)) {
              return new RegistrationFormBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_registration_form is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/fragment_regulations_0".equals(tag)) {
              return new RegulationsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_regulations is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/fragment_report_question_0".equals(tag)) {
              return new ReportQuestionBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_report_question is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/fragment_reset_password_0".equals(tag)) {
              return new ResetPasswordBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
          }
          // Every case follows the same pattern. Renaming a layout file means changing both its
          // table key and this tag string, since the tag embeds the layout name.
          case 31: {
            if ("layout/fragment_search_friends_0".equals(tag)) {
              return new ToolbarListBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_search_friends is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new SettingsBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/fragment_vouchers_0".equals(tag)) {
              return new RecyclerToolbarBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/item_category_0".equals(tag)) {
              return new CardItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/item_category_ad_banner_0".equals(tag)) {
              return new FrameLayoutBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_ad_banner is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/item_category_footer_0".equals(tag)) {
              return new SocialLinksBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_footer is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/item_category_header_0".equals(tag)) {
              return new PlaceholderBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_header is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/item_category_label_0".equals(tag)) {
              return new AnswerChipBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_category_label is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/item_faq_0".equals(tag)) {
              return new UserInfoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/item_invitation_header_0".equals(tag)) {
              return new ResultTextBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_invitation_header is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/item_notification_0".equals(tag)) {
              return new CategoryItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/item_pending_invitations_placeholder_0".equals(tag)) {
              return new TextOnlyBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_pending_invitations_placeholder is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/item_profile_all_rankings_footer_0".equals(tag)) {
              return new AllRanksBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_profile_all_rankings_footer is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/item_profile_best_in_header_0".equals(tag)) {
              return new SingleTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_profile_best_in_header is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/item_profile_header_0".equals(tag)) {
              return new ProfileItemBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_profile_header is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/item_profile_stats_0".equals(tag)) {
              return new ProfileStatsBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_profile_stats is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/item_rank_header_0".equals(tag)) {
              return new ResultItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_rank_header is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/item_report_question_0".equals(tag)) {
              return new InputFormBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_report_question is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/item_report_questions_header_0".equals(tag)) {
              return new TextOnlyBindingImpl2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_report_questions_header is invalid. Received: " + tag);
          }
          // Index 50 is the last one in group 0, because (50 - 1) / 50 = 0. Placing its case in
          // the second switch would make it unreachable.
          case 50: {
            if ("layout/item_search_friends_0".equals(tag)) {
              return new SearchFriendsCardBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_search_friends is invalid. Received: " + tag);
          }
        }
      } else if(group == 1) {
        // The second group covers 51 to 63, with the same tag check and error pattern as the
        // first.
        switch(localizedLayoutId) {
          // 51 is the lowest index that reaches this switch.
          case 51: {
            if ("layout/item_user_0".equals(tag)) {
              return new ProfileItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/item_voucher_0".equals(tag)) {
              return new CardItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/layout_game_grid_0".equals(tag)) {
              return new QuestionBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_game_grid is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/layout_game_linear_0".equals(tag)) {
              return new GameQuestionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_game_linear is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/layout_game_participants_0".equals(tag)) {
              return new QuestionScoreBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_game_participants is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/layout_game_points_0".equals(tag)) {
              return new ResultScoreBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_game_points is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/layout_game_progress_0".equals(tag)) {
              return new ProgressBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_game_progress is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/layout_game_voucher_0".equals(tag)) {
              return new GameFinishedBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_game_voucher is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/layout_loading_0".equals(tag)) {
              return new LoaderBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/layout_logo_toolbar_0".equals(tag)) {
              return new ToolbarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_logo_toolbar is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/layout_rate_app_0".equals(tag)) {
              return new RatingBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_rate_app is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/layout_user_score_0".equals(tag)) {
              return new ProfileItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_user_score is invalid. Received: " + tag);
          }
          // This is the last index in the table. An index above 100 would give group 2, which
          // matches neither branch and ends in null.
          case 63: {
            if ("layout/popup_my_profile_options_0".equals(tag)) {
              return new ProfileFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for popup_my_profile_options is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for a layout id not in the table, or for an in-range index with no case. A known
    // layout with a correct or wrong tag never gets here, since each case either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts whose content is several root views. It returns null at once for a null or
   * empty array, and otherwise reads only the first view's tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A known layout whose first view has no tag throws, while every
      // other path, including a tagged first view, ends in the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/fragment_faq_0" to a layout resource id through
   * LayoutResourceMap.layouts. It returns 0 for anything unknown, the same value the table above
   * uses for an absent key.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The value is cast to Integer, so the map must hold Integer values for these keys. A missing
    // key gives null, which the next line turns into 0, and a present value is unboxed to int.
    Integer tmpVal = (Integer) LayoutResourceMap.layouts.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name through DataBindingNames.names, cast to String. The
   * result is passed straight through with no default, so whatever the map gives for an unknown id
   * reaches the caller unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) DataBindingNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module relies on, so their layouts and variable ids can be resolved as
   * well: the androidx base adapters mapper and three co.braterix module mappers. New instances
   * are created on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the order of the adds, with the androidx mapper first and the co.braterix
    // module mappers after it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new co.braterix.base.DataBinderMapperImpl());
    result.add(new co.braterix.base.android.DataBinderMapperImpl());
    result.add(new co.braterix.common.ui.DataBinderMapperImpl());
    return result;
  }
}
