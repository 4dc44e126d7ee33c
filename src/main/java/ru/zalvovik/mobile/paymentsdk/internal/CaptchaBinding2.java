/*
 * Binds a captcha form whose root is a ConstraintLayout holding an image, a text input with its
 * layout, and a refresh button. bind casts the given root and then finds each child by id in a
 * fixed order. If any lookup fails, it throws with the name of the first missing id.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalvovik.mobile.paymentsdk.R;

public final class CaptchaBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Изображение капчи.
   */
  @NonNull
  public final ImageView captchaImage;

  /**
   * Поле с заполнением капчи.
   */
  @NonNull
  public final TextInputEditText captchaInput;

  /**
   * Кнопка обновления капчи.
   */
  @NonNull
  public final ImageView refreshCaptcha;

  public CaptchaBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout captcha,
      @NonNull ImageView captchaImage, @NonNull TextInputEditText captchaInput,
      @NonNull TextInputLayout captchaInputLayout, @NonNull ImageView refreshCaptcha) {
    this.rootView = rootView;
    this.captchaImage = captchaImage;
    this.captchaInput = captchaInput;
    this.refreshCaptcha = refreshCaptcha;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaBinding2 bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    ConstraintLayout captcha = (ConstraintLayout) rootView;

    int id;
    // id is set before each search, so after a break it names the view that was not found, which
    // the throw below reports.
    missingId: {
      id = R.id.captchaImage;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.captchaInput;
      TextInputEditText captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      // The input layout must be present for binding to succeed.
      id = R.id.captchaInputLayout;
      TextInputLayout captchaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaInputLayout == null) {
        break missingId;
      }

      id = R.id.refreshCaptcha;
      ImageView refreshCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (refreshCaptcha == null) {
        break missingId;
      }

      // The same root object fills both the root parameter and the captcha parameter.
      return new CaptchaBinding2(captcha, captcha, captchaImage, captchaInput,
          captchaInputLayout, refreshCaptcha);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
