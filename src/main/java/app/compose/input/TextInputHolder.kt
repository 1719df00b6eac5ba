/*
 * Pairs an input session with composable content that takes a String, both as read-only
 * properties.
 */
package app.compose.input

import androidx.compose.runtime.Composable
import text.InputSession

internal class TextInputHolder(val inputSession: InputSession, val content: @Composable (String) -> Unit)
