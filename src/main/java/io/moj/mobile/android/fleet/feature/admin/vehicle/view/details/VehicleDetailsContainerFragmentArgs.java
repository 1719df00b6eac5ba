/*
 * Validates and copies five string arguments (title, subtitle, fleetId, fleetedVehicleId and
 * vehicleId) from a navigation Bundle into a map-backed NavArgs holder. fromBundle walks the keys
 * in that fixed order and stops at the first missing or invalid one, so it either returns a fully
 * populated instance or throws. title and subtitle must be present but may be null, while the
 * three ids must be non-null. The getters, equals, hashCode and toString all read the same map
 * keys.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import util.HashUtils;

import java.util.HashMap;

public class VehicleDetailsContainerFragmentArgs implements NavArgs {
    /**
     * Holds the five values keyed by their bundle names; raw-typed, so each getter casts to String
     * on read.
     */
    public final HashMap arguments = new HashMap();

    private VehicleDetailsContainerFragmentArgs() {
    }

    private VehicleDetailsContainerFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    /**
     * Only the title key goes through HashUtils.hasArgument; every later key is tested with
     * bundle.containsKey. Each nesting level handles one key, and the matching else branch near
     * the bottom of the method throws IllegalArgumentException naming that key when it is absent.
     */
    public static VehicleDetailsContainerFragmentArgs fromBundle(Bundle bundle) {
        VehicleDetailsContainerFragmentArgs vehicledetailscontainerfragmentargs = new VehicleDetailsContainerFragmentArgs();
        if(HashUtils.hasArgument(VehicleDetailsContainerFragmentArgs.class, bundle, "title")) {
            // No null check here: a title key present with a null value is stored as null, and
            // getTitle then returns null.
            vehicledetailscontainerfragmentargs.arguments.put("title", bundle.getString("title"));
            if(bundle.containsKey("subtitle")) {
                // Like title, a null subtitle is accepted and stored as null.
                vehicledetailscontainerfragmentargs.arguments.put("subtitle", bundle.getString("subtitle"));
                if(bundle.containsKey("fleetId")) {
                    String s = bundle.getString("fleetId");
                    // Unlike title and subtitle, the ids are rejected when null, so getFleetId,
                    // getFleetedVehicleId and getVehicleId return non-null for instances built by
                    // fromBundle.
                    if(s == null) {
                        throw new IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.");
                    } else {
                        vehicledetailscontainerfragmentargs.arguments.put("fleetId", s);
                        if(bundle.containsKey("fleetedVehicleId")) {
                            String s1 = bundle.getString("fleetedVehicleId");
                            if(s1 == null) {
                                throw new IllegalArgumentException("Argument \"fleetedVehicleId\" is marked as non-null but was passed a null value.");
                            } else {
                                vehicledetailscontainerfragmentargs.arguments.put("fleetedVehicleId", s1);
                                if(bundle.containsKey("vehicleId")) {
                                    String s2 = bundle.getString("vehicleId");
                                    if(s2 == null) {
                                        throw new IllegalArgumentException("Argument \"vehicleId\" is marked as non-null but was passed a null value.");
                                    } else {
                                        vehicledetailscontainerfragmentargs.arguments.put("vehicleId", s2);
                                        // Reached only after all five keys have been stored, which
                                        // is the single successful exit.
                                        return vehicledetailscontainerfragmentargs;
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"fleetedVehicleId\" is missing and does not have an android:defaultValue");
                        }
                    }
                } else {

                    throw new IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

    }

    public final String getFleetId() {
        return (String) arguments.get("fleetId");
    }

    public final String getFleetedVehicleId() {
        return (String) arguments.get("fleetedVehicleId");
    }

    public final String getSubtitle() {
        return (String) arguments.get("subtitle");
    }

    public final String getTitle() {
        return (String) arguments.get("title");
    }

    public final String getVehicleId() {
        return (String) arguments.get("vehicleId");
    }

    /**
     * Compares the five fields in declaration order, each first by whether its key is present and
     * then by null-aware String equals; the first mismatch returns false at once.
     */
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj != null && getClass() == obj.getClass()) {
            VehicleDetailsContainerFragmentArgs vehicledetailscontainerfragmentargs = (VehicleDetailsContainerFragmentArgs) obj;
            if(arguments.containsKey("title") != vehicledetailscontainerfragmentargs.arguments.containsKey("title")) {
                return false;
            }
            if(getTitle() != null ? !getTitle().equals(vehicledetailscontainerfragmentargs.getTitle()) : vehicledetailscontainerfragmentargs.getTitle() != null) {
                return false;
            }
            if(arguments.containsKey("subtitle") != vehicledetailscontainerfragmentargs.arguments.containsKey("subtitle")) {
                return false;
            }
            if(getSubtitle() != null ? !getSubtitle().equals(vehicledetailscontainerfragmentargs.getSubtitle()) : vehicledetailscontainerfragmentargs.getSubtitle() != null) {
                return false;
            }
            if(arguments.containsKey("fleetId") != vehicledetailscontainerfragmentargs.arguments.containsKey("fleetId")) {
                return false;
            }
            if(getFleetId() != null ? !getFleetId().equals(vehicledetailscontainerfragmentargs.getFleetId()) : vehicledetailscontainerfragmentargs.getFleetId() != null) {
                return false;
            }
            if(arguments.containsKey("fleetedVehicleId") != vehicledetailscontainerfragmentargs.arguments.containsKey("fleetedVehicleId")) {
                return false;
            }
            if(getFleetedVehicleId() != null ? !getFleetedVehicleId().equals(vehicledetailscontainerfragmentargs.getFleetedVehicleId()) : vehicledetailscontainerfragmentargs.getFleetedVehicleId() != null) {
                return false;
            }
            if(arguments.containsKey("vehicleId") != vehicledetailscontainerfragmentargs.arguments.containsKey("vehicleId")) {
                return false;
            }
            if(getVehicleId() != null ? !getVehicleId().equals(vehicledetailscontainerfragmentargs.getVehicleId()) : vehicledetailscontainerfragmentargs.getVehicleId() != null) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes as
     * ((((31+h(title))*31+h(subtitle))*31+h(fleetId))*31+h(fleetedVehicleId))*31+h(vehicleId),
     * with 0 for a null field. With every field null this gives 31^5 = 28629151. int overflow
     * wraps silently, which keeps the result stable.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int j;
        int k;
        int l;
        int i1;
        int j1;
        if(getTitle() != null) {
            j = getTitle().hashCode();
        } else {
            j = 0;
        }
        // k, l and i1 are reused in turn as accumulator and as field hash, so each assignment must
        // read its inputs before the next line overwrites them.
        k = 31 * (j + 31);
        if(getSubtitle() != null) {
            l = getSubtitle().hashCode();
        } else {
            l = 0;
        }

        i1 = 31 * (l + k);
        if(getFleetId() != null) {
            j1 = getFleetId().hashCode();
        } else {
            j1 = 0;
        }

        l = 31 * (j1 + i1);
        if(getFleetedVehicleId() != null) {
            k = getFleetedVehicleId().hashCode();
        } else {
            k = 0;
        }

        i1 = 31 * (k + l);
        if(getVehicleId() != null) {
            i = getVehicleId().hashCode();
        }
        // i keeps its starting 0 when vehicleId is null, which is why it is the one local
        // initialised up front.
        return i1 + i;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        return (new StringBuilder("VehicleDetailsContainerFragmentArgs{title=")).append(getTitle()).append(", subtitle=").append(getSubtitle()).append(", fleetId=").append(getFleetId()).append(", fleetedVehicleId=").append(getFleetedVehicleId()).append(", vehicleId=").append(getVehicleId()).append("}").toString();
    }
}
