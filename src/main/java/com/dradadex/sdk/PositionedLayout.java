/*
 * Plain AbsoluteLayout with only a Context constructor, no XML-attribute constructor.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.widget.AbsoluteLayout;

class PositionedLayout extends AbsoluteLayout {
    PositionedLayout(Context context) {
        super(context);
    }
}
