package app.elmetra.ui

import android.content.Context
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import ui.delegate.DelegateAdapter

class TireWearAdapter(
    context: Context,
    onItemClickListener: (CalraVio) -> Unit
) : DelegateAdapter(context) {
    init {
        // This adapter renders only CalraVio items; any other item type has no delegate.
        addDelegate(TireWearDelegate(context, onItemClickListener))
    }
}
