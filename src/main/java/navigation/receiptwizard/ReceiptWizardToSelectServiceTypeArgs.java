/*
 * Navigation action toward the service-type selection screen, holding one
 * MaintenanceReceiptSelectServiceTypeParams in its arguments map under "params". The value is
 * checked for null when the object is built. getArguments turns it into a new Bundle entry, using
 * putParcelable if the class is Parcelable, else putSerializable if it is Serializable, else
 * throwing UnsupportedOperationException. getActionId reports
 * R.id.receiptwizard_to_selectServiceType. The remaining methods compare, hash and print through
 * getParams. Because the action id never varies within this class, the params alone decide
 * equality.
 */
package navigation.receiptwizard;

import androidx.navigation.NavDirections;
import util.HashCodes;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.maintenance.R;
import io.moj.mobile.android.fleet.feature.maintenance.ui.vehicleDetails.receipts.selectServiceType.MaintenanceReceiptSelectServiceTypeParams;

import java.io.Serializable;
import java.util.HashMap;

public final class ReceiptWizardToSelectServiceTypeArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The extra argument is ignored.
  public ReceiptWizardToSelectServiceTypeArgs(MaintenanceReceiptSelectServiceTypeParams params, int unused) {
    // Validation and storage happen in the private constructor, and the int passed to the public
    // one goes no further than here.
    this(params);
  }

  @SuppressWarnings("unchecked")
  private ReceiptWizardToSelectServiceTypeArgs(MaintenanceReceiptSelectServiceTypeParams params) {
    // This is the only check against null in the class, so it guards every later read of the map.
    if (params == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("params", params);
  }

  public final MaintenanceReceiptSelectServiceTypeParams getParams() {
    return (MaintenanceReceiptSelectServiceTypeParams) arguments.get("params");
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      // The cast succeeds only while the map still holds this params type under "params", because
      // the map itself is untyped.
      MaintenanceReceiptSelectServiceTypeParams params = (MaintenanceReceiptSelectServiceTypeParams) arguments.get("params");
      if (Parcelable.class.isAssignableFrom(MaintenanceReceiptSelectServiceTypeParams.class) || params == null) {
        // isAssignableFrom is evaluated on the declared class, so the same branch is taken on
        // every call for a non-null value.
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(MaintenanceReceiptSelectServiceTypeParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        throw new UnsupportedOperationException(MaintenanceReceiptSelectServiceTypeParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.receiptwizard_to_selectServiceType;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptWizardToSelectServiceTypeArgs that = (ReceiptWizardToSelectServiceTypeArgs) object;
    // A map without the key and a map with a null value both make getParams return null, so
    // presence is compared before the values.
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The params hash, 0 for null, is combined with the action id through HashCodes.combine,
    // matching the fields equals depends on.
    return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, getActionId());
  }

  @Override
  public final String toString() {
    // Prints the action id and the params, for example
    // "ReceiptWizardToSelectServiceType(actionId=" plus the id plus "){params=" plus the params
    // text plus "}".
    return "ReceiptWizardToSelectServiceType(actionId=" + getActionId() + "){" +
        "params=" + getParams() +
        "}";
  }
}
