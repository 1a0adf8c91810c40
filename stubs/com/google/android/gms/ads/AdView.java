package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner: once a request is loaded it draws a plain grey strip.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Paints grey instead of fetching an ad, unlike the real banner.
        setBackgroundColor(Color.LTGRAY);
    }
}
