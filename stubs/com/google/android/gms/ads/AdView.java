// Stand-in for the ads library's banner view (not served here): a plain placeholder that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing in this stub, so the banner stays a plain view. The library's AdView fetches
     * and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
