/*
 * Watches layout passes of the activity's first content child and reports an estimated keyboard
 * height to a HeightListener. Each pass compares the root view height with the visible window
 * frame; a gap above about 100 dp counts as a keyboard, and anything smaller is reported as 0. The
 * activity is held weakly, and register must run once the content view exists, since it attaches
 * to that view's tree observer.
 */
package com.dradadex.sdk;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import org.json.JSONException;

class KeyboardHeightDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    private final WeakReference<Activity> activityRef;
    private final Rect visibleFrame = new Rect();
    private final HeightListener listener;

    KeyboardHeightDetector(Activity activity, HeightListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    void register() {
        if (getContentView() == null) {
            return;
        }
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    void unregister() {
        if (getContentView() == null) {
            return;
        }
        getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        try {
            if (activityRef.get() == null) {
                unregister();
            }
            View contentView = getContentView();
            if (contentView == null) {
                return;
            }
            contentView.getWindowVisibleDisplayFrame(visibleFrame);
            int heightDifference = contentView.getRootView().getHeight() - visibleFrame.height();
            // densityDpi/160 is the dp-to-pixel scale, so this threshold is 100 dp in pixels; at
            // 480 dpi, 480/160*100 = 300 px.
            int scaleFactorPercent = Math.round(getScaleFactorPercent(activityRef.get()));

            boolean isKeyboardShown = heightDifference > scaleFactorPercent;

            // With a 2400 px root and a 1500 px visible frame, the gap of 900 exceeds 300 and 900
            // is reported; a 200 px gap becomes 0.
            if (!isKeyboardShown) {
                heightDifference = 0;
            }

            listener.onHeightChanged(heightDifference);
        } catch (Exception e) {
            // ignored
        }
    }

    private View getContentView() {
        if (activityRef.get() == null) {
            return null;
        }
        ViewGroup root = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
        return root.getChildAt(0);
    }

    private static float getScaleFactorPercent(Activity activity) {
        return activity.getResources()
                .getDisplayMetrics().densityDpi / 160f * 100;
    }

    interface HeightListener {
        void onHeightChanged(int keyboardHeight) throws JSONException;
    }
}
