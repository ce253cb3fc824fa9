// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (see README "AMap
// stand-in"): an android.location.Location with the error code (0 = fix) and the address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String locationDetail;
    String address = "";
    String city = "";
    String district = "";
    String street = "";

    AMapLocation(Location fix, String provider, int errorCode, String errorInfo, String locationDetail) {
        super(provider);
        if (fix != null) set(fix);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.locationDetail = locationDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
