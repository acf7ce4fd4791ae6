/*
 * OkHttp interceptor that overwrites each request's Accept, Content-Type and User-Agent headers
 * and logs the method and URL. It forwards the request, then logs the response code and the size
 * and type of up to 1 MiB of the body.
 */
package ir.gartario.app.lib;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import java.io.EOFException;
import java.io.IOException;

import okio.BufferedSource;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        
        // Add common headers
        Request.Builder builder = originalRequest.newBuilder();
        // header() replaces any earlier value of the same name, so Accept or Content-Type values
        // passed per call are overwritten here.
        builder.header("Accept", "application/json");
        builder.header("Content-Type", "application/json");
        builder.header("User-Agent", "MobileApp/1.0 (Android)");
        builder.method(originalRequest.method(), originalRequest.body());
        
        Request newRequest = builder.build();

        Log.e("RetrofitClient", "--> SENDING REQUEST: " + newRequest.method() + " " + newRequest.url());

        Response response = chain.proceed(newRequest);

        Log.e("RetrofitClient", "<-- RECEIVED RESPONSE: Code " + response.code() + " for " + response.request().url());

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            Buffer buffer = new Buffer();
            // peek reads from a copy of the stream, so the caller still receives the full body.
            // The logged size is capped at 1048576 bytes: a 3000-byte body logs 3000, while a 5
            // MiB body logs 1048576.
            BufferedSource source = responseBody.source().peek();
            long maxLen = 1024 * 1024;
            source.request(maxLen);
            long len = Math.min(maxLen, source.buffer().size());
            while (len > 0) {
                long bytesRead = source.read(buffer, len);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                len -= bytesRead;
            }
            
            MediaType contentType = responseBody.contentType();
            long size = buffer.size();
            Log.e("RetrofitClient", "<-- RESPONSE BODY: " + size + " bytes, " + contentType);
        }

        return response;
    }
}
