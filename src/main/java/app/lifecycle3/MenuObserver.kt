/*
 * Base observer holding a Menu for subclasses to use.
 */
package app.lifecycle3

import android.view.Menu
import androidx.lifecycle.Observer

abstract class MenuObserver<T>(val menu: Menu) : Observer<T>
