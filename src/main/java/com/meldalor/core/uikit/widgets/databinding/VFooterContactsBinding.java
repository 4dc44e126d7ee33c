/*
 * Binds the footer contacts layout, giving typed references to its container, the title and info
 * text views, and the email and phone buttons. inflate adds the layout to the caller's parent and
 * binds that parent as root. bind checks the five IDs in a fixed order and throws a
 * NullPointerException naming the first missing one, so a partly filled binding is never returned.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VFooterContactsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton emailBtn;

  @NonNull
  public final MaterialTextView infoTv;

  @NonNull
  public final MaterialButton phoneBtn;

  @NonNull
  public final MaterialTextView titleTv;

  private VFooterContactsBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull MaterialButton emailBtn, @NonNull MaterialTextView infoTv,
      @NonNull MaterialButton phoneBtn, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.emailBtn = emailBtn;
    this.infoTv = infoTv;
    this.phoneBtn = phoneBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFooterContactsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" on null, because parent both receives the inflated
    // views and becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_footer_contacts, parent);
    return bind(parent);
  }

  @NonNull
  public static VFooterContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run container, email_btn, info_tv, phone_btn, title_tv. For example, if both info_tv
    // and title_tv are missing, the message names info_tv because the block exits there first.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.email_btn;
      MaterialButton emailBtn = rootView.findViewById(id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.info_tv;
      MaterialTextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      MaterialButton phoneBtn = rootView.findViewById(id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The views are stored as found, with no listeners or text set, so any behaviour for the two
      // buttons is left to the caller.
      return new VFooterContactsBinding(rootView, container, emailBtn, infoTv, phoneBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
