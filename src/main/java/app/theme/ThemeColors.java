/*
 * Static color helpers: scaling alpha, resolving a theme attribute to a color, a luminance-based
 * darkness test and alpha compositing.
 */
package app.theme;

import app.color.ColorMath;
import app.listeners.ColorResources;
import app.resolver.ThemeResolver;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/** Color helpers that resolve colors from theme attributes. */
public final class ThemeColors {
  private ThemeColors() {
  }

  public static int withAlpha(int color, int alpha) {
    // Scales the existing alpha rather than replacing it. Alpha 200 with 128 gives 200*128/255 =
    // 100 after integer truncation.
    return ColorMath.setAlpha(color, Color.alpha(color)*alpha/255);
  }

  public static int resolveThemeColor(int attr, View view) {
    Context source = view.getContext();
    TypedValue value = ThemeResolver.resolveRequired(view.getContext(), attr, view.getClass()
        .getCanonicalName());
    // A nonzero resourceId points at a color resource, which is resolved through ColorResources;
    // otherwise data holds the color itself.
    if (value.resourceId != 0) {
      return ColorResources.Resolver.resolve(source, value.resourceId);
    }
    return value.data;
  }

  public static int resolveColorOrDefault(Context context, int attr, int defaultColor) {
    TypedValue value = ThemeResolver.resolveAttribute(attr, context);
    // A null TypedValue falls back to defaultColor.
    Integer color = value != null ? (value.resourceId != 0 ? ColorResources.Resolver.resolve(context, value.resourceId)
        : value.data) : null;
    return color != null ? color : defaultColor;
  }

  public static boolean isDark(int color) {
    // Color 0 is never counted as dark, whatever its luminance.
    return color != 0 && ColorMath.luminance(color) < 0.5;
  }

  public static int compositeOver(float foregroundAlpha, int backgroundColor, int foregroundColor) {
    // Example: foreground alpha 255 with foregroundAlpha 0.5 gives round(127.5) = 128.
    int alpha = Math.round(Color.alpha(foregroundColor)*foregroundAlpha);
    return ColorMath.compositeOver(ColorMath.setAlpha(foregroundColor, alpha), backgroundColor);
  }
}
