/*
 * Inflates the add-pocket list item and binds its caption, check and icon views, requiring each to
 * exist. The static inflate builds the view tree, looks up each child by id in a fixed order, and
 * either returns a binding or throws naming the first missing id. Fields are only set by the
 * constructor, so a binding from inflate always holds non-null views.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

public final class AddPocketItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView caption;

    @NonNull
    public final ImageView check;

    public AddPocketItemBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView caption, @NonNull ImageView check, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.caption = caption;
        this.check = check;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPocketItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so that root is the layout's own top
        // view rather than parent. Attaching is then done by hand only when asked, which keeps the
        // id lookups below searching inside this item only.
        View root = inflater.inflate(R.layout.cp_item_add_pocket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        // Each step assigns id before searching, so a break leaves id holding the first missing
        // view. For example, if caption and check are found but icon is not, id equals R.id.icon
        // when control reaches the throw.
        missingId: {
            id = R.id.caption;
            MaterialTextView caption = ViewBindings.findChildViewById(root, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(root, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            // The cast requires the top element of cp_item_add_pocket to be a RelativeLayout; any
            // other root type fails here with a ClassCastException.
            return new AddPocketItemBinding((RelativeLayout) root, caption, check, icon);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the missing view in readable form.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
