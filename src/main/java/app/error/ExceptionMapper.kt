/*
 * Declares a mapper between Throwable values by specializing ReverseMapper with Throwable as both
 * its type arguments.
 */
package app.error

import app.util.mapping.ReverseMapper

interface ExceptionMapper : ReverseMapper<Throwable, Throwable>
