/*
 * Empty marker interface extended by the annotation, modifier, naming and type-parameter owner
 * interfaces.
 */
package app.reflect.javamodel

interface JavaElement
