/*
 * Extension shorthands that run a mapper's mapFrom or mapTo on one value or on each element of a
 * list.
 */
package app.util.mapping

fun <From, To> From.mapWith(mapper: ReverseMapper<From, To>): To = mapper.mapFrom(this)

fun <From, To> From.mapBackWith(mapper: ForwardMapper<From, To>): To = mapper.mapTo(this)

fun <From, To> List<From>.mapAll(mapper: ForwardMapper<From, To>): List<To> = map(mapper::mapTo)

fun <From, To> List<From>.mapEach(mapper: ReverseMapper<From, To>): List<To> = map(mapper::mapFrom)
