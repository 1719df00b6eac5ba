package app.sync

import app.state.ErrorResult
import auth.Identifier

interface SyncRepository {

	/**
	 * Returns an ErrorResult for the upload of the given identifier.
	 */
	suspend fun upload(identifier: Identifier): ErrorResult
	suspend fun send(password: String, confirmPassword: String, token: String): ErrorResult

}
