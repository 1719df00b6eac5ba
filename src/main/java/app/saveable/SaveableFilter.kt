/*
 * A predicate that decides whether a given value can be saved.
 */
package app.saveable

public  interface SaveableFilter {
    public fun canSave(value: Any): Boolean
}
