// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptor (see README "AMap
// stand-in"): a marker or location icon, a bitmap or a resource decoded when the map draws it.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    Bitmap bitmap(Resources resources) {
        if (bitmap == null && resId != 0) {
            Drawable d = resources.getDrawable(resId, null);
            int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
