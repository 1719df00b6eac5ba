/*
 * Static holder whose one hook leaves the given extension registry unchanged, since its body is
 * empty.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.ExtensionRegistryLite;

public final class FiltersDataList {

    /**
     * Private, so the class cannot be instantiated.
     */
    private FiltersDataList() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
