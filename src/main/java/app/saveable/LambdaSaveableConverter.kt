/*
 * Adapts two lambdas into a SaveableConverter over Any, passing each save and restore call
 * straight to them.
 */
package app.saveable

public class LambdaSaveableConverter(
     val _save: (filter: SaveableFilter, original: Any) -> Any,
     val _restore: (saveable: Any) -> Any
) : SaveableConverter<Any, Any> {
    override fun save(filter: SaveableFilter, original: Any) =
        _save(filter, original)

    override fun restore(saveable: Any) = _restore(saveable)
}
