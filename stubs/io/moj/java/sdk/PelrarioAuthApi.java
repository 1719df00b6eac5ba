// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk;

import io.moj.java.sdk.model.request.ForgotPasswordRequest;
import io.moj.java.sdk.model.request.ResetPasswordRequest;
import io.moj.java.sdk.model.response.AuthResponse;
import io.moj.java.sdk.model.response.RegistrationResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** Account endpoints, relative to {@link Environment#getAccountsUrl()}. */
public interface PelrarioAuthApi {

    /** Password grant: POST oauth2/token (form), answers {@link AuthResponse}. */
    @FormUrlEncoded
    @POST("oauth2/token")
    Call<AuthResponse> token(@Field("grantType") String grantType,
                             @Field("username") String username,
                             @Field("password") String password,
                             @Field("clientId") String clientId,
                             @Field("clientSecret") String clientSecret,
                             @Field("deviceId") String deviceId,
                             @Field("scope") String scope);

    /** Refresh grant ("refresh_token"): POST oauth2/token (form), answers {@link AuthResponse}. */
    @FormUrlEncoded
    @POST("oauth2/token")
    Call<AuthResponse> f(@Field("grantType") String grantType,
                         @Field("refreshToken") String refreshToken,
                         @Field("clientId") String clientId,
                         @Field("clientSecret") String clientSecret,
                         @Field("deviceId") String deviceId);

    /** Sends a reset link: POST account/forgot-password with a basic client header. */
    @POST("account/forgot-password")
    Call<RegistrationResponse> b(@Header("Authorization") String basicAuthHeader,
                                 @Body ForgotPasswordRequest request);

    /** Sets a new password with the emailed token: POST account/reset-password. */
    @POST("account/reset-password")
    Call<RegistrationResponse> d(@Header("Authorization") String basicAuthHeader,
                                 @Body ResetPasswordRequest request);
}
