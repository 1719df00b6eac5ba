/*
 * Maps a value to a saveable form and back; save consults a filter.
 */
package app.saveable

public interface SaveableConverter<Original : Any, Saveable : Any> {
    public fun save(filter: SaveableFilter, original: Original): Saveable
    public fun restore(saveable: Saveable): Original
}
