// Stand-in for Google Mobile Ads' banner view (no ad service can be reached here): a view that layouts
// can hold, which never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No banner is ever loaded, so there is nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }
}
