/*
 * Named element holding a literal value of any type, possibly null.
 */
package app.reflect.javamodel

interface JavaLiteral : JavaNamedElement {
    fun getValue(): Any?
}
