/*
 * Downloads a directions response in the background and turns it into one styled polyline for a
 * map. The constructor starts the task, and doInBackground fetches the text with NetworkHelper. It
 * parses that text with DirectionsJSONParser and converts the point maps in parsePolLines, and
 * onPostExecute hands the result to the callback. Any exception in the background step makes the
 * delivered polyline null.
 */
package com.telrira.mygeocell.fragment.test;

import android.graphics.Color;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DownloadMapPathTask extends AsyncTask<String, Void, PolylineOptions> {
    private static final float POLYLINE_WIDTH = 16;
    private static final int POLYLINE_COLOR = Color.BLUE;

    private OnPolilineDonwloaded callBack;

    /**
     * Execution starts at construction, and only when a callback is given; without one the task
     * never runs. An AsyncTask can execute only once, so each instance serves a single URL.
     */
    public DownloadMapPathTask(String url, OnPolilineDonwloaded callBack) {
        this.callBack = callBack;
        if (callBack != null) {
            execute(url);
        }
    }

    @Override
    protected PolylineOptions doInBackground(String... url) {
        String data;
        try {
            data = NetworkHelper.downloadUrl(url[0]);
            JSONObject object = new JSONObject(data);
            DirectionsJSONParser parser = new DirectionsJSONParser();
            return parsePolLines(parser.parse(object));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A fresh PolylineOptions is created for each route, so the returned value holds only the last
     * route's points; an empty route list returns null.
     */
    private PolylineOptions parsePolLines(List<List<HashMap<String, String>>> result) {
        PolylineOptions lineOptions = null;
        for (int i = 0; i < result.size(); i++) {
            ArrayList<LatLng> points = new ArrayList<>();
            lineOptions = new PolylineOptions();

            List<HashMap<String, String>> path = result.get(i);

            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                // Reverses the parser's string encoding of each coordinate.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            lineOptions.addAll(points);
            lineOptions.width(POLYLINE_WIDTH);
            lineOptions.color(POLYLINE_COLOR);
        }
        return lineOptions;
    }

    @Override
    protected void onPostExecute(PolylineOptions polylineOptions) {
        super.onPostExecute(polylineOptions);
        // A cancelled task skips reporting its result.
        if (isCancelled()) {
            return;
        }
        if (callBack != null) {
            callBack.onDownloaded(polylineOptions);
        }
    }

    /**
     * Receives the polyline on the main thread, or null when the download, parsing or conversion
     * threw, or when no route came back.
     */
    public interface OnPolilineDonwloaded {
        void onDownloaded(PolylineOptions polylineOptions);
    }
}
