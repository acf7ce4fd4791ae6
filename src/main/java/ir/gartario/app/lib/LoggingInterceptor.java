package ir.gartario.app.lib;

import android.util.Log;

import d4.C_2;
import d4.D_2;
import d4.J_2;
import d4.N_2;
import d4.u_2;
import d4.v;

import java.io.EOFException;
import java.io.IOException;

import q4.s_2;

/**
 * Runs for every request sent by the client built in ApiClient.
 */
public final class LoggingInterceptor implements u_2 {
    @Override
    public final J_2 a(i4.f_2 chain) throws IOException {
        D_2 originalRequest = chain.e;
        
        // Add common headers
        C_2 builder = originalRequest.a();
        // These JSON headers are added to every request, including the form and multipart calls.
        builder.b("Accept", "application/json");
        builder.b("Content-Type", "application/json");
        builder.b("User-Agent", "MobileApp/1.0 (Android)");
        builder.c(originalRequest.b, originalRequest.d);
        
        D_2 newRequest = builder.a();

        Log.e("RetrofitClient", "--> SENDING REQUEST: " + newRequest.b + " " + newRequest.a);

        J_2 response = chain.b(newRequest);

        Log.e("RetrofitClient", "<-- RECEIVED RESPONSE: Code " + response.N + " for " + response.K.a);

        N_2 responseBody = response.Q;
        if (responseBody != null) {
            q4.g buffer = new q4.g();
            s_2 source = responseBody.source().q();
            // The body copy is capped at 1024 * 1024 = 1,048,576 bytes.
            long maxLen = 1024 * 1024;
            source.m(maxLen);
            long len = Math.min(maxLen, source.L.L);
            while (len > 0) {
                long bytesRead = source.read(buffer, len);
                if (bytesRead == -1) {
                    // If the stream ends before the requested byte count, the call fails with
                    // EOFException instead of logging a short size.
                    throw new EOFException();
                }
                len -= bytesRead;
            }
            
            v contentType = responseBody.contentType();
            long size = buffer.L;
            Log.e("RetrofitClient", "<-- RESPONSE BODY: " + size + " bytes, " + contentType);
        }

        // The response is passed on unchanged; only the copy in buffer is measured.
        return response;
    }
}
