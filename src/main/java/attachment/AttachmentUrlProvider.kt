package attachment

/** Gives the download address of an uploaded attachment (e.g. a receipt photo). */
interface AttachmentUrlProvider {
    fun getUrlForAttachmentId(attachmentId: String): String
}
