/*
 * A ViewGroup that lays out no children and draws nothing, leaving an empty area.
 */
package app.map

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup

class EmptyMapView(context: Context) : ViewGroup(context) {
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) { }

    public override fun dispatchDraw(canvas: Canvas) {}
}
