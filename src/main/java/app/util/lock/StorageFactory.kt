package app.util.lock

import computation.Computation
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

interface StorageFactory {

    /**
     * Creates a memoized function.
     *
     * @param compute function for memoization
     * @return memoized function
     */
    fun <K : Any, V : Any> createMemoizedFunction(compute: (K) -> V): LockBasedStorageManager.j_2<K, V>
    fun getValueFromKey(key: Computation): Any?

    fun createLock(): LockBasedStorageManager.c_2

    fun createReadWriteLock(): LockBasedStorageManager.b_2

    /**
     * compute must return non-null; use createNullableLazyValue when null is a valid result.
     */
    fun <T : Any> createLazyValue(compute: () -> T): LockBasedStorageManager.h_2<T>

    fun <T : Any> createRecursiveMemo(
        compute: () -> T,
        onRecursiveCall: (Any?) -> T,
        onRecursivePostCall: (T) -> T,
    ): kotlin.reflect.jvm.internal.impl.storage.b_2<T>

    /**
     * dependencies is typed List<Nothing>, so only an empty list can be passed.
     */
    fun <T> createCachedValue(
        dependencies: List<Nothing>,
        compute: () -> T,
    ): kotlin.reflect.jvm.internal.impl.storage.a_2<T>

    /**
     * compute may return null.
     */
    fun <T : Any> createNullableLazyValue(
        compute: () -> T?,
    ): LockBasedStorageManager.f_2<T>

    fun <K : Any, V : Any> createNotNullLazyValue(
        compute: (K) -> V,
    ): LockBasedStorageManager.k_2<K, V>
}
