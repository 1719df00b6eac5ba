// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk;

import com.google.gson.Gson;
import io.moj.java.sdk.auth.AccessToken;
import io.moj.java.sdk.auth.AccessTokenHandler;
import io.moj.java.sdk.auth.Authenticator;
import io.moj.java.sdk.auth.Client;
import io.moj.java.sdk.auth.DeviceIdProvider;
import io.moj.java.sdk.logging.Log;
import io.moj.java.sdk.model.User;
import io.moj.java.sdk.model.interfaces.Base64Decoder;
import io.moj.java.sdk.model.response.AuthResponse;
import io.moj.java.sdk.websocket.PelrarioWebSocketApi;
import io.moj.java.sdk.websocket.PelrarioWebSocketClient;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the back end: builds the Retrofit APIs against the environment's URLs. Requests to
 * the REST and push APIs are signed with the authenticator's token ({@link AccessTokenHandler});
 * the account API ({@link #h}) is not.
 */
public class PelrarioClient {
    private static final String TAG = "PelrarioClient";

    private final Environment environment;
    private final Client client;
    private final Authenticator authenticator;
    private final Base64Decoder base64Decoder;
    private final List<String> scopes;
    private final DeviceIdProvider deviceIdProvider;
    private final Executor callbackExecutor;
    private final OkHttpClient httpClient;
    private final PelrarioWebSocketApi webSocketApi;
    private PelrarioRestApi restApi;
    private PelrarioPushApi pushApi;

    /** The account API (token, refresh, password reset). */
    public final PelrarioAuthApi h;
    /** Signs requests and reports rejected tokens to its listener. */
    public final AccessTokenHandler m;

    /**
     * @param requestInterceptor added to every request, signed or not
     * @param executorService    runs the HTTP calls (OkHttp's default when null)
     * @param eventExecutor      delivers asynchronous results (Retrofit's default when null)
     * @param debug              logs each request and its answer through {@link Log}
     * @param timeout            connect/read/write timeout in seconds (OkHttp's default when null)
     * @param scopes             OAuth scopes asked for at login
     * @param appId              sent as the User-Agent of every request
     */
    public PelrarioClient(Environment environment, Client client, Gson gson, Base64Decoder base64Decoder,
                          Authenticator authenticator, Interceptor requestInterceptor,
                          ExecutorService executorService, Executor eventExecutor, boolean debug,
                          Integer timeout, List<String> scopes, String appId,
                          DeviceIdProvider deviceIdProvider) {
        if (environment == null) {
            throw new IllegalArgumentException("environment is required");
        }
        this.environment = environment;
        this.client = client;
        this.authenticator = authenticator;
        this.base64Decoder = base64Decoder;
        this.scopes = scopes;
        this.deviceIdProvider = deviceIdProvider;
        this.callbackExecutor = eventExecutor;

        OkHttpClient.Builder http = new OkHttpClient.Builder();
        if (executorService != null) {
            http.dispatcher(new Dispatcher(executorService));
        }
        if (timeout != null && timeout > 0) {
            http.connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS);
        }
        if (appId != null) {
            http.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", appId).build()));
        }
        if (requestInterceptor != null) {
            http.addInterceptor(requestInterceptor);
        }
        if (debug) {
            http.addInterceptor(PelrarioClient::logExchange);
        }
        OkHttpClient unsigned = http.build();
        m = new AccessTokenHandler(authenticator);
        httpClient = unsigned.newBuilder().addInterceptor(m).build();

        GsonConverterFactory converter = GsonConverterFactory.create(gson != null ? gson : new Gson());
        Retrofit.Builder accounts = new Retrofit.Builder().client(unsigned).addConverterFactory(converter)
                .baseUrl(withSlash(environment.getAccountsUrl()));
        Retrofit.Builder signed = new Retrofit.Builder().client(httpClient).addConverterFactory(converter);
        if (eventExecutor != null) {
            accounts.callbackExecutor(eventExecutor);
            signed.callbackExecutor(eventExecutor);
        }
        h = accounts.build().create(PelrarioAuthApi.class);
        a(signed);
        int timeoutMillis = timeout != null && timeout > 0 ? (int) TimeUnit.SECONDS.toMillis(timeout) : 0;
        webSocketApi = new PelrarioWebSocketClient(environment, authenticator, timeoutMillis);
    }

    /**
     * Creates the signed APIs from a builder that already holds the signing HTTP client and the
     * converter. Called from the constructor; subclasses add their own APIs after calling super.
     */
    public void a(Retrofit.Builder retrofitBuilder) {
        retrofitBuilder.baseUrl(withSlash(environment.getApiUrl()));
        restApi = retrofitBuilder.build().create(PelrarioRestApi.class);
        retrofitBuilder.baseUrl(withSlash(environment.getPushUrl()));
        pushApi = retrofitBuilder.build().create(PelrarioPushApi.class);
    }

    public Environment getEnvironment() {
        return environment;
    }

    public PelrarioRestApi getRestApi() {
        return restApi;
    }

    public PelrarioPushApi getPushApi() {
        return pushApi;
    }

    public PelrarioWebSocketApi getWebSocketApi() {
        return webSocketApi;
    }

    public AccessTokenHandler getTokenHandler() {
        return m;
    }

    public AccessTokenHandler getSessionManager() {
        return m;
    }

    /**
     * Signs in: asks for a token with the password grant, hands it to the authenticator, then
     * fetches the user with it. A refused login answers with the token endpoint's error response.
     */
    public Call<User> login(String username, String password) {
        return new LoginCall(username, password);
    }

    private static String withSlash(String url) {
        if (url == null) {
            throw new IllegalStateException("The environment has no URL for this API");
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static okhttp3.Response logExchange(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.debug(TAG, "--> " + request.method() + " " + request.url());
        try {
            okhttp3.Response response = chain.proceed(request);
            Log.debug(TAG, "<-- " + response.code() + " " + request.url() + " ("
                    + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + " ms)");
            return response;
        } catch (IOException e) {
            Log.error(TAG, "<-- failed " + request.url(), e);
            throw e;
        }
    }

    /** The token request followed by the user request, as one call. */
    private final class LoginCall implements Call<User> {
        private final String username;
        private final String password;
        private boolean executed;
        private volatile boolean canceled;
        private volatile Call<?> current;

        LoginCall(String username, String password) {
            this.username = username;
            this.password = password;
        }

        private Call<AuthResponse> tokenCall() {
            String clientId = client != null ? client.getId() : null;
            String clientSecret = client != null ? client.getSecret() : null;
            String deviceId = deviceIdProvider != null ? deviceIdProvider.getId() : null;
            String scope = scopes == null || scopes.isEmpty() ? null : String.join(" ", scopes);
            return h.token("password", username, password, clientId, clientSecret, deviceId, scope);
        }

        private <T> Response<T> run(Call<T> call) throws IOException {
            current = call;
            if (canceled) {
                call.cancel();
            }
            return call.execute();
        }

        @Override
        public Response<User> execute() throws IOException {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            Response<AuthResponse> tokenResponse = run(tokenCall());
            if (!tokenResponse.isSuccessful()) {
                return Response.error(tokenResponse.errorBody(), tokenResponse.raw());
            }
            AuthResponse auth = tokenResponse.body();
            if (auth == null || auth.a() == null) {
                throw new IOException("The token response holds no access token");
            }
            long expiresIn = auth.b() != null ? auth.b() : 0L;
            AccessToken token = new AccessToken(auth.a(), auth.c(),
                    System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn));
            if (authenticator != null) {
                authenticator.setAccessToken(token);
            }
            return run(restApi.getMe());
        }

        @Override
        public void enqueue(Callback<User> callback) {
            // Unlike Retrofit's own calls, whose enqueue throws IllegalStateException at once when
            // the call was already executed, this stub hands the work to the dispatcher's
            // executor, so the "Already executed." error thrown by execute reaches
            // callback.onFailure instead of the caller.
            httpClient.dispatcher().executorService().execute(() -> {
                Response<User> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    deliver(() -> callback.onFailure(this, t));
                    return;
                }
                deliver(() -> callback.onResponse(this, response));
            });
        }

        private void deliver(Runnable result) {
            if (callbackExecutor != null) {
                callbackExecutor.execute(result);
            } else {
                result.run();
            }
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
            Call<?> call = current;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new LoginCall(username, password);
        }

        @Override
        public Request request() {
            return tokenCall().request();
        }

        @Override
        public Timeout timeout() {
            Call<?> call = current;
            return call != null ? call.timeout() : Timeout.NONE;
        }
    }

    /** Collects the client's settings; each setting has the several names the callers use. */
    public static class Builder {
        private Environment environment;
        private Client client;
        private List<String> interceptors;
        /** JSON converter. */
        public Gson e;
        public Authenticator b;
        public Base64Decoder f;
        /** Interceptor for every request. */
        public Interceptor c;
        /** Request timeout in seconds. */
        public Integer g;
        /** Request logging. */
        public boolean h;
        /** Sent as User-Agent. */
        public String j;
        public DeviceIdProvider k;

        public Builder(String clientId, String clientSecret) {
            this.client = new Client(clientId, clientSecret);
        }

        public PelrarioClient build() {
            return new PelrarioClient(environment, client, e, f, b, c, null, null, h, g, interceptors, j, k);
        }

        public Environment getEnvironment() {
            return environment;
        }

        public void setEnvironment(Environment environment) {
            this.environment = environment;
        }

        public Client getClient() {
            return client;
        }

        public void setClient(Client client) {
            this.client = client;
        }

        public Gson getGson() {
            return e;
        }

        public void setGson(Gson gson) {
            e = gson;
        }

        public Gson getJsonParser() {
            return e;
        }

        public void setJsonParser(Gson gson) {
            e = gson;
        }

        public Authenticator getAuthenticator() {
            return b;
        }

        public void setAuthenticator(Authenticator authenticator) {
            b = authenticator;
        }

        public Base64Decoder getBase64Decoder() {
            return f;
        }

        public void setBase64Decoder(Base64Decoder decoder) {
            f = decoder;
        }

        public Interceptor getInterceptor() {
            return c;
        }

        public void setInterceptor(Interceptor interceptor) {
            c = interceptor;
        }

        public Interceptor getTimeInterceptor() {
            return c;
        }

        public void setTimeInterceptor(Interceptor interceptor) {
            c = interceptor;
        }

        public Interceptor getRequestInterceptor() {
            return c;
        }

        public void setRequestInterceptor(Interceptor interceptor) {
            c = interceptor;
        }

        public Integer getMaxTopCount() {
            return g;
        }

        public void setMaxTopCount(Integer value) {
            g = value;
        }

        public Integer getMaxReadyAttempts() {
            return g;
        }

        public void setMaxReadyAttempts(Integer value) {
            g = value;
        }

        public Integer getIntegerSetting() {
            return g;
        }

        public void setIntegerSetting(Integer value) {
            g = value;
        }

        public boolean getDebug() {
            return h;
        }

        public void setDebug(boolean enabled) {
            h = enabled;
        }

        public boolean getEnabledFlag() {
            return h;
        }

        public void setEnabledFlag(boolean enabled) {
            h = enabled;
        }

        public boolean getLogging() {
            return h;
        }

        public void setLogging(boolean enabled) {
            h = enabled;
        }

        public List<String> getInterceptors() {
            return interceptors;
        }

        public List<String> getExtensions() {
            return interceptors;
        }

        /** OAuth scopes asked for at login. */
        public Builder a(List<String> scopes) {
            interceptors = scopes;
            return this;
        }

        public Builder setInterceptors(List<String> scopes) {
            return a(scopes);
        }

        public Builder setExtensions(List<String> scopes) {
            return a(scopes);
        }

        public Builder scopes(List<String> scopes) {
            return a(scopes);
        }

        public String getDeviceId() {
            return j;
        }

        public void setDeviceId(String id) {
            j = id;
        }

        public String getDeviceName() {
            return j;
        }

        public void setDeviceName(String id) {
            j = id;
        }

        public String getTag() {
            return j;
        }

        public void setTag(String id) {
            j = id;
        }

        public DeviceIdProvider getDeviceIdProvider() {
            return k;
        }

        public void setDeviceIdProvider(DeviceIdProvider provider) {
            k = provider;
        }
    }
}
