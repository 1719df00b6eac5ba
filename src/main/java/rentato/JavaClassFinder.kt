/*
 * Resolves a Java class model to its class descriptor. A nested class first resolves its outer
 * class recursively, then looks up its own name among that class's classifiers. A top-level class
 * goes through the first package fragment for its parent name.
 */
package rentato

import cache.JavaResolverCache
import descriptors.ClassDescriptor
import app.reflect.javamodel.JavaClass
import kotlin.collections.firstOrNull
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

class JavaClassFinder(
        private val packageFragmentProvider: LazyJavaPackageFragmentProvider,
        private val javaResolverCache: JavaResolverCache
) {
    fun findClass(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        val kind: LightClassOriginKind? = LightClassOriginKind.SOURCE
        if (kind == null) return javaResolverCache.getClassResolvedFromBinary(javaClass)

        // The recursion ends at a top-level class. A null outer result, or a classifier that is
        // not a ClassDescriptor, yields null.
        val outerJavaClass = javaClass.outerClass
        if (outerJavaClass != null) {
            val outerClass = findClass(outerJavaClass)
            return outerClass?.w0()?.getContributedClassifier(
                javaClass.name,
                NoLookupLocation.FROM_JAVA_LOADER
            ) as? ClassDescriptor
        }

        val packageFqName = fqName.parent()
        // If no fragment exists for the package, the method returns null.
        val packageFragment = packageFragmentProvider.getPackageFragments(packageFqName).firstOrNull()
        return packageFragment?.let {
            it.H.d.w(javaClass.name, javaClass)
        }
    }
}
