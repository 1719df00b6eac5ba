/*
 * Reads the arguments for the item list dialog out of a Bundle and keeps them in a map: an int
 * title and a non-null TextItemsList of items. fromBundle is the only public way to build an
 * instance. It fills the values map one key at a time and throws IllegalArgumentException as soon
 * as a key is absent or items is null, so a returned object holds both keys. The typed getters
 * read back from that map, and equals, hashCode and toString go only through the getters.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItemsList;

import java.io.Serializable;
import java.util.HashMap;

public class ItemsListDialogFragmentArgs implements NavArgs {
	/**
	 * Keyed by the argument names "title" and "items"; each getter casts whatever is stored under
	 * its key.
	 */
	public final HashMap values = new HashMap();

	private ItemsListDialogFragmentArgs() {
	}

	private ItemsListDialogFragmentArgs(HashMap argumentsMap) {
		this.values.putAll(argumentsMap);
	}

	public static ItemsListDialogFragmentArgs fromBundle(Bundle bundle) {
		ItemsListDialogFragmentArgs __result = new ItemsListDialogFragmentArgs();
		// No null check follows for title because Bundle.getInt returns a primitive int, which can
		// never be null.
		if (HashUtils.containsArgument(ItemsListDialogFragmentArgs.class, bundle, "title")) {
			int title;
			title = bundle.getInt("title");
			__result.values.put("title", title);
		} else {
			throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("items")) {
			TextItemsList items;
			// Both class tests depend only on the declared type, so the branch taken is the same
			// on every call; the else rejects types a Bundle cannot carry.
			if (Parcelable.class.isAssignableFrom(TextItemsList.class) || Serializable.class.isAssignableFrom(TextItemsList.class)) {
				items = (TextItemsList) bundle.get("items");
			} else {
				throw new UnsupportedOperationException(TextItemsList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			if (items == null) {
				throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
			}
			__result.values.put("items", items);
		} else {
			throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public final TextItemsList getItems() {
		return (TextItemsList) this.values.get("items");
	}

	public final int getTitle() {
		return ((int) this.values.get("title"));
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ItemsListDialogFragmentArgs that = (ItemsListDialogFragmentArgs) object;
		// For objects built by fromBundle both sides hold both keys, so these presence checks only
		// differ if a values map was changed afterwards.
		if (this.values.containsKey("title") != that.values.containsKey("title")) {
			return false;
		}
		if (getTitle() != that.getTitle()) {
			return false;
		}
		if (this.values.containsKey("items") != that.values.containsKey("items")) {
			return false;
		}
		if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = 1;
		// Example: title 5 gives 31 * 1 + 5 = 36, and the next step adds the items part as 31 * 36
		// = 1116 plus that hash.
		result = 31 * result + getTitle();
		result = 31 * result + (getItems() != null ? getItems().getItems().hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "ItemsListDialogFragmentArgs{"
				+ "title=" + getTitle()
				+ ", items=" + getItems()
				+ "}";
	}
}
