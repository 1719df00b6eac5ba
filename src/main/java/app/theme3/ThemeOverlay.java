/*
 * Wraps a context in a theme overlay read from view attributes. wrapContext reads the overlay id
 * from styleAttrs, honouring defStyleAttr and defStyleRes. When that id is 0, or the context is
 * already a ContextThemeWrapper on that same id, the context comes back unchanged. Otherwise a new
 * ContextThemeWrapper is built, and a theme from the attribute set is applied on top.
 */
package app.theme3;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
public final class ThemeOverlay {

  public static final int[] themeAttrs = new int[] {android.R.attr.theme, 2130969911};

  public static final int[] styleAttrs = new int[] {2130969463};

  private ThemeOverlay() {}

  public static Context wrapContext(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
    TypedArray styledAttributes = context.obtainStyledAttributes(set, styleAttrs, defStyleAttr, defStyleRes);
    int resourceId = styledAttributes.getResourceId(0, 0);
    styledAttributes.recycle();
    boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;

    if (resourceId == 0 || alreadyWrapped) {
      return context;
    }
    ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, resourceId);
    TypedArray themeArray = context.obtainStyledAttributes(set, themeAttrs);
    int themeId = themeArray.getResourceId(0, 0);
    int fallbackThemeId = themeArray.getResourceId(1, 0);
    themeArray.recycle();
    // android:theme wins; the second themeAttrs entry is used only when android:theme is unset,
    // and applyStyle with force true lets it override the overlay.
    if (themeId == 0) {
      themeId = fallbackThemeId;
    }
    if (themeId != 0) {
      themeWrapper.getTheme().applyStyle(themeId, true);
    }
    return themeWrapper;
  }
}
