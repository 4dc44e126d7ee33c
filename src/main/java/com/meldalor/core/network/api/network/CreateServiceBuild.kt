/*
 * A function object that maps a Retrofit.Builder to its built Retrofit without changing the
 * builder.
 */
package com.meldalor.core.network.api.network

import retrofit2.Retrofit

private object CreateServiceBuild : (Retrofit.Builder) -> Retrofit {
	override fun invoke(builder: Retrofit.Builder): Retrofit {
		return builder.build()
	}

}
