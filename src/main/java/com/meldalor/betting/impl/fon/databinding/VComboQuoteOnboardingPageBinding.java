/*
 * Collects six views of the combo quote onboarding page layout after it is inflated into a given
 * parent: a close icon, a ConstraintLayout container, two description texts, a ShapeableImageView
 * and a title. inflate attaches the layout's views to that parent and binds the parent, so getRoot
 * is the parent. bind looks up the ids in a fixed order and throws on the first one it cannot
 * find, so no binding is built with a null field.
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

public final class VComboQuoteOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView description2Tv;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView titleTv;

  private VComboQuoteOnboardingPageBinding(@NonNull View rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView description2Tv,
      @NonNull MaterialTextView descriptionTv, @NonNull ShapeableImageView imageView,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.description2Tv = description2Tv;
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
  public static VComboQuoteOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is searched afterwards, a view with a matching id that parent already held
    // before this call may be the one found.
    inflater.inflate(R.layout.v_combo_quote_onboarding_page, parent);
    return bind(parent);
  }

  @NonNull
  public static VComboQuoteOnboardingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in declaration order, so if both close_iv and title_tv are absent, the
      // exception names close_iv, the first one tried.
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

      id = R.id.description2_tv;
      MaterialTextView description2Tv = rootView.findViewById(id);
      if (description2Tv == null) {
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

      return new VComboQuoteOnboardingPageBinding(rootView, closeIv, container, description2Tv,
          descriptionTv, imageView, titleTv);
    }
    // getResourceName resolves the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
