/*
 * Validates and copies four required, non-null string arguments from a navigation Bundle into a
 * map-backed NavArgs holder: fleetId, fleetedVehicleId, vehicleName and vehicleId. fromBundle
 * checks them in that fixed order and throws at the first missing or null one, so a returned
 * instance always has all four set. The getters read the stored strings, and equals, hashCode and
 * toString combine them in the same order.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.edit;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class VehicleDetailsEditFragmentArgs implements NavArgs {
    /**
     * Raw-typed map of the four values keyed by bundle name; each getter casts to String on read.
     */
    public final HashMap arguments = new HashMap();

    private VehicleDetailsEditFragmentArgs() {
    }

    private VehicleDetailsEditFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    /**
     * Each nested level stores one key and moves to the next. A missing key throws "Required
     * argument ... is missing" from the matching else branch lower down, and a null value throws
     * "... marked as non-null" immediately.
     */
    public static VehicleDetailsEditFragmentArgs fromBundle(Bundle bundle) {
        VehicleDetailsEditFragmentArgs vehicledetailseditfragmentargs = new VehicleDetailsEditFragmentArgs();
        // Only fleetId is checked through HashUtils.hasArgument; the other three keys use
        // bundle.containsKey.
        if(HashUtils.hasArgument(VehicleDetailsEditFragmentArgs.class, bundle, "fleetId")) {
            String s = bundle.getString("fleetId");
            if(s == null) {
                throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
            } else {
                vehicledetailseditfragmentargs.arguments.put("fleetId", s);
                // fleetId has already been put into the map here, but an exception on a later key
                // discards the whole object, so no partial instance escapes.
                if(bundle.containsKey("fleetedVehicleId")) {
                    String s1 = bundle.getString("fleetedVehicleId");
                    if(s1 == null) {
                        throw new IllegalArgumentException("Argument \"fleetedVehicleId\" is marked as non-null but was passed a null value.");
                    } else {
                        vehicledetailseditfragmentargs.arguments.put("fleetedVehicleId", s1);
                        if(bundle.containsKey("vehicleName")) {
                            String s2 = bundle.getString("vehicleName");
                            if(s2 == null) {
                                throw new IllegalArgumentException("Argument \"vehicleName\" is marked as non-null but was passed a null value.");
                            } else {
                                vehicledetailseditfragmentargs.arguments.put("vehicleName", s2);
                                if(bundle.containsKey("vehicleId")) {
                                    String s3 = bundle.getString("vehicleId");
                                    if(s3 == null) {
                                        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
                                    } else {
                                        vehicledetailseditfragmentargs.arguments.put("vehicleId", s3);
                                        // The sole successful exit, reached only after all four
                                        // values have passed their null checks.
                                        return vehicledetailseditfragmentargs;
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"vehicleName\" is missing and does not have an android:defaultValue");
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"fleetedVehicleId\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue");
        }

    }

    public final String getFleetId() {
        return (String) arguments.get("fleetId");
    }

    public final String getFleetedVehicleId() {
        return (String) arguments.get("fleetedVehicleId");
    }

    public final String getVehicleId() {
        return (String) arguments.get("vehicleId");
    }

    public final String getVehicleName() {
        return (String) arguments.get("vehicleName");
    }

    /**
     * Walks fleetId, fleetedVehicleId, vehicleName and vehicleId in order, comparing key presence
     * and then null-aware String equality; the first difference returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj != null && getClass() == obj.getClass()) {
            VehicleDetailsEditFragmentArgs vehicledetailseditfragmentargs = (VehicleDetailsEditFragmentArgs) obj;
            if(arguments.containsKey("fleetId") != vehicledetailseditfragmentargs.arguments.containsKey("fleetId")) {
                return false;
            }
            if(getFleetId() != null ? !getFleetId().equals(vehicledetailseditfragmentargs.getFleetId()) : vehicledetailseditfragmentargs.getFleetId() != null) {
                return false;
            }
            if(arguments.containsKey("fleetedVehicleId") != vehicledetailseditfragmentargs.arguments.containsKey("fleetedVehicleId")) {
                return false;
            }
            if(getFleetedVehicleId() != null ? !getFleetedVehicleId().equals(vehicledetailseditfragmentargs.getFleetedVehicleId()) : vehicledetailseditfragmentargs.getFleetedVehicleId() != null) {
                return false;
            }
            if(arguments.containsKey("vehicleName") != vehicledetailseditfragmentargs.arguments.containsKey("vehicleName")) {
                return false;
            }
            if(getVehicleName() != null ? !getVehicleName().equals(vehicledetailseditfragmentargs.getVehicleName()) : vehicledetailseditfragmentargs.getVehicleName() != null) {
                return false;
            }
            if(arguments.containsKey("vehicleId") != vehicledetailseditfragmentargs.arguments.containsKey("vehicleId")) {
                return false;
            }
            if(getVehicleId() != null ? !getVehicleId().equals(vehicledetailseditfragmentargs.getVehicleId()) : vehicledetailseditfragmentargs.getVehicleId() != null) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Computes (((31+h(fleetId))*31+h(fleetedVehicleId))*31+h(vehicleName))*31+h(vehicleId), using
     * 0 for a null field. With all four null the result is 31^4 = 923521, and int overflow simply
     * wraps.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int j;
        int k;
        int l;
        int i1;
        int j1;
        if(getFleetId() != null) {
            j = getFleetId().hashCode();
        } else {
            j = 0;
        }

        k = 31 * (j + 31);
        if(getFleetedVehicleId() != null) {
            l = getFleetedVehicleId().hashCode();
        } else {
            l = 0;
        }

        i1 = 31 * (l + k);
        if(getVehicleName() != null) {
            j1 = getVehicleName().hashCode();
        } else {
            j1 = 0;
        }
        // j and k are reused here for the running total and the last field hash, so their earlier
        // values must already have been consumed.
        j = 31 * (j1 + i1);
        if(getVehicleId() != null) {
            k = getVehicleId().hashCode();
        } else {
            k = 0;
        }

        return j + k;
    }

    @Override
    public final String toString() {
        // Lists the four fields in the same order that equals and hashCode use.
        return (new StringBuilder("VehicleDetailsEditFragmentArgs{fleetId=")).append(getFleetId()).append(", fleetedVehicleId=").append(getFleetedVehicleId()).append(", vehicleName=").append(getVehicleName()).append(", vehicleId=").append(getVehicleId()).append("}").toString();
    }
}
