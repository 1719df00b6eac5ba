/*
 * Class-name lookup in three call forms, and removal of every non-digit character.
 */
package app.util3

private val NON_DIGITS_REGEX = "[^\\d]".toRegex()
private val NON_NUMERIC_REGEX = "[^(0-9).]".toRegex()

fun Any.simpleClassName(): String {
    // Anonymous classes have an empty simpleName, so the full binary name is used instead.
    return if (javaClass.isAnonymousClass) javaClass.name else javaClass.simpleName
}

@JvmName("simpleClassNameOf")
fun simpleClassName(any: Any): String = any.simpleClassName()

val Any.simpleClassName: String get() = simpleClassName()

fun String.stripNonDigits(): String {
    return this.replace(NON_DIGITS_REGEX, "")
}
