/*
 * Registers stores under string keys with a function that turns each store into a Parcelable, and
 * returns saved Parcelables by key.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.os.Parcelable;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.jvm.functions.Function1;

public interface ParcelableStore {

    <S extends Store<?, ?, ?>, P extends Parcelable> void registerStore(
            S store,
            String key,
            Function1<? super S, ? extends P> save);

    <P extends Parcelable> P getParcelable(String key);

}
