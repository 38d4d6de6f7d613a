/*
 * Maps a layout id to a binding object for the views inflated from it, checking the root view's
 * tag first. A static sparse array turns the one known layout id into a small local code, and
 * getDataBinder switches on that code. getLayoutId and convertBrIdToString answer reverse lookups
 * from two nested tables, which Java loads only on their first use. collectDependencies returns
 * four further mappers for other packages, which a caller can consult for layouts this mapper does
 * not know.
 */
package com.dorridex.sdek.core.ui.components3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorridex.sdek.core.ui.components3.databinding.PhoneValidationViewNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for the only layout. It is positive so the > 0 checks can tell it apart from the 0
   * that SparseIntArray.get returns for unknown keys.
   */
  private static final int LAYOUT_PHONEVALIDATIONVIEWNEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_validation_view_new, LAYOUT_PHONEVALIDATIONVIEWNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, so it skips the block and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag decides which binding class applies, so a known layout whose view has no tag
        // throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PHONEVALIDATIONVIEWNEW: {
          // Only this exact tag string builds the binding. Any other tag on a known layout throws
          // instead of falling through to null.
          if ("layout/phone_validation_view_new_0".equals(tag)) {
            return new PhoneValidationViewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_validation_view_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even when the layout is known and the first view is tagged, this overload returns null. A
    // missing tag is the only thing that changes the outcome, and it does so by throwing.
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
    // A null tag and an unmatched tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 to 3, because SparseArray.get gives null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. A new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.core.common.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.core.ui.common.DataBinderMapperImpl());
    result.add(new com.dorridex.sdek.resources.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", and ids 1 to 3 give the property names that convertBrIdToString
      // returns.
      sKeys.put(0, "_all");
      sKeys.put(1, "backButtonVisible");
      sKeys.put(2, "hint");
      sKeys.put(3, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // Reverse of the switch in getDataBinder: the same tag string maps back to the layout id.
      sKeys.put("layout/phone_validation_view_new_0", R.layout.phone_validation_view_new);
    }
  }
}
