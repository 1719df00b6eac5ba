// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk;

import io.moj.java.sdk.model.User;
import io.moj.java.sdk.model.Vehicle;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

/** REST endpoints, relative to {@link Environment#getApiUrl()} (signed with the bearer token). */
public interface PelrarioRestApi {

    /** The signed-in user: GET me. */
    @GET("me")
    Call<User> getMe();

    /** Updates the fields set in {@code vehicle} (nulls are left out): PATCH vehicles/{id}. */
    @PATCH("vehicles/{id}")
    Call<Vehicle> c(@Path("id") String id, @Body Vehicle vehicle);
}
