package com.meldalor.onion;

import com.meldalor.sdk.config.ConfigWrapper;

/**
 * Receives results from OnionService; success and failure each end one wait in fetch.
 */
interface OnionHandlerCallback {
    void onSuccess(ConfigWrapper configWrapper);
    void onFailure();
    void onBootstrapStatus(int percent, String info);
}
