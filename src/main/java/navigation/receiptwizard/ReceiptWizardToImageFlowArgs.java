/*
 * Navigation action toward the maintenance image flow that holds a single
 * MaintenanceImageFlowParams in its arguments map under "params". Construction validates the value
 * as non-null, and getArguments later packs it into a new Bundle under the same key. The Bundle
 * method is chosen by whether the params class is Parcelable or Serializable, and an exception is
 * thrown if it is neither. The action id is always R.id.receiptwizard_to_imageflow, so equality
 * and hashing depend only on the stored params.
 */
package navigation.receiptwizard;

import androidx.navigation.NavDirections;
import util.HashCodes;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.maintenance.R;
import io.moj.mobile.android.fleet.library.navigation.params.maintenance.MaintenanceImageFlowParams;

import java.io.Serializable;
import java.util.HashMap;

public final class ReceiptWizardToImageFlowArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  // The extra argument is ignored.
  public ReceiptWizardToImageFlowArgs(MaintenanceImageFlowParams params, int unused) {
    this(params);
  }

  @SuppressWarnings("unchecked")
  private ReceiptWizardToImageFlowArgs(MaintenanceImageFlowParams params) {
    // A null params is rejected immediately rather than surfacing later as a null argument at the
    // destination.
    if (params == null) {
      throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("params", params);
  }

  public final MaintenanceImageFlowParams getParams() {
    return (MaintenanceImageFlowParams) arguments.get("params");
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("params")) {
      MaintenanceImageFlowParams params = (MaintenanceImageFlowParams) arguments.get("params");
      // Parcelable is checked before Serializable, so a class implementing both is written with
      // putParcelable. A null value falls into the same branch.
      if (Parcelable.class.isAssignableFrom(MaintenanceImageFlowParams.class) || params == null) {
        __result.putParcelable("params", Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(MaintenanceImageFlowParams.class)) {
        __result.putSerializable("params", Serializable.class.cast(params));
      } else {
        // This throw is reached only when the params class implements neither interface and the
        // value is non-null.
        throw new UnsupportedOperationException(MaintenanceImageFlowParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.receiptwizard_to_imageflow;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptWizardToImageFlowArgs that = (ReceiptWizardToImageFlowArgs) object;
    // The key may be absent in one object and mapped to null in the other. This check tells those
    // cases apart before the values are compared.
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
    // 0 when params is null.
    return HashCodes.combine(31, getParams() != null ? getParams().hashCode() : 0, 31, getActionId());
  }

  @Override
  public final String toString() {
    // The output looks like "ReceiptWizardToImageFlow(actionId=" plus the id, then "){params="
    // plus the params text, then "}".
    return "ReceiptWizardToImageFlow(actionId=" + getActionId() + "){" +
        "params=" + getParams() +
        "}";
  }
}
