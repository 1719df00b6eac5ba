package app.ui.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KCallable
import kotlin.reflect.KClass

open class BindingViewHolder<VB>(view: View, clazz: KClass<*>) : RecyclerView.ViewHolder(view) {
    val binding: VB

    init {
        // Finds the binding class's "bind" member reflectively and invokes it with the item view
        val binderFromClass = clazz.members.firstOrNull { it.name == "bind" }!!
        // The cast is unchecked, so a wrong VB only fails where binding is used.
        binding = (binderFromClass as KCallable<*>).call(view) as VB
    }
}
