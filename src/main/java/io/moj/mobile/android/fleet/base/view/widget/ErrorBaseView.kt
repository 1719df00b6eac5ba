/*
 * Compound error panel with a message TextView and a retry Button. Both views are looked up once
 * at construction and reused by every setter. showError chooses the text from the throwable's
 * type. It then makes the button hand that same throwable back to the caller's callback.
 */
package io.moj.mobile.android.fleet.base.view.widget

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.helpers.ErrorMessages

import io.moj.mobile.android.fleet.core.remote.exception.NetworkException

class ErrorBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val messageView: TextView
    private val retryButton: Button

    init {
        // Inflation must come first, because the lookups below read from it; the !! makes
        // construction throw if either id is absent.
        inflate(context, 2131558680, this)
        messageView = findViewById<TextView>(R.id.text_error_message)!!
        retryButton = findViewById<Button>(R.id.button_retry)!!
    }

    fun setMessage(message: CharSequence) {
        messageView.text = message
    }

    fun setRetryClickListener(onClickListener: OnClickListener?) {
        retryButton.setOnClickListener(onClickListener)
    }

    fun showError(throwable: Throwable, onRetry: ((Throwable) -> Unit)?) {
        // Network failures use the first element of the pair from ErrorMessages; any other
        // throwable gets failure_text.
        if (throwable is NetworkException) {
            setMessage(ErrorMessages.getNetworkErrorPair(throwable, context).first)
        } else {
            setMessage(context.getString(R.string.failure_text))
        }
        // This replaces any earlier listener; with onRetry null the button still takes clicks, but
        // they do nothing.
        setRetryClickListener { onRetry?.invoke(throwable) }
    }
}
