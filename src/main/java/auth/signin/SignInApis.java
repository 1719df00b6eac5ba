/*
 * Builds the public sign-in client singleton API once, at class load, and registers it and an
 * internal SignInClientBuilder under two API names.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApis{
    public static final SignInApiClient API;

    static{
		// Each registration gets its own freshly created key object, so the public and internal
		// entries never share a key.
		com.google.android.gms.common.api.a_2.f_2 clientKey = new com.google.android.gms.common.api.a_2.f_2<>();
		com.google.android.gms.common.api.a_2.f_2 internalClientKey = new com.google.android.gms.common.api.a_2.f_2<>();
		API = new SignInApiClient();
		SignInClientBuilder internalBuilder = new SignInClientBuilder();
		new Scope("profile");
		new Scope("email");
		new com.google.android.gms.common.api.a_2<>("SignIn.API", API, clientKey);
		new com.google.android.gms.common.api.a_2<>("SignIn.INTERNAL_API", internalBuilder, internalClientKey);
	}
}
