/*
 * Passes an OkHttpClient.Builder straight to build and returns the client without adding any
 * settings.
 */
package com.meldalor.core.network.api.network

import okhttp3.OkHttpClient

private object CreateRetrofitClientBuild : (OkHttpClient.Builder) -> OkHttpClient {

	override fun invoke(builder: OkHttpClient.Builder): OkHttpClient {
		return builder.build()
	}

}
