/*
 * Contract for looking up Java callables, classifiers, fields, supertypes and nested classes by
 * qualified name. The collect methods append their results to a list the caller passes in. The
 * find methods hand their results back as an ArrayList. Elements are untyped in both cases.
 */
package rentato

import app.model.callable.CallableMarker
import descriptors.ClassDescriptor
import naming.Name
import qualified.FqName
import types.KotlinType

interface JavaAnnotationsLoader {

    fun collectCallables(
        fqName: FqName,
        callable: CallableMarker,
        name: Name,
        list: ArrayList<Any?>
    )

    /**
     * Only this method takes a MutableList, the list that buildList fills, rather than an ArrayList.
     */
    fun collectClassifiers(
        fqName: FqName,
        classDescriptor: ClassDescriptor,
        name: Name,
        list: MutableList<Any?>
    )

    /**
     * Unlike the list-returning lookups, this one yields a single KotlinType, or null.
     */
    fun findSupertypeFor(
        fqName: FqName,
        classDescriptor: ClassDescriptor,
        supertype: KotlinType
    ): KotlinType?

    fun findSupertypes(
        fqName: FqName,
        classDescriptor: ClassDescriptor
    ): ArrayList<Any?>

    fun collectFields(
        fqName: FqName,
        classDescriptor: ClassDescriptor,
        name: Name,
        list: ArrayList<Any?>
    )

    fun findFields(
        fqName: FqName,
        classDescriptor: ClassDescriptor
    ): ArrayList<Any?>

    fun collectNestedClasses(
        fqName: FqName,
        classDescriptor: ClassDescriptor,
        list: ArrayList<Any?>
    )

    fun findCallables(
        fqName: FqName,
        callable: CallableMarker
    ): ArrayList<Any?>

    companion object {
        // A single shared NoOpAnnotationsLoader, built from an empty list when the interface's
        // companion is first initialized.
        val NO_OP = NoOpAnnotationsLoader(emptyList())
    }
}
