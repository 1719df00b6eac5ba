/*
 * Displays one image full screen with a title, as a navigation destination entered through a
 * shared-element transition. The navigation arguments supply the toolbar title and an ImageVO,
 * which Picasso loads from a resource, file path or URL into binding.photoView, showing a
 * placeholder while loading. The toolbar's navigation button pops the back stack.
 */
package io.moj.mobile.android.fleet.library.commonUi.ui.photoFull

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import callback.PhotoLoadCallback
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.base.view.fragment.BaseVMFragment
import io.moj.mobile.android.fleet.base.view.fragment.delayEnterTransition
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.library.commonUi.R
import io.moj.mobile.android.fleet.library.commonUi.databinding.FragmentPhotoFullBinding
import java.io.File
import org.koin.android.ext.android.inject
import androidx.transition.TransitionInflater
import viewmodel.CoroutineContextViewModel

class PhotoFullFragment : BaseVMFragment<CoroutineContextViewModel, FragmentPhotoFullBinding>(
    R.layout.fragment_photo_full
) {

    companion object {
        const val defaultValue = 0
    }

    private val navArgs: PhotoFullFragmentArgs by navArgs()

    private val picasso: Picasso by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned in onCreate, before the view exists, so the enter transition is already set
        // when the fragment starts entering.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(2132213760)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        delayEnterTransition()

        view.requireViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        view.requireViewById<TextView>(R.id.photoTitle).text = navArgs.params.toolbarTitle

        // The when is an expression, so every ImageVO case yields a Picasso request, and the
        // placeholder and target below apply to all three.
        when (val image = navArgs.params.image) {
            is ImageVO.Resource -> picasso.load(image.resourceId)
            is ImageVO.File -> picasso.load(File(image.path))
            is ImageVO.Url -> picasso.load(image.url)
        }.apply {
            placeholder(R.drawable.im_rect_16r)
        }.into(binding.photoView, PhotoLoadCallback(this))
    }
}
