/*
 * Converts delete results between the entity and model types in both directions. The id maps to
 * documentId and the message to errorMessage, while the status is converted through the injected
 * DeleteStatusMapper.
 */
package fleet.document.mapping

import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import results.DeleteResultEntity
import app.util.mapping.mapWith
import app.util.mapping.mapBackWith
import app.documents.DeleteResult

class DeleteResultMapper(val statusMapper: DeleteStatusMapper) : ReverseMapper<DeleteResultEntity, DeleteResult>, ForwardMapper<DeleteResult, DeleteResultEntity> {
    override fun mapFrom(item: DeleteResultEntity): DeleteResult {
        // Status conversion is handed to statusMapper, so a new status value needs a change only
        // in DeleteStatusMapper.
        val status = item.status.mapWith(statusMapper)
        return DeleteResult(item.id, status, item.message)
    }

    override fun mapTo(item: DeleteResult): DeleteResultEntity {
        val actions = item.status.mapBackWith(statusMapper)
        return DeleteResultEntity(item.documentId, actions, item.errorMessage)
    }
}
