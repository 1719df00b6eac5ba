/*
 * Bridges web socket callbacks into the producer of the vehicle stream built in
 * DefaultVehicleRemoteDataSource. Each response is parsed with the source's Gson into a Vehicle
 * and sent to the producer. A connection failure or a disconnection closes the producer with an
 * IOException, which ends the flow for its collector. Other events are only logged.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.data.datasource

import com.google.gson.JsonSyntaxException
import com.neovisionaries.ws.client.WebSocketException
import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.websocket.PelrarioWebSocketListener
import io.moj.mobile.android.fleet.base.util.extension.trySendSafely
import kotlinx.coroutines.channels.ProducerScope
import logging.AppLogger
import app.util3.simpleClassName
import java.io.IOException

class VehicleWebSocketListener(
    private val source: DefaultVehicleRemoteDataSource,
    private val producer: ProducerScope<Vehicle>,
) : PelrarioWebSocketListener() {
    override fun onConnectError(exception: WebSocketException?) {
        AppLogger.logFine(source.simpleClassName, "Vehicle WS, onConnectError", exception)
        producer.close(IOException("Unable to connect", exception))
    }

    override fun onConnected() {
        AppLogger.logFine(source.simpleClassName, "Vehicle WS, onConnected", null)
    }

    override fun onDisconnected() {
        AppLogger.logFine(source.simpleClassName, "Vehicle WS, onDisconnected", null)
        producer.close(IOException("Socket disconnected"))
    }

    /**
     * Errors are only logged here and do not close the producer, so the stream stays open.
     */
    override fun onError(error: Exception?) {
        AppLogger.logFine(source.simpleClassName, "Vehicle WS, onError", error)
    }

    override fun onResponse(response: String?) {
        AppLogger.logFine(source.simpleClassName, "Vehicle WS, onResponse: $response", null)
        try {
            val vehicle = source.gson.fromJson(response, Vehicle::class.java)
            producer.trySendSafely(vehicle)
        } catch (e: JsonSyntaxException) {
            AppLogger.logFine(source.simpleClassName, "Vehicle WS, jsonException", e)
        }
    }
}
