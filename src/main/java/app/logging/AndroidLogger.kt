/*
 * Writes SEVERE through Log.e and INFO through Log.i, with the throwable. WARNING, FINE and FINER
 * are dropped, and attach and detach do nothing.
 */
package app.logging

import android.util.Log
import logging.LogSink
import java.util.logging.Level

class AndroidLogger : LogSink {
	override fun onAttach() {}

	override fun publish(level: Level, tag: String, msg: String, e: Throwable?) {
		when (level) {
			Level.SEVERE -> {
				Log.e(tag, msg, e)
			}

			Level.WARNING -> {}
			Level.INFO -> Log.i(tag, msg, e)
			Level.FINE -> {}
			Level.FINER -> {}
		}
	}

	override fun onDetach() {}

}
