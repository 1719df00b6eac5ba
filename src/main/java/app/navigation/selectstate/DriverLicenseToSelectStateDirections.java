/*
 * Packages the arguments for one navigation action into a form the Navigation library can read.
 * The constructor checks and stores a title and a TextItemsList in a shared arguments map, and the
 * getters, getArguments, equals, hashCode and toString all read back from that map. Callers build
 * an instance, and the library then calls getActionId and getArguments to resolve the destination
 * and receive a Bundle.
 */
package app.navigation.selectstate;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItemsList;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class DriverLicenseToSelectStateDirections implements NavDirections {

    /**
     * Holds the "title" Integer and the "items" TextItemsList under those string keys; the map is
     * public and mutable, so code outside the class can add or remove entries after construction.
     */
    public final HashMap arguments;

    public DriverLicenseToSelectStateDirections(TextItemsList textItemsList) {
        // Callers cannot choose the title; it is fixed to this constant and only the items vary.
        this(2132018237, textItemsList);
    }

    private DriverLicenseToSelectStateDirections(int title, TextItemsList textItemsList) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("title", Integer.valueOf(title));
        // Rejects null items at construction, so later readers see a non-null value unless the map
        // is changed from outside.
        if (textItemsList == null) {
            throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("items", textItemsList);
    }

    public int getTitle() {
        // Unboxing throws NullPointerException if the "title" key has been removed from the map.
        return ((Integer) this.arguments.get("title")).intValue();
    }

    public TextItemsList getItems() {
        return (TextItemsList) this.arguments.get("items");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361907;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("title")) {
            bundle.putInt("title", ((Integer) this.arguments.get("title")).intValue());
        }
        if (this.arguments.containsKey("items")) {
            TextItemsList textItemsList = (TextItemsList) this.arguments.get("items");
            // The Parcelable test uses the declared class, not the runtime object, so every
            // instance takes the same branch; putSerializable is used only when TextItemsList is
            // not Parcelable.
            if (Parcelable.class.isAssignableFrom(TextItemsList.class) || textItemsList == null) {
                bundle.putParcelable("items", Parcelable.class.cast(textItemsList));
            } else if (Serializable.class.isAssignableFrom(TextItemsList.class)) {
                bundle.putSerializable("items", Serializable.class.cast(textItemsList));
            } else {
                // Reached only when TextItemsList implements neither interface, which turns the
                // unsupported type into a failure at navigation time instead of a missing key.
                throw new UnsupportedOperationException(TextItemsList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DriverLicenseToSelectStateDirections.class != obj.getClass()) {
            return false;
        }
        DriverLicenseToSelectStateDirections driverLicenseToSelectStateDirections = (DriverLicenseToSelectStateDirections) obj;
        // Two instances differ if either holds a key the other lacks or if their titles differ;
        // items are then compared with equals, and two nulls count as equal.
        if (this.arguments.containsKey("title") != driverLicenseToSelectStateDirections.arguments.containsKey("title") || getTitle() != driverLicenseToSelectStateDirections.getTitle() || this.arguments.containsKey("items") != driverLicenseToSelectStateDirections.arguments.containsKey("items")) {
            return false;
        }
        return getItems() == null ? driverLicenseToSelectStateDirections.getItems() == null : getItems().equals(driverLicenseToSelectStateDirections.getItems());
    }

    @Override
    public int hashCode() {
        // Hashes getItems().getItems() rather than getItems(), while equals compares the TextItemsList
        // objects themselves. Equal objects still hash alike only if equal lists always have equal
        // items fields.
        return HashCodes.combine((getTitle() + 31) * 31, getItems() != null ? getItems().getItems().hashCode() : 0, 31, 2131361907);
    }

    @Override
    public String toString() {
        return "ActionDriverLicenseFragmentToSelectStateFragment(actionId=2131361907){title=" + getTitle() + ", items=" + getItems() + "}";
    }
}
