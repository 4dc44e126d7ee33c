/*
 * Pairs a ViewMeta with one package-private callback, so outside code can call
 * notifySelectedOptionChanged while only this package decides who hears it.
 */
package com.meldalor.form.impl.fon.sdklegacy;

/**
 * Allows to notify whenever currently selected option is changed programmatically.
 */
public class OptionSelectedNotifier {

  private final ViewMeta viewMeta;

  private Callback callback;

  OptionSelectedNotifier(final ViewMeta viewMeta) {
    this.viewMeta = viewMeta;
  }

  interface Callback {
    void notifySelectedOptionChanged();
  }

  ViewMeta getViewMeta() {
    return viewMeta;
  }

  void setCallback(final Callback callback) {
    this.callback = callback;
  }

  public void notifySelectedOptionChanged() {
    // Notifications sent before setCallback are dropped.
    if (callback != null) {
      callback.notifySelectedOptionChanged();
    }
  }
}
