/*
 * Adapts Android view clicks into calls on a ClickHandler.
 */
package app.listeners2;

import handlers.ClickHandler;

import android.view.View;

import kotlin.Unit;

public final class ClickDispatcher implements View.OnClickListener {
    public final ClickHandler handler;

    public ClickDispatcher(ClickHandler handler) {
        this.handler = handler;
    }
    /**
     * The clicked view is discarded, and the handler only ever receives Unit.INSTANCE.
     */
    @Override public final void onClick(View view) { handler.handleClick(Unit.INSTANCE); }
}
