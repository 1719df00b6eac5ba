// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model;

import io.moj.java.sdk.model.values.Battery;
import io.moj.java.sdk.model.values.DiagnosticCode;
import io.moj.java.sdk.model.values.Distance;
import io.moj.java.sdk.model.values.FuelLevel;
import io.moj.java.sdk.model.values.Heading;
import io.moj.java.sdk.model.values.Location;
import io.moj.java.sdk.model.values.Odometer;
import io.moj.java.sdk.model.values.Speed;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A vehicle and its latest telemetry, as served by the REST API and pushed over the vehicle
 * websocket. JSON: {"id", "name", "licensePlate", "vin", "pelrarioId", "currentTrip",
 * "lastModified" (ISO-8601), "location", "heading", "battery", "diagnosticCodes", "fuelLevel",
 * "odometer", "distance", "speed", "tires": {"size"}, "vinDetails": {"make", "model", "year"}}.
 */
public class Vehicle implements Serializable {
    private String id;
    private String name;
    private String licensePlate;
    private String vin;
    private String pelrarioId;
    private String currentTrip;
    private String lastModified;
    private Location location;
    private Heading heading;
    private Battery battery;
    private List<DiagnosticCode> diagnosticCodes;
    private FuelLevel fuelLevel;
    private Odometer odometer;
    private Distance distance;
    private Speed speed;
    private Tires tires;
    private VinDetails vinDetails;

    public String getId() {
        return id;
    }

    public String c() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public Location l() {
        return location;
    }

    public Heading getHeading() {
        return heading;
    }

    public String getCurrentTrip() {
        return currentTrip;
    }

    public String getTripId() {
        return currentTrip;
    }

    /** Id of the trip in progress, if any. */
    public String f() {
        return currentTrip;
    }

    public String getLastModified() {
        return lastModified;
    }

    /** Starts an empty vehicle: no telemetry, an empty code list. */
    public void d() {
        diagnosticCodes = new ArrayList<>();
    }

    public Battery e() {
        return battery;
    }

    public List<DiagnosticCode> h() {
        return diagnosticCodes;
    }

    public FuelLevel i() {
        return fuelLevel;
    }

    public String k() {
        return licensePlate;
    }

    public String q() {
        return vin;
    }

    public String getVin() {
        return vin;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    /** The name the fleet gave the vehicle. */
    public String getNickname() {
        return name;
    }

    /** Id of the device in the vehicle. */
    public String m() {
        return pelrarioId;
    }

    public Odometer n() {
        return odometer;
    }

    public Distance getDistance() {
        return distance;
    }

    public Speed o() {
        return speed;
    }

    public Tires p() {
        return tires;
    }

    public VinDetails s() {
        return vinDetails;
    }

    public void t(String pelrarioId) {
        this.pelrarioId = pelrarioId;
    }

    public void u(Odometer odometer) {
        this.odometer = odometer;
    }

    public void v(String vin) {
        this.vin = vin;
    }

    /** Tire data of the vehicle. */
    public static class Tires implements Serializable {
        private Integer size;

        /** Tire count of the vehicle. */
        public Integer a() {
            return size;
        }
    }

    /** What the VIN decodes to. */
    public static class VinDetails implements Serializable {
        private String make;
        private String model;
        private Integer year;

        public String a() {
            return make;
        }

        public String b() {
            return model;
        }

        public Integer c() {
            return year;
        }
    }
}
