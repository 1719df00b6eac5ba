/*
 * Converts filter items between the entity form and the ClipFilter form, in both directions. Each
 * of the four filter kinds maps to its matching counterpart, and the active flag is carried across
 * unchanged. The untyped mapFrom and mapTo cast their input and hand it to the typed methods, so
 * input of the wrong type, or null, fails the cast and throws.
 */
package filter.mapper

import calverel.filter.ClipFilter
import filterentity.FilterItemEntity
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import io.moj.mobile.android.fleet.feature.map.filter.domain.entity.FilterEntity

class FilterEntityMapper :
    ForwardMapper<Any?, Any?>,
    ReverseMapper<Any?, Any?> {


    /**
     * The when is used as the return value, so it must cover every FilterEntity value; adding a
     * new kind will not compile until a branch is added here.
     */
    fun toFilterType(item: FilterItemEntity) = with(item) {
        when (this.filterEntity) {
            FilterEntity.EnRouteFilter -> ClipFilter.EnRouteFilter(active)
            FilterEntity.Parked -> ClipFilter.Parked(active)
            FilterEntity.Offline -> ClipFilter.Offline(active)
            FilterEntity.Unplugged -> ClipFilter.Unplugged(active)
        }
    }

    override fun mapFrom(item: Any?): Any? = toFilterType(item as FilterItemEntity)

    /**
     * Reverse of toFilterType: the ClipFilter subtype picks the entity kind, and active is copied
     * into the new FilterItemEntity.
     */
    fun toFilterEntity(item: ClipFilter) = item.run{
        val entity = when(this){
            is ClipFilter.EnRouteFilter -> FilterEntity.EnRouteFilter
            is ClipFilter.Offline -> FilterEntity.Offline
            is ClipFilter.Parked -> FilterEntity.Parked
            is ClipFilter.Unplugged -> FilterEntity.Unplugged
        }
        FilterItemEntity(entity, active)
    }
    override fun mapTo(item: Any?): Any? = toFilterEntity(item as ClipFilter)
}
