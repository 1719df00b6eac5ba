package callback

import androidx.fragment.app.Fragment
import com.squareup.picasso.Callback

/**
 * Picasso callback of a screen that held back its shared-element enter transition until its photo
 * is loaded: the transition starts once the load ends, whether it succeeded or failed.
 */
class PhotoLoadCallback(private val fragment: Fragment) : Callback {

    override fun onSuccess() {
        fragment.startPostponedEnterTransition()
    }

    override fun onError(e: Exception) {
        fragment.startPostponedEnterTransition()
    }
}
