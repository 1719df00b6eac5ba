package listbinding

import alerts.items.ListItem
import ui.delegate.DelegateAdapter
import adapter.ServicesAdapter
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO

/** Binding adapter of the data-bound lists: hands the bound items to the list's adapter. */
object RecyclerViewBindingAdapter {
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<*>?) {
        (view.adapter as? ServicesAdapter)?.setItems(items.orEmpty().filterIsInstance<ServiceVO>())
        (view.adapter as? DelegateAdapter)?.submitList(items.orEmpty().filterIsInstance<ListItem>())
    }
}
