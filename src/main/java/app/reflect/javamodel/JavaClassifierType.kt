/*
 * Type that refers to a classifier, with its qualified name, display text, raw flag and untyped
 * type arguments.
 */
package app.reflect.javamodel

interface JavaClassifierType : JavaType {
    fun getClassifier(): JavaClassifier?

    fun getClassifierQualifiedName(): String

    fun getPresentableText(): String

    fun isRaw(): Boolean

    fun getTypeArguments(): ArrayList<*>
}
