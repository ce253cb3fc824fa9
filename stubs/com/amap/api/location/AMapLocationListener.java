// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (see README
// "AMap stand-in"): receives each fix, or an error, from AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
