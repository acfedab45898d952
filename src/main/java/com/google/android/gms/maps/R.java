package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968631;
        public static final int backgroundColor = 2130968651;
        public static final int cameraBearing = 2130968722;
        public static final int cameraMaxZoomPreference = 2130968723;
        public static final int cameraMinZoomPreference = 2130968724;
        public static final int cameraTargetLat = 2130968725;
        public static final int cameraTargetLng = 2130968726;
        public static final int cameraTilt = 2130968727;
        public static final int cameraZoom = 2130968728;
        public static final int latLngBoundsNorthEastLatitude = 2130969329;
        public static final int latLngBoundsNorthEastLongitude = 2130969330;
        public static final int latLngBoundsSouthWestLatitude = 2130969331;
        public static final int latLngBoundsSouthWestLongitude = 2130969332;
        public static final int liteMode = 2130969438;
        public static final int mapId = 2130969448;
        public static final int mapType = 2130969449;
        public static final int uiCompass = 2130969919;
        public static final int uiMapToolbar = 2130969920;
        public static final int uiRotateGestures = 2130969921;
        public static final int uiScrollGestures = 2130969922;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969923;
        public static final int uiTiltGestures = 2130969924;
        public static final int uiZoomControls = 2130969925;
        public static final int uiZoomGestures = 2130969926;
        public static final int useViewLifecycle = 2130969930;
        public static final int zOrderOnTop = 2130969965;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 2131362406;
        public static final int none = 2131362594;
        public static final int normal = 2131362595;
        public static final int satellite = 2131362694;
        public static final int terrain = 2131362816;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;
        public static final int[] MapAttrs = {2130968631, 2130968651, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130969329, 2130969330, 2130969331, 2130969332, 2130969438, 2130969448, 2130969449, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969930, 2130969965};

        private styleable() {
        }
    }
}
