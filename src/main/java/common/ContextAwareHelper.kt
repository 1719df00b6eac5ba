package common

import android.content.Context

/** Holds the application context for helpers registered in appModule. */
class ContextAwareHelper(val context: Context)
