/*
 * Passes each record from the SDK's Log.Logger callback unchanged to AppLogger.DEFAULT.dispatch.
 */
package app.logging

import io.moj.java.sdk.logging.Log
import logging.AppLogger
import java.util.logging.Level

class ForwardingLogger : Log.Logger {
	override fun a(level: Level, tag: String, msg: String, e: Throwable?) {
		AppLogger.DEFAULT.dispatch(level, tag, msg, e)
	}
}
