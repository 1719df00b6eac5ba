/*
 * Converts tire scan history between its entity and model forms in both directions. The nested
 * tire status is passed to TireStatusMapper. Going from entity to model, the id, image and
 * creation time are nested into a ScanHistoryModel under the names. Going from model to entity,
 * that nesting is flattened back.
 */
package app.tire

import logging.AppLogger
import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import fleet.tire.model.CalraVioHistoryEntity
import calravio.ScanHistoryModel
import calravio.CalraVioHistoryModel

class CalraVioMapper(
    private val tireStatusMapper: TireStatusMapper
) : ReverseMapper<CalraVioHistoryEntity, CalraVioHistoryModel>, ForwardMapper<CalraVioHistoryModel, CalraVioHistoryEntity> {
    /**
     * The status is mapped first, so an unmatched issue type or location from TireStatusMapper
     * throws before any model is built.
     */
    override fun mapFrom(calraVioHistoryEntity: CalraVioHistoryEntity): CalraVioHistoryModel {
        val calraVioStatusModel = tireStatusMapper.toModel(
            calraVioHistoryEntity.calraVioEntity
        )
        val calraVioHistory = ScanHistoryModel(
            imageUri = calraVioHistoryEntity.imageId,
            id = calraVioHistoryEntity.id,
            createdOn = calraVioHistoryEntity.createdOn,
            calraVioStatus = calraVioStatusModel
        )
        return CalraVioHistoryModel(
            firstName = calraVioHistoryEntity.firstName,
            lastName = calraVioHistoryEntity.lastName,
            scanModel = calraVioHistory
        )
    }

    override fun mapTo(calraVioHistoryModel: CalraVioHistoryModel): CalraVioHistoryEntity {
        // Each call is logged at debug level with the model's full string form.
        AppLogger.DEFAULT.debug("CalraVioEntityMapper", "mapTo: $calraVioHistoryModel", null)
        return CalraVioHistoryEntity(
            id = calraVioHistoryModel.scanModel.id.orEmpty(),
            imageId = calraVioHistoryModel.scanModel.imageUri,
            calraVioEntity = tireStatusMapper.toEntity(calraVioHistoryModel.scanModel.calraVioStatus),
            firstName = calraVioHistoryModel.firstName.orEmpty(),
            lastName = calraVioHistoryModel.lastName.orEmpty(),
            createdOn = calraVioHistoryModel.scanModel.createdOn
        )
    }
}
