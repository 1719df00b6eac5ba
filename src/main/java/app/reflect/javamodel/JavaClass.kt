/*
 * Describes a Java class through its members, fully qualified name, kind flags, permitted types,
 * supertypes, inner class names and record components. It joins the classifier, modifier and
 * type-parameter views.
 */
package app.reflect.javamodel

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
import metadata.ids.FqName
import metadata.ids.Name

interface JavaClass : JavaClassifier, JavaModifierable, JavaTypeParameterOwner {

    fun getFields(): Collection<JavaField>

    fun getConstructors(): Collection<JavaConstructor>

    fun getMethods(): Collection<JavaMethod>

    /**
     * Nullable, so callers must handle a class that has no fully qualified name.
     */
    fun getFqName(): FqName?

    fun getOuterClass(): a_2?

    fun isInterface(): Boolean

    fun isAnnotationType(): Boolean

    fun isEnum(): Boolean

    fun isSealed(): Boolean

    fun getPermittedTypes(): Collection<JavaClassifierType>

    fun isFromSource(): Boolean

    fun getSupertypes(): Collection<JavaClassifierType>

    fun getInnerClassNames(): Collection<Name>

    /**
     * Comes back untyped, so callers cast each component themselves.
     */
    fun getRecordComponents(): ArrayList<*>
}
