/*
 * Pairs a fragment-result request key with its result Bundle, as a list item.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle

internal class FragmentResult(
        val requestKey: String,
        val result: Bundle
) : ListItem
