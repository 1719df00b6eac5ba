/*
 * None and Unknown take the default empty format string.
 */
package io.moj.mobile.android.fleet.data.remote.model.image

enum class UploadImageFormat(val format: String = "") {
    None,
    Unknown,
    Jpg("jpg"),
    Png("png"),
    Bmp("bmp");

    companion object
}
