package results

import io.moj.mobile.android.fleet.domain.entity.document.DeleteStatusEntity

/** Outcome of deleting one document; [error] is set unless the delete succeeded. */
data class DeleteResultEntity(val id: String, val status: DeleteStatusEntity, val message: String?) {
    val error: String?
        get() = if (status == DeleteStatusEntity.Success) null else message ?: status.name
}
