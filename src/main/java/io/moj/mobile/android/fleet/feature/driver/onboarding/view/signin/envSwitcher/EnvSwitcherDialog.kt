/*
 * Hosts the environment picker as a non-cancelable alert dialog with a list that mixes environment
 * rows and option rows through two delegates sharing one adapter. Row clicks go to the view model,
 * which publishes a new list. That list is collected from onStart and pushed into the adapter, so
 * check marks follow view-model state rather than view state. Only the positive button applies the
 * choice; it hands control to the view model's environment switch.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher

import ui.delegate.DelegateAdapter
import ui.delegate.DelegateAdapter.Companion.setItems
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnvSwitcherDialog :
    DialogFragment(),
    DialogInterface.OnClickListener,
    EnvSwitcherAdapter.OnEnvSelectedListener,
    EnvSwitcherOptionAdapter.OnOptionClickListener {
    private val viewModel: EnvSwitcherVM by viewModel()
    private lateinit var adapter: DelegateAdapter

    // EnvSwitcherAdapter.OnEnvSelectedListener
    override fun onEnvSelected(item: EnvSwitcherAdapter.Item) {
        viewModel.onEnvSelected(item)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.env_switcher_switch, this)
            .setNegativeButton(R.string.env_switcher_cancel, this)

        val view = layoutInflater.inflate(R.layout.dev_dialog_env_switcher, null, false)
        // The adapter is created here because onStart uses it, and onCreateDialog runs before
        // onStart, so the lateinit field is set by then.
        adapter = DelegateAdapter(requireContext()).apply {
            addDelegate(EnvSwitcherAdapter(requireContext(), this@EnvSwitcherDialog))
            addDelegate(EnvSwitcherOptionAdapter(requireContext(), this@EnvSwitcherDialog))
        }
        view.requireViewById<RecyclerView>(R.id.recycler).adapter = adapter

        return builder.setView(view).create()
    }

    /**
     * The negative button needs no branch: the dialog closes on any button and nothing is applied.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.switchEnvironment()
        }
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close the dialog, so it only leaves through one of
        // the two buttons.
        dialog?.setCancelable(false)
        // Each emitted list replaces the adapter's contents, redrawing every row with its current
        // selected flag.
        viewModel.items.collectWhenStarted(lifecycleScope) { items ->
            adapter.setItems(items)
        }
    }

    override fun onOptionClick(item: EnvSwitcherOptionAdapter.EnvOption) {
        viewModel.onOptionSelected(item)
    }
}
