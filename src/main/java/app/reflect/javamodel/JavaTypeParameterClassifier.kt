/*
 * Classifier for a type parameter, exposing its upper bounds as classifier types.
 */
package app.reflect.javamodel

interface JavaTypeParameterClassifier : JavaClassifier {
    val upperBounds: Collection<JavaClassifierType>
}
