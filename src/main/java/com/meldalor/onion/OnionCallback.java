package com.meldalor.onion;

import java.io.Serializable;

/**
 * {@link OnionCallback} may be used to monitor Tor bootstrap progress. It receives messages about
 * Tor bootstrap start and finish as well as bootstrap progress.<br>
 * In all methods you <b>must</b> return as soon as possible (if you need to
 * perform any long-running operations, do it in the other thread). Methods are called from the
 * background thread, not main!
 */
public interface OnionCallback extends Serializable {
    /**
     * Called just before fetching start
     */
    void onOnionFetchingBegin();

    /**
     * Called just after fetching finish
     */
    void onOnionFetchingEnd();

    /**
     * Monitors Tor bootstrap progress. This method may be called several times during the
     * bootstrap process.
     *
     * @param progress Progress in percent
     * @param info     Bootstrap status text
     */
    void onOnionBootstrapProgress(int progress, String info);
}
