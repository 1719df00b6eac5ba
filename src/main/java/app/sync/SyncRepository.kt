package app.sync

import app.state.ErrorResult
import auth.Identifier

interface SyncRepository {

	/**
	 * Returns an ErrorResult for the password-reset request of the given identifier.
	 */
	suspend fun forgotPassword(identifier: Identifier): ErrorResult
	suspend fun resetPassword(password: String, confirmPassword: String, token: String): ErrorResult

}
