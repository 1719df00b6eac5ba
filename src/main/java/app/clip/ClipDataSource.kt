/*
 * Declares one suspending call that loads a clip by id and returns a Device wrapped in Resource.
 */
package app.clip

import app.device.Device
import app.state.Resource2 as Resource

interface ClipDataSource {
    suspend fun loadClip(clipId: String): Resource<Device>
}
