package app.fleet.remote

import io.moj.java.sdk.PelrarioClient
import retrofit2.Retrofit

/**
 * An SDK client built from its [builder] that adds the app's own APIs: [createApis] gets a Retrofit on
 * the environment's API URL with the client's signed HTTP client.
 */
abstract class ApiPelrarioClient(builder: PelrarioClient.Builder) : PelrarioClient(
    builder.environment, builder.client, builder.e, builder.f, builder.b, builder.c,
    null, null, builder.h, builder.g, builder.interceptors, builder.j, builder.k,
) {
    protected abstract fun createApis(retrofit: Retrofit)

    override fun a(retrofitBuilder: Retrofit.Builder) {
        super.a(retrofitBuilder)
        retrofitBuilder.baseUrl(environment.apiUrl.let { if (it.endsWith("/")) it else "$it/" })
        createApis(retrofitBuilder.build())
    }
}
