package fleet.document.mapping

import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import results.DeleteResultEntity
import app.util.mapping.mapWith
import app.util.mapping.mapBackWith
import io.moj.mobile.android.fleet.core.model.remote.document.DeleteStatus
import io.moj.mobile.android.fleet.domain.entity.document.DeleteStatusEntity
import app.documents.DeleteResult

/**
 * Maps between DeleteResultEntity and DeleteResult, delegating the status field to statusMapper;
 * id and message are passed through unchanged in both directions.
 */
class DeleteResultMapper(val statusMapper: DeleteStatusMapper) : ReverseMapper<DeleteResultEntity, DeleteResult>, ForwardMapper<DeleteResult, DeleteResultEntity> {
    override fun mapFrom(item: DeleteResultEntity): DeleteResult {
        // Casting an argument of any other type throws ClassCastException, so callers must pass a
        // DeleteResultEntity here.
        item as DeleteResultEntity
        val status = item.status.mapWith(statusMapper) as DeleteStatus
        return DeleteResult(item.id, status, item.message)
    }

    override fun mapTo(item: DeleteResult): DeleteResultEntity {
        // Same rule in reverse: only a DeleteResult is accepted.
        item as DeleteResult
        val actions = item.status.mapBackWith(statusMapper) as DeleteStatusEntity
        return DeleteResultEntity(item.documentId, actions, item.errorMessage)
    }
}
