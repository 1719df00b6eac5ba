/*
 * Shows a web page whose address and optional title come from navigation arguments. onCreate reads
 * the arguments. onCreateView inflates the binding. onViewCreated installs the WebView client and
 * settings and loads the address. onActivityCreated then either puts up a toolbar with the title
 * and an up arrow, or hides the app bar when there is no title. The binding exists only between
 * onCreateView and onDestroyView, and onDestroyView tears the WebView down before releasing it.
 */
package io.moj.mobile.android.fleet.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import app.util3.simpleClassName
import androidx.appcompat.app.AppCompatActivity
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.databinding.FragmentWebViewBinding
import java.net.HttpURLConnection
import logging.AppLogger

class WebViewFragment : BaseFragment() {
    private val navArgs: WebViewFragmentArgs by navArgs()
    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private var title: String? = null
    lateinit var url: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The local copy of the mutable property lets the null check smart-cast it for the uses
        // below.
        val title = this.title
        if (title != null) {
            // Needed so that onOptionsItemSelected receives the toolbar's up arrow as
            // android.R.id.home.
            setHasOptionsMenu(true)
            (activity as? AppCompatActivity)?.run {
                delegate?.let {
                    it.setSupportActionBar(binding.toolBar)
                    it.supportActionBar!!.title = title
                    it.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                }
            }
        } else {
            // Without a title there is no toolbar to show, so the whole app bar is removed from
            // the layout.
            binding.appBarLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so url is already set when loadUrl reads it there.
        url = navArgs.urlPath
        title = navArgs.title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentWebViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.webContent2.removeAllViews()
        // The WebView is moved to a blank page and emptied before destroy, which must come last
        // because the view cannot be used after it.
        binding.webContent.loadUrl("about:blank")
        binding.webContent.removeAllViews()
        binding.webContent.destroy()
        // Cleared only after the teardown above, which still reads the binding.
        _binding = null
    }

    /**
     * The up arrow behaves like the system back button; any other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            activity?.onBackPressed()
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page load results are reported through this client: failures are logged and the progress
        // indicator is hidden when a page finishes.
        binding.webContent.webViewClient = object : WebViewClient() {

            // This older callback form receives the failing address as a string, so it is parsed
            // into a Uri for logError.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                logError(Uri.parse(failingUrl), errorCode, description)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                AppLogger.debug(this.simpleClassName(), "onPageFinished($url)", null)
                // The indicator is hidden on every finished load, including one that reported an
                // error.
                binding.progressIndicator.visibility = View.GONE
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // The HTTP status code and reason phrase of the failed response are passed to
                // logError as the error code and description.
                logError(request.url, errorResponse.statusCode, errorResponse.reasonPhrase)
            }

            /**
             * Logs a failed load of [uri].
             */
            private fun logError(uri: Uri, errorCode: Int, description: String) {
                // Each failure is logged with its address, code and description before the code is
                // inspected.
                AppLogger.error(this.simpleClassName(), "onError($uri, $errorCode - $description)", null)
                when (errorCode) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // Unauthorized responses are not handled here
                    }

                    else -> {
                        if (Uri.parse(url).path == uri.path) {
                            // The loaded page itself failed; nothing further is done
                        }
                    }
                }
            }
        }
        // Draws the WebView into a hardware layer.
        binding.webContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webContent.settings.run {
            javaScriptEnabled = true
            // With LOAD_NO_CACHE the page and its resources are loaded from the network every
            // time, never from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webContent.loadUrl(url)
    }
}
