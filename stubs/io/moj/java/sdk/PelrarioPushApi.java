// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk;

import io.moj.java.sdk.model.push.Observer;
import io.moj.java.sdk.model.response.MessageResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Push-observer endpoints, relative to {@link Environment#getPushUrl()} (signed with the bearer token). */
public interface PelrarioPushApi {

    /** Creates or replaces the observer of that name: PUT {resource}/{id}/observers, e.g. activities/{id}/observers. */
    @PUT("{resource}/{id}/observers")
    Call<Observer> updateObserver(@Path(value = "resource", encoded = true) String resourcePath,
                                  @Path("id") String recordId,
                                  @Body Observer observer);

    /** Removes the observers delivering to this transport key (e.g. "gcm://token"): DELETE observers?key=. */
    @DELETE("observers")
    Call<MessageResponse> removeObserver(@Query("key") String recordId);
}
