package com.meldalor.sdk.form;

/**
 * Links a view's metadata to one optional callback. Any code can signal a change of the selected
 * option, but only this package can register who hears it.
 */
public class OptionSelectedNotifier {

    private final ViewMeta viewMeta;
    private Callback callback;

    OptionSelectedNotifier(ViewMeta viewMeta) {
        this.viewMeta = viewMeta;
    }

    ViewMeta getViewMeta() {
        return viewMeta;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing until setCallback has supplied a receiver.
     */
    public void notifySelectedOptionChanged() {
        if (callback != null)
            callback.notifySelectedOptionChanged();
    }

    interface Callback {
        void notifySelectedOptionChanged();
    }
}
