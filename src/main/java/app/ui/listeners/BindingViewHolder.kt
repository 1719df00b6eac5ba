package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vh.c_2
import vh.d_2

open class BindingViewHolder<VB>(view: View, clazz: d_2<VB>) : RecyclerView.ViewHolder(view) {
    val binding: VB

    init {
        // Finds the binding class's "bind" member reflectively and invokes it with the item view
        val binderFromClass = (clazz.l() as Iterable<*>).firstOrNull { (it as c_2).name == "bind" }!!
        // The cast is unchecked, so a wrong VB only fails where binding is used.
        binding = (binderFromClass as c_2).call(view) as VB
    }
}
