// Stand-in for SlidingDrawerLayout (not served): a plain FrameLayout that holds the screen.
package com.liuzhenlin.slidingdrawerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingDrawerLayout extends FrameLayout {
    public SlidingDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
