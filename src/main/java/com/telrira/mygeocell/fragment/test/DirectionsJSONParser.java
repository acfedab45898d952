/*
 * Turns a directions JSON response into per-route lists of coordinate maps. parse walks routes,
 * then legs, then steps, and hands each step's encoded polyline string to decodePoly. Every
 * decoded LatLng is stored as a map holding "lat" and "lng" as strings. decodePoly keeps only its
 * running sums, so the parser holds no state between calls.
 */
package com.telrira.mygeocell.fragment.test;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsJSONParser {

    /**
     * Parses a directions JSON response into lists of "lat"/"lng" points
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {

        // Filled as parsing proceeds; both catch blocks fall through to the return, so a malformed
        // response yields whatever was collected before the failure, or an empty list.
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes;
        JSONArray jLegs;
        JSONArray jSteps;

        try {

            jRoutes = jObject.getJSONArray("routes");

            /** Traversing all routes */
            for (int i = 0; i < jRoutes.length(); i++) {
                jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();

                /** Traversing all legs */
                for (int j = 0; j < jLegs.length(); j++) {
                    jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");

                    /** Traversing all steps */
                    for (int k = 0; k < jSteps.length(); k++) {
                        // Each step carries its geometry as an encoded polyline string under
                        // polyline.points; a missing key throws JSONException, and a non-string
                        // value throws a ClassCastException that the general catch absorbs.
                        String polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);

                        /** Traversing all points */
                        for (int l = 0; l < list.size(); l++) {
                            HashMap<String, String> hm = new HashMap<>();
                            // Coordinates are kept as decimal strings, so consumers must parse
                            // them back with Double.parseDouble.
                            hm.put("lat", Double.toString(list.get(l).latitude));
                            hm.put("lng", Double.toString(list.get(l).longitude));
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return routes;
    }

    /**
     * Method to decode polyline points
     */
    private List<LatLng> decodePoly(String encoded) {

        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int latLoc = encoded.length();
        // lat and lng are running totals in units of 1e-5 degrees, because each encoded value is a
        // difference from the previous point.
        int lng = 0;
        int lat = 0;

        while (index < latLoc) {
            int shift = 0;
            int result = 0;

            while (true) {
                int next = index + 1;
                // After subtracting 63, each character carries 5 data bits plus a continuation
                // flag, so b >= 32 means more chunks follow; chunks are OR-ed in least significant
                // first. Example: 'A' (65) gives b = 2 with no continuation, so result = 2.
                int b = encoded.charAt(index) - 63;
                result = result | ((b & 31) << shift);
                shift += 5;

                if (b >= 32) {
                    index = next;
                } else {
                    index = next;
                    break;
                }
            }

            // The lowest bit is the sign, so an odd result decodes as the inverted half and an
            // even one as the plain half. Example: result 2 gives +1, and result 1 gives 0 ^ -1 =
            // -1.
            int deltaLat = (result & 1) != 0 ? (result >> 1) ^ -1 : result >> 1;
            lat += deltaLat;
            int shift1 = 0;
            int result1 = 0;

            while (true) {
                int next1 = index + 1;
                int b1 = encoded.charAt(index) - 63;
                result1 = result1 | ((b1 & 31) << shift1);
                shift1 += 5;

                if (b1 >= 32) {
                    index = next1;
                } else {

                    index = next1;
                    break;
                }
            }

            // ~x equals x ^ -1, so longitude uses the same sign rule as latitude.
            int deltaLng = (result1 & 1) != 0 ? ~(result1 >> 1) : result1 >> 1;
            lng += deltaLng;

            // Dividing by 100000 restores degrees; for example, a running sum of 3850000 becomes
            // 38.5.
            LatLng p = new LatLng((double) lat / 100000d, (double) lng / 100000d);
            poly.add(p);
        }

        return poly;
    }
}
