/*
 * Single-method callback that passes a Throwable to implementers through onIllegalRetrieval.
 */
package com.meldalor.sdk;

public interface IllegalApiHandleRetrievalCallback {

    void onIllegalRetrieval(Throwable e);
}
