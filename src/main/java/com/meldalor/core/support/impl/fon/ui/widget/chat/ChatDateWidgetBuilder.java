package com.meldalor.core.support.impl.fon.ui.widget.chat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.ui.vo.ChatDateVO;

/**
 * A builder interface used to set values on the ChatDateWidget model.
 */
public interface ChatDateWidgetBuilder {
  /**
   * Sets the id of the model.
   *
   * @param id ID for the model.
   */
  ChatDateWidgetBuilder id(long id);

  /**
   * Sets the id of the model from two values.
   */
  ChatDateWidgetBuilder id(long id1, long id2);

  /**
   * Sets the id of the model.
   *
   * @param key Key used to generate an id for the model.
   */
  ChatDateWidgetBuilder id(CharSequence key);

  /**
   * Sets the id of the model.
   *
   * @param key Key used to generate an id for the model.
   */
  ChatDateWidgetBuilder id(CharSequence key, long id);

  /**
   * Sets the id of the model.
   *
   * @param key Key used to generate an id for the model.
   * @param otherKeys Additional keys used to generate the id.
   */
  ChatDateWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the id of the model.
   *
   * @param ids Values used to generate an id for the model.
   */
  ChatDateWidgetBuilder id(Number... ids);

  /**
   * Replaces the default full-width span for this model when laid out in a grid.
   */
  ChatDateWidgetBuilder spanSizeOverride(
          EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Required; adding the model to a controller without it throws, and null is rejected.
   */
  ChatDateWidgetBuilder viewObject(ChatDateVO viewObject);

  /**
   * Listeners take part in model equality only by whether they are set, not by identity.
   */
  ChatDateWidgetBuilder onBind(
      OnModelBoundListener<ChatDateWidget_, ChatDateWidget> listener);

  ChatDateWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatDateWidget_, ChatDateWidget> listener);

  ChatDateWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatDateWidget_, ChatDateWidget> listener);

  ChatDateWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatDateWidget_, ChatDateWidget> listener);
}
