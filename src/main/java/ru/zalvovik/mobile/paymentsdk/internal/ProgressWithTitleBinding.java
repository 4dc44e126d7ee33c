/*
 * Binds a progress indicator with a title and a message onto an existing view, without inflating
 * anything. It looks up the three children in a fixed order and throws naming the first one
 * missing.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

public final class ProgressWithTitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView message;

    @NonNull
    public final MaterialTextView title;

    /**
     * The include binding is accepted but not stored; only message and title become fields.
     */
    public ProgressWithTitleBinding(@NonNull View rootView, @NonNull ProgressBarBinding include,
            @NonNull MaterialTextView message, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressWithTitleBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on break it names the view that failed. For example, a
        // missing textView_title leaves id equal to R.id.textView_title.
        int id;
        missingId: {
            id = R.id.include_progress;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The included view must itself be a ProgressBar; the cast fails otherwise. It then
            // serves as both the root and the bar of its nested binding.
            ProgressBar progressBar = (ProgressBar) include;
            ProgressBarBinding binding_include = new ProgressBarBinding(progressBar, progressBar);

            id = R.id.textView_message;
            MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.textView_title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ProgressWithTitleBinding(rootView, binding_include, message, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
