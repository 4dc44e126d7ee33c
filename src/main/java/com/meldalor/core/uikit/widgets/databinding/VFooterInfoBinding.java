/*
 * Binds the footer info layout, exposing its container and three text views for age and license
 * information. inflate adds the layout into the caller's parent and binds against that parent,
 * which getRoot then returns. bind finds the four views by ID in order and throws, naming the
 * first that is absent.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VFooterInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView ageTv;

  @NonNull
  public final LinearLayout container;

  /**
   * Separate from ageTv, with its own ID, so both views must exist under the root for bind to
   * succeed.
   */
  @NonNull
  public final MaterialTextView infoAgeTv;

  @NonNull
  public final MaterialTextView licenseInfoTv;

  private VFooterInfoBinding(@NonNull View rootView, @NonNull MaterialTextView ageTv,
      @NonNull LinearLayout container, @NonNull MaterialTextView infoAgeTv,
      @NonNull MaterialTextView licenseInfoTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.container = container;
    this.infoAgeTv = infoAgeTv;
    this.licenseInfoTv = licenseInfoTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFooterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent. Because bind then searches all of parent, several inflations into one
    // parent leave several views per ID, and each lookup takes the first one it meets.
    inflater.inflate(R.layout.v_footer_info, parent);
    return bind(parent);
  }

  @NonNull
  public static VFooterInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is age_tv, container, info_age_tv, license_info_tv. The first miss ends the
    // block with id set to that view's ID.
    missingId: {
      id = R.id.age_tv;
      MaterialTextView ageTv = rootView.findViewById(id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.info_age_tv;
      MaterialTextView infoAgeTv = rootView.findViewById(id);
      if (infoAgeTv == null) {
        break missingId;
      }

      id = R.id.license_info_tv;
      MaterialTextView licenseInfoTv = rootView.findViewById(id);
      if (licenseInfoTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the binding is null.
      return new VFooterInfoBinding(rootView, ageTv, container, infoAgeTv, licenseInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
