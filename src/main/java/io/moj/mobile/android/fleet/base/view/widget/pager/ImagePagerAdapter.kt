/*
 * Shows a list of images in a ViewPager2, one fragment per image. ImagePage holds an ImageVO and,
 * when the base adapter asks it for a fragment, builds an ImageFragment that carries the ImageVO
 * in its arguments bundle. Once that fragment's view exists, it reads the ImageVO back and has the
 * injected Picasso load the image into the view.
 */
package io.moj.mobile.android.fleet.base.view.widget.pager

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.base.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.core.domain.ImageVO
import org.koin.android.ext.android.inject

class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    pages: List<Page>
) : PageAdapter(fragmentManager, lifecycle, pages) {

    class ImagePage(
        override val id: String = "",
        override val title: String = "",
        private val imageVO: ImageVO
    ) : Page {
        override fun createFragment(fragmentManager: FragmentManager): Fragment = ImageFragment.newInstance(imageVO)
    }

    class ImageFragment : BaseFragment(R.layout.view_image) {
        private val picasso by inject<Picasso>()

        override val showsToolbar: Boolean
            get() = false

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // The !! assumes the fragment was built through newInstance, which is what puts the
            // ImageVO into the arguments.
            val imageVO = requireArguments().getParcelable<ImageVO>(ARGS_IMAGE_VO)!!
            // The root of the view_image layout is cast straight to ImageView, so that layout's
            // root must be an ImageView.
            imageVO.createRequest(picasso).into(view as ImageView)
        }

        companion object {
            private const val ARGS_IMAGE_VO = "args_image_vo"

            /**
             * The ImageVO goes into the arguments bundle rather than a field, so it is still there
             * when the fragment is recreated.
             */
            fun newInstance(imageVO: ImageVO): ImageFragment = ImageFragment().apply {
                arguments = bundleOf(
                    ARGS_IMAGE_VO to imageVO
                )
            }
        }
    }
}
