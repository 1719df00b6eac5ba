/*
 * Builds a MaterialButton's background as a RippleDrawable whose content is an InsetDrawable
 * around a two-layer LayerDrawable, with a third drawable as the ripple mask, then reaches back
 * into that tree to change it. updateInternalBackground rebuilds the whole tree from the fields
 * (shape appearance, insets, tint, stroke width and colour, ripple colour) and installs it on the
 * button. getShapeDrawable and getRippleLayer unwrap layers by fixed index, so they return null
 * until a tree has been built. updatePadding and updateShapeAppearance change stored state and
 * then rebuild or patch the drawables, while updateStrokeColors reapplies stroke settings to the
 * two inner layers in place.
 */
package app.button;

import V1.K_2;
import V1.U_2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import n7.b_2;

import q7.g_2;
import q7.l_2;
import q7.q_2;

/** Builds and updates the background drawables of a MaterialButton. */
public final class MaterialButtonHelper {

  public final MaterialButton button;

  /**
   * Shape model given to every drawable built here; updateShapeAppearance replaces it and pushes
   * it into any layers that already exist.
   */
  public l_2 shapeAppearance;

  /**
   * Read by updateInternalBackground to size the InsetDrawable; updatePadding also shifts the
   * button padding by any change in the top and bottom values.
   */
  public int insetLeft;
  public int insetTop;
  public int insetRight;
  public int insetBottom;

  public int cornerRadius;
  /**
   * Kept as an int but converted to float each time it is written into a drawable.
   */
  public int strokeWidth;

  public PorterDuff.Mode tintMode;
  public ColorStateList backgroundTint;

  public ColorStateList strokeColor;
  public ColorStateList rippleColor;

  /**
   * When true, the lower inner layer's stroke takes a colour resolved through a7.a_2.b instead of
   * transparent.
   */
  public boolean useDefaultRippleColor = false;

  /**
   * Passed as the third RippleDrawable argument, so it is the ripple mask that bounds where the
   * ripple draws.
   */
  public g_2 shapeDrawable;
  public RippleDrawable rippleDrawable;

  /**
   * Applied through n to the upper inner layer after each rebuild.
   */
  public int rippleAlpha;

  public boolean checkable;

  /**
   * While true, updatePadding only shifts padding and leaves the current background in place.
   */
  public boolean updatingInternally = false;

  public boolean pressed = false;

  public boolean enabled = true;

  public MaterialButtonHelper(MaterialButton button, l_2 shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * Returns layer 2 when the ripple has three or more layers, otherwise layer 1; with fewer than
   * two layers, or before any build, it returns null.
   */
  public final q_2 getRippleLayer() {
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
      if (rippleDrawable.getNumberOfLayers() > 2) {
        return (q_2) rippleDrawable.getDrawable(2);
      } else {
        return (q_2) rippleDrawable.getDrawable(1);
      }
    }

    return null;
  }

