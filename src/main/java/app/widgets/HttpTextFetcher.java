/*
 * Downloads the body of a URL as text with a GET request: fetch opens an HttpURLConnection, wraps
 * its input stream in a buffer and hands it to readText, which collects the stream line by line
 * into one string. Failures are logged and turned into a null result instead of an exception, and
 * once a connection has been opened, fetch disconnects it in its finally block.
 */
package app.widgets;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpTextFetcher {

    /**
     * Decodes with the platform default charset and appends '\n' after every line, so "a\r\nb"
     * comes back as "a\nb\n". An IOException partway through is printed and the text read so far
     * is returned. The stream is closed here in every case, so callers must not use it again
     * afterwards.
     */
    public final String readText(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();

        try {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    /**
     * Returns null for a malformed URL, an I/O failure or any other exception, and returns text
     * only when the whole read path succeeds. Callers must therefore check for null before using
     * the result.
     */
    public String fetch(String urlString) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            InputStream inputStream = new BufferedInputStream(conn.getInputStream());
            return readText(inputStream);
        } catch (MalformedURLException e) {
            Log.e("HttpTextFetcher", "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e("HttpTextFetcher", "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("HttpTextFetcher", "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("HttpTextFetcher", "Exception: " + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
