/*
 * Takes the inflater from the parent's context, so inflated rows use the parent's theme.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal val ParentInflaterProvider: (ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) }
