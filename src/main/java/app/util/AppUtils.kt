/*
 * Groups static helpers with a single instance type that serves as several platform callbacks. The
 * companion supplies fixed service iterators, hash-combining steps, string concatenation,
 * FieldSpec builder steps, and metric and log calls. An instance acts as a CameraX surface
 * provider backed by an off-screen SurfaceTexture, as a Media3 decoder selector and DRM provider,
 * and as a listener-list event. The secondary constructor ignores its arguments.
 */
package app.util

import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import callback.CallbackDescriptor
import com.google.firebase.encoders.proto.a_2
import com.google.firebase.perf.util.Timer
import defaults.DefaultFactoryService
import defaults.DefaultHandlerService
import executor.SurfaceExecutors
import factory.FactoryService
import fields.FieldSpec
import handler.HandlerService
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import metrics.MetricBuilder
import playback.PlaybackListener
import properties.PropertySource
import registry.CallbackRegistry
import reporting.MetricReporter
import surface.SurfaceResultListener
import text.TextValue

class AppUtils() : ListenerList.Event, Preview.SurfaceProvider, ExoMediaDrm.Provider, MediaCodecSelector {
    constructor(entry: PlaybackListener.Entry, value: Float) : this() {
    }

    companion object {
        /**
         * Returns an iterator over a single DefaultFactoryService. Any failure while creating it
         * is rethrown as ServiceConfigurationError, the error type java.util.ServiceLoader uses.
         */
        @JvmStatic
        fun loadFactoryServices(): Iterator<FactoryService> {
            return try {
                Arrays.asList<FactoryService>(DefaultFactoryService())
                        .iterator()
            }
            catch (ex: Throwable) {
                throw ServiceConfigurationError(ex.message, ex)
            }
        }


        /**
         * One step of a seed-and-multiply hash. For example, seed 17, value 0f (whose hashCode is
         * 0) and multiplier 31 give 527. Int overflow wraps silently.
         */
        @JvmStatic
        fun hashFloat(value: Float, seed: Int, multiplier: Int): Int {
            return ((seed + value.hashCode()) * multiplier)
        }


        /**
         * The same step for a list. List.hashCode depends on element order and contents, so equal
         * lists give equal results.
         */
        @JvmStatic
        fun hashList(list: List<*>, seed: Int, multiplier: Int): Int {
            return ((seed + list.hashCode()) * multiplier)
        }


        /**
         * The inflater uses the ViewGroup's own context. ctx is only the expression text reported
         * if inflate returns null. When attachToRoot is true and a parent is given, inflate
         * returns the parent rather than the new layout root.
         */
        @JvmStatic
        fun inflateView(context: ViewGroup, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean, ctx: String): View {
            val inflater = LayoutInflater.from(context.context)
            val view = inflater.inflate(layoutId, parent, attachToRoot)
            Intrinsics.checkNotNullExpressionValue(view, ctx)
            return view
        }

        /**
         * Adds one property from phase and builds, but the built spec is not returned. Instead the
         * caller gets a fresh builder seeded with platformHint.
         */
        @JvmStatic
        fun prepareBuilder(phase: PropertySource, buildModelPart: FieldSpec.Builder, platformHint: String): FieldSpec.Builder {
            buildModelPart.addProperty(phase.create())
            buildModelPart.build()
            return FieldSpec.Builder(platformHint)
        }

        /**
         * Does the same first step as prepareBuilder, but returns the built spec from the given
         * builder.
         */
        @JvmStatic
        fun buildFromSource(phase: PropertySource, buildModelPart: FieldSpec.Builder): FieldSpec {
            buildModelPart.addProperty(phase.create())
            return buildModelPart.build()
        }

        /**
         * Adds the property that src produces and returns the built spec.
         */
        @JvmStatic
        fun buildFromProto(src: a_2, dest: FieldSpec.Builder): FieldSpec {
            dest.addProperty(src.a()); return dest.build()
        }

        @JvmStatic
        fun appendChar(base: String, char: Char): String = base + char

        /**
         * String.plus calls toString on the TextValue, so its text form is what gets appended.
         */
        @JvmStatic
        fun appendValue(base: String, otherObj: TextValue): String = base + otherObj

        @JvmStatic
        fun appendStringAndChar(base: String, str: String, char: Char): String = base + str + char

        @JvmStatic
        fun joinThree(first: String, str: String, str2: String): String = first + str + str2

        @JvmStatic
        fun concatThree(str: String, middle: String, str2: String): String = str + middle + str2

        @JvmStatic
        fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String = first + second + third + fourth + fifth

        /**
         * Appends the four strings to sb in argument order and returns nothing, so callers read
         * the buffer afterwards.
         */
        @JvmStatic
        fun appendAll(
            sb: StringBuilder,
            str1: String,
            str2: String,
            str3: String,
            str4: String
        ) {
            sb.append(str1); sb.append(str2); sb.append(str3); sb.append(str4)
        }

        /**
         * Returns the whole buffer, not just the appended part. For example, an empty sb with 1.5f
         * and 'x' yields "1.5x".
         */
        @JvmStatic
        fun appendFloatAndChar(sb: StringBuilder, value: Float, marker: Char): String {
            sb.append(value); sb.append(marker); return sb.toString()
        }

        @JvmStatic
        fun appendTwoStrings(sb: StringBuilder, it: String, _c: String): String {
            sb.append(it); sb.append(_c); return sb.toString()
        }

        /**
         * Booleans append as "true" or "false" before the marker.
         */
        @JvmStatic
        fun appendBooleanAndChar(sb: StringBuilder, status: Boolean, marker: Char): String {
            sb.append(status)
            sb.append(marker)
            return sb.toString()
        }

        /**
         * Returns the builder rather than a String so callers can keep appending. For example,
         * "p", 3 and "/" give a buffer holding "p3/".
         */
        @JvmStatic
        fun buildWithInt(
            id: String,
            pageIndex: Int,
            suffix: String
        ): StringBuilder = StringBuilder(id).append(pageIndex).append(suffix)

        /**
         * Follows the same pattern as loadFactoryServices, with a single DefaultHandlerService.
         */
        @JvmStatic
        fun loadHandlerServices(): Iterator<HandlerService> {
            return try {
                Arrays.asList<HandlerService>(DefaultHandlerService())
                        .iterator()
            }
            catch (ex: Throwable) {
                throw ServiceConfigurationError(ex.message, ex)
            }
        }


        /**
         * Passes all five codes, first to last, to the same call and discards the results.
         */
        @JvmStatic
        fun checkKeyCodes(first: Int, kC0: Int, kC1: Int, kC2: Int, kC3: Int) {
            androidx.compose.ui.input.key.a_2.a(first)
            androidx.compose.ui.input.key.a_2.a(kC0)
            androidx.compose.ui.input.key.a_2.a(kC1)
            androidx.compose.ui.input.key.a_2.a(kC2)
            androidx.compose.ui.input.key.a_2.a(kC3)
        }

        /**
         * k0 is written before k1, so if the two keys are equal the map keeps value1.
         */
        @JvmStatic
        fun putTwoEntries(value0: Int, map: HashMap<String, Int>, k0: String, value1: Int, k1: String) {
            map[k0] = value0
            map[k1] = value1
        }

        /**
         * The built spec is discarded; only the property added to the builder remains.
         */
        @JvmStatic
        fun applyToBuilder(from: PropertySource, to: FieldSpec.Builder) {
            to.addProperty(from.create())
            to.build()
        }

        /**
         * Calls getInstance before the static register and discards the instance it returns.
         */
        @JvmStatic
        fun registerCallback(descriptor: CallbackDescriptor) {
            CallbackRegistry.getInstance()
            CallbackRegistry.register(descriptor)
        }

        /**
         * Records the timer's reading into metric, then reports appMetric.
         */
        @JvmStatic
        fun stopTimerAndReport(timer: Timer, metric: MetricBuilder, appMetric: MetricBuilder) {
            metric.recordTime(timer.a())
            MetricReporter.report(appMetric)
        }

        /**
         * Tag and value are joined with no separator, so "id=" and 7 log "id=7".
         */
        @JvmStatic
        fun logInt(tag: String, id: Int) {
            Logger.log(StringBuilder(tag).append(id).toString()) }

        @JvmStatic
        fun logString(tag: String, key: String) { Logger.log(StringBuilder(tag).append(key).toString()) }
    }

    /**
     * Texture name 0 followed by detachFromGLContext leaves the SurfaceTexture with no GL context
     * attached. Its buffer is sized to the requested resolution. The result listener receives both
     * the surface and the texture; this method does not release either.
     */
    override fun onSurfaceRequested(surfaceRequest: SurfaceRequest) {
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(surfaceRequest.resolution.width, surfaceRequest.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        surfaceRequest.provideSurface(surface, SurfaceExecutors.get(), SurfaceResultListener(1, surface, texture))
    }

    /**
     * Delegates to MediaCodecUtil with the same three flags.
     */
    override fun getDecoderInfos(mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): List<MediaCodecInfo> {
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }

    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm = androidx.media3.exoplayer.drm.h_2.o(uuid)

    /**
     * Only casts the listener, so an argument that is not a PlaybackListener throws
     * ClassCastException. Nothing else is done with it.
     */
    override fun invoke(listener: Any) {
        listener as PlaybackListener
    }
}
