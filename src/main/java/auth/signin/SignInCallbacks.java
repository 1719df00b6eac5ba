/*
 * Callback contract for a sign-in client: disconnect, and receive a SignInResult.
 */
package auth.signin;

import response.SignInResult;

public interface SignInCallbacks
extends com.google.android.gms.common.api.a_2.e_2{
	void disconnect();

	void handleResult(SignInResult result);
}
