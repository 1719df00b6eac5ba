/*
 * A single-method callback, usable as a lambda, that receives the tapped notification card.
 */
package app.notification.cards

fun interface NotificationCallback {
    fun onCardClicked(card: NotificationCard)
}
