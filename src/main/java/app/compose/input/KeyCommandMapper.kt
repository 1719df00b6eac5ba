package app.compose.input

import android.view.KeyEvent
import androidx.compose.foundation.text.KeyCommand

/**
 * Maps key events to text commands.
 */
internal fun interface KeyCommandMapper {
    /**
     *  @return Returns the relevant KeyCommand for the click event or null if there isn't
     *  a relevant KeyCommand
     */
    fun map(event: KeyEvent): KeyCommand?
}
