package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/** Surface behind the tire scanner's viewfinder overlay. */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : SurfaceView(context, attrs, defStyle)
