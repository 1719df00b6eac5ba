/*
 * Collects small inline helpers for scaling arithmetic, hash combining, StringBuilder
 * concatenation, dependency-module registration, survey colour construction, Bundle lookup and
 * fixed composer call sequences. The object keeps no state of its own. Helpers that take a
 * StringBuilder, module, Bundle or composer change that argument in place, so callers see those
 * effects after the call.
 */
package app.compose.input

import android.os.Bundle
import androidx.compose.runtime.a_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import definitions.BeanDefinitionHolder
import di.KoinModule
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import io.sentry.ILogger
import io.sentry.Y_2
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.jvm.internal.s_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import runtime.ComposeScope
import text.TextAttribute
import theme.ThemeValues

internal object HashUtils {
    /**
     * The value is shifted by delta, then scaled, then offset: value 5, delta 1, scale 2 and
     * offset 3 give 11.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun scaledOffset(value: Float, delta: Float, scale: Float, offset: Float): Float =
        (value - delta) * scale + offset

    /**
     * Adds hash to the value's hash code and multiplies by mul. An Int's hash code is the Int
     * itself, so value 2, hash 3 and mul 31 give 155, and overflow wraps as in normal Int
     * arithmetic.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun combineHash(value: Int, hash: Int, mul: Int): Int = (value.hashCode() + hash) * mul

    /**
     * Same combining step as combineHash, using the attribute's own hashCode.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun combineHashOf(value: TextAttribute, hash: Int, mul: Int): Int = (value.hashCode() + hash) * mul

    /**
     * Same step again with String.hashCode, so equal strings always contribute equally.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun combineStringHash(value: String, hash: Int, mul: Int): Int = (value.hashCode() + hash) * mul

    /**
     * Reads the current ThemeValues for this composer and returns its packed Long form.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun currentLongValue(key: ThemeValues, composer: a_2): Long = ThemeValues.current(composer).packedValue()

    @Suppress("NOTHING_TO_INLINE")
    inline fun currentLongValueOf(key: ThemeValues, scope: b_2): Long = ThemeValues.current(scope).packedValue()

    /**
     * The holder is declared on the module before it is returned, so the caller receives an
     * already registered holder.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun registerFactory(definition: BeanDefinition<Any>, moduleDeclaration: KoinModule): BeanDefinitionHolder<Any> {
        val holder = BeanDefinitionHolder<Any>(definition)
        moduleDeclaration.declare(holder)
        return holder
    }

    /**
     * Builds a SurveyCustomization from the toolbar, button content and question values, then
     * converts it with toSurveyUiColors.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun createSurveyUiColors(
        toolbarColor: String,
        buttonContentColor: String,
        questionColor: Int,
        spec: DefaultConstructorMarker?
    ): SurveyUiColors {
        return toSurveyUiColors(
            SurveyCustomization(
                toolbarColor,
                buttonContentColor,
                questionColor
            )
        )
    }

    /**
     * Indexes from the end: offset 1 is the last element and offset equal to size is the first,
     * while 0 or a value above size falls outside the list and throws.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun peekFromEnd(stack: ArrayList<*>, offset: Int): Any? = stack[stack.size - offset]

    @Suppress("NOTHING_TO_INLINE")
    inline fun peekFromEndList(stack: List<*>, offset: Int): Any? = stack[stack.size - offset]

    /**
     * For example, prefix "w=", 3, separator ",h=" and 4 give "w=3,h=4".
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun concatWithInts(prefix: String, first: Int, separator: String, second: Int): String =
        StringBuilder(prefix).append(first).append(separator).append(second).toString()

    @Suppress("NOTHING_TO_INLINE")
    inline fun concatStrings(prefix: String, suffix: String): String =
        StringBuilder(prefix).append(suffix).toString()

    /**
     * Appends in place and returns the whole builder text, including anything the builder held
     * before the call.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun appendIntStringToString(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Same appends as appendFourAndBuild, but nothing is returned, so the caller must read the
     * changed builder itself.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun appendFour(
        builder: StringBuilder,
        value: Int,
        first: String,
        second: String,
        third: String
    ) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendFourAndBuild(
        builder: StringBuilder,
        value: Int,
        toolbarColor: String,
        buttonContentColor: String,
        questionColor: String
    ): String {
        builder.append(value)
        builder.append(toolbarColor)
        builder.append(buttonContentColor)
        builder.append(questionColor)
        return builder.toString()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendStringChar(builder: StringBuilder, value: String, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The list is appended through its toString form, so [1, 2] with suffix ';' adds "[1, 2];".
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun appendListChar(builder: StringBuilder, value: List<*>, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendBoolString(builder: StringBuilder, value: Boolean, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendClassName(reflection: s_2, cls: Class<*>, builder: StringBuilder): String {
        builder.append(reflection.b(cls))
        return builder.toString()
    }

    /**
     * A missing key gives null, and the name and then that null are still passed to the writer.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun writeMapValue(map: Map<String, Any?>, key: String, writer: Y_2, name: String, logger: ILogger) {
        val value = map[key]
        writer.c(name)
        writer.f(logger, value)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun newBuilderWith(prefix: String): StringBuilder = StringBuilder().append(prefix)

    /**
     * Prefix "(", 1, middle ", ", 2 and suffix ")" give a builder holding "(1, 2)". The builder
     * itself is returned so callers can keep appending.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun buildConcat(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    @Suppress("NOTHING_TO_INLINE")
    inline fun newBuilderChecked(prefix: String, suffix: String): StringBuilder = StringBuilder()

    @Suppress("NOTHING_TO_INLINE")
    inline fun concatThree(prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(middle).append(suffix)

    @Suppress("NOTHING_TO_INLINE")
    inline fun concatFive(
        prefix: String,
        middle: String,
        separator: String,
        tail: String,
        suffix: String
    ): StringBuilder =
        StringBuilder(prefix)
            .append(middle)
            .append(separator)
            .append(tail)
            .append(suffix)

    /**
     * Works like registerFactory but wraps the definition in a SingleInstanceFactory, which is
     * declared before it is returned.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun registerSingleFactory(
        definition: BeanDefinition<Any>,
        moduleDeclaration: KoinModule
    ): SingleInstanceFactory<Any> {
        val factory = SingleInstanceFactory<Any>(definition)
        moduleDeclaration.declare(factory)
        return factory
    }

    /**
     * Setting the class loader first lets the Bundle unparcel entries whose classes come from
     * cls's loader when containsKey reads it. The loader stays set on the bundle afterwards.
     */
    inline fun hasBundleKey(cls: Class<*>, bundle: Bundle, key: String): Boolean {
        bundle.classLoader = cls.classLoader
        return bundle.containsKey(key)
    }

    /**
     * The content runs with scope, composer and changed first, and only then is key passed to
     * composer.e.
     */
    inline fun invokeComposable(
        changed: Int,
        composable: ComposableLambdaImpl,
        scope: ComposeScope,
        composer: a_2,
        key: Int
    ) {
        composable.invoke(scope, composer, changed)
        composer.e(key)
    }

    /**
     * Calls run on one composer in the fixed order H, I, H, H; the sequence differs from
     * endComposeGroups.
     */
    inline fun endComposeNodes(composer: a_2) {
        composer.H()
        composer.I()
        composer.H()
        composer.H()
    }

    /**
     * Fixed order H, H, I, H, H, one H call longer than endComposeNodes.
     */
    inline fun endComposeGroups(composer: a_2) {
        composer.H()
        composer.H()
        composer.I()
        composer.H()
        composer.H()
    }
}
