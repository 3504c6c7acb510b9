// Stand-in for the Zebra Link-OS SDK (vendor jar, on no registry): an Android bitmap as a printable
// image.
package com.zebra.sdk.graphics.internal;

import android.graphics.Bitmap;

public class ZebraImageAndroid {

    private final Bitmap bitmap;

    public ZebraImageAndroid(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
