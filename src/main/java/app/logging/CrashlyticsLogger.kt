/*
 * Logs each message to Crashlytics regardless of level or tag, and records any throwable as an
 * exception. onAttach fetches Crashlytics from the default FirebaseApp and throws if it is
 * missing. Until then, publish does nothing.
 */
package app.logging

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LogSink
import java.util.logging.Level

class CrashlyticsLogger : LogSink {

	private var crashlytics: FirebaseCrashlytics? = null

	override fun onAttach() {
		crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
			?: throw NullPointerException("FirebaseCrashlytics component is not present.")
	}

	override fun publish(level: Level, tag: String, msg: String, e: Throwable?) {
		crashlytics?.log(msg)

		if (e != null) {
			crashlytics?.recordException(e)
		}

	}

	override fun onDetach() {}

}
