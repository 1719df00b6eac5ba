/*
 * Identifies a callable by package, an optional class, a name and an optional local path.
 */
package metadata.ids

data class CallableId(
    val packageName: QualifiedName,
    val className: QualifiedName?,
    val callableName: SimpleName,
    val pathToLocal: QualifiedName? = null,
) {

    /**
     * Used for top-level callables: className and pathToLocal stay null.
     */
    constructor(packageName: QualifiedName, callableName: SimpleName) : this(packageName, null, callableName)

    /**
     * pathToLocal is left out of the text. Example: if packageName.asString() is "a.b", className
     * is C and the name is f, the result is "a/b/C.f"; with no class it is "a/b/f".
     */
    override fun toString(): String = buildString {
        append(packageName.asString().replace('.', '/'))
        append("/")
        if (className != null) {
            append(className)
            append(".")
        }
        append(callableName)
    }

    companion object {
        init {
            QualifiedName.topLevel(SpecialNames.ROOT_NAME)
        }
    }
}
