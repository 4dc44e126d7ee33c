package com.meldalor.sdk.config.source;

public interface ConfigCallback {
    /**
     * Called after the config has been downloaded from the provider.
     *
     * @param url the url of the provider
     */
    void onSuccess(String url);
}
