/*
 * Serves data-binding requests for this module's four layouts. getDataBinder maps the framework
 * layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks the root view's tag and
 * builds the matching binding class. getLayoutId works the other way, from a root tag to a layout
 * id, and convertBrIdToString turns a binding variable id into its name. Ids and tags it does not
 * know give null or 0, and collectDependencies adds the base adapters mapper.
 */
package com.lib.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.base.databinding.DialogBaseContainerBindingImpl;
import com.lib.base.databinding.DialogBaseTipsBindingImpl;
import com.lib.base.databinding.TabLayoutCustomViewBindingImpl;
import com.lib.base.databinding.WidgetKeyboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the four lib.base layouts to their binding classes by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * means "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGBASECONTAINER = 1;

  private static final int LAYOUT_DIALOGBASETIPS = 2;

  private static final int LAYOUT_TABLAYOUTCUSTOMVIEW = 3;

  private static final int LAYOUT_WIDGETKEYBOARD = 4;

  /**
   * The capacity of 4 matches the four entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lib.base.R.layout.dialog_base_container, LAYOUT_DIALOGBASECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lib.base.R.layout.dialog_base_tips, LAYOUT_DIALOGBASETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lib.base.R.layout.tab_layout_custom_view, LAYOUT_TABLAYOUTCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lib.base.R.layout.widget_keyboard, LAYOUT_WIDGETKEYBOARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the R id of dialog_base_tips maps to 2, while a layout id from another module
    // maps to 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag must equal the exact string checked in its case. A null tag throws
      // RuntimeException, and any other value throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBASECONTAINER: {
          if ("layout/dialog_base_container_0".equals(tag)) {
            return new DialogBaseContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASETIPS: {
          if ("layout/dialog_base_tips_0".equals(tag)) {
            return new DialogBaseTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLAYOUTCUSTOMVIEW: {
          if ("layout/tab_layout_custom_view_0".equals(tag)) {
            return new TabLayoutCustomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_layout_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETKEYBOARD: {
          if ("layout/widget_keyboard_0".equals(tag)) {
            return new WidgetKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_keyboard is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. Even a known layout with a tag ends in null here,
    // because no case builds a binding from several views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There is exactly one dependency: the library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 3 to their names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "keyboardView");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps a root tag to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_base_container_0", com.lib.base.R.layout.dialog_base_container);
      sKeys.put("layout/dialog_base_tips_0", com.lib.base.R.layout.dialog_base_tips);
      sKeys.put("layout/tab_layout_custom_view_0", com.lib.base.R.layout.tab_layout_custom_view);
      sKeys.put("layout/widget_keyboard_0", com.lib.base.R.layout.widget_keyboard);
    }
  }
}
