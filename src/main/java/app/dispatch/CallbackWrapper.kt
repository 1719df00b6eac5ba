/*
 * Implements three callback interfaces over four untyped fields. Each method casts those fields to
 * the types it needs, so an instance only serves the interface its values fit, and a wrong mix
 * throws ClassCastException. apply turns a SQLite query into Metrics, run finishes a fragment
 * view's animation, and attachCompleter hands a future's completer to a camera session before the
 * session is created.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.o_2
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import callbacks.IndexedLambda
import checks.Checks
import device.CameraDeviceAccess
import metrics.Metrics
import session.CaptureSessionConfig
import signal.CancelSignal
import store.SqlStore

class CallbackWrapper(val view: Any, val owner: Any, val state: Any, val operation: Any) :
    CallbackToFutureAdapter.Resolver<Any?>, CancelSignal.Listener, SqlStore.Function<SQLiteDatabase, Metrics> {
    override fun apply(database: SQLiteDatabase): Metrics
    {
        val store = view as SqlStore
        val query = owner as String
        val map = state as Map<*, *>
        val builder = operation as Metrics.Builder
        // The query runs with no bound arguments. SqlStore.withCursor gets the cursor plus an
        // IndexedLambda over the store, map and builder, and whatever it returns is cast to
        // Metrics.
        return SqlStore.withCursor(database.rawQuery(query, arrayOf<String>()), IndexedLambda(5, store, map, builder)) as Metrics
    }

    override fun run()
    {
        val view = view as View
        val container = owner as DefaultSpecialEffectsController
        val viewInfo = state as DefaultSpecialEffectsController.AnimationInfo
        val operation = operation as SpecialEffectsController.Operation
        // The animation is cleared before the container ends the view transition, and only after
        // both is the effect marked complete.
        view.clearAnimation()
        container.container.endViewTransition(view)
        viewInfo.completeSpecialEffect()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) { operation.toString() }
    }

    /**
     * The returned string labels the future in its toString.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(DeferrableSurface.SurfaceClosedException::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any?
    {
        val session = view as o_2
        val surfaces = owner as List<DeferrableSurface>
        val device = state as CameraDeviceAccess
        val sessionConfig = operation as CaptureSessionConfig
        return synchronized(session.a) {
            // Taking the same lock again inside the outer block works because JVM monitors are
            // reentrant.
            synchronized(session.a) {
                session.t()
                D_2.b(surfaces)
                session.k = surfaces
            }
            // The completer may be set only once; if session.i is already set, the check fails
            // before createCaptureSession runs.
            Checks.checkState("The openCaptureSessionCompleter can only set once!", session.i == null)
            session.i = completer
            device.impl.createCaptureSession(sessionConfig)
            "openCaptureSession[session=${session}]"
        }
    }
}
