/*
 * Maps image resolution codes to integers and back, and picks a density code for the device
 * screen. A static block fills a lookup map from each constant's code, so valueFor finds a
 * constant by code and returns null for unknown codes. getResCodeByDp compares densityDpi with the
 * Android density buckets in rising order.
 */
package com.telrira.mygeocell.networks.model;

import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public enum ImageResCode {
    _1x(1),
    _2x(2),
    _3x(3),
    _4x(4),
    SVG(5),
    _5x(6),
    _mdpi(8),
    _hdpi(9),
    _xhdpi(10),
    _xxhdpi(11),
    _xxxhdpi(7),
    _default(12),
    ;

    private int value;
    private static final Map<Integer, ImageResCode> map = new HashMap<Integer, ImageResCode>();

    ImageResCode(int value) {
        this.value = value;
    }

    static {
        for (ImageResCode imageResCode : ImageResCode.values()) {
            map.put(imageResCode.value, imageResCode);
        }
    }

    public int getValue() {
        return value;
    }

    public static ImageResCode valueFor(Integer i) {
        return map.get(i);
    }
    
    public static int getResCodeByDp(DisplayMetrics displayMetrics) {
        // Takes the first bucket the density fits. For example, 400 dpi is above DENSITY_XHIGH
        // (320) but not above DENSITY_XXHIGH (480), so it gets _xxhdpi's code 11. Anything above
        // DENSITY_XXXHIGH also gets _xxxhdpi.
        if(displayMetrics.densityDpi<= DisplayMetrics.DENSITY_MEDIUM){
            return _mdpi.getValue();
        }
        else if(displayMetrics.densityDpi<= DisplayMetrics.DENSITY_HIGH){
            return _hdpi.getValue();
        }
        else if(displayMetrics.densityDpi<= DisplayMetrics.DENSITY_XHIGH){
            return _xhdpi.getValue();
        }
        else if(displayMetrics.densityDpi<= DisplayMetrics.DENSITY_XXHIGH){
            return _xxhdpi.getValue();
        }
        else if(displayMetrics.densityDpi<= DisplayMetrics.DENSITY_XXXHIGH){
            return _xxxhdpi.getValue();
        }
        else {
            return _xxxhdpi.getValue();
        }
    }
}
