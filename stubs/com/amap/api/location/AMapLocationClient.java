// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (see README
// "AMap stand-in"). A location client is a device, so this one hands on to Android's
// LocationManager of the running app (a run or a test sets the location through Robolectric):
// it reports the newest last-known fix of the providers its mode allows, once or every interval,
// on the looper of the thread that started it. Without the location permission it reports error
// code 12, without any fix error code 13 (the AMap codes), and the callers take their error branch.
// As in the SDK, a client cannot be made before the privacy terms are shown and agreed.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Handler handler;
    private final Runnable locate = this::locate;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("context is null");
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            throw new Exception("privacy terms of the location SDK not shown and agreed");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.post(locate);
    }

    public void stopLocation() {
        if (handler != null) handler.removeCallbacks(locate);
        handler = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        Handler current = handler;
        if (current == null) return;
        AMapLocation result = currentLocation();
        if (option.onceLocation) {
            handler = null;
        } else {
            current.postDelayed(locate, option.interval);
        }
        if (listener != null) listener.onLocationChanged(result);
    }

    private AMapLocation currentLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(null, "lbs", 12, "缺少定位权限", "no location permission granted");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = option.mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                ? new String[]{LocationManager.GPS_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};
        Location newest = null;
        for (String provider : providers) {
            Location fix = manager == null ? null : manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        if (newest == null) {
            return new AMapLocation(null, "lbs", 13, "定位失败",
                    "no fix from " + String.join("/", providers) + " provider");
        }
        AMapLocation result = new AMapLocation(newest, newest.getProvider(), 0, "success", "");
        if (option.needAddress) fillAddress(result);
        return result;
    }

    private void fillAddress(AMapLocation result) {
        if (!Geocoder.isPresent()) return;
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (found == null || found.isEmpty()) return;
            Address a = found.get(0);
            result.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
            result.city = a.getLocality() != null ? a.getLocality() : "";
            result.district = a.getSubLocality() != null ? a.getSubLocality() : "";
            result.street = a.getThoroughfare() != null ? a.getThoroughfare() : "";
        } catch (Exception ignored) {
            // the address stays empty, as the SDK leaves it when the lookup fails
        }
    }
}
