/*
 * Static helpers for fetching directions data. getDirectionsUrl builds the request URL from two
 * coordinates, and downloadUrl performs a blocking HTTP request and returns the body as one
 * string. Because downloadUrl does network I/O, Android requires it to run off the main thread,
 * which DownloadMapPathTask does.
 */
package com.telrira.mygeocell.fragment.test;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    /**
     * Errors while connecting or reading are logged and swallowed, so the method returns an empty
     * string; only an IOException from closing the stream in finally reaches the caller.
     */
    public static String downloadUrl(String urlString) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();

            String line = "";
            // readLine strips line terminators, so the lines are joined with no separator, which
            // JSON parsing tolerates.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.d("Exception while", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    public static String getDirectionsUrl(LatLng myPositionLatLng, LatLng destinationLatLng) {
        // Coordinates use Double's default string form, e.g. origin=41.7,44.8, with no further
        // encoding.
        String str_origin = "origin=" + myPositionLatLng.latitude + "," + myPositionLatLng.longitude;
        String str_dest = "destination=" + destinationLatLng.latitude + "," + destinationLatLng.longitude;
        String sensor = "sensor=false";
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        String output = "json";
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        return url;
    }

}
