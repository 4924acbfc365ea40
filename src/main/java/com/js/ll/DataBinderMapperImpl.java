/*
 * Maps inflated layout views to their data binding classes for the androidx data binding runtime,
 * which calls the overridden DataBinderMapper methods. The static layoutIds table turns each
 * handled layout id into a case number from 1 to 165. getDataBinder uses that number to pick a
 * case, checks the root view's tag against the one string that layout must carry, and constructs
 * the matching ViewDataBinding; numbers above 100 are handled in two public static helpers.
 * Layouts with several roots go through the View[] overload, getLayoutId turns a root tag back
 * into a layout id by reflection, and collectDependencies names the library mapper used alongside
 * this one. The only shared state is the table, filled once when the class is initialized and only
 * read by the methods here.
 */
package com.js.ll;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AvatarItemBinding;
import app.databinding.CheckingDialogBinding;
import app.databinding.UploadRecyclerBinding;
import app.databinding.RemainingTimesBinding;
import app.databinding.EmptyListBinding3;
import app.databinding.VoiceRecordBinding;
import app.databinding.UploadListBinding;
import app.databinding.PhotoBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ChatInputBinding2;
import app.databinding.InputTitleBinding;
import app.databinding.AlbumExplainBinding;
import app.databinding.PhotoCheckItemBindingImpl;
import app.databinding.PictureBinding3;
import app.databinding.DualButtonBinding;
import app.databinding.CameraVerifyBinding;
import app.databinding.ActivityUploadVideoBinding;
import app.databinding.AuthBinding;
import app.databinding.PhoneLoginBinding;
import app.databinding.AuthDialogBinding;
import app.databinding.NextStepFormBindingImpl;
import app.databinding.PhotoUploadBinding;
import app.databinding.PhotoPickBinding;
import app.databinding.TabItemBinding;
import app.databinding.PictureTextBinding4;
import app.databinding.ScoreRowBinding;
import app.databinding.ScoreProgressBindingImpl;
import app.databinding.ReportItemBinding;
import app.databinding.ToolbarIndicatorBinding;
import app.databinding.EmptyRefreshListBinding;
import app.databinding.InputIdBinding;
import app.databinding.UserItemBinding2;
import app.databinding.RefreshListBinding4;
import app.databinding.GiftItemBindingImpl;
import app.databinding.GiftMessageBinding;
import app.databinding.TitleRuleBinding;
import app.databinding.TwoRecyclerBinding;
import app.databinding.CallScreenBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.ItemCallRecordBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.VoiceCallBinding;
import app.databinding.CallChoiceBinding;
import app.databinding.CancelAccountBinding;
import app.databinding.ActionScrollBinding;
import app.databinding.TextContentBindingImpl;
import app.databinding.InputClickBinding;
import app.databinding.UserCardBinding3;
import app.databinding.MainToolbarBinding;
import app.databinding.RefreshListBinding5;
import app.databinding.GiftMessageBinding2;
import app.databinding.MessageItemBinding;
import app.databinding.TextOnlyItemBinding;
import app.databinding.ChatBinding;
import app.databinding.ItemGiftMessageBinding;
import app.databinding.ChatItemBinding2;
import app.databinding.CountdownGiftBinding;
import app.databinding.AccostItemBinding;
import app.databinding.MessageItemBindingImpl;
import app.databinding.MessageDetailBinding;
import app.databinding.ChatItemBinding3;
import app.databinding.GiftMessageItemBinding;
import app.databinding.SingleConstraintBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.JoinBindingImpl;
import app.databinding.FeedItemBinding;
import app.databinding.RefreshRootBinding;
import app.databinding.ItemMomentBinding;
import app.databinding.EmptyListBinding;
import app.databinding.ActionButtonBinding;
import app.databinding.PictureIconBinding;
import app.databinding.FlowOptionsBinding;
import app.databinding.EditTitleBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.EditTitleBinding2;
import app.databinding.SelectedOptionsBinding;
import app.databinding.PairItemBinding;
import app.databinding.FillInfoBindingImpl;
import app.databinding.AgeRangeBinding;
import app.databinding.AvatarItemBinding2;
import app.databinding.DialogFreeTimesBinding;
import app.databinding.TextCountBinding;
import app.databinding.PlaceholderBinding2;
import app.databinding.RecommendListBinding;
import app.databinding.TextItemBinding;
import app.databinding.CheckingDialogBindingImpl;
import app.databinding.VoiceRecordBinding2;
import app.databinding.ContactItemBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.AnimViewBinding;
import app.databinding.GiftPanelBinding;
import app.databinding.UserItemBinding;
import app.databinding.ProfileTabsBinding;
import app.databinding.UserProfileBinding;
import app.databinding.InviteMoneyBinding;
import app.databinding.IntimacyPageBinding;
import app.databinding.GiftGridItemBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.UserItemBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.LoginBinding;
import app.databinding.HomeTabBinding;
import app.databinding.ProfileBinding3;
import app.databinding.MessageListBinding;
import app.databinding.ChatItemBinding;
import app.databinding.CallNotifyBinding;
import app.databinding.SingleTextBinding;
import app.databinding.LoginPasswordBinding;
import app.databinding.MomentDetailBinding;
import app.databinding.RefreshListBinding3;
import app.databinding.HeadContentBinding;
import app.databinding.PhotoQrBindingImpl;
import app.databinding.SharePagerBindingImpl;
import app.databinding.UserSummaryBinding;
import app.databinding.ListRefreshBinding3;
import app.databinding.ChatInputBinding3;
import app.databinding.VoiceRecordBinding3;
import app.databinding.CommentItemBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.ToolbarPagerBinding;
import app.databinding.ReportBinding;
import app.databinding.ReportDetailBinding;
import app.databinding.RefreshLoadingBinding;
import app.databinding.PlusMinusBinding;
import app.databinding.ExpectSearchBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.PhotoItemBinding3;
import app.databinding.SingleTextBinding3;
import app.databinding.ViewPagerLinesBinding;
import app.databinding.VoiceAlbumBinding;
import app.databinding.LocalFrameBinding;
import app.databinding.ProfileSettingBinding;
import app.databinding.PriceStyleBinding;
import app.databinding.SettingsBinding;
import app.databinding.PriceSettingBinding;
import app.databinding.PrivacySettingsBinding;
import app.databinding.ScrollSubmitBinding;
import app.databinding.TitleFlowBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.PictureItemBinding3;
import app.databinding.PhotoItemBinding2;
import app.databinding.SignInBinding;
import app.databinding.ListItemBinding;
import app.databinding.BeautySeekBarBindingImpl;
import app.databinding.BannerHeaderBinding2;
import app.databinding.PictureStatusBinding;
import app.databinding.ActivitySignBinding;
import app.databinding.KnowDialogBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.DialogActionBinding;
import app.databinding.UserProfileBindingImpl;
import app.databinding.UserProfileBinding2;
import app.databinding.UserCardBinding2;
import app.databinding.TitleBinding;
import app.databinding.SearchListBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.PagerToolbarBinding;
import app.databinding.RefreshListBinding;
import app.databinding.UserCardBinding;
import app.databinding.ItemGoodsBinding;
import app.databinding.FeedbackBinding;
import app.databinding.AudioPlayerBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding2;

