/*
 * Turns a layout resource id plus an inflated view into the matching binding object for seven
 * layouts. The R.layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number
 * from 1 to 7, and the view's tag string then selects and checks the binding class. getLayoutId
 * runs the other way, from a tag string back to an R.layout id. convertBrIdToString turns an int
 * property id into its name. collectDependencies supplies the mappers of three libraries for
 * layouts and ids this class does not cover.
 */
package com.zensatia.service.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensatia.service.service.databinding.DialogAppDirInfoBindingImpl;
import com.zensatia.service.service.databinding.DialogCheckVersionBindingImpl;
import com.zensatia.service.service.databinding.DialogCommonTipBindingImpl;
import com.zensatia.service.service.databinding.DialogInputDesQuestionBindingImpl;
import com.zensatia.service.service.databinding.DialogMiniLoadingBindingImpl;
import com.zensatia.service.service.databinding.DialogUpgradeVersionBindingImpl;
import com.zensatia.service.service.databinding.ItemAppDirBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key. That
   * leaves 0 free to mean "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGAPPDIRINFO = 1;

  private static final int LAYOUT_DIALOGCHECKVERSION = 2;

  private static final int LAYOUT_DIALOGCOMMONTIP = 3;

  private static final int LAYOUT_DIALOGINPUTDESQUESTION = 4;

  private static final int LAYOUT_DIALOGMINILOADING = 5;

  private static final int LAYOUT_DIALOGUPGRADEVERSION = 6;

  private static final int LAYOUT_ITEMAPPDIR = 7;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants above. The capacity of 7 matches the
   * seven put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatia.service.service.R.layout.dialog_app_dir_info, LAYOUT_DIALOGAPPDIRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatia.service.service.R.layout.dialog_check_version, LAYOUT_DIALOGCHECKVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatia.service.service.R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatia.service.service.R.layout.dialog_input_des_question, LAYOUT_DIALOGINPUTDESQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatia.service.service.R.layout.dialog_mini_loading, LAYOUT_DIALOGMINILOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatia.service.service.R.layout.dialog_upgrade_version, LAYOUT_DIALOGUPGRADEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensatia.service.service.R.layout.item_app_dir, LAYOUT_ITEMAPPDIR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_common_tip (2131492944) gives 3, while a layout id absent from the
    // table gives the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag checks and fall through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required to confirm which layout was inflated. A view without one makes the
      // method throw rather than return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAPPDIRINFO: {
          // The expected tag is "layout/", the layout file name and a _0 suffix. equals is called
          // on the literal, so a tag that is not a String simply fails the test. Every case below
          // follows the same pattern.
          if ("layout/dialog_app_dir_info_0".equals(tag)) {
            return new DialogAppDirInfoBindingImpl(component, view);
          }
          // A tag that is present but names a different layout is rejected, and the received tag
          // is put in the message.
          throw new IllegalArgumentException("The tag for dialog_app_dir_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKVERSION: {
          if ("layout/dialog_check_version_0".equals(tag)) {
            return new DialogCheckVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIP: {
          if ("layout/dialog_common_tip_0".equals(tag)) {
            return new DialogCommonTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTDESQUESTION: {
          if ("layout/dialog_input_des_question_0".equals(tag)) {
            return new DialogInputDesQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_des_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMINILOADING: {
          if ("layout/dialog_mini_loading_0".equals(tag)) {
            return new DialogMiniLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mini_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADEVERSION: {
          if ("layout/dialog_upgrade_version_0".equals(tag)) {
            return new DialogUpgradeVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPDIR: {
          if ("layout/item_app_dir_0".equals(tag)) {
            return new ItemAppDirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_dir is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of
    // the seven cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws, as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/item_app_dir_0" gives R.layout.item_app_dir (2131492960). The Integer is
    // unboxed only after the null test, so an unknown tag returns 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys 0 to 5 map to the names in InnerBrLookup. Any other id, such as 6, gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding three new mapper instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, it is built only when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "chooseDialog");
      sKeys.put(3, "entry");
      sKeys.put(4, "mEntry");
      sKeys.put(5, "mVersionInfo");
    }
  }

  /**
   * This table reverses INTERNAL_LAYOUT_ID_LOOKUP by going from tag string to R.layout id for the
   * same seven layouts. Being nested, it is filled on the first getLayoutId call that has a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_app_dir_info_0", com.zensatia.service.service.R.layout.dialog_app_dir_info);
      sKeys.put("layout/dialog_check_version_0", com.zensatia.service.service.R.layout.dialog_check_version);
      sKeys.put("layout/dialog_common_tip_0", com.zensatia.service.service.R.layout.dialog_common_tip);
      sKeys.put("layout/dialog_input_des_question_0", com.zensatia.service.service.R.layout.dialog_input_des_question);
      sKeys.put("layout/dialog_mini_loading_0", com.zensatia.service.service.R.layout.dialog_mini_loading);
      sKeys.put("layout/dialog_upgrade_version_0", com.zensatia.service.service.R.layout.dialog_upgrade_version);
      sKeys.put("layout/item_app_dir_0", com.zensatia.service.service.R.layout.item_app_dir);
    }
  }
}
