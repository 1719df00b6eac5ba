/*
 * Names the outcomes a document deletion can report.
 */
package io.moj.mobile.android.fleet.domain.entity.document

enum class DeleteStatusEntity {
    None,
    Success,
    Failed,
    NoChange,
    PartialUpdate,
    Unauthorized,
    NotFound
}
