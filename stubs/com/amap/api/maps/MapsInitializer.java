// Stand-in for the AMap 3D map SDK's com.amap.api.maps.MapsInitializer (see README "AMap
// stand-in"): the privacy consent of the map SDK. As in the SDK, until the terms are shown and
// agreed the map draws nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean contains;
    private static boolean shown;
    private static boolean agreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        contains = isContains;
        shown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    static boolean consented() {
        return contains && shown && agreed;
    }
}
