/*
 * Holds state for sharing a clip: the context, params and clips data source from construction,
 * plus public mutable flags and an event stream. No methods are declared here.
 */
package app.zenlanix

import android.annotation.SuppressLint
import android.content.Context
import coroutines.CoroutineContextProvider
import calverel.clips.ClipsRemoteDataSource
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ZenlaNixParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@SuppressLint("StaticFieldLeak")
class ClipSharingViewModel(
    val context: Context,
    coroutineContextProviderInterface: CoroutineContextProvider,
    val zenlaNixParams: ZenlaNixParams,
    val clipsInteractor: ClipsRemoteDataSource
) : BaseViewModel(coroutineContextProviderInterface) {

    var shareUrl: String? = null
    /**
     * Both flags start false, and as StateFlows they always give new collectors a current value.
     */
    val isSharing = MutableStateFlow(false)
    val isLoadingClip = MutableStateFlow(false)
    /**
     * Created with no replay, so an emitted Boolean-String pair reaches only the collectors active
     * at that moment.
     */
    val events = MutableSharedFlow<Pair<Boolean, String>>()

}
