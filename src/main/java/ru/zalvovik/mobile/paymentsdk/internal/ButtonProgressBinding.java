/*
 * View binding for a FrameLayout that holds a ProgressBar (button_progress) and a MaterialButton
 * (main_button). bind looks up the two children in order and stops at the first one that is
 * missing. It then throws a NullPointerException that names the resource of that view. On success
 * it casts the root to FrameLayout and wraps all three views, and getRoot returns that layout.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.zalvovik.mobile.paymentsdk.R;

public final class ButtonProgressBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressBar;
    public final MaterialButton button;

    public ButtonProgressBinding(FrameLayout rootView, ProgressBar progressBar, MaterialButton button) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.button = button;
    }

    public static ButtonProgressBinding bind(View rootView) {
        // id always holds the resource being looked up, so the failure message below names the
        // view that was actually missing.
        int id = R.id.button_progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.main_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // The cast throws ClassCastException if the root view is not a FrameLayout.
                return new ButtonProgressBinding((FrameLayout) rootView, progressBar, button);
            }
        }
        // Reached only after a lookup returns null; id is still that lookup's resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
