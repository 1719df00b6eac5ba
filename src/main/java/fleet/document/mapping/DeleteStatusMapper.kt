/*
 * Maps delete status values one to one between the entity and model types in both directions, each
 * of the seven values to the value of the same name. Because the two mappings mirror each other,
 * mapping a status forward and then back returns it unchanged.
 */
package fleet.document.mapping

import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import io.moj.mobile.android.fleet.core.model.remote.document.DeleteStatus
import io.moj.mobile.android.fleet.domain.entity.document.DeleteStatusEntity

class DeleteStatusMapper : ReverseMapper<DeleteStatusEntity, DeleteStatus>, ForwardMapper<DeleteStatus, DeleteStatusEntity> {
    override fun mapFrom(item: DeleteStatusEntity): DeleteStatus {
        // This when is used as an expression and has no else branch, so it compiles only while it
        // covers every case; adding a value to DeleteStatusEntity therefore forces a matching
        // branch here.
        return when (item) {
            DeleteStatusEntity.None -> DeleteStatus.None
            DeleteStatusEntity.Success -> DeleteStatus.Success
            DeleteStatusEntity.Failed -> DeleteStatus.Failed
            DeleteStatusEntity.NoChange -> DeleteStatus.NoChange
            DeleteStatusEntity.PartialUpdate -> DeleteStatus.PartialUpdate
            DeleteStatusEntity.Unauthorized -> DeleteStatus.Unauthorized
            DeleteStatusEntity.NotFound -> DeleteStatus.NotFound
        }
    }

    override fun mapTo(item: DeleteStatus): DeleteStatusEntity {
        // Keep this mapping the exact mirror of mapFrom; if a branch here pointed to a different
        // value, a round trip through the mapper would change the status.
        return when (item) {
            DeleteStatus.None -> DeleteStatusEntity.None
            DeleteStatus.Success -> DeleteStatusEntity.Success
            DeleteStatus.Failed -> DeleteStatusEntity.Failed
            DeleteStatus.NoChange -> DeleteStatusEntity.NoChange
            DeleteStatus.PartialUpdate -> DeleteStatusEntity.PartialUpdate
            DeleteStatus.Unauthorized -> DeleteStatusEntity.Unauthorized
            DeleteStatus.NotFound -> DeleteStatusEntity.NotFound
        }
    }
}
