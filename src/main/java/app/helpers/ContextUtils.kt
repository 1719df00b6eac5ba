/*
 * Stateless helpers that each take the Context or activity they need on every call and turn it
 * into a pixel size, a system-service action, an intent launch, a fallback string or a themed
 * color. No state is kept between calls, so the methods can be called in any order.
 */
package app.helpers

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.moj.mobile.android.fleet.R

object ContextUtils {

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int {
        // applyDimension scales by the display density and returns a float. toInt truncates toward
        // zero, so 10dp at density 2.625 gives 26.25 and then 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun spToPx(sp: Float, context: Context): Int {
        // SP units also follow the user's font-size setting, not only the density, so the result
        // changes when that setting changes. The fraction is truncated as in dpToPx.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        // The label is only the clip's description. The copied content is text.
        val label = context.getString(R.string.label_copied_to_clipboard)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever primary clip the system currently holds.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    @JvmStatic
    fun getScreenWidth(activity: FragmentActivity): Int {
        // widthPixels follows the display's current rotation, so the value changes between
        // portrait and landscape.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun isWifiConnected(context: Context): Boolean {
        // The !! throws if the service is unavailable, rather than returning false.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        // activeNetwork is null when nothing is connected. The capabilities lookup then yields
        // null as well.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Comparing with true maps a null capabilities object to false. So no network, or a
        // cellular-only connection, both return false.
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    @JvmStatic
    fun getTextOrDefault(context: Context, text: String?): String {
        // Only null is replaced. An empty string is returned as it is.
        return text ?: context.getString(R.string.na)
    }

    @JvmStatic
    fun getTextOrFallback(context: Context, text: String?): String {
        // Same null-only rule as getTextOrDefault, with a different fallback string.
        return text ?: context.getString(R.string.default_driver)
    }

    @JvmStatic
    fun openMarketPage(context: Context, appPackageName: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The market scheme needs an installed app that handles it. If none exists,
            // startActivity throws ActivityNotFoundException.
            data = "market://details?id=$appPackageName".toUri()
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun dialPhone(activity: FragmentActivity, phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. It never places the call,
        // so no call permission is involved.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = "tel:$phoneNumber".toUri()
        activity.startActivity(intent)
    }

    @JvmStatic
    fun setRefreshColors(layout: SwipeRefreshLayout, context: Context) {
        val typedValue = TypedValue()
        // The true flag follows references down to the final value, so data holds the resolved
        // color int.
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true)
        layout.setColorSchemeColors(typedValue.data)
    }
}
