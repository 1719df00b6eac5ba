/*
 * Wraps the bytes without copying, so later writes to the array show in the buffer.
 */
package app.image.fetch

import request.RequestContext
import java.nio.ByteBuffer

class ByteBufferFetcher : Fetcher<ByteArray, ByteBuffer> {

    override fun fetch(data: ByteArray, requestContext: RequestContext): ByteBuffer = ByteBuffer.wrap(data)
}
