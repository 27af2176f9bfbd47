/*
 * Resolves this module's five data-binding layouts into their binding classes. getDataBinder maps
 * a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local index, checks the root view's
 * tag against the expected layout tag and builds the matching BindingImpl, while layouts it does
 * not know give null. getLayoutId and convertBrIdToString run the reverse lookups, from tag to
 * layout id and from variable id to name, and collectDependencies lists the mappers of the
 * libraries this module builds on.
 */
package com.dorlalor.lib_display;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlalor.lib_display.databinding.DialogBigscreenBindingImpl;
import com.dorlalor.lib_display.databinding.FragmentPreviewBindingImpl;
import com.dorlalor.lib_display.databinding.FragmentSettingBindingImpl;
import com.dorlalor.lib_display.databinding.ItemScreenBindingImpl;
import com.dorlalor.lib_display.databinding.ItemSet2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * tests below treat 0 as a layout not belonging to this module.
   */
  private static final int LAYOUT_DIALOGBIGSCREEN = 1;

  private static final int LAYOUT_FRAGMENTPREVIEW = 2;

  private static final int LAYOUT_FRAGMENTSETTING = 3;

  private static final int LAYOUT_ITEMSCREEN = 4;

  private static final int LAYOUT_ITEMSET2 = 5;

  /**
   * Filled once in the static block: keys are R.layout ids, values are the local indexes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlalor.lib_display.R.layout.dialog_bigscreen, LAYOUT_DIALOGBIGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlalor.lib_display.R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlalor.lib_display.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlalor.lib_display.R.layout.item_screen, LAYOUT_ITEMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorlalor.lib_display.R.layout.item_set2, LAYOUT_ITEMSET2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module maps to 0 here and falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the inflated layout variant; a root view without one cannot be matched and
      // throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBIGSCREEN: {
          // Only the exact tag is accepted: a view from item_screen tagged "layout/item_screen_0"
          // yields ItemScreenBindingImpl, while any other tag throws IllegalArgumentException
          // quoting the tag received.
          if ("layout/dialog_bigscreen_0".equals(tag)) {
            return new DialogBigscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bigscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout/fragment_preview_0".equals(tag)) {
            return new FragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCREEN: {
          if ("layout/item_screen_0".equals(tag)) {
            return new ItemScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSET2: {
          if ("layout/item_set2_0".equals(tag)) {
            return new ItemSet2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the five layouts has a case here, so a known layout with a tagged first view still
      // ends in null; only an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags not in the map give 0, e.g. "layout/item_set2_0" gives R.layout.item_set2 and
    // "layout/other_0" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an absent key, so ids 0 to 13 give names and any other id,
    // such as 14, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each mapper in this list covers its own library's layouts; getDataBinder here handles only
    // the five above.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zensatia.service.service.DataBinderMapperImpl());
    result.add(new com.lib.base.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its ids are local to this mapper and do not match BR: callback is 2 here but 6 in BR, and
   * setModel is 13 here but 52 there.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "callback");
      sKeys.put(3, "chooseDialog");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "entry");
      sKeys.put(6, "keyboardView");
      sKeys.put(7, "mEntry");
      sKeys.put(8, "mVersionInfo");
      sKeys.put(9, "previewModel");
      sKeys.put(10, "rule2");
      sKeys.put(11, "screenItem");
      sKeys.put(12, "screenModel");
      sKeys.put(13, "setModel");
    }
  }

  /**
   * Reverse of getDataBinder's tag checks: each key is the same tag string expected there, mapped
   * to that layout's R id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_bigscreen_0", com.dorlalor.lib_display.R.layout.dialog_bigscreen);
      sKeys.put("layout/fragment_preview_0", com.dorlalor.lib_display.R.layout.fragment_preview);
      sKeys.put("layout/fragment_setting_0", com.dorlalor.lib_display.R.layout.fragment_setting);
      sKeys.put("layout/item_screen_0", com.dorlalor.lib_display.R.layout.item_screen);
      sKeys.put("layout/item_set2_0", com.dorlalor.lib_display.R.layout.item_set2);
    }
  }
}
