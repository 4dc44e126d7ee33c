/*
 * Holds five views of the combo system onboarding page layout after it is inflated into a supplied
 * parent: a close icon, a ConstraintLayout container, a description, a ShapeableImageView and a
 * title. inflate requires the parent, attaches the layout to it and binds through it, so the
 * parent becomes the root. bind resolves each id in order and throws, naming the first missing id,
 * before any binding exists.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class VComboSystemOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView titleTv;

  private VComboSystemOnboardingPageBinding(@NonNull View rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView descriptionTv,
      @NonNull ShapeableImageView imageView, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.descriptionTv = descriptionTv;
    this.imageView = imageView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VComboSystemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is required: bind receives parent, not the inflated content, and finds the
    // views only because they are now in parent's subtree.
    inflater.inflate(R.layout.v_combo_system_onboarding_page, parent);
    return bind(parent);
  }

  @NonNull
  public static VComboSystemOnboardingPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit; after a break, id holds whichever
    // id was being tried, e.g. R.id.description_tv if the close icon and container were found but
    // the description was not.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VComboSystemOnboardingPageBinding(rootView, closeIv, container, descriptionTv,
          imageView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
