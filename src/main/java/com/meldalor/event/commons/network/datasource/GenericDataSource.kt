/*
 * Turns blocking OkHttp requests into RxJava Completable and Single sources, so nothing is sent
 * until a subscriber arrives, and the request then runs on that subscriber's thread. Each method
 * builds its own Request and calls execute(). It then turns the body into a result: a typed object
 * through IJSONConverter, an org.json JSONObject, or an XML Document through XMLUtil. The injected
 * client and converter are the only state the methods share.
 */
package com.meldalor.event.commons.network.datasource

import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.event.commons.network.util.XMLUtil
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject
import org.w3c.dom.Document
import java.io.Serializable
import java.util.Scanner

class GenericDataSource(
	private val httpClient: OkHttpClient,
	private val jsonConverter: IJSONConverter
) {

	fun GET(fullUrl: String): Completable {
		return object : Completable() {
			override fun subscribeActual(observer: CompletableObserver) {
				// The empty Disposable means that disposing the subscription cannot cancel a
				// request that is already in progress.
				observer.onSubscribe(Disposables.empty())
				val request = Request.Builder()
					.url(fullUrl)
					.get()
					.build()

				try {
					// The response is closed without being read, and any HTTP status counts as
					// success; only a transport failure reaches onError.
					httpClient.newCall(request).execute().close()
					observer.onComplete()
				} catch (e: Exception) {
					observer.onError(e)
				}
			}
		}
	}

	fun <T> GET(fullUrl: String, responseClass: Class<T>): Single<T> {
		return Single.create { tx ->
			val request = Request.Builder()
				.url(fullUrl)
				.get()
				.build()

			val response = httpClient.newCall(request).execute()

			// A missing body becomes the text "null" through toString(). Any exception here,
			// including one from the !! on a null result, reaches the subscriber through
			// Single.create as onError.
			tx.onSuccess(jsonConverter.deserialize(responseClass, response.body?.string().toString())!!)
		}
	}

	fun GET_JSON(fullUrl: String): Single<JSONObject> {
		return Single.create { tx ->
			val request = Request.Builder()
				.url(fullUrl)
				.get()
				.build()

			httpClient.newCall(request).execute().use { response ->
				response.body?.byteStream()
					.let {
						// The "\\A" delimiter makes the scanner return the whole stream as one token
						val jsonStr = Scanner(it).useDelimiter("\\A").next() ?: ""
						val jsonObject = JSONObject(jsonStr)

						tx.onSuccess(jsonObject)
					}
			}
		}
	}

	fun GET_XML(fullUrl: String): Single<Document> {
		return Single.create { tx ->
			val request = Request.Builder()
				.url(fullUrl)
				.get()
				.build()

			httpClient.newCall(request).execute().use { response ->
				tx.onSuccess(XMLUtil.parse(response.body?.byteStream()!!)!!)
			}
		}
	}

	fun <T> POST(fullUrl: String, body: Serializable, responseClass: Class<T>): Single<T> {
		// The body is serialized when POST is called, not on subscription, so a converter failure
		// throws straight to the caller instead of arriving through the Single.
		val serializedBody: String = jsonConverter.serialize(body)!!

		return POST(fullUrl, serializedBody, responseClass)
	}

	fun <T> POST(fullUrl: String, body: String, responseClass: Class<T>): Single<T> {
		return Single.create { tx ->
			val request = Request.Builder()
				.url(fullUrl)
				.post(object : RequestBody() {

					override fun contentType(): MediaType? {
						return "application/json; charset=utf-8".toMediaTypeOrNull()
					}

					override fun writeTo(sink: BufferedSink) {
						sink.writeUtf8(body)
					}
				})
				.build()

			tx.onSuccess(jsonConverter.deserialize(responseClass, httpClient.newCall(request).execute().body?.string().toString())!!)
		}
	}

}
