/*
 * Joins annotation ownership with a name, as the shared base of classes and type-parameter
 * classifiers.
 */
package app.reflect.javamodel

interface JavaClassifier : JavaAnnotationOwner, JavaNamedElementLike
