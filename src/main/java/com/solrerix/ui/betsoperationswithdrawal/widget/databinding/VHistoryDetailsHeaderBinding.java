/*
 * Gives typed access to the date and name text views of a history-details header that is inflated
 * straight into a caller-supplied parent. inflate attaches the content to that parent and then
 * binds the parent itself, so getRoot returns the parent. bind throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.solrerix.ui.betsoperationswithdrawal.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.betsoperationswithdrawal.widget.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VHistoryDetailsHeaderBinding implements ViewBinding {
    private final View rootView;

    @NonNull
    public final MaterialTextView dateTv;

    @NonNull
    public final MaterialTextView nameTv;

    private VHistoryDetailsHeaderBinding(@NonNull View rootView, @NonNull MaterialTextView dateTv,
            @NonNull MaterialTextView nameTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Inflating with a non-null parent attaches the content there, so bind has to search the
        // parent rather than a separate layout root.
        inflater.inflate(R.layout.v_history_details_header, parent);
        return bind(parent);
    }

    @NonNull
    public static VHistoryDetailsHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the message at the end names the missing view; e.g. if
        // date_tv exists but name_tv does not, it names name_tv.
        int id;
        missingId: {
            id = R.id.date_tv;
            MaterialTextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }
            id = R.id.name_tv;
            MaterialTextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }
            return new VHistoryDetailsHeaderBinding((View) rootView, dateTv, nameTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
