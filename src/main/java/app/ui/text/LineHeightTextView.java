/*
 * Text view that sets its line height from a text appearance style when a boolean theme attribute,
 * defaulting to true, allows it. Constructors wrap the context through ThemeOverlay, then call
 * applyLineHeight. That method leaves the view alone when a line height is set in its own TextView
 * attributes, and otherwise reads the text appearance those attributes reference.
 * setTextAppearance repeats the appearance lookup for appearances applied later. Each lookup tries
 * two attribute indices and treats -1 as absent.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme3.ThemeOverlay;
import attrs.AttrIds;
import styling.AttrResolver;
import styling.TypedArrayHelper;

/**
 * TextView that applies the line height given by its text appearance.
 */
public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context) {
        this(context, null);
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The themed context is created before super runs, and defStyleRes is 0 here.
        super(ThemeOverlay.wrapContext(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        applyLineHeight(attributeSet, defStyleAttr, 0);
    }

    @Deprecated
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // defStyleRes reaches the overlay and the line height lookup but not the superclass.
        super(ThemeOverlay.wrapContext(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
        applyLineHeight(attributeSet, defStyleAttr, defStyleRes);
    }

    /** Applies the text appearance's line height unless the view itself sets one. */
    public final void applyLineHeight(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (AttrResolver.resolveBoolean(context, 2130969869, true)) {
            Resources.Theme theme = context.getTheme();
            TypedArray array = theme.obtainStyledAttributes(attrs, AttrIds.TEXT_VIEW, defStyleAttr, defStyleRes);
            int[] indices = {1, 2};
            int lineHeight = -1;
            // Tries index 1, then index 2, stopping at the first non-negative size: with index 1
            // unset (-1) and index 2 at 24, the result is 24.
            for (int i = 0; i < 2 && lineHeight < 0; i++) {
                lineHeight = TypedArrayHelper.getDimensionPixelSize(context, array, indices[i], -1);
            }
            array.recycle();
            if (lineHeight == -1) {
                TypedArray styleArray = theme.obtainStyledAttributes(attrs, AttrIds.TEXT_VIEW, defStyleAttr, defStyleRes);
                // Index 0 holds a style resource ID that is read below as a text appearance; -1
                // means none was given.
                int resourceId = styleArray.getResourceId(0, -1);
                styleArray.recycle();
                if (resourceId != -1) {
                    TypedArray appearanceArray = theme.obtainStyledAttributes(resourceId, AttrIds.TEXT_APPEARANCE);
                    Context viewContext = getContext();
                    int[] appearanceIndices = {1, 2};
                    int appearanceLineHeight = -1;
                    for (int i = 0; i < 2 && appearanceLineHeight < 0; i++) {
                        appearanceLineHeight = TypedArrayHelper.getDimensionPixelSize(viewContext, appearanceArray, appearanceIndices[i], -1);
                    }
                    appearanceArray.recycle();
                    // A negative result keeps the current line height.
                    if (appearanceLineHeight >= 0) {
                        setLineHeight(appearanceLineHeight);
                    }
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The gate is read from the passed context, while sizes are resolved with the view's own
        // context.
        if (AttrResolver.resolveBoolean(context, 2130969869, true)) {
            TypedArray array = context.getTheme().obtainStyledAttributes(resId, AttrIds.TEXT_APPEARANCE);
            Context viewContext = getContext();
            int[] indices = {1, 2};
            int lineHeight = -1;
            for (int i = 0; i < 2 && lineHeight < 0; i++) {
                lineHeight = TypedArrayHelper.getDimensionPixelSize(viewContext, array, indices[i], -1);
            }
            array.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
