/*
 * Supplies the string storage workers use to identify and match items.
 */
package com.meldalor.data.storage.contract

interface ICachable {
    fun provideCompareField(): String
}
