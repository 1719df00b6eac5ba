/*
 * Builder registered for the internal sign-in API.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import common.CommonClient;

public final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3{
	@Override
	public final com.google.android.gms.common.api.a_2.e_2 a(Context context, Looper looper, CommonClient client,
		com.google.android.gms.common.api.a_2.c_2 options, com.google.android.gms.common.api.c_2.a_2 callbacks,
		com.google.android.gms.common.api.c_2.b_2 failureListener){
		// Options of any type other than SignInNoOptions fail here with ClassCastException, so the
		// internal API expects no-value options.
		SignInNoOptions noOptions = (SignInNoOptions)options;
		throw null;
	}
}
