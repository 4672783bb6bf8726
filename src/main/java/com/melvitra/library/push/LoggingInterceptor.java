/*
 * Logs each HTTP request and response that passes through an OkHttp client, with timing, headers
 * and bodies. The request body is logged only for POST and PUT. The response body is read fully
 * into a string, and an OkHttp body can be read only once, so the interceptor returns a rebuilt
 * response that carries that string. Subclasses can redirect the output by overriding the two log
 * methods.
 */
package com.melvitra.library.push;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingInterceptor";

    /**
     * Writes the request body into an in-memory buffer and decodes it as UTF-8; an IOException
     * yields a fixed placeholder text instead.
     */
    private static String bodyToString(final Request request){
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Log.v(TAG, "[intercept] " + chain);
        Request request = chain.request();
        // The start time is taken before proceed, so the logged duration covers the whole round
        // trip; dividing nanoseconds by 1e6 gives milliseconds, e.g. 2,500,000 ns is logged as
        // 2.5ms.
        long t1 = System.nanoTime();
        String requestLog = String.format(Locale.getDefault(), "Request %s with (chain/headers) %s%n%s",
                request.url(), chain.connection(), request.headers());
        if (request.method().compareToIgnoreCase("post")==0||(request.method().compareToIgnoreCase("put")==0)){
            logRequest(requestLog, bodyToString(request));
        } else {
            logRequest(requestLog, null);
        }
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        String responseLog = String.format(Locale.getDefault(), "Response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers());

        String bodyString = null;
        if (response.body() == null) {
            logResponse(responseLog, bodyString);
        } else {
            bodyString = response.body().string();
            logResponse(responseLog, bodyString);
        }
        return response.newBuilder()
                .headers(response.headers())
                .body(ResponseBody.create(response.body().contentType(), bodyString))
                .build();
    }

    protected void logRequest(String requestLog, String bodyString) {
        Log.d(TAG, requestLog + "Body " + bodyString);
    }

    protected void logResponse(String responseLog, String bodyString) {
        Log.d(TAG, responseLog + "Body " + bodyString);
    }
}
