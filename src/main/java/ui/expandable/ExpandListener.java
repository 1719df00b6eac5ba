/*
 * Animator listener that holds an ExpandableTransformationBehavior and sets its y field to null
 * when an animation ends, leaving the other callbacks as the adapter's empty defaults.
 */
package ui.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.behavior.y = null;
    }
}
