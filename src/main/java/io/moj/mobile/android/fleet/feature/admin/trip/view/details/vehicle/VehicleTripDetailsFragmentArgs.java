/*
 * Unpacks the single required vehicleTripDetailsDTO argument from a navigation Bundle into a
 * map-backed NavArgs holder and exposes it through a typed getter. Both constructors are private,
 * so fromBundle is the only public way to build an instance. The getter, equals, hashCode and
 * toString all read the same map key, so they stay consistent with each other.
 */
package io.moj.mobile.android.fleet.feature.admin.trip.view.details.vehicle;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import util.HashUtils;

import io.moj.mobile.android.fleet.data.entitiy.trip.VehicleTripDetailsDTO;

import java.io.Serializable;
import java.util.HashMap;

public class VehicleTripDetailsFragmentArgs implements NavArgs {
    /**
     * Holds argument values keyed by their bundle names; the map is raw-typed, so each getter
     * casts on read, and a value of another type fails with ClassCastException at that read rather
     * than when it is stored.
     */
    public final HashMap arguments = new HashMap();

    private VehicleTripDetailsFragmentArgs() {
    }

    /**
     * Copies the given map's entries into arguments; the passed map itself is not kept.
     */
    private VehicleTripDetailsFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    /**
     * Checks run in order: presence, then type, then nullness, and each failure throws instead of
     * returning a partial object. A missing key gives IllegalArgumentException, a DTO class that
     * is neither Parcelable nor Serializable gives UnsupportedOperationException, and a stored
     * null gives IllegalArgumentException.
     */
    public static VehicleTripDetailsFragmentArgs fromBundle(Bundle bundle) {
        VehicleTripDetailsFragmentArgs vehicleTripDetailsFragmentArgs = new VehicleTripDetailsFragmentArgs();
        if(HashUtils.hasArgument(VehicleTripDetailsFragmentArgs.class, bundle, "vehicleTripDetailsDTO")) {
            if(Parcelable.class.isAssignableFrom(VehicleTripDetailsDTO.class) || Serializable.class.isAssignableFrom(VehicleTripDetailsDTO.class)) {
                VehicleTripDetailsDTO vehicleTripDetailsDTO = (VehicleTripDetailsDTO) bundle.get("vehicleTripDetailsDTO");
                if(vehicleTripDetailsDTO == null) {
                    throw new IllegalArgumentException("Argument \"vehicleTripDetailsDTO\" is marked as non-null but was passed a null value.");
                } else {
                    vehicleTripDetailsFragmentArgs.arguments.put("vehicleTripDetailsDTO", vehicleTripDetailsDTO);
                    return vehicleTripDetailsFragmentArgs;
                }
            } else {
                throw new UnsupportedOperationException(VehicleTripDetailsDTO.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleTripDetailsDTO\" is missing and does not have an android:defaultValue");
        }
    }

    public final VehicleTripDetailsDTO getVehicleTripDetailsDTO() {
        return (VehicleTripDetailsDTO) arguments.get("vehicleTripDetailsDTO");
    }

    /**
     * Equal only to another instance of exactly this class whose map agrees on whether the key is
     * present and whose DTOs match by the DTO's own equals; two null DTOs count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else {
            if(obj != null && getClass() == obj.getClass()) {
                VehicleTripDetailsFragmentArgs vehicletripdetailsfragmentargs = (VehicleTripDetailsFragmentArgs) obj;
                if(arguments.containsKey("vehicleTripDetailsDTO") != vehicletripdetailsfragmentargs.arguments.containsKey("vehicleTripDetailsDTO")) {
                    return false;
                }
                if(getVehicleTripDetailsDTO() != null ? !getVehicleTripDetailsDTO().equals(vehicletripdetailsfragmentargs.getVehicleTripDetailsDTO()) : vehicletripdetailsfragmentargs.getVehicleTripDetailsDTO() != null) {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Seeds with 31 and adds the DTO hash, so a null DTO hashes to 31 and a DTO hashing to 5 gives
     * 36; equal objects hash alike because both methods read the same value.
     */
    @Override
    public final int hashCode() {
        int i;
        if(getVehicleTripDetailsDTO() != null) {
            i = getVehicleTripDetailsDTO().hashCode();
        } else {
            i = 0;
        }
        return 31 + i;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("VehicleTripDetailsFragmentArgs{vehicleTripDetailsDTO=")).append(getVehicleTripDetailsDTO()).append("}").toString();
    }
}
