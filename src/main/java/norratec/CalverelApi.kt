/*
 * Declares the Retrofit suspend calls for the camera video service: the livestream source and
 * stream removal by device IMEI, clip share and direct links, single clip lookups, paged event
 * lists for a vehicle or a fleet, and a HEAD check on any URL. Path values fill the braces in each
 * route. Query parameters are appended under the exact names given, so the capitalized Include
 * names in the fleet event call are sent as written.
 */
package norratec

import retrofit2.http.DELETE
import retrofit2.http.HEAD
import app.data.calverel.ApiCalverelLivestreamResponse
import app.data.paging.PagedResult
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.ApiFleetCalverelVideoClip
import io.moj.mobile.android.fleet.feature.calverel.data.remote.model.CalverelChannel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CalverelApi {

  /**
   * Issues an HTTP DELETE for the given stream id and channel; the Unit return means no response
   * body is read.
   */
  @DELETE("calverel/{imei}/video/livestream/{streamId}")
  suspend fun requestLivestream(
    @Path("imei") imei: String,
    @Path("streamId") streamId: String,
    @Query("channel") channel: CalverelChannel
  ): Unit

  /**
   * Returns the livestream source for the device, with quality and camera channel chosen by query
   * flags.
   */
  @GET("calverel/{imei}/video/livestream")
  suspend fun getLiveStreamSource(
    @Path("imei") imei: String,
    @Query("highQuality") highQuality: Boolean,
    @Query("channel") channel: CalverelChannel
  ): ApiCalverelLivestreamResponse?

  @GET("calverel/video/playlist/{clipId}/share")
  suspend fun getShareLink(
    @Path("clipId") clipId: String,
  ): String?

  @GET("calverel/video/playlist/{clipId}/{videoId}/directlink")
  suspend fun getDirectLink(
    @Path("clipId") clipId: String,
    @Path("videoId") videoId: String,
  ): String?

  @GET("fleets/calverel/events/{clipId}")
  suspend fun getClipEvent(
    @Path("clipId") clipId: String,
  ): ApiFleetCalverelVideoClip?


  @GET("calverel/event/fetch/{clipId}")
  suspend fun fetchClipEvent(
    @Path("clipId") clipId: String,
  ): ApiFleetCalverelVideoClip?

  @GET("fleets/{fleetId}/vehicle/{fleetedVehicleId}/calverel/events")
  suspend fun getVehicleEvents(
    @Path("fleetId") fleetId: String,
    @Path("fleetedVehicleId") fleetedVehicleId: String,
    @Query("top") top: Int,
    @Query("skip") skip: Int,
    @Query("includeCount") includeCount: Boolean
  ): Response<PagedResult<ApiFleetCalverelVideoClip>>

  /**
   * The top and skip values pass through unchanged for paging. Each Include flag is sent as its
   * own query value. The Response wrapper exposes status and headers alongside the paged body.
   */
  @GET("fleets/{fleetId}/calverel/events")
  suspend fun getFleetEvents(
    @Path("fleetId") fleetId: String,
    @Query("top") top: Int,
    @Query("skip") skip: Int,
    @Query("IncludeLiveStream") includeLiveStream: Boolean,
    @Query("IncludeLoopVideo") includeLoopVideo: Boolean,
    @Query("IncludeHarshBreak") includeHarshBrake: Boolean,
    @Query("IncludeDisturbance") includeDisturbance: Boolean,
    @Query("IncludeAccident") includeAccident: Boolean,
    @Query("IncludeCameraRecord") includeCameraRecord: Boolean,
    @Query("IncludeSpeeding") includeSpeeding: Boolean,
    @Query("IncludeRapidAcceleration") includeRapidAcceleration: Boolean,
    @Query("IncludeUnplug") includeUnplug: Boolean,
    @Query("includeCount") includeCount: Boolean
  ): Response<PagedResult<ApiFleetCalverelVideoClip>>

  /**
   * The given url is used as the request address in place of a route, and HEAD returns only status
   * and headers, so no body is read.
   */
  @HEAD
  suspend fun fetchUrl(@Url url: String): Response<Void>

}
