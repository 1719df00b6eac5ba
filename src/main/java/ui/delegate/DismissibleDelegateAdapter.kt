/*
 * Extends DelegateAdapter only by carrying a public DismissCallback for items.
 */
package ui.delegate

import android.content.Context

open class DismissibleDelegateAdapter<T>(
    context: Context,
    val dismissCallback: DismissCallback<T>
) : DelegateAdapter(context)
