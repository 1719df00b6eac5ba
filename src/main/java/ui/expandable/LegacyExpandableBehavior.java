/*
 * Deprecated, final behavior that adds nothing to ExpansionBehaviorBase and only forwards a
 * context and an optional attribute set to it.
 */
package ui.expandable;

import android.content.Context;
import android.util.AttributeSet;

import expansion.ExpansionBehaviorBase;

@Deprecated
public final class LegacyExpandableBehavior extends ExpansionBehaviorBase {
    public LegacyExpandableBehavior(Context context) {
        // With no attributes given, null is passed on.
        this(context, null);
    }

    public LegacyExpandableBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
