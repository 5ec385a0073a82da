/*
 * Reads the body of a URL as text with one GET request. It copies the stream into memory 4 KB at a
 * time and decodes it as UTF-8. Any IOException is logged and gives null.
 */
package com.dorderen.dangdut.koplo.semar.mesem;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    // ambil isi url dengan GET, null kalau url tidak bisa dibaca
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // getInputStream throws for error statuses such as 404, so those give null, as a
            // malformed URL or an unreachable host does.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.e(TAG, "Tidak bisa membaca " + reqUrl + ": " + e.getMessage());
            return null;
        }
    }
}
