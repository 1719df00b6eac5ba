/*
 * Converts through an injected mapper: the list form maps each element in order through mapTo, and
 * the single form calls mapTo once.
 */
package extensions

import app.documents.DeleteResult
import app.tire.CalraVioMapper
import calravio.CalraVioHistoryModel
import fleet.document.mapping.DeleteResultMapper
import fleet.tire.model.CalraVioHistoryEntity
import results.DeleteResultEntity

fun List<CalraVioHistoryModel>.toTireScanHistory(mapper: CalraVioMapper): List<CalraVioHistoryEntity> = map(mapper::mapTo)

fun DeleteResult.toDeleteResultEntity(mapper: DeleteResultMapper): DeleteResultEntity = mapper.mapTo(this)
