/*
 * Navigation directions that carry four required arguments to a tire-scanner destination: a
 * TireLocation, a title, a fleet id and a vehicle id. The constructor checks them for null and
 * stores them in a HashMap keyed by argument name. The getters read back from that map, and
 * equals, hashCode, getArguments and toString all derive their results from it. getArguments
 * copies each present entry into a new Bundle, choosing parcelable or serializable storage for the
 * location.
 */
package navigation.elmetra;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodes;

public final class ToTireScannerArgs
implements NavDirections {
    /**
     * Keyed by the argument names used throughout this class. The constructor leaves all four keys
     * present with non-null values, since it throws otherwise.
     */
    public final HashMap arguments;

    /**
     * Delegates to the private constructor, which validates and stores the four values.
     */
    public ToTireScannerArgs(TireLocation tireLocation, String title, String fleetId, String vehicleId, int flags) {
        this(tireLocation, title, fleetId, vehicleId);
    }

    /**
     * Checks the arguments in the order tireLocation, title, fleetId, vehicleId, and throws
     * IllegalArgumentException naming the first null one. For example, a null fleetId with the
     * others set fails with the fleetId message after tireLocation and title were already put. The
     * half-built object is never returned.
     */
    private ToTireScannerArgs(TireLocation tireLocation, String title, String fleetId, String vehicleId) {
        this.arguments = new HashMap();
        if (tireLocation != null){
            this.arguments.put("tireLocation", tireLocation);
            if (title != null){
                this.arguments.put("title", title);
                if (fleetId != null) {
                    this.arguments.put("fleetId", fleetId);
                    if (vehicleId != null) {
                        this.arguments.put("vehicleId", vehicleId);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"tireLocation\" is marked as non-null but was passed a null value.");
    }

    /**
     * Fixed action id for this navigation. hashCode folds in the same constant.
     */
    @Override
    public final int getActionId() {
        return 2131363316;
    }

    /**
     * Equal only to another object of exactly this class. For each of the four keys, both maps
     * must agree on whether it is present, and the values must be equal, with null matching null.
     */
    @Override
    public final boolean equals(Object other){
        if (this == other){
            return true;
        }
        if (other != null){
            Class otherClass = other.getClass();
            if (ToTireScannerArgs.class == otherClass) {
                ToTireScannerArgs that = (ToTireScannerArgs)other;
                if (this.arguments.containsKey("tireLocation") != that.arguments.containsKey("tireLocation")) {
                    return false;
                }
                if (this.getTireLocation() != null){
                    if (!this.getTireLocation().equals(that.getTireLocation())) {
                        return false;
                    }
                }
                else if (that.getTireLocation() != null) {
                    return false;
                }
                if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                }
                if (this.getTitle() != null){
                    if (!this.getTitle().equals(that.getTitle())) {
                        return false;
                    }
                }
                else if (that.getTitle() != null) {
                    return false;
                }
                if (this.arguments.containsKey("fleetId") != that.arguments.containsKey("fleetId")) {
                    return false;
                }
                if (this.getFleetId() != null){
                    if (!this.getFleetId().equals(that.getFleetId())) {
                        return false;
                    }
                }
                else if (that.getFleetId() != null) {
                    return false;
                }
                if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
                    return false;
                }
                // vehicleId is the last field checked, so its comparison decides the result
                // directly.
                if (this.getVehicleId() != null){
                    return this.getVehicleId().equals(that.getVehicleId());
                }
                if (that.getVehicleId() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * Each getter casts its map entry. A missing key yields null, and a value of another type
     * throws ClassCastException.
     */
    public final String getFleetId(){
        return (String)this.arguments.get("fleetId");
    }

    public final String getTitle(){
        return (String)this.arguments.get("title");
    }

    public final TireLocation getTireLocation(){
        return (TireLocation)this.arguments.get("tireLocation");
    }

    public final String getVehicleId(){
        return (String)this.arguments.get("vehicleId");
    }

    /**
     * Combines the four values in the same order equals compares them, with a null value counting
     * as 0, so equal objects hash alike.
     */
    @Override
    public final int hashCode(){
        TireLocation location = this.getTireLocation();
        int vehicleHash = 0;
        int result;
        if (location != null) {
            result = this.getTireLocation().hashCode();
        } else {
            result = 0;
        }

        // Each step adds the next hash and multiplies by 31. For example, a location hash of 5
        // gives (5+31)*31 = 1116, and a title hash of 2 then gives (1116+2)*31 = 34658.
        result = (result + 31) * 31;
        String text = this.getTitle();
        int fieldHash;
        if (text != null) {
            fieldHash = this.getTitle().hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.getFleetId();
        if (text != null) {
            fieldHash = this.getFleetId().hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 31;
        text = this.getVehicleId();
        if (text != null) {
            vehicleHash = this.getVehicleId().hashCode();
        }
        // The vehicle hash, the multiplier 31 and the action id go to HashCodes.combine for the
        // final step.
        return HashCodes.combine(result, vehicleHash, 31, 2131363316);
    }

    /**
     * Builds a fresh Bundle on each call, copying only the keys present in the map, under the same
     * names.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("tireLocation")) {
            TireLocation location = (TireLocation)this.arguments.get("tireLocation");
            // The isAssignableFrom checks test the declared TireLocation class rather than the
            // instance, so every non-null location takes the same branch. A null location is
            // stored through putParcelable.
            if (Parcelable.class.isAssignableFrom(TireLocation.class) || location == null){
                bundle.putParcelable("tireLocation", Parcelable.class.cast(location));
            }
            else{
                // A type that is neither Parcelable nor Serializable cannot go into a Bundle, so
                // this throws UnsupportedOperationException.
                if (!Serializable.class.isAssignableFrom(TireLocation.class)){
                    throw new UnsupportedOperationException(TireLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("tireLocation", Serializable.class.cast(location));
            }
        }

        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String)this.arguments.get("title"));
        }

        if (this.arguments.containsKey("fleetId")) {
            bundle.putString("fleetId", (String)this.arguments.get("fleetId"));
        }

        if (this.arguments.containsKey("vehicleId")) {
            bundle.putString("vehicleId", (String)this.arguments.get("vehicleId"));
        }
        return bundle;
    }

    @Override
    public final String toString() {
        // Prints the action id and the four values. A value prints as null when its key is absent.
        return "ToTireScannerFragment(actionId=" + this.getActionId() + "){tireLocation=" + this.getTireLocation() + ", title=" + this.getTitle() + ", fleetId=" + this.getFleetId() + ", vehicleId=" + this.getVehicleId() + "}";
    }
}
