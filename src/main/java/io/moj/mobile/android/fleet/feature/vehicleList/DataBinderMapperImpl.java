/*
 * Maps the three data-bound layouts of the vehicle list module to their binding classes.
 * layoutIdMap first turns a layout resource id into a local number from 1 to 3. The view's tag is
 * then checked against the expected layout tag before the matching binding is built. Layouts not
 * in the map yield null, and collectDependencies returns the mappers of four other modules for the
 * data binding runtime.
 */
package io.moj.mobile.android.fleet.feature.vehicleList;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.vehicleList.databinding.FragmentSelectVehicleBindingImpl;
import io.moj.mobile.android.fleet.feature.vehicleList.databinding.ItemSelectVehicleBindingImpl;
import io.moj.mobile.android.fleet.feature.vehicleList.databinding.ItemTitleHintBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so the local numbers start at 1 and 0 keeps
     * meaning "not in this module".
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    static {
        layoutIdMap.put(R.layout.fragment_select_vehicle, 1);
        layoutIdMap.put(R.layout.item_select_vehicle, 2);
        layoutIdMap.put(R.layout.item_title_hint, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.item_title_hint gives 3, while a layout from another module gives
        // 0 and returns null below.
        int i2 = layoutIdMap.get(i);
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            if (i2 == 1) {
                // The tag must name this exact layout with the _0 suffix. A view inflated from a
                // different layout throws instead of being bound with the wrong class.
                if ("layout/fragment_select_vehicle_0".equals(tag)) {
                    return new FragmentSelectVehicleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_vehicle is invalid. Received: " + tag);
            } else if (i2 == 2) {
                if ("layout/item_select_vehicle_0".equals(tag)) {
                    return new ItemSelectVehicleBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_select_vehicle is invalid. Received: " + tag);
            } else if (i2 != 3) {
                return null;
            } else {
                if ("layout/item_title_hint_0".equals(tag)) {
                    return new ItemTitleHintBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_title_hint is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr.length == 0) {
            return null;
        }
        // Returns null for an unknown layout or when the first view already has a tag, and throws
        // only for a known layout whose first view has none.
        if (layoutIdMap.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
