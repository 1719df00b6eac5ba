package types

import refinement.RefinementSet

/**
 * Base for type refinements that can be intersected or united with other refinements.
 */
abstract class TypeRefinement<T : TypeRefinement<out T>?> {

	abstract val set: RefinementSet<out T>

	/**
	 * Both operations accept any refinement, not only one of type T.
	 */
	abstract fun intersectWith(other: TypeRefinement<*>): TypeRefinementResult

	abstract fun unionWith(other: TypeRefinement<*>): TypeRefinementResult
}
