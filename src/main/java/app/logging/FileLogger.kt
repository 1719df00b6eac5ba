/*
 * Sends log records to a daily-rolling logback file in AppPaths.logDirPath. onAttach stops the
 * logback context, builds an encoder, a time-based policy and an appender, and adds the appender
 * to the root logger. publish maps java.util.logging levels to SLF4J calls with the tag prefixed.
 * onDetach removes the appender and stops the context again. publish does nothing before onAttach
 * and after onDetach, because logger is null then.
 */
package app.logging

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import config.AppPaths
import logging.LogSink
import org.slf4j.LoggerFactory
import java.io.File
import java.util.logging.Level

class FileLogger : LogSink {

	private val logDir = File(AppPaths.logDirPath)
	private var logger: org.slf4j.Logger? = null
	private var appender: RollingFileAppender<ILoggingEvent>? = null

	override fun onAttach() {
		val context = LoggerFactory.getILoggerFactory() as LoggerContext

		// Logback's stop also resets the context, which clears any earlier configuration before
		// the new appender is added.
		context.stop()

		if (!logDir.exists()) {
			logDir.mkdirs()
		}

		val encoder = PatternLayoutEncoder().apply {
			setContext(context)
			pattern = "%d{HH:mm:ss.SSS} [%thread] %-5level %msg%n"
			start()
		}

		val rollingPolicy = TimeBasedRollingPolicy<ILoggingEvent>().apply {
			setContext(context)
			// Rolled files carry their day in the name, and setMaxHistory(3) keeps three periods
			// of them.
			fileNamePattern = "${logDir.absolutePath}/logfile.%d{yyyy-MM-dd}.log"
			setMaxHistory(3)
		}

		val appender = RollingFileAppender<ILoggingEvent>().apply {
			setContext(context)
			setEncoder(encoder)
			setFile("${logDir.absolutePath}/logfile.log")
			// The policy is started once it knows the appender it rolls
			rollingPolicy.setParent(this)
			rollingPolicy.start()
			setRollingPolicy(rollingPolicy)
			setTriggeringPolicy(rollingPolicy)
			start()
		}

		val rootLogger: Logger = LoggerFactory.getILoggerFactory().getLogger(Logger.ROOT_LOGGER_NAME) as Logger
		rootLogger.addAppender(appender)
		this.appender = appender

		// Events from this logger reach the file through the root logger's appender.
		logger = LoggerFactory.getILoggerFactory().getLogger("")
	}

	override fun publish(level: Level, tag: String, msg: String, e: Throwable?) {
		val formatted = "$tag: $msg"

		// Levels other than these five, such as CONFIG or FINEST, are dropped.
		if (level == Level.WARNING) {
			logger?.warn(formatted, e)
		} else if (level == Level.SEVERE) {
			logger?.error(formatted, e)
		} else if (level == Level.INFO) {
			logger?.info(formatted, e)
		} else if (level == Level.FINE) {
			logger?.debug(formatted, e)
		} else if (level == Level.FINER) {
			logger?.trace(formatted, e)
		}
	}

	override fun onDetach() {
		val rootLogger: Logger = LoggerFactory.getILoggerFactory().getLogger(Logger.ROOT_LOGGER_NAME) as Logger

		rootLogger.detachAppender(appender)

		val context = LoggerFactory.getILoggerFactory() as LoggerContext

		// Stopping the context shuts down what remains of the setup, and clearing logger turns
		// later publish calls into no-ops.
		context.stop()

		logger = null
	}

}
