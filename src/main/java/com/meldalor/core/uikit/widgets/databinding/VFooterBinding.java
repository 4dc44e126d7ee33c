/*
 * Binds the footer layout, which combines contacts, info, links and roll footer widgets, a
 * divider, and a horizontally scrolling icon row. inflate places the layout inside the caller's
 * parent and binds against that parent, making it the root. bind then resolves eight IDs in a
 * fixed order and throws, naming the first one not found. This class only stores references and
 * sets no content on any of the views.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.meldalor.core.uikit.widgets.divider.DividerWidget;
import com.meldalor.core.uikit.widgets.footer.FooterContactsWidget;
import com.meldalor.core.uikit.widgets.footer.FooterInfoWidget;
import com.meldalor.core.uikit.widgets.footer.FooterLinksWidget;
import com.meldalor.core.uikit.widgets.footer.FooterRollWidget;

import java.util.Objects;

public final class VFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DividerWidget dividerWidget;

  @NonNull
  public final FooterContactsWidget footerContactsWidget;

  @NonNull
  public final FooterInfoWidget footerInfoWidget;

  @NonNull
  public final FooterLinksWidget footerLinksWidget;

  @NonNull
  public final FooterRollWidget footerRollWidget;

  @NonNull
  public final LinearLayout iconsContainer;

  /**
   * A HorizontalScrollView may have only one direct child, so adding a second view straight to it
   * throws IllegalStateException.
   */
  @NonNull
  public final HorizontalScrollView iconsHsv;

  private VFooterBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull DividerWidget dividerWidget, @NonNull FooterContactsWidget footerContactsWidget,
      @NonNull FooterInfoWidget footerInfoWidget, @NonNull FooterLinksWidget footerLinksWidget,
      @NonNull FooterRollWidget footerRollWidget, @NonNull LinearLayout iconsContainer,
      @NonNull HorizontalScrollView iconsHsv) {
    this.rootView = rootView;
    this.container = container;
    this.dividerWidget = dividerWidget;
    this.footerContactsWidget = footerContactsWidget;
    this.footerInfoWidget = footerInfoWidget;
    this.footerLinksWidget = footerLinksWidget;
    this.footerRollWidget = footerRollWidget;
    this.iconsContainer = iconsContainer;
    this.iconsHsv = iconsHsv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which is non-null here. The binding then refers
    // to parent, so getRoot is the caller's container, not a footer-specific view.
    inflater.inflate(R.layout.v_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static VFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is container, divider, the four footer widgets, then the icon row. When several
    // IDs are absent, only the first in this order appears in the exception.
    missingId: {
      // container is an ID that VFooterContactsBinding and VFooterInfoBinding also look up. If
      // those layouts sit in the same parent tree, findViewById returns whichever container comes
      // first in traversal order.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_widget;
      DividerWidget dividerWidget = rootView.findViewById(id);
      if (dividerWidget == null) {
        break missingId;
      }

      id = R.id.footer_contacts_widget;
      FooterContactsWidget footerContactsWidget = rootView.findViewById(id);
      if (footerContactsWidget == null) {
        break missingId;
      }

      id = R.id.footer_info_widget;
      FooterInfoWidget footerInfoWidget = rootView.findViewById(id);
      if (footerInfoWidget == null) {
        break missingId;
      }

      id = R.id.footer_links_widget;
      FooterLinksWidget footerLinksWidget = rootView.findViewById(id);
      if (footerLinksWidget == null) {
        break missingId;
      }

      id = R.id.footer_roll_widget;
      FooterRollWidget footerRollWidget = rootView.findViewById(id);
      if (footerRollWidget == null) {
        break missingId;
      }

      id = R.id.icons_container;
      LinearLayout iconsContainer = rootView.findViewById(id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.icons_hsv;
      HorizontalScrollView iconsHsv = rootView.findViewById(id);
      if (iconsHsv == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed, so every public field is non-null as its
      // annotation states.
      return new VFooterBinding(rootView, container, dividerWidget, footerContactsWidget,
          footerInfoWidget, footerLinksWidget, footerRollWidget, iconsContainer, iconsHsv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
