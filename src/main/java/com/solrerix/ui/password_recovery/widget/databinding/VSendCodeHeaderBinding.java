/*
 * Binds a header layout with two text views, one for a login and one for a title, to typed fields.
 * Inflation adds the layout to a parent and binds that parent as root. bind requires both text
 * views and throws if either is absent.
 */
package com.solrerix.ui.password_recovery.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.password_recovery.widget.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VSendCodeHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView loginTv;

  @NonNull
  public final MaterialTextView titleTv;

  private VSendCodeHeaderBinding(@NonNull View rootView, @NonNull MaterialTextView loginTv,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.loginTv = loginTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSendCodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means the header has no separate root view; the binding wraps parent
    // itself.
    inflater.inflate(R.layout.v_send_code_header, parent);
    return bind(parent);
  }

  @NonNull
  public static VSendCodeHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // login_tv is checked before title_tv, so when both are absent the message reports login_tv.
    missingId: {
      id = R.id.login_tv;
      MaterialTextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VSendCodeHeaderBinding(rootView, loginTv, titleTv);
    }
    // Reached only by a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
