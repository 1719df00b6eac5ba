/*
 * Deprecated, final behavior that adds nothing to TransformationBehaviorBase and only forwards a
 * context and an optional attribute set to it.
 */
package ui.expandable;

import android.content.Context;
import android.util.AttributeSet;

import transformation.TransformationBehaviorBase;

@Deprecated
public final class LegacyTransformationBehavior extends TransformationBehaviorBase {
    public LegacyTransformationBehavior(Context context) {
        // With no attributes given, null is passed on.
        this(context, null);
    }

    public LegacyTransformationBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
