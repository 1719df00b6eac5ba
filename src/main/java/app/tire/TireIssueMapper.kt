/*
 * Converts a single tire issue between its entity and model forms. The issue type is matched by
 * its type value across the two enums. Severity is rebuilt from its key through each side's
 * fromKey. Position, size, name and description are copied unchanged.
 */
package app.tire

import app.util.mapping.ForwardMapper
import app.util.mapping.ReverseMapper
import fleet.tire.model.TireIssueEntity
import io.moj.mobile.android.fleet.core.model.remote.tire.ScanSeverityModel
import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity
import io.moj.mobile.android.fleet.feature.elmetra.data.model.TireIssueTypeModel
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireIssueTypeEntity
import calravio.TireIssueModel

class TireIssueMapper : ReverseMapper<TireIssueEntity, TireIssueModel>, ForwardMapper<TireIssueModel, TireIssueEntity> {
    override fun mapFrom(entity: TireIssueEntity): TireIssueModel {
        // first throws NoSuchElementException when no model type has the entity's type value, so
        // the two enums must share every type value.
        val tireIssueTypeModel = TireIssueTypeModel.values().first {
            it.type == entity.issueType.type
        }

        // Severity crosses layers by key only, never by enum identity.
        val tireIssueSeverityModel = ScanSeverityModel.fromKey(entity.severity.key)

         return TireIssueModel(
             issueType = tireIssueTypeModel,
             x = entity.x,
             y = entity.y,
             width = entity.width,
             height = entity.height,
             name = entity.name,
             description = entity.description,
             severity = tireIssueSeverityModel
        )
    }

    override fun mapTo(model: TireIssueModel): TireIssueEntity {
        // This mirrors mapFrom: an entity type that is missing here makes the mapping throw rather
        // than fall back.
        val tireIssueTypeEntity = TireIssueTypeEntity.values().first {
            it.type == model.issueType.type
        }

        // The model's severity key goes through the entity-side fromKey.
        val tireIssueSeverityEntity = ScanSeverityEntity.fromKey(model.severity.key)

        return TireIssueEntity(
            issueType = tireIssueTypeEntity,
            x = model.x,
            y = model.y,
            width = model.width,
            height = model.height,
            name = model.name,
            description = model.description,
            severity = tireIssueSeverityEntity
        )
    }
}
