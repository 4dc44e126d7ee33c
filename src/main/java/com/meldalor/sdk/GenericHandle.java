/*
 * Thin OkHttp wrappers that run one blocking request per subscription. They turn the response into
 * a Completable, an object deserialized by JsonSerializer, a JSONObject or an XML Document. No
 * scheduler is applied here, so execute() runs on whatever thread subscribes. HTTP status codes
 * are never checked, so error bodies are parsed like success bodies.
 */
package com.meldalor.sdk;

import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.util.XMLUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;

import java.io.IOException;
import java.io.Serializable;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.json.JSONObject;
import org.w3c.dom.Document;

@SuppressWarnings("unused")
public class GenericHandle {

    private final FonProvider api;

    private final OkHttpClient httpClient;

    public GenericHandle(FonProvider api) {
        this.api = api;
        this.httpClient = api.okHttpClient;
    }

    /**
     * Completes once the call returns, whatever the HTTP status; the response body is not read and
     * the response is closed here.
     */
    public Completable GET(String fullUrl) {
        return new Completable() {
            @Override
            protected void subscribeActual(CompletableObserver s) {
                Request request = new Request.Builder()
                        .url(fullUrl)
                        .get()
                        .build();
                try {
                    // execute() blocks the subscribing thread; close() releases the response
                    // because its body is never read.
                    httpClient.newCall(request).execute().close();
                    s.onComplete();
                } catch (Exception e) {
                    s.onError(e);
                }
            }
        };
    }

    /**
     * Any exception from the call or from deserializing, thrown inside the create lambda, reaches
     * the subscriber as onError.
     */
    public <T> Single<T> GET(String fullUrl, Class<T> responseClass) {
        return Single.create(e -> {
                    Request request = new Request.Builder()
                            .url(fullUrl)
                            .get()
                            .build();

                    Response response = httpClient.newCall(request).execute();

                    // The Response is not put in try-with-resources here; only body().string()
                    // consumes the body.
                    e.onSuccess(JsonSerializer.deserialize(responseClass, response.body().string(), null));
                }
        );
    }

    public Single<JSONObject> GET_JSON(String fullUrl) {
        return Single.create(e -> {
                    Request request = new Request.Builder()
                            .url(fullUrl)
                            .get()
                            .build();

                    try (Response response = httpClient.newCall(request).execute();
                         Scanner scanner = new Scanner(response.body().byteStream()).useDelimiter("\\A")) {
                        String json = scanner.hasNext() ? scanner.next() : "";

                        e.onSuccess(new JSONObject(json));
                    }
                }
        );
    }

    public Single<Document> GET_XML(String fullUrl){
        return Single.create(e -> {
                    Request request = new Request.Builder()
                            .url(fullUrl)
                            .get()
                            .build();

                    // Try-with-resources closes the response only after XMLUtil.parse has consumed
                    // the byte stream.
                    try (Response response = httpClient.newCall(request).execute()) {
                        e.onSuccess(XMLUtil.parse(response.body().byteStream()));
                    }
                }
        );
    }

    public <T> Single<T> POST(String fullUrl, Serializable body, Class<T> responseClass) {
        // The body is serialized when POST is called, before any subscription, and the String
        // overload then sends it.
        return POST(fullUrl, JsonSerializer.serialize(body), responseClass);
    }

    public <T> Single<T> POST(String fullUrl, String body, Class<T> responseClass) {
        return Single.create(e -> {
                    Request request = new Request.Builder()
                            .url(fullUrl)
                            .post(new RequestBody() {

                                @Override
                                public MediaType contentType() {
                                    return MediaType.parse("application/json; charset=utf-8");
                                }

                                @Override
                                public void writeTo(BufferedSink sink) throws IOException {
                                    sink.writeUtf8(body);
                                }
                            })
                            .build();

                    Response response = httpClient.newCall(request).execute();

                    e.onSuccess(JsonSerializer.deserialize(responseClass, response.body().string(), null));
                }
        );
    }
}
