/*
 * Displays a loading screen by inflating its binding layout as the fragment's view, keeping no
 * other state.
 */
package io.moj.mobile.android.fleet.feature.shared.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.moj.mobile.android.fleet.databinding.FragmentLoadingBinding

class LoaderFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the view unattached to container, since the fragment manager adds
        // it itself.
        val binding: FragmentLoadingBinding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }
}
