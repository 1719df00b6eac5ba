/*
 * Holds two fixed int arrays as public constants; the private constructor prevents instances,
 * though the array elements stay writable.
 */
package app.navigation2;

public final class StyleableAttrs {

    public static final int[] primaryAttrIds = {2130969190, 2130969192, 2130969193, 2130969616, 2130969617, 2130969618, 2130969621, 2130969622, 2130969623, 2130969888};

    public static final int[] secondaryAttrIds = {2130969150, 2130969217, 2130969232, 2130969955, 2130970000, 2130970012};

    private StyleableAttrs() {
    }
}