/**
 * Holds no instance fields, so every instance behaves the same and each lookup reads the shared
 * static table. collectDependencies and both getDataBinder overloads are final, so a subclass can
 * change only getLayoutId and convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout ids and values are the case numbers 1 to 165 that the switches below test.
   * SparseIntArray.get returns 0 for a key it does not hold, so no layout is given 0 and every
   * reader treats 0 as "not handled here". The initial capacity of 165 equals the number of
   * entries put in the static block. The reference is final but the contents are not, so a put
   * made anywhere changes what every instance dispatches.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(165);

  static {
    // Case numbers follow the listing order with no gaps or repeats, so number n lands in group (n
    // - 1) / 50 of getDataBinder; accost_adapter gets 1, and (1 - 1) / 50 = 0 puts it in group 0.
    layoutIds.put(R.layout.accost_adapter, 1);
    layoutIds.put(R.layout.accost_album_adapter, 2);
    layoutIds.put(R.layout.accost_album_fragment, 3);
    layoutIds.put(R.layout.accost_df, 4);
    layoutIds.put(R.layout.accost_list_fragment, 5);
    layoutIds.put(R.layout.accost_voice_adapter, 6);
    layoutIds.put(R.layout.accost_voice_fragment, 7);
    layoutIds.put(R.layout.activity_adapter, 8);
    layoutIds.put(R.layout.activity_df, 9);
    layoutIds.put(R.layout.add_dynamic_df, 10);
    layoutIds.put(R.layout.add_remark_df, 11);
    layoutIds.put(R.layout.album_explain_df, 12);
    layoutIds.put(R.layout.album_list_adapter, 13);
    // A name ending in a digit, such as album_list_adapter1, still round-trips through
    // getLayoutId, because that method cuts the name at the last underscore of
    // "layout/album_list_adapter1_0", which is the one before the 0.
    layoutIds.put(R.layout.album_list_adapter1, 14);
    layoutIds.put(R.layout.alert_df, 15);
    layoutIds.put(R.layout.alive_detector_fragment, 16);
    layoutIds.put(R.layout.auth_beauty_fragment, 17);
    layoutIds.put(R.layout.auth_center_fragment, 18);
    layoutIds.put(R.layout.auth_phone_fragment, 19);
    layoutIds.put(R.layout.auth_real_name_df, 20);
    layoutIds.put(R.layout.auth_real_name_fragment, 21);
    layoutIds.put(R.layout.auth_real_people_fragment, 22);
    layoutIds.put(R.layout.auth_wx_fragment, 23);
    layoutIds.put(R.layout.beauty_item, 24);
    // beauty_view (25) is one of the three layouts whose binding class takes an array of root
    // views, so it has a case in both getDataBinder overloads; the other two are empty_layout (78)
    // and label_layout (99).
    layoutIds.put(R.layout.beauty_view, 25);
    layoutIds.put(R.layout.behavior_adapter, 26);
    layoutIds.put(R.layout.behavior_fragment, 27);
    layoutIds.put(R.layout.bind_record_adapter, 28);
    layoutIds.put(R.layout.bind_record_fragment, 29);
    layoutIds.put(R.layout.bind_record_list_fragment, 30);
    layoutIds.put(R.layout.bind_user_fragment, 31);
    layoutIds.put(R.layout.black_adapter, 32);
    layoutIds.put(R.layout.black_fragment, 33);
    layoutIds.put(R.layout.broadcast_wall_adapter, 34);
    layoutIds.put(R.layout.broadcast_wall_adapter1, 35);
    layoutIds.put(R.layout.broadcast_wall_adapter2, 36);
    layoutIds.put(R.layout.broadcast_wall_explain_df, 37);
    layoutIds.put(R.layout.broadcast_wall_fragment, 38);
    layoutIds.put(R.layout.call_fragment, 39);
    layoutIds.put(R.layout.call_permission_tip_df, 40);
    layoutIds.put(R.layout.call_record_adapter, 41);
    layoutIds.put(R.layout.call_record_fragment, 42);
    layoutIds.put(R.layout.call_simulate_fragment, 43);
    layoutIds.put(R.layout.call_type_df, 44);
    layoutIds.put(R.layout.cancel_account_fragment, 45);
    layoutIds.put(R.layout.cancel_account_fragment1, 46);
    layoutIds.put(R.layout.comment_adapter, 47);
    layoutIds.put(R.layout.comment_df, 48);
    layoutIds.put(R.layout.contact_adapter, 49);
    // contact_fragment gets 50, the highest number in group 0, since (50 - 1) / 50 = 0.
    layoutIds.put(R.layout.contact_fragment, 50);
    // contact_list_fragment gets 51, the first number in group 1, since (51 - 1) / 50 = 1.
    layoutIds.put(R.layout.contact_list_fragment, 51);
    layoutIds.put(R.layout.conversation_accost_adapter, 52);
    layoutIds.put(R.layout.conversation_call_adapter, 53);
    layoutIds.put(R.layout.conversation_center_adapter, 54);
    layoutIds.put(R.layout.conversation_fragment, 55);
    layoutIds.put(R.layout.conversation_gift_adapter, 56);
    layoutIds.put(R.layout.conversation_image_text_adapter, 57);
    layoutIds.put(R.layout.conversation_picture_adapter, 58);
    layoutIds.put(R.layout.conversation_red_packet_accost_adapter, 59);
    layoutIds.put(R.layout.conversation_sercive_menu_adapter, 60);
    layoutIds.put(R.layout.conversation_text_adapter, 61);
    layoutIds.put(R.layout.conversation_voice_adapter, 62);
    layoutIds.put(R.layout.conversation_want_gift_adapter, 63);
    layoutIds.put(R.layout.dating_demand_adapter, 64);
    layoutIds.put(R.layout.dating_demand_fragment, 65);
    layoutIds.put(R.layout.discount_fragment, 66);
    layoutIds.put(R.layout.dynamic_detail_fragment, 67);
    layoutIds.put(R.layout.dynamic_fragment, 68);
    layoutIds.put(R.layout.dynamic_message_adapter, 69);
    layoutIds.put(R.layout.dynamic_message_fragment, 70);
    layoutIds.put(R.layout.dynamic_tip_df, 71);
    layoutIds.put(R.layout.dynamic_wall_adapter, 72);
    layoutIds.put(R.layout.edit_label_fragment, 73);
    layoutIds.put(R.layout.edit_nickname_fragment, 74);
    layoutIds.put(R.layout.edit_profile_fragment, 75);
    layoutIds.put(R.layout.edit_sign_fragment, 76);
    layoutIds.put(R.layout.edit_tag_fragment, 77);
    // empty_layout (78) is handled by both getDataBinder overloads, like beauty_view and
    // label_layout.
    layoutIds.put(R.layout.empty_layout, 78);
    layoutIds.put(R.layout.fill_info_fragment, 79);
    layoutIds.put(R.layout.filter_df, 80);
    layoutIds.put(R.layout.free_video_adapter, 81);
    layoutIds.put(R.layout.free_video_df, 82);
    layoutIds.put(R.layout.frequent_phrases_add_fragment, 83);
    layoutIds.put(R.layout.frequent_phrases_add_layout, 84);
    layoutIds.put(R.layout.frequent_phrases_fragment, 85);
    layoutIds.put(R.layout.frequent_phrases_recommend_adapter, 86);
    layoutIds.put(R.layout.frequent_phrases_text_layout, 87);
    layoutIds.put(R.layout.frequent_phrases_voice_layout, 88);
    layoutIds.put(R.layout.friend_adapter, 89);
    layoutIds.put(R.layout.friends_fragment, 90);
    layoutIds.put(R.layout.gift_anim_fragment, 91);
    layoutIds.put(R.layout.gift_panel_df, 92);
    layoutIds.put(R.layout.gift_wall_adapter, 93);
    layoutIds.put(R.layout.home_fragment, 94);
    layoutIds.put(R.layout.hot_anchor_adapter, 95);
    layoutIds.put(R.layout.hot_anchor_fragment, 96);
    layoutIds.put(R.layout.intimacy_df, 97);
    layoutIds.put(R.layout.item_gift, 98);
    // label_layout (99) is the third layout built from an array of roots; the View[] overload has
    // a case for it.
    layoutIds.put(R.layout.label_layout, 99);
    layoutIds.put(R.layout.like_list_adapter, 100);
    // like_list_fragment gets 101, so (101 - 1) / 50 = 2 sends it to bindLayouts101To150 rather
    // than to an inline switch.
    layoutIds.put(R.layout.like_list_fragment, 101);
    layoutIds.put(R.layout.login_fragment, 102);
    layoutIds.put(R.layout.main_fragment, 103);
    layoutIds.put(R.layout.me_fragment, 104);
    layoutIds.put(R.layout.message_fragment, 105);
    layoutIds.put(R.layout.message_list_adapter, 106);
    layoutIds.put(R.layout.message_list_fragment, 107);
    layoutIds.put(R.layout.message_text_adapter, 108);
    layoutIds.put(R.layout.mobile_login_fragment, 109);
    layoutIds.put(R.layout.my_dynamic_adapter, 110);
    layoutIds.put(R.layout.my_dynamic_fragment, 111);
    layoutIds.put(R.layout.my_dynamic_new_message_adapter, 112);
    layoutIds.put(R.layout.poster_adapter, 113);
    layoutIds.put(R.layout.poster_df, 114);
    layoutIds.put(R.layout.pretty_anchor_adapter, 115);
    layoutIds.put(R.layout.pretty_anchor_fragment, 116);
    layoutIds.put(R.layout.private_chat_input_df, 117);
    layoutIds.put(R.layout.recognition_df, 118);
    layoutIds.put(R.layout.red_packet_adpter, 119);
    layoutIds.put(R.layout.report_adapter, 120);
    layoutIds.put(R.layout.report_center_fragment, 121);
    layoutIds.put(R.layout.report_fragment, 122);
    layoutIds.put(R.layout.report_list_adapter, 123);
    layoutIds.put(R.layout.report_list_fragment, 124);
    layoutIds.put(R.layout.say_hello_adapter, 125);
    layoutIds.put(R.layout.say_hello_df, 126);
    layoutIds.put(R.layout.search_fragment, 127);
    layoutIds.put(R.layout.select_photo_adapter, 128);
    layoutIds.put(R.layout.selected_item_adapter, 129);
    layoutIds.put(R.layout.selected_item_df, 130);
    layoutIds.put(R.layout.setting_accost_fragment, 131);
    layoutIds.put(R.layout.setting_beauty_fragment, 132);
    layoutIds.put(R.layout.setting_chat_fragment, 133);
    layoutIds.put(R.layout.setting_common_fragment, 134);
    layoutIds.put(R.layout.setting_fragment, 135);
    layoutIds.put(R.layout.setting_price_fragment, 136);
    layoutIds.put(R.layout.setting_privacy_fragment, 137);
    layoutIds.put(R.layout.setting_style_fragment, 138);
    layoutIds.put(R.layout.setting_style_item_layout, 139);
    layoutIds.put(R.layout.share_df, 140);
    layoutIds.put(R.layout.sign_adapter, 141);
    layoutIds.put(R.layout.sign_adapter1, 142);
    layoutIds.put(R.layout.sign_df, 143);
    layoutIds.put(R.layout.sign_result_df, 144);
    layoutIds.put(R.layout.skin_beauty_df, 145);
    layoutIds.put(R.layout.square_fragment, 146);
    layoutIds.put(R.layout.task_adapter, 147);
    layoutIds.put(R.layout.task_fragment, 148);
    layoutIds.put(R.layout.telecom_fraud_df, 149);
    layoutIds.put(R.layout.update_df, 150);
    // user_agreement_df gets 151, the first number for which (151 - 1) / 50 = 3, so it is handled
    // by bindLayouts151To165.
    layoutIds.put(R.layout.user_agreement_df, 151);
    layoutIds.put(R.layout.user_center_fragment, 152);
    layoutIds.put(R.layout.user_info_layout, 153);
    layoutIds.put(R.layout.video_discount_adapter, 154);
    layoutIds.put(R.layout.video_discount_explain_df, 155);
    layoutIds.put(R.layout.video_discount_fragment, 156);
    layoutIds.put(R.layout.video_play_df, 157);
    layoutIds.put(R.layout.visit_fragment, 158);
    layoutIds.put(R.layout.visit_list_fragment, 159);
    layoutIds.put(R.layout.visitor_adapter, 160);
    layoutIds.put(R.layout.voice_discount_adapter, 161);
    layoutIds.put(R.layout.voice_discount_fragment, 162);
    layoutIds.put(R.layout.voice_record_fragment, 163);
    layoutIds.put(R.layout.web_view_df, 164);
    // web_view_fragment gets 165, the highest number in the table; adding a layout means a new
    // number here, a case in the helper for its group, and a new helper if the number passes 200.
    layoutIds.put(R.layout.web_view_fragment, 165);
  }

  /**
   * Returns a new one-element list holding a new instance of the mapper in
   * androidx.databinding.library.baseAdapters, so the runtime also consults that library's mapper.
   * A layout that this mapper does not list gets null from it and is left to the mappers named
   * here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single entry. Nothing is cached, so each call builds a fresh
    // list and a fresh library mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. The result comes from three steps:
   * table lookup of layoutId, tag check on the view, then the group and case for the table number.
   * Outcomes: null for an unlisted layout; RuntimeException for an untagged root;
   * IllegalArgumentException for a wrong tag; otherwise a new binding built from the component and
   * view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from layoutIds gives 0, so control skips to the final return null without
    // touching the view; R.layout.accost_df, for example, gives 4 and continues.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of other
      // layouts may have no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, which callers cannot tell apart by type
        // from other failures, while a wrong tag raises IllegalArgumentException in the cases
        // below.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Subtracting 1 before dividing keeps 50, 100 and 150 in the same group as the numbers just
      // below them; for instance 4 gives 3 / 50 = 0, 50 gives 49 / 50 = 0, and 152 gives 151 / 50
      // = 3.
      if(group == 0) {
        switch(localizedLayoutId) {
          // Each case ties one table number to the single tag string its root must carry and to
          // one binding class. The class is named by the case, not by the layout, so the table
          // entry, tag string, error message and class must all change together when a layout is
          // renamed or rebound.
          case 1: {
            // The literal goes first in equals, so the test also copes with any non-String tag
            // object; only the exact text with the layout/ prefix and the _0 suffix passes, and a
            // tag ending in another suffix fails.
            if ("layout/accost_adapter_0".equals(tag)) {
              return new AvatarItemBinding(component, view);
            }
            // The message appends the received tag by string concatenation, so a non-String tag
            // shows as its toString text.
            throw new IllegalArgumentException("The tag for accost_adapter is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/accost_album_adapter_0".equals(tag)) {
              // accost_album_adapter uses CheckingDialogBinding; frequent_phrases_text_layout (87)
              // uses the separate class CheckingDialogBindingImpl.
              return new CheckingDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for accost_album_adapter is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/accost_album_fragment_0".equals(tag)) {
              return new UploadRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for accost_album_fragment is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/accost_df_0".equals(tag)) {
              return new RemainingTimesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for accost_df is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/accost_list_fragment_0".equals(tag)) {
              // EmptyListBinding3 serves accost_list_fragment; dynamic_message_fragment (70) uses
              // EmptyListBinding, a different class.
              return new EmptyListBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for accost_list_fragment is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/accost_voice_adapter_0".equals(tag)) {
              // VoiceRecordBinding serves this layout; frequent_phrases_voice_layout (88) uses
              // VoiceRecordBinding2 and recognition_df (118) uses VoiceRecordBinding3.
              return new VoiceRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for accost_voice_adapter is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/accost_voice_fragment_0".equals(tag)) {
              return new UploadListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for accost_voice_fragment is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/activity_adapter_0".equals(tag)) {
              return new PhotoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_adapter is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/activity_df_0".equals(tag)) {
              // activity_df gets 9 and stays in group 0 since 8 / 50 = 0; a root tagged
              // layout/activity_df_0 yields a new ViewPagerBinding.
              return new ViewPagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_df is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/add_dynamic_df_0".equals(tag)) {
              // ChatInputBinding2 serves add_dynamic_df; private_chat_input_df (117) uses
              // ChatInputBinding3.
              return new ChatInputBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for add_dynamic_df is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/add_remark_df_0".equals(tag)) {
              return new InputTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for add_remark_df is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/album_explain_df_0".equals(tag)) {
              return new AlbumExplainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for album_explain_df is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/album_list_adapter_0".equals(tag)) {
              return new PhotoCheckItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for album_list_adapter is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/album_list_adapter1_0".equals(tag)) {
              return new PictureBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for album_list_adapter1 is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/alert_df_0".equals(tag)) {
              return new DualButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for alert_df is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/alive_detector_fragment_0".equals(tag)) {
              return new CameraVerifyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for alive_detector_fragment is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/auth_beauty_fragment_0".equals(tag)) {
              return new ActivityUploadVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for auth_beauty_fragment is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/auth_center_fragment_0".equals(tag)) {
              return new AuthBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for auth_center_fragment is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/auth_phone_fragment_0".equals(tag)) {
              return new PhoneLoginBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for auth_phone_fragment is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/auth_real_name_df_0".equals(tag)) {
              return new AuthDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for auth_real_name_df is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/auth_real_name_fragment_0".equals(tag)) {
              return new NextStepFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for auth_real_name_fragment is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/auth_real_people_fragment_0".equals(tag)) {
              return new PhotoUploadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for auth_real_people_fragment is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/auth_wx_fragment_0".equals(tag)) {
              return new PhotoPickBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for auth_wx_fragment is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/beauty_item_0".equals(tag)) {
              return new TabItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for beauty_item is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/beauty_view_0".equals(tag)) {
              // The single root is wrapped in a one-element array because this binding's
              // constructor takes View[]. The View[] overload passes the caller's array for the
              // same layout instead.
              return new PictureTextBinding4(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/behavior_adapter_0".equals(tag)) {
              return new ScoreRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for behavior_adapter is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/behavior_fragment_0".equals(tag)) {
              return new ScoreProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for behavior_fragment is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/bind_record_adapter_0".equals(tag)) {
              return new ReportItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bind_record_adapter is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/bind_record_fragment_0".equals(tag)) {
              return new ToolbarIndicatorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bind_record_fragment is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/bind_record_list_fragment_0".equals(tag)) {
              return new EmptyRefreshListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bind_record_list_fragment is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/bind_user_fragment_0".equals(tag)) {
              return new InputIdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for bind_user_fragment is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/black_adapter_0".equals(tag)) {
              // black_adapter uses UserItemBinding2; gift_wall_adapter (93) uses UserItemBinding
              // and like_list_adapter (100) uses UserItemBindingImpl, three distinct classes.
              return new UserItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for black_adapter is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/black_fragment_0".equals(tag)) {
              return new RefreshListBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for black_fragment is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/broadcast_wall_adapter_0".equals(tag)) {
              // GiftMessageBinding is constructed for two layouts, broadcast_wall_adapter (34) and
              // broadcast_wall_adapter2 (36); each is still reached only through its own tag.
              return new GiftMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_adapter is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/broadcast_wall_adapter1_0".equals(tag)) {
              // broadcast_wall_adapter1 (35), listed between the two GiftMessageBinding layouts,
              // gets GiftItemBindingImpl instead.
              return new GiftItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_adapter1 is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/broadcast_wall_adapter2_0".equals(tag)) {
              // Second layout bound to GiftMessageBinding; conversation_accost_adapter (52) uses
              // the separate class GiftMessageBinding2.
              return new GiftMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_adapter2 is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/broadcast_wall_explain_df_0".equals(tag)) {
              return new TitleRuleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_explain_df is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/broadcast_wall_fragment_0".equals(tag)) {
              return new TwoRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for broadcast_wall_fragment is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/call_fragment_0".equals(tag)) {
              return new CallScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for call_fragment is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/call_permission_tip_df_0".equals(tag)) {
              return new DialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for call_permission_tip_df is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/call_record_adapter_0".equals(tag)) {
              return new ItemCallRecordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for call_record_adapter is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/call_record_fragment_0".equals(tag)) {
              // RefreshListBinding2 is built for both call_record_fragment (42) and
              // friends_fragment (90). The other RefreshListBinding variants each serve one
              // layout: RefreshListBinding (159), 3 (111), 4 (33) and 5 (51).
              return new RefreshListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for call_record_fragment is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/call_simulate_fragment_0".equals(tag)) {
              return new VoiceCallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for call_simulate_fragment is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/call_type_df_0".equals(tag)) {
              return new CallChoiceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for call_type_df is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/cancel_account_fragment_0".equals(tag)) {
              return new CancelAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for cancel_account_fragment is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/cancel_account_fragment1_0".equals(tag)) {
              return new ActionScrollBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for cancel_account_fragment1 is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/comment_adapter_0".equals(tag)) {
              return new TextContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_adapter is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/comment_df_0".equals(tag)) {
              return new InputClickBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_df is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/contact_adapter_0".equals(tag)) {
              // UserCardBinding3 serves contact_adapter; video_discount_adapter (154) uses
              // UserCardBinding2 and visitor_adapter (160) uses UserCardBinding.
              return new UserCardBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for contact_adapter is invalid. Received: " + tag);
          }
          // Case 50 is the last one group 0 can reach, since 49 / 50 = 0 and 50 / 50 = 1.
          case 50: {
            if ("layout/contact_fragment_0".equals(tag)) {
              return new MainToolbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
          }
        }
        // Every number from 1 to 50 has a case above, so with the current table this line is
        // reached only if a number in that range is added to layoutIds without a matching case.
        return null;
      }
      if(group == 1) {
        switch(localizedLayoutId) {
          // contact_list_fragment (51) opens group 1: (51 - 1) / 50 = 1. This switch and the group
          // 0 switch are inline; groups 2 and 3 call helpers.
          case 51: {
            if ("layout/contact_list_fragment_0".equals(tag)) {
              return new RefreshListBinding5(component, view);
            }
            throw new IllegalArgumentException("The tag for contact_list_fragment is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/conversation_accost_adapter_0".equals(tag)) {
              return new GiftMessageBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_accost_adapter is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/conversation_call_adapter_0".equals(tag)) {
              // conversation_call_adapter uses MessageItemBinding;
              // conversation_sercive_menu_adapter (60) uses MessageItemBindingImpl.
              return new MessageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_call_adapter is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/conversation_center_adapter_0".equals(tag)) {
              return new TextOnlyItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_center_adapter is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/conversation_fragment_0".equals(tag)) {
              return new ChatBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/conversation_gift_adapter_0".equals(tag)) {
              return new ItemGiftMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_gift_adapter is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/conversation_image_text_adapter_0".equals(tag)) {
              // ChatItemBinding2 serves this layout; message_list_adapter (106) uses
              // ChatItemBinding and conversation_voice_adapter (62) uses ChatItemBinding3.
              return new ChatItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_image_text_adapter is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/conversation_picture_adapter_0".equals(tag)) {
              return new CountdownGiftBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_picture_adapter is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/conversation_red_packet_accost_adapter_0".equals(tag)) {
              return new AccostItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_red_packet_accost_adapter is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/conversation_sercive_menu_adapter_0".equals(tag)) {
              return new MessageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_sercive_menu_adapter is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/conversation_text_adapter_0".equals(tag)) {
              return new MessageDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_text_adapter is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/conversation_voice_adapter_0".equals(tag)) {
              return new ChatItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_voice_adapter is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/conversation_want_gift_adapter_0".equals(tag)) {
              return new GiftMessageItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for conversation_want_gift_adapter is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/dating_demand_adapter_0".equals(tag)) {
              return new SingleConstraintBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dating_demand_adapter is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/dating_demand_fragment_0".equals(tag)) {
              return new SingleLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dating_demand_fragment is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/discount_fragment_0".equals(tag)) {
              return new JoinBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for discount_fragment is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/dynamic_detail_fragment_0".equals(tag)) {
              return new FeedItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_detail_fragment is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/dynamic_fragment_0".equals(tag)) {
              return new RefreshRootBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_fragment is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/dynamic_message_adapter_0".equals(tag)) {
              return new ItemMomentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_message_adapter is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/dynamic_message_fragment_0".equals(tag)) {
              return new EmptyListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_message_fragment is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/dynamic_tip_df_0".equals(tag)) {
              return new ActionButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_tip_df is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/dynamic_wall_adapter_0".equals(tag)) {
              return new PictureIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_wall_adapter is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/edit_label_fragment_0".equals(tag)) {
              return new FlowOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_label_fragment is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/edit_nickname_fragment_0".equals(tag)) {
              // edit_nickname_fragment uses EditTitleBinding; edit_sign_fragment (76) uses
              // EditTitleBinding2.
              return new EditTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_nickname_fragment is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/edit_profile_fragment_0".equals(tag)) {
              return new ProfileEditBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/edit_sign_fragment_0".equals(tag)) {
              return new EditTitleBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_sign_fragment is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/edit_tag_fragment_0".equals(tag)) {
              return new SelectedOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_tag_fragment is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/empty_layout_0".equals(tag)) {
              // empty_layout is built from an array; the single root is wrapped in a one-element
              // array, as for beauty_view (25) and label_layout (99).
              return new PairItemBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/fill_info_fragment_0".equals(tag)) {
              return new FillInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fill_info_fragment is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/filter_df_0".equals(tag)) {
              return new AgeRangeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_df is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/free_video_adapter_0".equals(tag)) {
              // AvatarItemBinding2 serves free_video_adapter; accost_adapter (1) uses
              // AvatarItemBinding.
              return new AvatarItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for free_video_adapter is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/free_video_df_0".equals(tag)) {
              return new DialogFreeTimesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for free_video_df is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/frequent_phrases_add_fragment_0".equals(tag)) {
              return new TextCountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_add_fragment is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/frequent_phrases_add_layout_0".equals(tag)) {
              return new PlaceholderBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_add_layout is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/frequent_phrases_fragment_0".equals(tag)) {
              return new RecommendListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_fragment is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/frequent_phrases_recommend_adapter_0".equals(tag)) {
              return new TextItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_recommend_adapter is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/frequent_phrases_text_layout_0".equals(tag)) {
              // CheckingDialogBindingImpl, distinct from the CheckingDialogBinding built for
              // accost_album_adapter (2).
              return new CheckingDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_text_layout is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/frequent_phrases_voice_layout_0".equals(tag)) {
              return new VoiceRecordBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for frequent_phrases_voice_layout is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/friend_adapter_0".equals(tag)) {
              return new ContactItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for friend_adapter is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/friends_fragment_0".equals(tag)) {
              // Second layout bound to RefreshListBinding2, the same class as call_record_fragment
              // (42).
              return new RefreshListBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for friends_fragment is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/gift_anim_fragment_0".equals(tag)) {
              return new AnimViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for gift_anim_fragment is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/gift_panel_df_0".equals(tag)) {
              return new GiftPanelBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for gift_panel_df is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/gift_wall_adapter_0".equals(tag)) {
              return new UserItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for gift_wall_adapter is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/home_fragment_0".equals(tag)) {
              return new ProfileTabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/hot_anchor_adapter_0".equals(tag)) {
              // hot_anchor_adapter uses UserProfileBinding; user_center_fragment (152) uses
              // UserProfileBindingImpl and user_info_layout (153) uses UserProfileBinding2.
              return new UserProfileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for hot_anchor_adapter is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/hot_anchor_fragment_0".equals(tag)) {
              return new InviteMoneyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for hot_anchor_fragment is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/intimacy_df_0".equals(tag)) {
              return new IntimacyPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for intimacy_df is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/item_gift_0".equals(tag)) {
              return new GiftGridItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/label_layout_0".equals(tag)) {
              // label_layout (99) is the last multi-root case in this path; like beauty_view and
              // empty_layout its single root is wrapped in an array.
              return new ImageTextBinding2(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for label_layout is invalid. Received: " + tag);
          }
          // Case 100 is the last number group 1 covers, since (100 - 1) / 50 = 1 and 101 moves to
          // group 2.
          case 100: {
            if ("layout/like_list_adapter_0".equals(tag)) {
              return new UserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for like_list_adapter is invalid. Received: " + tag);
          }
        }
        // As in group 0, every number from 51 to 100 has a case, so this return is reached only if
        // the table gains a number here without one.
        return null;
      }
      if(group == 2) {
        // Passes the table number and the tag already read and null-checked here, so the helper
        // repeats neither the lookup nor the null check; its null result for an unmatched number
        // comes back unchanged.
        return bindLayouts101To150(component, view, localizedLayoutId, tag);
      }
      if(group == 3) {
        // Group 3 covers 151 to 200 by the division, but the table stops at 165, so the helper has
        // cases only up to that number.
        return bindLayouts151To165(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts absent from layoutIds and for any group above 3; no current table number
    // produces such a group, since 165 gives (165 - 1) / 50 = 3.
    return null;
  }

  /**
   * Builds the binding for a layout that has several root views, passed in order. Only beauty_view
   * (25), empty_layout (78) and label_layout (99) are built here. Any other listed layout returns
   * null, even one getDataBinder would handle, and so do an unlisted layout and an empty array.
   * As in getDataBinder, the component is handed unchanged to the binding constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first so views[0] below cannot go out of bounds; a null array is not
    // checked and fails on length with a NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: a layout absent from the table gives 0 and ends in
    // return null without any root being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and compared; the remaining roots reach the binding
      // constructor without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no group step here; the table number is matched directly against the three
      // multi-root cases.
      switch(localizedLayoutId) {
        case 25: {
          if ("layout/beauty_view_0".equals(tag)) {
            // Hands over the caller's array as given, so the binding receives every root and not
            // only views[0].
            return new PictureTextBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new PairItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/label_layout_0".equals(tag)) {
            return new ImageTextBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for label_layout is invalid. Received: " + tag);
        }
      }
    }
    // Covers an unlisted layout and any listed layout without a case above, such as accost_df (4).
    return null;
  }

  /**
   * Builds bindings for table numbers 101 to 150, group 2 of getDataBinder. It takes the table
   * number, not a layout id, plus the root view and its tag. Being public and static it can be
   * called without getDataBinder; then a null tag fails equals and raises IllegalArgumentException
   * ending in "Received: null", not the RuntimeException getDataBinder raises. A number outside
   * 101 to 150 matches no case and returns null.
   */
  public static ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // like_list_fragment (101) is the first number here; (101 - 1) / 50 = 2 routes it to this
      // helper.
      case 101: {
        if ("layout/like_list_fragment_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for like_list_fragment is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/main_fragment_0".equals(tag)) {
          return new HomeTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/me_fragment_0".equals(tag)) {
          return new ProfileBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/message_fragment_0".equals(tag)) {
          return new MessageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/message_list_adapter_0".equals(tag)) {
          // ChatItemBinding serves message_list_adapter; 57 and 62 use ChatItemBinding2 and
          // ChatItemBinding3.
          return new ChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_list_adapter is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/message_list_fragment_0".equals(tag)) {
          return new CallNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_list_fragment is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/message_text_adapter_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_text_adapter is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/mobile_login_fragment_0".equals(tag)) {
          return new LoginPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_login_fragment is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/my_dynamic_adapter_0".equals(tag)) {
          return new MomentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dynamic_adapter is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/my_dynamic_fragment_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dynamic_fragment is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/my_dynamic_new_message_adapter_0".equals(tag)) {
          return new HeadContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dynamic_new_message_adapter is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/poster_adapter_0".equals(tag)) {
          return new PhotoQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poster_adapter is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/poster_df_0".equals(tag)) {
          return new SharePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poster_df is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/pretty_anchor_adapter_0".equals(tag)) {
          return new UserSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pretty_anchor_adapter is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/pretty_anchor_fragment_0".equals(tag)) {
          return new ListRefreshBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for pretty_anchor_fragment is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/private_chat_input_df_0".equals(tag)) {
          return new ChatInputBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for private_chat_input_df is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/recognition_df_0".equals(tag)) {
          return new VoiceRecordBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for recognition_df is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/red_packet_adpter_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for red_packet_adpter is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/report_adapter_0".equals(tag)) {
          // report_adapter uses PhotoItemBinding; select_photo_adapter (128) uses
          // PhotoItemBinding3 and sign_adapter1 (142) uses PhotoItemBinding2.
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_adapter is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/report_center_fragment_0".equals(tag)) {
          return new ToolbarPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_center_fragment is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/report_fragment_0".equals(tag)) {
          return new ReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/report_list_adapter_0".equals(tag)) {
          return new ReportDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_list_adapter is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/report_list_fragment_0".equals(tag)) {
          return new RefreshLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_list_fragment is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/say_hello_adapter_0".equals(tag)) {
          return new PlusMinusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for say_hello_adapter is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/say_hello_df_0".equals(tag)) {
          return new ExpectSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for say_hello_df is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/select_photo_adapter_0".equals(tag)) {
          return new PhotoItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for select_photo_adapter is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/selected_item_adapter_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_item_adapter is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/selected_item_df_0".equals(tag)) {
          return new ViewPagerLinesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_item_df is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/setting_accost_fragment_0".equals(tag)) {
          return new VoiceAlbumBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_accost_fragment is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/setting_beauty_fragment_0".equals(tag)) {
          return new LocalFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_beauty_fragment is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/setting_chat_fragment_0".equals(tag)) {
          return new ProfileSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_chat_fragment is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/setting_common_fragment_0".equals(tag)) {
          return new PriceStyleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_common_fragment is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/setting_fragment_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/setting_price_fragment_0".equals(tag)) {
          return new PriceSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_price_fragment is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/setting_privacy_fragment_0".equals(tag)) {
          return new PrivacySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_privacy_fragment is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/setting_style_fragment_0".equals(tag)) {
          return new ScrollSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_style_fragment is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/setting_style_item_layout_0".equals(tag)) {
          return new TitleFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_style_item_layout is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/share_df_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_df is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/sign_adapter_0".equals(tag)) {
          // PictureItemBinding3 serves sign_adapter; album_list_adapter1 (14) uses the different
          // class PictureBinding3.
          return new PictureItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_adapter is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/sign_adapter1_0".equals(tag)) {
          return new PhotoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_adapter1 is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/sign_df_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_df is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/sign_result_df_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_result_df is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/skin_beauty_df_0".equals(tag)) {
          return new BeautySeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skin_beauty_df is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/square_fragment_0".equals(tag)) {
          return new BannerHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for square_fragment is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/task_adapter_0".equals(tag)) {
          return new PictureStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_adapter is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/task_fragment_0".equals(tag)) {
          return new ActivitySignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_fragment is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/telecom_fraud_df_0".equals(tag)) {
          return new KnowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for telecom_fraud_df is invalid. Received: " + tag);
      }
      // update_df (150) is the last number in group 2, since (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/update_df_0".equals(tag)) {
          return new UpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_df is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150; through getDataBinder that cannot happen,
    // because group 2 holds exactly those numbers and each has a case.
    return null;
  }

  /**
   * Builds bindings for table numbers 151 to 165, group 3 of getDataBinder, with the same contract
   * as bindLayouts101To150. It takes the table number and a tag, and returns null for any number
   * without a case. It throws IllegalArgumentException when the tag does not match, a null tag
   * included, when called directly.
   */
  public static ViewDataBinding bindLayouts151To165(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // user_agreement_df (151) opens group 3: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/user_agreement_df_0".equals(tag)) {
          return new DialogActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_agreement_df is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/user_center_fragment_0".equals(tag)) {
          // UserProfileBindingImpl serves user_center_fragment; 95 and 153 use UserProfileBinding
          // and UserProfileBinding2.
          return new UserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_center_fragment is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/user_info_layout_0".equals(tag)) {
          return new UserProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_layout is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/video_discount_adapter_0".equals(tag)) {
          // UserCardBinding2 serves video_discount_adapter; 49 and 160 use UserCardBinding3 and
          // UserCardBinding.
          return new UserCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for video_discount_adapter is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/video_discount_explain_df_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_discount_explain_df is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/video_discount_fragment_0".equals(tag)) {
          return new SearchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_discount_fragment is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/video_play_df_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_play_df is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/visit_fragment_0".equals(tag)) {
          return new PagerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_fragment is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/visit_list_fragment_0".equals(tag)) {
          // visit_list_fragment uses RefreshListBinding, the unnumbered class; the numbered
          // variants serve layouts 33, 42, 51, 90 and 111.
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visit_list_fragment is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/visitor_adapter_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for visitor_adapter is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/voice_discount_adapter_0".equals(tag)) {
          return new ItemGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_discount_adapter is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/voice_discount_fragment_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_discount_fragment is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/voice_record_fragment_0".equals(tag)) {
          return new AudioPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_record_fragment is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/web_view_df_0".equals(tag)) {
          // web_view_df uses WebViewBinding; web_view_fragment (165) uses WebViewBinding2.
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_df is invalid. Received: " + tag);
      }
      // 165 is the highest number in layoutIds and so the last case any lookup reaches.
      case 165: {
        if ("layout/web_view_fragment_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
      }
    }
    // Numbers 166 to 200 would also fall in group 3 and end here with null; the table holds none
    // of them.
    return null;
  }

  /**
   * Gives the R.layout id for a root tag "layout/<name>_0" of a layout in layoutIds, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The prefix "layout/" is 7 characters long and contains no underscore, so the third test is
    // true only when the tag has no underscore at all. A null tag, another prefix or a tag with no
    // underscore gives 0 before any reflection.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    try {
      // The name is the text from index 7 up to the last underscore. For "layout/accost_df_0" the
      // last underscore is at index 16, so substring(7, 16) is accost_df. Names with inner
      // underscores survive, and the suffix after the last underscore is never checked, so
      // "layout/accost_df_7" maps the same way. getField finds the public static field of that
      // name and getInt(null) reads it without an instance.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A field that exists but whose value is not a key in layoutIds gives 0, so only ids that
      // the getDataBinder overloads find in the table are returned.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The layouts bind no variables, so there is no BR id to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The same null comes back for every localId, negative, zero or unknown, so callers get no
    // name for any id.
    return null;
  }
}
