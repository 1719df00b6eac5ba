/*
 * Defines the filter callback contract only by inheriting BaseFilterCallbacks and adds no members.
 */
package filtercallback

import filterbase.BaseFilterCallbacks

interface FilterCallbacks : BaseFilterCallbacks