  public final g_2 getShapeDrawable(boolean ignoreRipple) {
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      // Layer 0 of the ripple is the InsetDrawable built in updateInternalBackground; unwrapping
      // it gives the two-layer LayerDrawable.
      LayerDrawable rippleLayer = ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable());
      // false picks index 1, the tinted and stroked upper layer; true picks index 0, the
      // transparent lower layer.
      int rippleDrawablePosition = (!ignoreRipple) ? 1 : 0;
      return ((g_2) rippleLayer.getDrawable(rippleDrawablePosition));
    }

    return null;
  }

  public final void updateShapeAppearance(l_2 shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    if (getShapeDrawable(false) != null) {
      getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
    }
    if (getShapeDrawable(true) != null) {
      getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
    }
    if (getRippleLayer() != null) {
      getRippleLayer().setShapeAppearanceModel(shapeAppearance);
    }
  }

  public final void updatePadding(int newInsetTop, int newInsetBottom) {
    // Static field read that initializes K_2.
    WeakHashMap<View, U_2> viewMap = K_2.a;
    int originalPaddingStart = button.getPaddingStart();
    int originalPaddingTop = button.getPaddingTop();
    int originalPaddingEnd = button.getPaddingEnd();
    int originalPaddingBottom = button.getPaddingBottom();

    // Apply only the change in insets to the current padding
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;
    // The new insets are stored before the rebuild because updateInternalBackground reads insetTop
    // and insetBottom for the InsetDrawable.
    insetBottom = newInsetBottom;
    insetTop = newInsetTop;

    if (!updatingInternally) {
      updateInternalBackground();
    }

    // Example: top padding 20, old top inset 6 and new top inset 10 give top padding 24; start and
    // end padding are passed back unchanged.
    button.setPaddingRelative(
        originalPaddingStart,
        originalPaddingTop + newInsetTop - oldInsetTop,
        originalPaddingEnd,
        originalPaddingBottom + newInsetBottom - oldInsetBottom);
  }

  public final void updateInternalBackground() {
    // Upper layer: takes backgroundTint, tintMode only when it is non-null, and the current stroke
    // width and strokeColor.
    g_2 materialShapeDrawable = new g_2(shapeAppearance);
    materialShapeDrawable.l(button.getContext());
    O1.a_2.a_3.h(materialShapeDrawable, backgroundTint);
    if (tintMode != null) {
      O1.a_2.a_3.i(materialShapeDrawable, tintMode);
    }
    float strokeWidth = MaterialButtonHelper.this.strokeWidth;
    ColorStateList strokeColor = MaterialButtonHelper.this.strokeColor;
    materialShapeDrawable.x.k = strokeWidth;
    materialShapeDrawable.invalidateSelf();
    materialShapeDrawable.u(strokeColor);

    // Lower layer: tinted transparent, so only its stroke can show.
    g_2 unpressedMaterialShapeDrawable =
        new g_2(shapeAppearance);
    unpressedMaterialShapeDrawable.setTint(Color.TRANSPARENT);
    int unpressedColor =
        useDefaultRippleColor
            ? a7.a_2.b(2130968912, button)
            : Color.TRANSPARENT;
    // Same stroke width as the upper layer, but its colour is the single value chosen above rather
    // than strokeColor.
    float strokeWidth2 = MaterialButtonHelper.this.strokeWidth;
    unpressedMaterialShapeDrawable.x.k = strokeWidth2;
    unpressedMaterialShapeDrawable.invalidateSelf();
    unpressedMaterialShapeDrawable.u(ColorStateList.valueOf(unpressedColor));

    shapeDrawable = new g_2(shapeAppearance);
    O1.a_2.a_3.g(shapeDrawable, -1);
    ColorStateList rippleColorStateList = b_2.c(rippleColor);
    // The unpressed layer is drawn first and the tinted layer over it, both inset by the four
    // inset fields.
    rippleDrawable = new RippleDrawable(
                    rippleColorStateList,
                    new InsetDrawable(
                            new LayerDrawable(new Drawable[] {unpressedMaterialShapeDrawable, materialShapeDrawable}),
                            insetLeft,
                            insetTop,
                            insetRight,
                            insetBottom),
            shapeDrawable);

    button.setInternalBackground(rippleDrawable);

    // Fetches the upper layer back out of the new tree, applies rippleAlpha and copies the
    // button's current drawable state so the fresh drawables match it at once.
    g_2 rippleDrawable = getShapeDrawable(false);
    if (rippleDrawable != null) {
      rippleDrawable.n(rippleAlpha);
      rippleDrawable.setState(button.getDrawableState());
    }
  }

  public final void updateStrokeColors() {
    // Patches the existing layers without rebuilding, and does nothing when no background exists;
    // index 1 gets strokeColor and index 0 gets the same colour rule used at build time.
    g_2 shapeDrawable = getShapeDrawable(false);
    g_2 materialShapeDrawable = getShapeDrawable(true);

    if (shapeDrawable != null) {
      float strokeWidth = MaterialButtonHelper.this.strokeWidth;
      ColorStateList strokeColor = MaterialButtonHelper.this.strokeColor;
      shapeDrawable.x.k = strokeWidth;
      shapeDrawable.invalidateSelf();
      shapeDrawable.u(strokeColor);

      if (materialShapeDrawable != null) {
        float strokeWidth2 = MaterialButtonHelper.this.strokeWidth;
        int unpressedColor =
            useDefaultRippleColor
                ? a7.a_2.b(2130968912, button)
                : Color.TRANSPARENT;
        materialShapeDrawable.x.k = strokeWidth2;
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.u(ColorStateList.valueOf(unpressedColor));
      }
    }
  }
}
