/*
 * Binds the layout holding a single FancyProgressBar. inflate places it into the caller's parent
 * and returns a binding rooted at that parent, while bind looks up the progress bar by ID and
 * throws if it is absent.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar;

import java.util.Objects;

public final class VFancyProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FancyProgressBar progressBar;

  private VFancyProgressBarBinding(@NonNull View rootView,
      @NonNull FancyProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFancyProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_fancy_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static VFancyProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the constructor and fall through to the error
    // path, with id set to the missing view's ID.
    missingId: {
      id = R.id.progress_bar;
      FancyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new VFancyProgressBarBinding(rootView, progressBar);
    }
    // id is always one of this module's R.id constants, so getResourceName can resolve it to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
