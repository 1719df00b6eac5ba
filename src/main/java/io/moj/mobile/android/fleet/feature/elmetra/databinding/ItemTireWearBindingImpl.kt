/*
 * Binds one tire-wear list item's views to a CalraVio model. setItem stores the item, sets bit 0
 * of dirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags, reads
 * the author, image, creation text and nested scan data with its status, and writes them into the
 * author, status, wear text, image and label views. Construction maps six views, clears their tags
 * and calls invalidateAll, so a first pass runs with bit 1 even before any item is set. No
 * observable fields are registered, so onFieldChange reports no change.
 */
package io.moj.mobile.android.fleet.feature.elmetra.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import androidx.databinding.DataBindingComponent
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.image.util.binding.setImageVO
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioData
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.utils.binding.scanStatusTitle
import io.moj.mobile.android.fleet.feature.elmetra.ui.utils.binding.scanningAuthor
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.status.CalraVioStatusComponent

class ItemTireWearBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ItemTireWearBinding(
    component,
    view,
    0,
    bindings[3] as CalraVioStatusComponent?,
    bindings[4] as TextView?,
    bindings[1] as ImageView?,
    bindings[2] as TextView?,
) {

    // Bit 0: item changed, bit 1: rebind everything.
    var dirtyFlags: Long = -1

    /**
     * Held here rather than passed to the base constructor; it is the view at binding index 5.
     */
    val authorView: TextView

    /**
     * Maps six binding slots, indices 0 to 5, with no include layouts and no extra id map.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, null),
    )

    init {
        val root: MaterialCardView =
            bindings[0] as MaterialCardView
        // The tags are only needed to find views during mapBindings, so each mapped view's tag is
        // cleared afterwards.
        root.tag = null

        authorView = bindings[5] as TextView
        authorView.tag = null

        statusView.tag = null
        wearText.tag = null
        tireImage.tag = null
        wearLabel.tag = null

        // Links the root view back to this binding.
        setRootTag(view)
        invalidateAll()
    }

    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending bit 0, but nothing is lost because the pass guarded
            // by mask 3 handles bit 1 the same way.
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Also true for the initial value of -1, since every bit is set.
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var b = true
        when (variableId) {
            // Only id 5, the same id notified by setItem, is handled; any other id returns false.
            5 -> setItem(value as CalraVio?)
            else -> b = false
        }
        return b
    }

    override fun setItem(scan: CalraVio?) {
        this.mItem = scan
        synchronized(this) {
            // OR keeps a pending full-rebind bit set.
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            // Copying and resetting under the lock means changes made during the pass set fresh
            // bits for another rebind.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }

        val item = item
        var authorText: String? = null
        var tireImage: ImageVO? = null
        var calraVioData: CalraVioData? = null
        var createdOn: String? = null
        var status: CalraVioStatus? = null

        // Mask 3 admits either bit: flags 1 after setItem or 2 after invalidateAll both pass, and
        // 0 skips all work.
        if (dirtyFlagsLocal and 3L != 0L) {
            if (item != null) {
                authorText = item.author
                tireImage = item.image
                calraVioData = item.calraVioData
                createdOn = item.createdOn
            }
            // status stays null when the item or its scan data is null.
            if (calraVioData != null) {
                status = calraVioData.status
            }
        }

        if (dirtyFlagsLocal and 3L != 0L) {
            // Every view is written even for a null item, so each one receives null.
            scanningAuthor(authorView, authorText)
            CalraVioStatusComponent.bindTireWearStatus(statusView, status)
            wearText.text = createdOn
            setImageVO(this.tireImage, tireImage)
            // The label is cleared when the item or its scan data is null, including the
            // first rebind before an item is set.
            if (calraVioData != null) {
                scanStatusTitle(wearLabel, calraVioData)
            } else {
                wearLabel.text = null
            }
        }
    }
}
