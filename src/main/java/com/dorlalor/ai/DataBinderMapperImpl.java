/*
 * Resolves data-binding objects for the app's own layouts and answers the reverse lookups that the
 * androidx DataBinderMapper contract defines. A binding request arrives as an R.layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into an internal number from 1 to 61, and that number
 * selects one of two switch methods. Each switch method checks the root view's tag before building
 * the matching BindingImpl. getLayoutId runs the same association backwards, from tag string to
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable id
 * into its name through InnerBrLookup. All tables are static and are filled once in static
 * initializers, and collectDependencies returns ten mapper instances from other packages.
 */
package com.dorlalor.ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.ai.databinding.ActivityBleSanBindingImpl;
import com.dorlalor.ai.databinding.ActivityCheckBindingImpl;
import com.dorlalor.ai.databinding.ActivityChooseBindingImpl;
import com.dorlalor.ai.databinding.ActivityDatamanageBindingImpl;
import com.dorlalor.ai.databinding.ActivityHelpBindingImpl;
import com.dorlalor.ai.databinding.ActivityHomeBindingImpl;
import com.dorlalor.ai.databinding.ActivityLoginBindingImpl;
import com.dorlalor.ai.databinding.ActivityMarkBindingImpl;
import com.dorlalor.ai.databinding.ActivityPasswordSetBindingImpl;
import com.dorlalor.ai.databinding.ActivityProjectManageBindingImpl;
import com.dorlalor.ai.databinding.ActivityQueryBindingImpl;
import com.dorlalor.ai.databinding.ActivityReportBindingImpl;
import com.dorlalor.ai.databinding.ActivityRunBindingImpl;
import com.dorlalor.ai.databinding.ActivityRunInputBindingImpl;
import com.dorlalor.ai.databinding.ActivitySettingBindingImpl;
import com.dorlalor.ai.databinding.ActivityWelcomeBindingImpl;
import com.dorlalor.ai.databinding.DialogAbandonTest2BindingImpl;
import com.dorlalor.ai.databinding.DialogAbandonTestBindingImpl;
import com.dorlalor.ai.databinding.DialogAddBindingImpl;
import com.dorlalor.ai.databinding.DialogAutoFinishTimeBindingImpl;
import com.dorlalor.ai.databinding.DialogChooseCheckInBindingImpl;
import com.dorlalor.ai.databinding.DialogChooseFaceBindingImpl;
import com.dorlalor.ai.databinding.DialogItemMoreActionBindingImpl;
import com.dorlalor.ai.databinding.DialogLoginPlatformBindingImpl;
import com.dorlalor.ai.databinding.DialogScoreExceptionBindingImpl;
import com.dorlalor.ai.databinding.DialogUpdateQsBindingImpl;
import com.dorlalor.ai.databinding.DialogWriteScoreToIcBindingImpl;
import com.dorlalor.ai.databinding.FragmentTestBindingImpl;
import com.dorlalor.ai.databinding.ItemAbandonTestBindingImpl;
import com.dorlalor.ai.databinding.ItemBleDeviceBindingImpl;
import com.dorlalor.ai.databinding.ItemBleDeviceHistoryBindingImpl;
import com.dorlalor.ai.databinding.ItemCheckBindingImpl;
import com.dorlalor.ai.databinding.ItemChooseFaceBindingImpl;
import com.dorlalor.ai.databinding.ItemCountBindingImpl;
import com.dorlalor.ai.databinding.ItemDataMenuBindingImpl;
import com.dorlalor.ai.databinding.ItemFinishWriteScoreToIcBindingImpl;
import com.dorlalor.ai.databinding.ItemHomeProBindingImpl;
import com.dorlalor.ai.databinding.ItemInputHomeBindingImpl;
import com.dorlalor.ai.databinding.ItemMarkDataBindingImpl;
import com.dorlalor.ai.databinding.ItemNameBindingImpl;
import com.dorlalor.ai.databinding.ItemOkaoIdentifyResultBindingImpl;
import com.dorlalor.ai.databinding.ItemPicBindingImpl;
import com.dorlalor.ai.databinding.ItemProjectBindingImpl;
import com.dorlalor.ai.databinding.ItemQueryBindingImpl;
import com.dorlalor.ai.databinding.ItemScoreExceptionBindingImpl;
import com.dorlalor.ai.databinding.ItemSetBindingImpl;
import com.dorlalor.ai.databinding.ItemStudentBindingImpl;
import com.dorlalor.ai.databinding.ItemTestBindingImpl;
import com.dorlalor.ai.databinding.ItemWriteScoreToIcBindingImpl;
import com.dorlalor.ai.databinding.LayoutDialogEditBeixinTagBindingImpl;
import com.dorlalor.ai.databinding.LayoutEventConnectedBindingImpl;
import com.dorlalor.ai.databinding.LayoutLibTitleBarBindingImpl;
import com.dorlalor.ai.databinding.LayoutMarkviewTitleRightBindingImpl;
import com.dorlalor.ai.databinding.LayoutRightReportBindingImpl;
import com.dorlalor.ai.databinding.LayoutRightbuttonBindingImpl;
import com.dorlalor.ai.databinding.LayoutRunRightMoreBindingImpl;
import com.dorlalor.ai.databinding.LayoutSimpleTextBindingImpl;
import com.dorlalor.ai.databinding.LayoutTestCheckInFaceBindingImpl;
import com.dorlalor.ai.databinding.LayoutTestCheckInInputBindingImpl;
import com.dorlalor.ai.databinding.LayoutTestCheckInListBindingImpl;
import com.dorlalor.ai.databinding.LayoutTestTestingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer comes from static tables that are written only during class initialization, so any
 * number of instances behave the same. The overridden methods share no per-instance state and need
 * no particular call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 61 in the alphabetical order of the layout names. They must stay
   * above zero because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
   * any value not above 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBLESAN = 1;

  private static final int LAYOUT_ACTIVITYCHECK = 2;

  private static final int LAYOUT_ACTIVITYCHOOSE = 3;

  private static final int LAYOUT_ACTIVITYDATAMANAGE = 4;

  private static final int LAYOUT_ACTIVITYHELP = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMARK = 8;

  private static final int LAYOUT_ACTIVITYPASSWORDSET = 9;

  private static final int LAYOUT_ACTIVITYPROJECTMANAGE = 10;

  private static final int LAYOUT_ACTIVITYQUERY = 11;

  private static final int LAYOUT_ACTIVITYREPORT = 12;

  private static final int LAYOUT_ACTIVITYRUN = 13;

  private static final int LAYOUT_ACTIVITYRUNINPUT = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYWELCOME = 16;

  /**
   * dialog_abandon_test and dialog_abandon_test2 get separate ids, 17 and 18, and separate tag
   * strings, so each resolves to its own binding class.
   */
  private static final int LAYOUT_DIALOGABANDONTEST = 17;

  private static final int LAYOUT_DIALOGABANDONTEST2 = 18;

  private static final int LAYOUT_DIALOGADD = 19;

  private static final int LAYOUT_DIALOGAUTOFINISHTIME = 20;

  private static final int LAYOUT_DIALOGCHOOSECHECKIN = 21;

  private static final int LAYOUT_DIALOGCHOOSEFACE = 22;

  private static final int LAYOUT_DIALOGITEMMOREACTION = 23;

  private static final int LAYOUT_DIALOGLOGINPLATFORM = 24;

  private static final int LAYOUT_DIALOGSCOREEXCEPTION = 25;

  private static final int LAYOUT_DIALOGUPDATEQS = 26;

  private static final int LAYOUT_DIALOGWRITESCORETOIC = 27;

  /**
   * Id 28 is the only layout with the fragment_ prefix; it is routed like every other id, by
   * (28-1)/50 = 0.
   */
  private static final int LAYOUT_FRAGMENTTEST = 28;

  private static final int LAYOUT_ITEMABANDONTEST = 29;

  private static final int LAYOUT_ITEMBLEDEVICE = 30;

  private static final int LAYOUT_ITEMBLEDEVICEHISTORY = 31;

  private static final int LAYOUT_ITEMCHECK = 32;

  private static final int LAYOUT_ITEMCHOOSEFACE = 33;

  private static final int LAYOUT_ITEMCOUNT = 34;

  private static final int LAYOUT_ITEMDATAMENU = 35;

  private static final int LAYOUT_ITEMFINISHWRITESCORETOIC = 36;

  private static final int LAYOUT_ITEMHOMEPRO = 37;

  private static final int LAYOUT_ITEMINPUTHOME = 38;

  private static final int LAYOUT_ITEMMARKDATA = 39;

  private static final int LAYOUT_ITEMNAME = 40;

  private static final int LAYOUT_ITEMOKAOIDENTIFYRESULT = 41;

  private static final int LAYOUT_ITEMPIC = 42;

  private static final int LAYOUT_ITEMPROJECT = 43;

  private static final int LAYOUT_ITEMQUERY = 44;

  private static final int LAYOUT_ITEMSCOREEXCEPTION = 45;

  private static final int LAYOUT_ITEMSET = 46;

  private static final int LAYOUT_ITEMSTUDENT = 47;

  private static final int LAYOUT_ITEMTEST = 48;

  private static final int LAYOUT_ITEMWRITESCORETOIC = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0, because (50-1)/50 = 0.
   */
  private static final int LAYOUT_LAYOUTDIALOGEDITBEIXINTAG = 50;

  /**
   * Id 51 is the first one that (id-1)/50 sends to internalGetViewDataBinding1, because (51-1)/50
   * = 1.
   */
  private static final int LAYOUT_LAYOUTEVENTCONNECTED = 51;

  private static final int LAYOUT_LAYOUTLIBTITLEBAR = 52;

  private static final int LAYOUT_LAYOUTMARKVIEWTITLERIGHT = 53;

  private static final int LAYOUT_LAYOUTRIGHTREPORT = 54;

  private static final int LAYOUT_LAYOUTRIGHTBUTTON = 55;

  private static final int LAYOUT_LAYOUTRUNRIGHTMORE = 56;

  private static final int LAYOUT_LAYOUTSIMPLETEXT = 57;

  private static final int LAYOUT_LAYOUTTESTCHECKINFACE = 58;

  private static final int LAYOUT_LAYOUTTESTCHECKININPUT = 59;

  private static final int LAYOUT_LAYOUTTESTCHECKINLIST = 60;

  /**
   * Id 61 is the highest internal id and matches the capacity of 61 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Adding a layout means adding a constant, a
   * lookup entry here, a tag entry in InnerLayoutIdLookup and a switch case, all together.
   */
  private static final int LAYOUT_LAYOUTTESTTESTING = 61;

  /**
   * Maps each R.layout resource id to its internal id. SparseIntArray keeps int keys unboxed, and
   * get(key) returns 0 for an absent key, which is why no internal id is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // These entries are filled once when the class initializes, before any getDataBinder call can
    // read them. Each of the 61 layouts appears once with a distinct internal id, so every id from
    // 1 to 61 can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_san, LAYOUT_ACTIVITYBLESAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check, LAYOUT_ACTIVITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose, LAYOUT_ACTIVITYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_datamanage, LAYOUT_ACTIVITYDATAMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mark, LAYOUT_ACTIVITYMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_set, LAYOUT_ACTIVITYPASSWORDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_manage, LAYOUT_ACTIVITYPROJECTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query, LAYOUT_ACTIVITYQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run, LAYOUT_ACTIVITYRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_input, LAYOUT_ACTIVITYRUNINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_abandon_test, LAYOUT_DIALOGABANDONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_abandon_test2, LAYOUT_DIALOGABANDONTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add, LAYOUT_DIALOGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_finish_time, LAYOUT_DIALOGAUTOFINISHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_check_in, LAYOUT_DIALOGCHOOSECHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_face, LAYOUT_DIALOGCHOOSEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_more_action, LAYOUT_DIALOGITEMMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_platform, LAYOUT_DIALOGLOGINPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_exception, LAYOUT_DIALOGSCOREEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_qs, LAYOUT_DIALOGUPDATEQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_write_score_to_ic, LAYOUT_DIALOGWRITESCORETOIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_abandon_test, LAYOUT_ITEMABANDONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_device, LAYOUT_ITEMBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_device_history, LAYOUT_ITEMBLEDEVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check, LAYOUT_ITEMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_face, LAYOUT_ITEMCHOOSEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_count, LAYOUT_ITEMCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_menu, LAYOUT_ITEMDATAMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finish_write_score_to_ic, LAYOUT_ITEMFINISHWRITESCORETOIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_pro, LAYOUT_ITEMHOMEPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_home, LAYOUT_ITEMINPUTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mark_data, LAYOUT_ITEMMARKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_name, LAYOUT_ITEMNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_okao_identify_result, LAYOUT_ITEMOKAOIDENTIFYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_project, LAYOUT_ITEMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_query, LAYOUT_ITEMQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_exception, LAYOUT_ITEMSCOREEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set, LAYOUT_ITEMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student, LAYOUT_ITEMSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_score_to_ic, LAYOUT_ITEMWRITESCORETOIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_edit_beixin_tag, LAYOUT_LAYOUTDIALOGEDITBEIXINTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_connected, LAYOUT_LAYOUTEVENTCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lib_title_bar, LAYOUT_LAYOUTLIBTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_markview_title_right, LAYOUT_LAYOUTMARKVIEWTITLERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_right_report, LAYOUT_LAYOUTRIGHTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rightbutton, LAYOUT_LAYOUTRIGHTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_run_right_more, LAYOUT_LAYOUTRUNRIGHTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_text, LAYOUT_LAYOUTSIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_check_in_face, LAYOUT_LAYOUTTESTCHECKINFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_check_in_input, LAYOUT_LAYOUTTESTCHECKININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_check_in_list, LAYOUT_LAYOUTTESTCHECKINLIST);
    // If two entries used the same R.layout id, the later put would replace the earlier mapping
    // and the first layout could no longer be bound. Each resource therefore appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test_testing, LAYOUT_LAYOUTTESTTESTING);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts the view only when its tag equals the exact
   * string "layout/<name>_0" for that layout, then returns a new binding built on that view with
   * the given component. Any other tag throws IllegalArgumentException, which names the layout and
   * the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // When getDataBinder calls this method, internalId is already known to lie in 1..50. An id
    // outside that range matches no case and falls through to the null return.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBLESAN: {
        // equals is called on the literal, so a tag that is not a String, or a String for another
        // layout, compares false instead of raising ClassCastException. For example, a view tagged
        // "layout/activity_check_0" passed with internal id 1 fails this test and reaches the
        // throw.
        if ("layout/activity_ble_san_0".equals(tag)) {
          return new ActivityBleSanBindingImpl(component, view);
        }
        // Throwing instead of returning null makes a layout id paired with a view from a different
        // layout fail at binding time, not later. The received tag is joined into the message by
        // string concatenation, so any tag object prints through its toString.
        throw new IllegalArgumentException("The tag for activity_ble_san is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECK: {
        if ("layout/activity_check_0".equals(tag)) {
          return new ActivityCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSE: {
        if ("layout/activity_choose_0".equals(tag)) {
          return new ActivityChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAMANAGE: {
        if ("layout/activity_datamanage_0".equals(tag)) {
          return new ActivityDatamanageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_datamanage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARK: {
        if ("layout/activity_mark_0".equals(tag)) {
          return new ActivityMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDSET: {
        if ("layout/activity_password_set_0".equals(tag)) {
          return new ActivityPasswordSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROJECTMANAGE: {
        if ("layout/activity_project_manage_0".equals(tag)) {
          return new ActivityProjectManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_project_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUERY: {
        if ("layout/activity_query_0".equals(tag)) {
          return new ActivityQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRUN: {
        if ("layout/activity_run_0".equals(tag)) {
          return new ActivityRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_run is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRUNINPUT: {
        if ("layout/activity_run_input_0".equals(tag)) {
          return new ActivityRunInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_run_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGABANDONTEST: {
        if ("layout/dialog_abandon_test_0".equals(tag)) {
          return new DialogAbandonTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_abandon_test is invalid. Received: " + tag);
      }
      // This tag differs from the dialog_abandon_test tag only by the 2, and equals is exact, so
      // neither layout's root view is accepted by the other's case.
      case  LAYOUT_DIALOGABANDONTEST2: {
        if ("layout/dialog_abandon_test2_0".equals(tag)) {
          return new DialogAbandonTest2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_abandon_test2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADD: {
        if ("layout/dialog_add_0".equals(tag)) {
          return new DialogAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTOFINISHTIME: {
        if ("layout/dialog_auto_finish_time_0".equals(tag)) {
          return new DialogAutoFinishTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auto_finish_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSECHECKIN: {
        if ("layout/dialog_choose_check_in_0".equals(tag)) {
          return new DialogChooseCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEFACE: {
        if ("layout/dialog_choose_face_0".equals(tag)) {
          return new DialogChooseFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_face is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMMOREACTION: {
        if ("layout/dialog_item_more_action_0".equals(tag)) {
          return new DialogItemMoreActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_more_action is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINPLATFORM: {
        if ("layout/dialog_login_platform_0".equals(tag)) {
          return new DialogLoginPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCOREEXCEPTION: {
        if ("layout/dialog_score_exception_0".equals(tag)) {
          return new DialogScoreExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_score_exception is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEQS: {
        if ("layout/dialog_update_qs_0".equals(tag)) {
          return new DialogUpdateQsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_qs is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWRITESCORETOIC: {
        if ("layout/dialog_write_score_to_ic_0".equals(tag)) {
          return new DialogWriteScoreToIcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_write_score_to_ic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABANDONTEST: {
        if ("layout/item_abandon_test_0".equals(tag)) {
          return new ItemAbandonTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_abandon_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLEDEVICE: {
        if ("layout/item_ble_device_0".equals(tag)) {
          return new ItemBleDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLEDEVICEHISTORY: {
        if ("layout/item_ble_device_history_0".equals(tag)) {
          return new ItemBleDeviceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_device_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECK: {
        if ("layout/item_check_0".equals(tag)) {
          return new ItemCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEFACE: {
        if ("layout/item_choose_face_0".equals(tag)) {
          return new ItemChooseFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNT: {
        if ("layout/item_count_0".equals(tag)) {
          return new ItemCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAMENU: {
        if ("layout/item_data_menu_0".equals(tag)) {
          return new ItemDataMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINISHWRITESCORETOIC: {
        if ("layout/item_finish_write_score_to_ic_0".equals(tag)) {
          return new ItemFinishWriteScoreToIcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_finish_write_score_to_ic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPRO: {
        if ("layout/item_home_pro_0".equals(tag)) {
          return new ItemHomeProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINPUTHOME: {
        if ("layout/item_input_home_0".equals(tag)) {
          return new ItemInputHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKDATA: {
        if ("layout/item_mark_data_0".equals(tag)) {
          return new ItemMarkDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mark_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNAME: {
        if ("layout/item_name_0".equals(tag)) {
          return new ItemNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOKAOIDENTIFYRESULT: {
        if ("layout/item_okao_identify_result_0".equals(tag)) {
          return new ItemOkaoIdentifyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_okao_identify_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPIC: {
        if ("layout/item_pic_0".equals(tag)) {
          return new ItemPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECT: {
        if ("layout/item_project_0".equals(tag)) {
          return new ItemProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUERY: {
        if ("layout/item_query_0".equals(tag)) {
          return new ItemQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCOREEXCEPTION: {
        if ("layout/item_score_exception_0".equals(tag)) {
          return new ItemScoreExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_score_exception is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSET: {
        if ("layout/item_set_0".equals(tag)) {
          return new ItemSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDENT: {
        if ("layout/item_student_0".equals(tag)) {
          return new ItemStudentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEST: {
        if ("layout/item_test_0".equals(tag)) {
          return new ItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITESCORETOIC: {
        if ("layout/item_write_score_to_ic_0".equals(tag)) {
          return new ItemWriteScoreToIcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_score_to_ic is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case in this group. The next id, 51, is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTDIALOGEDITBEIXINTAG: {
        if ("layout/layout_dialog_edit_beixin_tag_0".equals(tag)) {
          return new LayoutDialogEditBeixinTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_edit_beixin_tag is invalid. Received: " + tag);
      }
    }
    // Only an internalId with no case here reaches this line, such as 0 or 51..61, and
    // getDataBinder never sends those to this method.
    return null;
  }

  /**
   * Handles internal ids 51 to 61, the eleven layouts left after the first fifty. It uses the same
   * exact tag comparison and the same IllegalArgumentException as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // For id 51, getDataBinder computes (51-1)/50 = 1 and calls this method.
      case  LAYOUT_LAYOUTEVENTCONNECTED: {
        if ("layout/layout_event_connected_0".equals(tag)) {
          return new LayoutEventConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIBTITLEBAR: {
        if ("layout/layout_lib_title_bar_0".equals(tag)) {
          return new LayoutLibTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lib_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKVIEWTITLERIGHT: {
        if ("layout/layout_markview_title_right_0".equals(tag)) {
          return new LayoutMarkviewTitleRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_markview_title_right is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRIGHTREPORT: {
        if ("layout/layout_right_report_0".equals(tag)) {
          return new LayoutRightReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_right_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRIGHTBUTTON: {
        if ("layout/layout_rightbutton_0".equals(tag)) {
          return new LayoutRightbuttonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rightbutton is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRUNRIGHTMORE: {
        if ("layout/layout_run_right_more_0".equals(tag)) {
          return new LayoutRunRightMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_run_right_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLETEXT: {
        if ("layout/layout_simple_text_0".equals(tag)) {
          return new LayoutSimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTCHECKINFACE: {
        if ("layout/layout_test_check_in_face_0".equals(tag)) {
          return new LayoutTestCheckInFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_check_in_face is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTCHECKININPUT: {
        if ("layout/layout_test_check_in_input_0".equals(tag)) {
          return new LayoutTestCheckInInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_check_in_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTESTCHECKINLIST: {
        if ("layout/layout_test_check_in_list_0".equals(tag)) {
          return new LayoutTestCheckInListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_check_in_list is invalid. Received: " + tag);
      }
      // Id 61 is the highest. Ids up to 100 would still route here because (100-1)/50 = 1, but id
      // 101 would give a quotient of 2, which has no case in getDataBinder.
      case  LAYOUT_LAYOUTTESTTESTING: {
        if ("layout/layout_test_testing_0".equals(tag)) {
          return new LayoutTestTestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_testing is invalid. Received: " + tag);
      }
    }
    // Only an id with no case here reaches this null, for example any id of 50 or below.
    return null;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of this table's
   * layouts. For example, R.layout.layout_simple_text looks up to 57 and (57-1)/50 = 1 selects
   * internalGetViewDataBinding1. That method returns a LayoutSimpleTextBindingImpl if the root
   * view's tag reads "layout/layout_simple_text_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from the SparseIntArray, which fails the > 0 test and goes
    // straight to the null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known here, so views of layouts this mapper does
      // not list are never inspected. A missing tag is treated as an error, not a miss, because
      // the switch methods need the tag to confirm that the view matches the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException the switch methods
        // throw when a tag is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts per lookup method.
      switch((localizedLayoutId-1)/50) {
        // Ids 1 through 50 give a quotient of 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 through 61 give a quotient of 1. No id in the table yields a larger quotient, so
        // no further case exists.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for unknown layouts and for any quotient without a case.
    return null;
  }

  /**
   * This is the multi-root overload, where only views[0] supplies the tag. A null or empty array
   * returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // It uses the same lookup and the same rule that 0 means an unknown layout as the single-view
    // overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, every layout in the table falls
      // through to the null return. A known layout whose first view has no tag still throws before
      // reaching this point.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * This is the reverse of the tag check: it turns a root-view tag string into its R.layout id.
   * The value 0 stands for both a null tag and a tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, and Java initializes it on first use, so its HashMap
    // is built on the first getLayoutId call, not when this class loads. For example,
    // "layout/item_pic_0" returns R.layout.item_pic, while "layout/item_pic_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. For example, 23 gives "item" and 63 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0..64 yields null, which
    // is returned to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Every call builds a new ArrayList holding ten newly constructed mapper instances, each from
   * another package. Nothing is cached, so repeated calls return distinct objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each mapper is constructed here, so Java initializes its class no later than this call. The
    // returned list keeps the order of the add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.ble.DataBinderMapperImpl());
    result.add(new com.zensatia.service.service.DataBinderMapperImpl());
    result.add(new com.dorlalor.lib.okao.face.DataBinderMapperImpl());
    result.add(new com.dorlalor.lib_display.DataBinderMapperImpl());
    result.add(new com.dorlalor.lib_rf2.DataBinderMapperImpl());
    result.add(new com.lib.base.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    // The list is a plain mutable ArrayList, so a caller can change it without affecting later
    // calls, which build a new one.
    return result;
  }

  /**
   * Holds the name table for binding-variable ids 0..64 and is read only by convertBrIdToString.
   * Keeping it in a nested class defers building it until that method first runs.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 65 equals the number of put calls, for keys 0 through 64.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(65);

    static {
      // Key 0 holds "_all", and keys 1 to 64 follow the alphabetical order of the variable names
      // with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "beixin");
      sKeys.put(3, "bleDevice");
      sKeys.put(4, "bleModel");
      sKeys.put(5, "btnClick");
      sKeys.put(6, "callback");
      sKeys.put(7, "checkModel");
      sKeys.put(8, "chooseDialog");
      sKeys.put(9, "chooseModel");
      sKeys.put(10, "clickListener");
      sKeys.put(11, "datamanageViewModel");
      sKeys.put(12, "del");
      sKeys.put(13, "dialog");
      sKeys.put(14, "edit");
      sKeys.put(15, "entry");
      sKeys.put(16, "faceHelper");
      sKeys.put(17, "frgModel");
      sKeys.put(18, "helpModel");
      sKeys.put(19, "helper");
      sKeys.put(20, "homeMenu");
      sKeys.put(21, "homeViewModel");
      sKeys.put(22, "isGrade");
      sKeys.put(23, "item");
      sKeys.put(24, "itemClick");
      sKeys.put(25, "keyboardView");
      sKeys.put(26, "loginModel");
      sKeys.put(27, "mChooseFace");
      sKeys.put(28, "mEntry");
      sKeys.put(29, "mVersionInfo");
      sKeys.put(30, "mark");
      sKeys.put(31, "markModel");
      sKeys.put(32, "markVm");
      sKeys.put(33, "onItemClick");
      sKeys.put(34, "onLongClick");
      sKeys.put(35, "onitem");
      sKeys.put(36, "pic");
      sKeys.put(37, "previewModel");
      sKeys.put(38, "project");
      sKeys.put(39, "projectModel");
      sKeys.put(40, "projectVm");
      sKeys.put(41, "queryItem");
      sKeys.put(42, "queryModel");
      sKeys.put(43, "reportModel");
      sKeys.put(44, "reportViewModel");
      sKeys.put(45, "result");
      // rule and rule2 are separate variables with distinct ids, 46 and 47, so each converts to
      // its own name.
      sKeys.put(46, "rule");
      sKeys.put(47, "rule2");
      sKeys.put(48, "runInputModel");
      sKeys.put(49, "runModel");
      sKeys.put(50, "screenItem");
      sKeys.put(51, "screenModel");
      sKeys.put(52, "setModel");
      sKeys.put(53, "settingViewModel");
      sKeys.put(54, "settingVm");
      sKeys.put(55, "stu");
      sKeys.put(56, "stuScore");
      sKeys.put(57, "student");
      sKeys.put(58, "tItemModel");
      sKeys.put(59, "testItem");
      sKeys.put(60, "titleBarEntry");
      sKeys.put(61, "titleEntry");
      sKeys.put(62, "valueModel");
      sKeys.put(63, "viewModel");
      // 64 is the largest key, so convertBrIdToString returns null for 65 and above as well as for
      // negative ids.
      sKeys.put(64, "welcomViewModel");
    }
  }

  /**
   * Maps tag strings to layouts and is read only by getLayoutId. Each key matches the literal that
   * the corresponding switch case compares against, so a tag that getDataBinder accepts maps back
   * to the layout it came from.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 61 entries, one per internal layout id. The values are R.layout ids, not internal ids,
     * so a result from getLayoutId can be passed straight to getDataBinder as its layoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Keys differ only in the layout name, and all 61 share the "layout/" prefix and the "_0"
      // suffix.
      sKeys.put("layout/activity_ble_san_0", R.layout.activity_ble_san);
      sKeys.put("layout/activity_check_0", R.layout.activity_check);
      sKeys.put("layout/activity_choose_0", R.layout.activity_choose);
      sKeys.put("layout/activity_datamanage_0", R.layout.activity_datamanage);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mark_0", R.layout.activity_mark);
      sKeys.put("layout/activity_password_set_0", R.layout.activity_password_set);
      sKeys.put("layout/activity_project_manage_0", R.layout.activity_project_manage);
      sKeys.put("layout/activity_query_0", R.layout.activity_query);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_run_0", R.layout.activity_run);
      sKeys.put("layout/activity_run_input_0", R.layout.activity_run_input);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/dialog_abandon_test_0", R.layout.dialog_abandon_test);
      sKeys.put("layout/dialog_abandon_test2_0", R.layout.dialog_abandon_test2);
      sKeys.put("layout/dialog_add_0", R.layout.dialog_add);
      sKeys.put("layout/dialog_auto_finish_time_0", R.layout.dialog_auto_finish_time);
      sKeys.put("layout/dialog_choose_check_in_0", R.layout.dialog_choose_check_in);
      sKeys.put("layout/dialog_choose_face_0", R.layout.dialog_choose_face);
      sKeys.put("layout/dialog_item_more_action_0", R.layout.dialog_item_more_action);
      sKeys.put("layout/dialog_login_platform_0", R.layout.dialog_login_platform);
      sKeys.put("layout/dialog_score_exception_0", R.layout.dialog_score_exception);
      sKeys.put("layout/dialog_update_qs_0", R.layout.dialog_update_qs);
      sKeys.put("layout/dialog_write_score_to_ic_0", R.layout.dialog_write_score_to_ic);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/item_abandon_test_0", R.layout.item_abandon_test);
      sKeys.put("layout/item_ble_device_0", R.layout.item_ble_device);
      sKeys.put("layout/item_ble_device_history_0", R.layout.item_ble_device_history);
      sKeys.put("layout/item_check_0", R.layout.item_check);
      sKeys.put("layout/item_choose_face_0", R.layout.item_choose_face);
      sKeys.put("layout/item_count_0", R.layout.item_count);
      sKeys.put("layout/item_data_menu_0", R.layout.item_data_menu);
      sKeys.put("layout/item_finish_write_score_to_ic_0", R.layout.item_finish_write_score_to_ic);
      sKeys.put("layout/item_home_pro_0", R.layout.item_home_pro);
      sKeys.put("layout/item_input_home_0", R.layout.item_input_home);
      sKeys.put("layout/item_mark_data_0", R.layout.item_mark_data);
      sKeys.put("layout/item_name_0", R.layout.item_name);
      sKeys.put("layout/item_okao_identify_result_0", R.layout.item_okao_identify_result);
      sKeys.put("layout/item_pic_0", R.layout.item_pic);
      sKeys.put("layout/item_project_0", R.layout.item_project);
      sKeys.put("layout/item_query_0", R.layout.item_query);
      sKeys.put("layout/item_score_exception_0", R.layout.item_score_exception);
      sKeys.put("layout/item_set_0", R.layout.item_set);
      sKeys.put("layout/item_student_0", R.layout.item_student);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_write_score_to_ic_0", R.layout.item_write_score_to_ic);
      sKeys.put("layout/layout_dialog_edit_beixin_tag_0", R.layout.layout_dialog_edit_beixin_tag);
      sKeys.put("layout/layout_event_connected_0", R.layout.layout_event_connected);
      sKeys.put("layout/layout_lib_title_bar_0", R.layout.layout_lib_title_bar);
      sKeys.put("layout/layout_markview_title_right_0", R.layout.layout_markview_title_right);
      sKeys.put("layout/layout_right_report_0", R.layout.layout_right_report);
      sKeys.put("layout/layout_rightbutton_0", R.layout.layout_rightbutton);
      sKeys.put("layout/layout_run_right_more_0", R.layout.layout_run_right_more);
      sKeys.put("layout/layout_simple_text_0", R.layout.layout_simple_text);
      sKeys.put("layout/layout_test_check_in_face_0", R.layout.layout_test_check_in_face);
      sKeys.put("layout/layout_test_check_in_input_0", R.layout.layout_test_check_in_input);
      sKeys.put("layout/layout_test_check_in_list_0", R.layout.layout_test_check_in_list);
      // This is the last of the 61 entries. A newly added layout also needs an entry here, or
      // getLayoutId returns 0 for its tag.
      sKeys.put("layout/layout_test_testing_0", R.layout.layout_test_testing);
    }
  }
}
