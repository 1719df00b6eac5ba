/*
 * Abstract holder whose subclasses expose a stored Throwable through getError.
 */
package auth.failure;

public abstract class FailureHolder{
	public abstract Throwable getError();
}
