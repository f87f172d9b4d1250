/*
 * Performs blocking HTTP requests with HttpURLConnection and decodes JSON answers with one shared
 * Gson instance. getBytes and get send a GET, and post sends its body serialized to JSON. All
 * three go through request, which sets the timeouts, writes any body, checks for status 200, reads
 * the whole answer into memory and then disconnects. get and post decode the bytes as UTF-8 before
 * Gson maps them onto the requested type.
 */
package com.tordera.brandapp.data.api;

import android.content.Context;

import com.google.gson.Gson;
import com.tordera.brandapp.helpers.BrandLocaleHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP calls to the brand server. Any answer but 200 throws IOException.
 */
public class HttpHelper {

    /**
     * Used as both the connect timeout and the read timeout. Fifteen seconds spent waiting to
     * connect, or waiting for data, ends the call with an exception instead of hanging.
     */
    private static final int TIMEOUT_MILLIS = 15000;
    /**
     * Gson instances are thread-safe, so this single instance can serve concurrent calls.
     */
    private static final Gson GSON = new Gson();

    public static byte[] getBytes(String url) throws IOException {
        return request(url, null);
    }

    public static <T> T get(String url, Class<T> type) throws IOException {
        return GSON.fromJson(new String(request(url, null), StandardCharsets.UTF_8), type);
    }

    /**
     * Sends body as JSON and reads the JSON answer.
     */
    public static <T> T post(String url, Object body, Class<T> type) throws IOException {
        return GSON.fromJson(new String(request(url, GSON.toJson(body)), StandardCharsets.UTF_8), type);
    }

    /**
     * The area and language query parameters of the content calls.
     */
    public static String getAreaQuery(Context context) {
        return "area=" + BrandLocaleHelper.getCountryCodeByDefaultContent(context)
                + "&lang=" + BrandLocaleHelper.getLanguageCodeByDefaultContent(context);
    }

    /**
     * A null jsonBody means a GET with no body. Any other value is sent as the body of a POST.
     */
    private static byte[] request(String url, String jsonBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // setDoOutput must be called before getOutputStream. The stream is closed in finally
            // so the body is flushed and the stream released even if the write fails.
            if (jsonBody != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream outputStream = connection.getOutputStream();
                try {
                    outputStream.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                } finally {
                    outputStream.close();
                }
            }
            // getResponseCode sends the request if it has not been sent yet, and blocks until the
            // status line arrives.
            int responseCode = connection.getResponseCode();
            // Only 200 passes. Other success codes such as 201 or 204 also throw, and the message
            // carries the code and the URL.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + responseCode + ": " + url);
            }
            InputStream inputStream = connection.getInputStream();
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Copies the body in 8 KB chunks until read returns -1 at the end of the stream.
                // The whole answer is held in memory, so very large downloads cost memory equal to
                // their size.
                byte[] bytes = new byte[8192];
                int length;
                while ((length = inputStream.read(bytes)) != -1) {
                    buffer.write(bytes, 0, length);
                }
                return buffer.toByteArray();
            } finally {
                inputStream.close();
            }
        } finally {
            // Disconnect sits in the outer finally, so the connection is released even when the
            // status check or the read throws.
            connection.disconnect();
        }
    }
}
