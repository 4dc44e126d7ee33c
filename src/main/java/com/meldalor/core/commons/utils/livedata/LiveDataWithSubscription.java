package com.meldalor.core.commons.utils.livedata;

import androidx.lifecycle.LiveData;

/**
 * LiveData with additional property of an RS subscription
 *
 * @param <T> The type of data held by the LiveData
 */
public abstract class LiveDataWithSubscription<T> extends LiveData<T> implements SubscriptionOwner {}
