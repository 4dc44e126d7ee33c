/*
 * LinearLayout that, while a static TouchEventProvider is set, passes each touch it receives to
 * that provider and then re-dispatches it to the first child of the AbsoluteLayout at the top of
 * the activity's content view. Because the listener is static, one provider serves every instance
 * until it is cleared.
 */
package com.dradadex.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TouchListenerView extends LinearLayout {

    private static TouchEventProvider listener = null;
    public TouchListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void clearTouchEventListener() {
        listener = null;
    }

    public static void setTouchEventListener(TouchEventProvider listener) {
        TouchListenerView.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Copying the static field into a local keeps a clear on another thread between the null
        // check and the call from causing a NullPointerException.
        TouchEventProvider listener = TouchListenerView.listener;
        if (listener == null) {
            // With no provider, returning false leaves the touch unhandled by this view.
            return false;
        }
        try {
            listener.onTouchEvent(ev);
            // These casts require the view's context to be the Activity and the content root to
            // hold an AbsoluteLayout; a mismatch throws, is logged, and the touch is reported
            // unhandled.
            Activity activity = (Activity) getContext();
            FrameLayout root = (FrameLayout) activity.findViewById(android.R.id.content);
            AbsoluteLayout content = (AbsoluteLayout) root.getChildAt(0);
            invalidate();
            View child = content.getChildAt(0);
            child.dispatchTouchEvent(ev);
            return true;
        } catch (Exception e) {
            DradadexLogger.logDebugException("TouchListenerView: can't process event", e);
        }
        return false;
    }
}
