package ir.gartario.app.lib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d4.A_2;
import d4.z_2;

import retrofit2.Retrofit;

/**
 * Holds one shared Retrofit and ApiService for the whole process.
 */
public abstract class ApiClient {
    public static Retrofit retrofit = null;
    public static ApiService apiService = null;

    /**
     * Synchronized so concurrent first calls build only one instance; later calls return the
     * cached service.
     */
    public static synchronized ApiService getApiService() {
        // Both fields are set together in this block, so checking retrofit alone is enough.
        if (retrofit == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.o = 1;
                    // Register custom deserializers
                    gsonBuilder.c(ServerData.BiometricStatusResponse.class, new RetrofitClient$BiometricStatusResponseDeserializer());
                    gsonBuilder.c(ServerData.BiometricStatusData.class, new RetrofitClient$BiometricStatusDataDeserializer());
                    gsonBuilder.c(ServerData.BiometricStatusInLogin.class, new RetrofitClient$BiometricStatusInLoginDeserializer());
                    gsonBuilder.c(ServerData.BiometricRequestResponse.class, new RetrofitClient$BiometricRequestResponseDeserializer());
                    gsonBuilder.c(ServerData.BiometricRequestData.class, new RetrofitClient$BiometricRequestDataDeserializer());
                    gsonBuilder.c(ServerData.PaymentStatusResponse.class, new RetrofitClient$PaymentStatusResponseDeserializer());
                    gsonBuilder.c(ServerData.PaymentStatusData.class, new RetrofitClient$PaymentStatusDataDeserializer());
                    gsonBuilder.c(ServerData.SpeechTextResponse.class, new RetrofitClient$SpeechTextResponseDeserializer());
                    gsonBuilder.c(ServerData.UploadChunkResponse.class, new RetrofitClient$UploadChunkResponseDeserializer());
                    gsonBuilder.c(ServerData.MergeChunksResponse.class, new RetrofitClient$MergeChunksResponseDeserializer());
                    gsonBuilder.c(ServerData.BiometricCancelResponse.class, new RetrofitClient$BiometricCancelResponseDeserializer());
            Gson gson = new Gson(gsonBuilder);

            z_2 httpClient = new z_2();
            httpClient.b = new o1.d_2(25);
            // 30 second timeouts
            httpClient.r = e4.b_2.b(30L);
            httpClient.s = e4.b_2.b(30L);
            httpClient.t = e4.b_2.b(30L);
            httpClient.f = true;

            // The interceptor is added before the client is built, so every call passes through
            // it.
            httpClient.c.add(new LoggingInterceptor());

            A_2 client = new A_2(httpClient);

            // Retrofit only accepts a base URL ending in "/", and relative endpoint paths resolve
            // under its api segment.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://backend.example/api/")
                    .client(client)
                    .addConverterFactory(new JsonConverterFactory(gson))
                    .build();

            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
