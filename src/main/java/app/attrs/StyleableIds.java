/*
 * Static holder of attribute id arrays, plus a reference to the ProgressButton styleable array.
 */
package app.attrs;

/** Styleable attribute id arrays. */
public final class StyleableIds {
  /**
   * Entries are kept in ascending order, and an entry's position is its index. Inserting an id in
   * the middle shifts every later index.
   */
  public static final int[] colorAttrIds = {
      16842766,
      16843088,
      16843110,
      2130969015,
      2130969280,
      2130970010
  };

  public static final int[] sizeAttrIds = {
      2130969012,
      2130969013,
      2130969218,
      2130969775
  };

  public static final int[] shapeAttrIds = {
      2130969054,
      2130969494,
      2130969740,
      2130969741
  };

  public static final int[] motionAttrIds = {
      2130969386,
      2130969387
  };

  public static final int[] layoutAttrIds = {
      2130968627,
      2130968628,
      2130968629,
      2130968630,
      2130968952,
      2130969149,
      2130969942,
      2130969950,
      2130969952
  };

  /** ProgressButton attributes: index 0 loading, index 1 progressColor. */
  public static final int[] progressButtonAttrIds = io.moj.mobile.android.fleet.R.styleable.ProgressButton;

  /**
   * Private, so the class only serves as a namespace for the arrays.
   */
  private StyleableIds() {
  }
}
