package app.reflect.javamodel

/**
 * Named element that lists its value parameters as an untyped list.
 */
interface JavaValueParametersOwner : JavaNamedElement {
    fun getValueParameters(): ArrayList<*>
}
