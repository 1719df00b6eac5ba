/*
 * Builds a send intent with the feedback address, a subject naming the app, and a body listing the
 * platform SDK level, the app version name and the device model. It then opens a chooser for that
 * intent, runs onDone, and dismisses the dialog. The dialog is dismissed only after the chooser
 * start call returns.
 */
package io.moj.mobile.android.fleet.library.appReview.ui

import io.moj.mobile.android.fleet.R
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

internal class SendFeedbackEmailAction(
    private val context: Context,
    private val fragment: Fragment,
    private val onDone: () -> Unit,
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        // If the package lookup fails, this is null, and the version line in the body then reads
        // "null".
        val pInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val version = pInfo?.versionName

        val emails = arrayOf(fragment.getString(R.string.app_feedback_email))
        val appName = context.getString(R.string.app_name)
        val subject = context.getString(R.string.feedback_subject_text, appName)
        // The two leading line breaks leave room for the user's message; for example, SDK 33 gives
        // the label followed by 33, then the version, then the model.
        val body = "\n\n" + context.getString(R.string.feedback_version) + " " +
            Build.VERSION.SDK_INT + "\n" + version + "\n" + Build.MODEL
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, emails)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            type = "message/rfc822"
        }

        ContextCompat.startActivity(
            context,
            Intent.createChooser(emailIntent, "Choose an email client"),
            null,
        )
        onDone()
        dialog.dismiss()
    }
}
