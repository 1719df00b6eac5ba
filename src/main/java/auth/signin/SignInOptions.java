/*
 * Options type for the sign-in API, with a shared DEFAULT_OPTIONS instance built from all-false
 * and all-null arguments.
 */
package auth.signin;

import common.CommonUtils;

import java.util.Arrays;

public final class SignInOptions implements com.google.android.gms.common.api.a_2.c_2{
	public static final SignInOptions DEFAULT_OPTIONS;
	
	static{
		DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);
	}
	
	public SignInOptions(boolean firstFlag, boolean secondFlag, String firstValue, boolean thirdFlag, String secondValue, String thirdValue, boolean fourthFlag,
		Long firstNumber, Long secondNumber, SignInExtras extras){
		
	}
	
	/**
	 * The class holds no instance fields, so equality depends on type alone: any SignInOptions
	 * equals any other, and a non-SignInOptions or null argument gives false.
	 */
	@Override
	public final boolean equals(Object other){
		if(other == this){
			return true;
		}

		if(!(other instanceof SignInOptions)){
			return false;
		}

		((SignInOptions) other).getClass();
		return CommonUtils.equal(null, null) && CommonUtils.equal(null, null)
			&& CommonUtils.equal(null, null) && CommonUtils.equal(null, null)
			&& CommonUtils.equal(null, null);
	}

	/**
	 * Every value in the array is fixed, so each instance returns the same hash, which keeps
	 * hashCode consistent with equals.
	 */
	@Override
	public final int hashCode(){
		Object[] values = new Object[9];
		values[0] = Boolean.FALSE;
		values[1] = Boolean.FALSE;
		values[2] = null;
		values[3] = Boolean.FALSE;
		values[4] = Boolean.FALSE;
		values[5] = null;
		values[6] = null;
		values[7] = null;
		values[8] = null;
		return Arrays.hashCode(values);
	}
}
