package com.meldalor.android.extension

import android.net.Uri

/**
 * With a null value, no parameter is added and the builder is returned unchanged.
 */
fun Uri.Builder.appendOptionalQueryParameter(key: String, value: String?): Uri.Builder =
	value?.let { appendQueryParameter(key, value) } ?: this

/**
 * Returns the path segments or, if there are none,
 * the fragment part split into segments by "/".
 */
fun Uri.extractSegments(): List<String> =
	if (this.pathSegments.isNotEmpty()) this.pathSegments else this.fragment?.split("/") ?: emptyList()
