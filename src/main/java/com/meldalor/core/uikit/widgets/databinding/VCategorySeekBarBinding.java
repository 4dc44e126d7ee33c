/*
 * Binds the category seek bar layout, exposing its constraint Barrier and the plain views used as
 * thumb and track. inflate attaches the layout into the caller's parent and binds that parent, so
 * getRoot returns the parent. bind requires all three IDs beneath the given root and throws,
 * naming the first one that is absent.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;

import java.util.Objects;

public final class VCategorySeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View thumb;

  @NonNull
  public final View track;

  private VCategorySeekBarBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull View thumb, @NonNull View track) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.thumb = thumb;
    this.track = track;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VCategorySeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory here because the layout is inflated into it and it becomes the binding's
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_category_seek_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static VCategorySeekBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is barrier, thumb, track. If several are missing, only the first in that order
    // is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.thumb;
      View thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.track;
      View track = rootView.findViewById(id);
      if (track == null) {
        break missingId;
      }

      // Reached only after all three lookups return a view, so none of the public fields can be
      // null.
      return new VCategorySeekBarBinding(rootView, barrier, thumb, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
