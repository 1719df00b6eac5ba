/*
 * Shows a dialog listing text items passed in through navigation arguments and returns the one the
 * user taps. onCreateView inflates the binding, then onViewCreated reads the title and items from
 * the arguments and registers this fragment as the adapter's selection callback. A tap reaches
 * onItemSelected, which sends the item's data string under "EXTRA_RESULT" through
 * deliverResultAndPop, while the close button only dismisses and sends nothing.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import decoration.ListDividerDecoration
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.FragmentItemListDialogBinding
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem
import io.moj.mobile.android.fleet.view.TopOffsetDialogFragment
import driver.license.TextItemCallback
import app.navigation.results.deliverResultAndPop
import textitem.TextItemListAdapter

class ItemsListDialogFragment : TopOffsetDialogFragment(), TextItemCallback {
    private val argsLazy = navArgs<ItemsListDialogFragmentArgs>()

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentItemListDialogBinding

    override fun getTheme() = R.style.CustomInflateSharedElementTheme

    override val topOffset: Int = DEFAULT_VALUE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemListDialogBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onCLoseClickListener = View.OnClickListener { dismiss() }
        // title is a string resource id, turned into text here.
        binding.titleText = getString(argsLazy.value.title)

        with(binding) {
            items = argsLazy.value.items.items
            itemsRecyclerView.adapter = TextItemListAdapter(requireContext(), this@ItemsListDialogFragment)
            itemsRecyclerView.addItemDecoration(
                ListDividerDecoration(requireContext(), DividerItemDecoration.VERTICAL, false).apply {
                    // The non-null assertion throws if the divider drawable cannot be loaded,
                    // instead of drawing no divider.
                    divider = requireContext().getDrawable(R.drawable.divider_white)!!
                }
            )
        }
    }

    override fun onItemSelected(item: TextItem) {
        deliverResultAndPop(
            bundleOf("EXTRA_RESULT" to (item.data))
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
