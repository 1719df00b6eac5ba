/*
 * Runs one of many small deferred actions. The integer kind chosen at construction decides how the
 * three captured arguments are cast and used. Each branch casts its arguments to the types it
 * expects, so kind and arguments must be paired correctly when the task is built, or run throws
 * ClassCastException. Many branches just forward the captured values to one callback or helper on
 * whatever thread runs the task. Others add logic of their own, such as choosing between two
 * runnables, reporting errors to a result holder, or checking cancellation before delivering a
 * response. Nothing is kept between runs beyond the captured arguments.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ProcessingException
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import background.BackgroundExecutors
import background.CompletionForwarder
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.NetworkRequestMetric
import config.ConfigCallback
import http.CallAdapters
import http.HttpResult
import http.ResponseCallback
import io.intercom.android.sdk.overlay.OverlayPresenter
import loading.LoadInfo
import metrics.MetricDispatcher
import playback.CompositeSource
import playback.DecoderReuseResult
import playback.QueueNotifier
import processing.OutputRequest
import processing.RenderGate
import processing.SurfaceLink
import remotesettings.ConfigReader
import runnables.PairTask
import session.SessionCallbackCompat
import session.SessionCallbacks
import tasks.PendingResult
import tasks.ResultSource
import threading.Threads
import util.DeviceInfo
import video.FrameCallback
import video.VideoEventListener
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

// Runnable whose work is picked by [kind], using up to three captured arguments.
class TaskRunnable(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val firstArg = firstArg as CaptureCallbacks
                val secondArg = secondArg as Executor
                val thirdArg = thirdArg as androidx.camera.core.impl.k_2
                // The callback gets both a list entry and an executor mapping keyed by the same
                // callback object.
                val registry = firstArg.registry
                registry.callbacks.add(thirdArg)
                registry.executors[thirdArg] = secondArg
            }
            1 -> {
                val firstArg = firstArg as SessionCallbacks.Adapter
                val secondArg = secondArg as CameraCaptureSession
                val thirdArg = thirdArg as Surface
                // The adapter's wrapped callback receives the session and surface unchanged.
                SessionCallbackCompat.onSurfacePrepared(firstArg.callback, secondArg, thirdArg)
            }
            2 -> {
                val firstArg = firstArg as androidx.camera.core.m_2
                val secondArg = secondArg as SurfaceLink
                val thirdArg = thirdArg as CameraInternal
                val defaults = androidx.camera.core.m_2.u
                // State is touched only after the thread check. It is also touched only when the
                // captured camera is the very instance b() currently returns, so a task queued for
                // a camera that has since changed does nothing.
                Threads.checkMainThread()
                if (thirdArg === firstArg.b()) {
                    // The new surface request is stored in s before n and s are read below.
                    firstArg.s = secondArg.createSurfaceRequest(thirdArg)
                    val camera = firstArg.b()
                    val link = firstArg.r
                    // The transformation is updated only when both the current camera and r are
                    // present.
                    if (camera != null && link != null) {
                        link.updateTransformation(firstArg.g(camera, firstArg.l(camera)), (firstArg.f as androidx.camera.core.impl.K_2).N())
                    }
                    // n and s must be non-null here, or !! throws NullPointerException; the two
                    // are then handed to executor o as a PairTask of kind 12.
                    val n = firstArg.n!!
                    val s = firstArg.s!!
                    firstArg.o.execute(PairTask(12, n, s))
                }
            }
            3 -> {
                val firstArg = firstArg as RenderGate
                val secondArg = secondArg as Runnable
                val thirdArg = thirdArg as Runnable
                // Exactly one of the two runnables runs, chosen by released at run time, on the
                // thread running this task.
                if (firstArg.released) {
                    secondArg.run()
                } else {
                    thirdArg.run()
                }
            }
            4 -> {
                val firstArg = firstArg as OutputRequest
                val thirdArg = thirdArg as CallbackToFutureAdapter.a_2
                // A ProcessingException from create goes to the error listener first and then to
                // thirdArg.b, and return skips the success path; other exceptions propagate out of
                // run.
                val surfaceOutput = try {
                    firstArg.factory.create()
                } catch (e: ProcessingException) {
                    firstArg.errorListener.onError(e)
                    thirdArg.b(e)
                    return
                }
                // Reached only when create succeeded.
                thirdArg.a(surfaceOutput)
            }
            5 -> {
                (this.firstArg as SurfaceProcessorNode).a(
                    this.secondArg as SurfaceLink, this.thirdArg as Map.Entry<*, *>
                )
            }
            6 -> {
                val firstArg = firstArg as EmojiCompatInitializer.b_2
                val secondArg = secondArg as androidx.emoji2.text.d_2.i_2
                val thirdArg = thirdArg as ThreadPoolExecutor
                try {
                    // A null result is turned into a RuntimeException so it takes the same failure
                    // path as any other error.
                    val fontConfig = androidx.emoji2.text.a_2.a(firstArg.a)
                    if (fontConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = (fontConfig.a) as androidx.emoji2.text.g_2.b_2
                    // The executor is assigned to f while holding the lock d.
                    synchronized(loader.d) {
                        loader.f = thirdArg
                    }
                    fontConfig.a.a(androidx.emoji2.text.e_2(firstArg, secondArg, thirdArg))
                } catch (e: Throwable) {
                    // Any Throwable, including the RuntimeException above, is reported to
                    // secondArg.a. The executor is then shut down, so it accepts no new tasks.
                    secondArg.a(e)
                    thirdArg.shutdown()
                }
            }
            7 -> {
                val firstArg = firstArg as MutableList<SpecialEffectsController.Operation>
                val secondArg = secondArg as SpecialEffectsController.Operation
                val thirdArg = thirdArg as androidx.fragment.app.c_2
                val flags = androidx.fragment.app.c_2.g

                // The operation is removed and c_2.i is called only while the operation is still
                // in the list, so a repeated run does nothing.
                if (firstArg.contains(secondArg)) {
                    firstArg.remove(secondArg)
                    androidx.fragment.app.c_2.i(secondArg)
                }
            }
            8 -> {
                val firstArg = firstArg as androidx.fragment.app.E_2
                val secondArg = secondArg as View
                val thirdArg = thirdArg as Rect
                val flags = androidx.fragment.app.c_2.g
                androidx.fragment.app.E_2.g(thirdArg, secondArg)
            }
            9 -> {
                val firstArg = firstArg as androidx.fragment.app.c_2
                val secondArg = secondArg as View
                val thirdArg = thirdArg as androidx.fragment.app.c_2.a_2
                // The view transition ends before thirdArg.a() runs.
                firstArg.a.endViewTransition(secondArg)
                thirdArg.a()
            }
            10 -> {
                val firstArg = firstArg as QueueNotifier
                val secondArg = secondArg as ImmutableList.a_2
                val thirdArg = thirdArg as androidx.media3.exoplayer.source.i_2.b_2
                // The list produced by the builder's i() is passed on with thirdArg.
                val list = secondArg.i()
                firstArg.collector.onQueueChanged(list, thirdArg)
            }
            11 -> {
                val firstArg = firstArg as CompositeSource.ForwardingListener
                val secondArg = secondArg as Pair<Int?, androidx.media3.exoplayer.source.i_2.b_2?>
                val thirdArg = thirdArg as Exception
                // The pair's first and second are unpacked, each possibly null, and passed with
                // the exception to n0.
                firstArg.outer.drmListener
                    .n0(secondArg.first as Int?, secondArg.second as androidx.media3.exoplayer.source.i_2.b_2?, thirdArg)
            }
            12 -> {
                val firstArg = firstArg as androidx.media3.exoplayer.audio.b_2.a_2
                val secondArg = secondArg as androidx.media3.common.a_2
                val thirdArg = thirdArg as DecoderReuseResult
                val sdkLevel = DeviceInfo.sdkLevel
                firstArg.b.g(secondArg, thirdArg)
            }
            13 -> {
                val firstArg = firstArg as androidx.media3.exoplayer.drm.b_2.a_2
                val secondArg = secondArg as androidx.media3.exoplayer.drm.b_2
                val thirdArg = thirdArg as Exception
                // The a and b values carried by firstArg go with the exception.
                secondArg.n0(firstArg.a, firstArg.b, thirdArg)
            }
            14 -> {
                val firstArg = firstArg as androidx.media3.exoplayer.source.j_2.a_2
                val secondArg = secondArg as androidx.media3.exoplayer.source.j_2
                val thirdArg = thirdArg as LoadInfo
                // The a and b values carried by firstArg go with the load info.
                secondArg.h0(firstArg.a, firstArg.b, thirdArg)
            }
            15 -> {
                val firstArg = firstArg as AdsMediaSource.b_2
                val secondArg = secondArg as androidx.media3.exoplayer.source.i_2.b_2
                val defaultPeriodId = AdsMediaSource.u
                secondArg.b
                throw null!!
            }
            16 -> {
                val firstArg = firstArg as FrameCallback
            }
            17 -> {
                val firstArg = firstArg as VideoEventListener.Dispatcher
                val secondArg = secondArg as androidx.media3.common.a_2
                val thirdArg = thirdArg as DecoderReuseResult
                val sdkLevel = DeviceInfo.sdkLevel
                // The new input format and its reuse result go to the listener.
                firstArg.listener.onInputFormatChanged(secondArg, thirdArg)
            }
            18 -> {
                val database = firstArg as androidx.room.g_2
                val str = secondArg as String
                val list = thirdArg as MutableList<*>
                throw null!!
            }
            19 -> {
                val firstArg = firstArg as Callable<*>
                val secondArg = secondArg as Executor
                val thirdArg = thirdArg as ResultSource
                val executor = BackgroundExecutors.shared
                // The callable runs on the thread executing this task. Its result must be a
                // PendingResult, and that result's completion is forwarded to thirdArg through
                // CompletionForwarder kind 2 on executor secondArg.
                try {
                    (firstArg.call() as PendingResult).addCompletionListener(secondArg, CompletionForwarder(2, thirdArg))
                } catch (e: Exception) {
                    // Any Exception from the call or the cast, ClassCastException included,
                    // becomes thirdArg's error instead of escaping run.
                    thirdArg.setError(e)
                }
            }
            20 -> {
                val firstArg = firstArg as com.google.firebase.messaging.g_2
                val secondArg = secondArg as Intent
                val thirdArg = thirdArg as ResultSource
                // The intent and result holder go to the static helper along with firstArg.
                com.google.firebase.messaging.g_2.a(firstArg, secondArg, thirdArg)
            }
            21 -> {
                val firstArg = firstArg as SessionManager
                val secondArg = secondArg as Context
                val thirdArg = thirdArg as PerfSession
                // The context and session go to the manager's static helper.
                SessionManager.b(firstArg, secondArg, thirdArg)
            }
            22 -> {
                val firstArg = firstArg as MetricDispatcher
                val secondArg = secondArg as com.google.firebase.perf.v1.f_2
                val thirdArg = thirdArg as ApplicationProcessState

                val logger = MetricDispatcher.logger
                // Kinds 22, 23 and 24 each build a fresh builder from g_2.n(), set exactly one
                // metric on it, and dispatch it with the process state; only the setter h, j or i
                // differs.
                val builder = com.google.firebase.perf.v1.g_2.n()
                builder.h(secondArg)
                firstArg.dispatch(builder, thirdArg)
            }
            23 -> {
                val firstArg = firstArg as MetricDispatcher
                val secondArg = secondArg as com.google.firebase.perf.v1.i_2
                val thirdArg = thirdArg as ApplicationProcessState

                val logger = MetricDispatcher.logger
                val builder = com.google.firebase.perf.v1.g_2.n()
                // Same path as kind 22, with the metric set through j.
                builder.j(secondArg)
                firstArg.dispatch(builder, thirdArg)
            }
            24 -> {
                val firstArg = firstArg as MetricDispatcher
                val secondArg = secondArg as NetworkRequestMetric
                val thirdArg = thirdArg as ApplicationProcessState

                val logger = MetricDispatcher.logger
                val builder = com.google.firebase.perf.v1.g_2.n()
                // Same path as kind 22, with the network request metric set through i.
                builder.i(secondArg)
                firstArg.dispatch(builder, thirdArg)
            }
            25 -> {
                val firstArg = firstArg as ConfigCallback
                val secondArg = secondArg as String
                val thirdArg = thirdArg as com.google.firebase.remoteconfig.internal.b_2
                val keyPattern = ConfigReader.pattern
                // Key and value go straight to the callback.
                firstArg.accept(secondArg, thirdArg)
            }
            26 -> {
                val firstArg = firstArg as OverlayPresenter
                val secondArg = secondArg as ViewGroup
                // A null third argument passes this cast because the target type is nullable.
                val thirdArg = thirdArg as Int?
                OverlayPresenter.e(firstArg, secondArg, thirdArg)
            }
            27 -> {
                val firstArg = firstArg as CallAdapters.MainThreadCall.ForwardingCallback
                val secondArg = secondArg as ResponseCallback
                val thirdArg = thirdArg as HttpResult
                // Cancellation is checked when this task runs, not when the result arrived. A call
                // canceled in between reports an IOException with the message Canceled, and the
                // result is not delivered.
                val outer = firstArg.outer
                outer.delegate
                    .let { call ->
                        if (call.isCanceled) {
                            secondArg.onFailure(outer, IOException("Canceled"))
                        } else {
                            secondArg.onResponse(outer, thirdArg)
                        }
                    }
            }
            else -> {
                // Kinds without their own branch, such as 28 or a negative value, report the
                // throwable as a failure against the outer call.
                val firstArg = firstArg as CallAdapters.MainThreadCall.ForwardingCallback
                val secondArg = secondArg as ResponseCallback
                val thirdArg = thirdArg as Throwable
                secondArg.onFailure(firstArg.outer, thirdArg)
            }
        }

    }
}
