// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import java.io.Serializable;
import java.util.Objects;

/** A position fix. JSON: {"latitude", "longitude", "timestamp" (epoch millis), "address"}. */
public class Location implements Serializable {
    private Double latitude;
    private Double longitude;
    private Long timestamp;
    private Address address;

    public Address a() {
        return address;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Double b() {
        return latitude;
    }

    public Double c() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Location)) return false;
        Location that = (Location) o;
        return Objects.equals(latitude, that.latitude) && Objects.equals(longitude, that.longitude)
                && Objects.equals(timestamp, that.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, timestamp);
    }
}
