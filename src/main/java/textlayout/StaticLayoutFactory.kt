/*
 * Builds a StaticLayout from LayoutParams: the base settings go through one Builder chain, then
 * version checks add the newer options before build.
 */
package textlayout

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.StaticLayout

internal class StaticLayoutFactory : LayoutBuilder {
  override fun build(params: LayoutParams): StaticLayout {
    // Only the text range from start to end is laid out, wrapped at params.width.
    val layoutBuilder = StaticLayout.Builder.obtain(
      params.text,
      params.start,
      params.end,
      params.paint,
      params.width,
    ).setTextDirection(params.textDirection)
      .setAlignment(params.alignment)
      .setMaxLines(params.maxLines)
      .setEllipsize(params.ellipsize)
      .setEllipsizedWidth(params.ellipsizedWidth)
      .setLineSpacing(params.spacingAdd, params.spacingMultiplier)
      .setIncludePad(params.includePad)
      .setBreakStrategy(params.breakStrategy)
      .setHyphenationFrequency(params.hyphenationFrequency)
      .setIndents(params.indents, params.indentsRight)
    // Each SDK_INT check keeps calls to newer Builder methods off older devices, where the
    // matching params are ignored.
    if (SDK_INT >= Build.VERSION_CODES.O) StaticLayoutApi26.setJustificationMode(layoutBuilder, params.justificationMode)
    if (SDK_INT >= Build.VERSION_CODES.P) StaticLayoutApi28.setUseLineSpacingFromFallbacks(layoutBuilder, params.useLineSpacingFromFallbacks)
    if (SDK_INT >= 33) StaticLayoutApi33.setLineBreakConfig(
      layoutBuilder,
      params.lineBreakStyle,
      params.lineBreakWordStyle
    )
    return layoutBuilder.build()
  }
}
