/*
 * Options type for the internal sign-in API that carries no values.
 */
package auth.signin;

public final class SignInNoOptions
implements com.google.android.gms.common.api.a_2.c_2{
	@Override
	public final boolean equals(Object other){
		throw null;
	}

	@Override
	public final int hashCode(){
		throw null;
	}
}
