/*
 * Lazily builds one Retrofit instance and its ApiService proxy, then returns that same proxy on
 * every later call. The first call sets up a lenient Gson with custom deserializers for several
 * ServerData types. It also builds an OkHttp client with 30-second timeouts and
 * LoggingInterceptor, and takes the base URL from the api.base.url system property or a default.
 */
package ir.gartario.app.lib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiClient {
    public static Retrofit retrofit = null;
    public static ApiService apiService = null;

    /**
     * Synchronized on the class so that two threads making the first call cannot both see retrofit
     * as null and build two clients.
     */
    public static synchronized ApiService getApiService() {
        if (retrofit == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
                    // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted
                    // names.
                    gsonBuilder.setLenient();
                    // Register custom deserializers
                    gsonBuilder.registerTypeAdapter(ServerData.BiometricStatusResponse.class, new BiometricStatusResponseDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.BiometricStatusData.class, new BiometricStatusDataDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.BiometricStatusInLogin.class, new BiometricStatusInLoginDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.BiometricRequestResponse.class, new BiometricRequestResponseDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.BiometricRequestData.class, new BiometricRequestDataDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.PaymentStatusResponse.class, new PaymentStatusResponseDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.PaymentStatusData.class, new PaymentStatusDataDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.SpeechTextResponse.class, new SpeechTextResponseDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.UploadChunkResponse.class, new UploadChunkResponseDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.MergeChunksResponse.class, new MergeChunksResponseDeserializer());
                    gsonBuilder.registerTypeAdapter(ServerData.BiometricCancelResponse.class, new BiometricCancelResponseDeserializer());
            // Must be created after every registerTypeAdapter call, because adapters registered on
            // the builder later are not part of this Gson.
            Gson gson = gsonBuilder.create();

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectionPool(new ConnectionPool());
            // 30 second timeouts
            httpClient.connectTimeout(30L, TimeUnit.SECONDS);
            httpClient.readTimeout(30L, TimeUnit.SECONDS);
            httpClient.writeTimeout(30L, TimeUnit.SECONDS);
            // Lets OkHttp retry a request when the connection fails, separately from the per-phase
            // 30-second limits.
            httpClient.retryOnConnectionFailure(true);

            httpClient.addInterceptor(new LoggingInterceptor());

            OkHttpClient client = httpClient.build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://backend.example/api/"))
                    .client(client)
                    .addConverterFactory(new JsonConverterFactory(gson))
                    .build();

            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
