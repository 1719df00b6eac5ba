package listbinding

import adapter.ServicesAdapter
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO

/** Binding adapter of the data-bound lists: hands the bound items to the list's adapter. */
object RecyclerViewBindingAdapter {
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<*>?) {
        (view.adapter as? ServicesAdapter)?.setItems(items.orEmpty().filterIsInstance<ServiceVO>())
    }
}
