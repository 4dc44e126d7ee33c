/*
 * Declares a callback that receives typed state data and uses it to request the next step.
 */
package com.meldalor.sdk.registration.callback;

import com.meldalor.sdk.registration.AbstractStateData;

public interface StateCallback<T extends AbstractStateData> {

    void requestNext(T stateData);
}
