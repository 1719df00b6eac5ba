/*
 * Maps this module's nine layout resource ids to their generated data binding classes. The static
 * table turns a layout id into a case number from 1 to 9. getDataBinder uses that number to check
 * the root view's tag against the one tag string expected for the layout, and only then builds the
 * binding. collectDependencies lists one mapper per dependency so that layouts absent from this
 * table can be resolved by them. A null result means this mapper does not handle the layout.
 */
package io.moj.mobile.android.fleet.feature.elmetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentCameraPermissionRequesterBindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraDetailsBindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraHistoryBindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraTireSelector4BindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentElmeTraTireSelector6BindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentTireScannerBindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentTireScannerTutorialBindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.ItemTireWearBindingImpl;
import io.moj.mobile.android.fleet.feature.elmetra.databinding.TireSelectorContainerFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers switched on in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so any value of 0 or less means the layout
     * is not handled here.
     */
    public static final SparseIntArray layoutIdLookup;

    static {
        // Initial capacity 9 matches the nine entries put below, so the table should not need to
        // grow.
        SparseIntArray sparseIntArray = new SparseIntArray(9);
        layoutIdLookup = sparseIntArray;
        sparseIntArray.put(R.layout.fragment_camera_permission_requester, 1);
        layoutIdLookup.put(R.layout.fragment_tire_check_details, 2);
        layoutIdLookup.put(R.layout.fragment_tire_check_history, 3);
        layoutIdLookup.put(R.layout.fragment_tire_check_tire_selector4, 4);
        layoutIdLookup.put(R.layout.fragment_tire_check_tire_selector6, 5);
        layoutIdLookup.put(R.layout.fragment_tire_scanner, 6);
        layoutIdLookup.put(R.layout.fragment_tire_scanner_tutorial, 7);
        layoutIdLookup.put(R.layout.item_tire_wear, 8);
        layoutIdLookup.put(R.layout.tire_selector_container_fragment, 9);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added. A new list of new mapper instances is built on
        // every call.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.base.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.feature.image.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.library.appApi.DataBinderMapperImpl());
        arrayList.add(new io.moj.mobile.android.fleet.library.navigation.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: R.layout.item_tire_wear gives 8 and reaches case 8; a layout id from another
        // module gives 0 and returns null at once.
        int layoutType = layoutIdLookup.get(layoutId);
        if (layoutType <= 0) {
            return null;
        }
        // A known layout whose root view has no tag cannot be checked, so it fails with a
        // RuntimeException instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string. A match constructs that layout's binding from
        // the component and view. Any other tag throws IllegalArgumentException naming the layout
        // and the tag received, so a view that does not belong to the layout id is reported rather
        // than skipped.
        switch (layoutType) {
            case 1:
                if ("layout/fragment_camera_permission_requester_0".equals(tag)) {
                    return new FragmentCameraPermissionRequesterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_permission_requester is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_tire_check_details_0".equals(tag)) {
                    return new FragmentElmeTraDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tire_check_details is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_tire_check_history_0".equals(tag)) {
                    return new FragmentElmeTraHistoryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tire_check_history is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_tire_check_tire_selector4_0".equals(tag)) {
                    return new FragmentElmeTraTireSelector4BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tire_check_tire_selector4 is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_tire_check_tire_selector6_0".equals(tag)) {
                    return new FragmentElmeTraTireSelector6BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tire_check_tire_selector6 is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_tire_scanner_0".equals(tag)) {
                    return new FragmentTireScannerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tire_scanner is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_tire_scanner_tutorial_0".equals(tag)) {
                    return new FragmentTireScannerTutorialBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tire_scanner_tutorial is invalid. Received: " + tag);
            case 8:
                if ("layout/item_tire_wear_0".equals(tag)) {
                    return new ItemTireWearBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tire_wear is invalid. Received: " + tag);
            case 9:
                if ("layout/tire_selector_container_fragment_0".equals(tag)) {
                    return new TireSelectorContainerFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tire_selector_container_fragment is invalid. Received: " + tag);
            // Not reached for values in the table, which are all 1 to 9; it keeps any other number
            // returning null.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // Handles the multi-view form of a layout. An empty array, an unknown layout id or a
        // tagged first view all give null. Only a known layout id whose first view has no tag
        // reaches the throw below.
        if (viewArr.length == 0 || layoutIdLookup.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Layouts are bound by their ids only, so no tag is looked up here.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable ids are resolved by this mapper, so every id maps to null.
        return null;
    }
}
