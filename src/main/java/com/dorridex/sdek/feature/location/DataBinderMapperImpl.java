/*
 * Maps this module's two layouts to their binding classes for the data binding library. A layout
 * resource ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number, 1 or 2. The
 * root view's tag is then compared with the expected "layout/..._0" string before the matching
 * binding class is constructed. getLayoutId goes the other way, from tag string to resource ID.
 * convertBrIdToString turns a variable index into its name, and collectDependencies lists the
 * mappers of other modules that the library consults as well.
 */
package com.dorridex.sdek.feature.location;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorridex.sdek.feature.location.databinding.ItemCountryAdapterBindingImpl;
import com.dorridex.sdek.feature.location.databinding.SelectCountryActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource IDs and values are the local numbers 1 and 2. SparseIntArray.get
     * returns 0 for an absent key, which both getDataBinder methods treat as a layout not handled
     * here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    private static class InnerBrLookup {
        /**
         * Index-to-name table for binding variables; any index outside 0 to 4 gives null from
         * SparseArray.get.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "backButtonVisible");
            sKeys.put(2, "hint");
            sKeys.put(3, "item");
            sKeys.put(4, "title");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/item_country_adapter_0", Integer.valueOf(R.layout.item_country_adapter));
            sKeys.put("layout/select_country_activity_0", Integer.valueOf(R.layout.select_country_activity));
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_adapter, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_country_activity, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dorridex.sdek.core.common.DataBinderMapperImpl());
        arrayList.add(new com.dorridex.sdek.core.ui.common.DataBinderMapperImpl());
        arrayList.add(new com.dorridex.sdek.core.ui.components.DataBinderMapperImpl());
        arrayList.add(new com.dorridex.sdek.core.ui.components3.DataBinderMapperImpl());
        arrayList.add(new com.dorridex.sdek.resources.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        return InnerBrLookup.sKeys.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null when there are no views, when the layout is unknown here, or when the first
        // view is tagged; only a known layout whose first view has no tag throws. Example: one
        // view tagged "x" for item_country_adapter yields null, not a binding.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer id;
        // A null or unknown tag gives 0, the same value SparseIntArray reports for absent keys.
        if (tag == null || (id = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return id.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag must equal the exact string for the layout. For example, an
            // item_country_adapter root tagged "layout/select_country_activity_0" maps to local
            // number 1 and throws IllegalArgumentException.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/item_country_adapter_0".equals(tag)) {
                        return new ItemCountryAdapterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_country_adapter is invalid. Received: " + tag);
                case 2:
                    if ("layout/select_country_activity_0".equals(tag)) {
                        return new SelectCountryActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_country_activity is invalid. Received: " + tag);
            }
        }
        // Layouts missing from INTERNAL_LAYOUT_ID_LOOKUP get local number 0, skip the tag checks
        // and produce null.
        return null;
    }
}
