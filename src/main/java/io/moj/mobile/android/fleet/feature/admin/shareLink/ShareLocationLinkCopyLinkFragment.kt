/*
 * Shows the link id from the navigation arguments in an input field and hooks the toolbar, the
 * title and the copy button to ShareLocationLinkCopyClickListener. Each of the three views gets
 * its own listener instance, told apart only by the integer passed with the fragment (0, 1, 2).
 */
package io.moj.mobile.android.fleet.feature.admin.shareLink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentAdminShareLocationCopyBinding
import feature.admin.sharelocation.ShareLocationLinkCopyClickListener

class ShareLocationLinkCopyLinkFragment : BaseFragment() {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` accesses hold only while the
     * view exists.
     */
    internal var binding: FragmentAdminShareLocationCopyBinding? = null
    private val navArgs by navArgs<ShareLocationLinkCopyLinkFragmentArgs>()

    // region lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAdminShareLocationCopyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument is the only thing that distinguishes this listener from the ones on
        // the title and the copy button.
        binding!!.toolbar.setNavigationOnClickListener(ShareLocationLinkCopyClickListener(this, 0))
        navArgs.linkId.let {
            binding!!.inputField.setText(it)
        }
        binding!!.titleText.setOnClickListener(ShareLocationLinkCopyClickListener(this, 1))
        binding!!.copyButton.setOnClickListener(ShareLocationLinkCopyClickListener(this, 2))
    }
}
