/*
 * Client for the help center endpoints of the clientsapi service: settings, categories, posts by
 * category or by text, single posts, feedback and reviews. Each public method returns a deferred
 * Single. On each subscription it resolves the endpoint URL with requireUrl, builds a request body
 * from the current session info, the device info and its own arguments, and POSTs it through the
 * Retrofit Api interface. The Retrofit result goes to a UrlExhaustingSingleEmitter together with a
 * supplier that calls the same public method again with the same arguments.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.helpcenter.request.category.HelpCenterCategoriesRequestBody;
import com.meldalor.sdk.helpcenter.request.feedback.HelpCenterIsFeedbackExistsRequestBody;
import com.meldalor.sdk.helpcenter.request.feedback.HelpCenterSendFeedbackRequestBody;
import com.meldalor.sdk.helpcenter.request.findpostsbytext.HelpCenterFindPostsByTextRequestBody;
import com.meldalor.sdk.helpcenter.request.post.HelpCenterPostRequestBody;
import com.meldalor.sdk.helpcenter.request.postsbycategory.HelpCenterPostsByCategoryRequestBody;
import com.meldalor.sdk.helpcenter.request.review.HelpCenterSendReviewRequestBody;
import com.meldalor.sdk.helpcenter.request.review.HelpCenterSendReviewWithCaptchaRequestBody;
import com.meldalor.sdk.helpcenter.request.settings.HelpCenterSettingsRequestBody;
import com.meldalor.sdk.helpcenter.response.category.HelpCenterCategoriesResponse;
import com.meldalor.sdk.helpcenter.response.feedback.HelpCenterIsFeedbackExistsResponse;
import com.meldalor.sdk.helpcenter.response.feedback.HelpCenterSendFeedbackResponse;
import com.meldalor.sdk.helpcenter.response.findpostsbytext.HelpCenterFindPostsByTextResponse;
import com.meldalor.sdk.helpcenter.response.post.HelpCenterPostResponse;
import com.meldalor.sdk.helpcenter.response.postsbycategory.HelpCenterPostsByCategoryResponse;
import com.meldalor.sdk.helpcenter.response.review.HelpCenterSendReviewResponse;
import com.meldalor.sdk.helpcenter.response.review.HelpCenterSendReviewWithCaptchaResponse;
import com.meldalor.sdk.helpcenter.response.settings.HelpCenterSettingsResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class HelpCenterHandle extends ApiHandle {

    /**
     * Retrofit proxy for Api, built once per handle and shared by every call.
     */
    private final Api service;

    public HelpCenterHandle(FonProvider api) {
        super(api);
        // Only Gson is registered, so every response is parsed as JSON into its declared type.
        // Calls run on Schedulers.io because of the call adapter, and each one passes an absolute
        // URL through @Url in place of this base.
        service = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(api.okHttpClient)
                .addConverterFactory(NetworkUtils.createGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(Api.class);
    }

    public Single<HelpCenterSettingsResponse> getSettings() {
        // The supplier is a method reference because getSettings takes no arguments. Unlike
        // GamesHandle.token, nothing delays this request until sign-in; the session info is
        // whatever sessionInfo() returns at subscription time.
        return Single.<HelpCenterSettingsResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/getSettings");
            // requireUrl runs inside create, so any exception it throws is delivered to the
            // subscriber as an error rather than thrown to the caller of getSettings.
            service.getSettings(
                    path.getFullUrl(),
                    new HelpCenterSettingsRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule
                    )
            ).subscribe(new UrlExhaustingSingleEmitter<>(HelpCenterHandle.this::getSettings, e, path));
        });
    }

    public Single<HelpCenterCategoriesResponse> getCategories(boolean includeInactive) {
        // includeInactive is captured by both the body and the retry lambda, so a repeated request
        // asks for the same set of categories.
        return Single.<HelpCenterCategoriesResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/getCategories");
            service.getCategories(
                    path.getFullUrl(),
                    new HelpCenterCategoriesRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule,
                            includeInactive)
            ).subscribe(new UrlExhaustingSingleEmitter<>(() -> getCategories(includeInactive), e, path));
        });
    }

    public Single<HelpCenterPostsByCategoryResponse> getPostsByCategory(String category, boolean includeInactive) {
        // category selects the posts to list; if the emitter invokes the supplier, both arguments
        // are sent again unchanged.
        return Single.<HelpCenterPostsByCategoryResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/getPostsByCategory");
            service.getPostsByCategory(
                    path.getFullUrl(),
                    new HelpCenterPostsByCategoryRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule,
                            category,
                            includeInactive
                    )
            ).subscribe(new UrlExhaustingSingleEmitter<>(() -> getPostsByCategory(category, includeInactive), e, path));
        });
    }

    public Single<HelpCenterFindPostsByTextResponse> getPostsByText(
            String searchPattern,
            boolean compactOutput,
            Integer wordsInFragment,
            boolean includeInactive
    ) {
        // wordsInFragment is a boxed Integer, so null passes straight into the request body along
        // with compactOutput and the search pattern. The endpoint path is findPostsByText, even
        // though the method is named getPostsByText.
        return Single.<HelpCenterFindPostsByTextResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/findPostsByText");
            service.getPostsByText(
                    path.getFullUrl(),
                    new HelpCenterFindPostsByTextRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule,
                            searchPattern,
                            compactOutput,
                            wordsInFragment,
                            includeInactive
                    )
            ).subscribe(new UrlExhaustingSingleEmitter<>(() ->
                    getPostsByText(searchPattern, compactOutput, wordsInFragment, includeInactive), e, path));
        });
    }

    public Single<HelpCenterPostResponse> getPost(List<String> posts, boolean includeInactive) {
        // The supplier captures the reference to the posts list. A repeated call therefore builds
        // its body from whatever the list holds at that moment, including changes the caller made
        // after getPost returned.
        return Single.<HelpCenterPostResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/getPost");
            service.getPost(
                    path.getFullUrl(),
                    new HelpCenterPostRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule,
                            posts,
                            includeInactive
                    )
            ).subscribe(new UrlExhaustingSingleEmitter<>(() -> getPost(posts, includeInactive), e, path));
        });
    }

    public Single<HelpCenterIsFeedbackExistsResponse> isFeedbackExists(String post) {
        // Asks whether feedback already exists for one post; post is the only argument sent beyond
        // the session and device info.
        return Single.<HelpCenterIsFeedbackExistsResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/isFeedbackExists");
            service.isFeedbackExists(
                    path.getFullUrl(),
                    new HelpCenterIsFeedbackExistsRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule,
                            post
                    )
            ).subscribe(new UrlExhaustingSingleEmitter<>(() -> isFeedbackExists(post), e, path));
        });
    }

    public Single<HelpCenterSendFeedbackResponse> sendFeedback(String post, boolean isUseful) {
        // isUseful carries the feedback verdict for the post, and a resend through the supplier
        // posts the same verdict again.
        return Single
                .<HelpCenterSendFeedbackResponse>create(e -> {
                    UrlWithPath path = requireUrl("clientsapi", "helpCenter/sendFeedback");
                    service.sendFeedback(
                            path.getFullUrl(),
                            new HelpCenterSendFeedbackRequestBody(
                                    api.local.sessionInfo(),
                                    api.deviceInfoModule,
                                    post,
                                    isUseful
                            )
                    ).subscribe(new UrlExhaustingSingleEmitter<>(() -> sendFeedback(post, isUseful), e, path));
                });
    }

    public Single<HelpCenterSendReviewResponse> sendReview(String post, String text) {
        // Sends the review text for one post; this variant carries no captcha fields, unlike
        // sendReviewWithCaptcha.
        return Single.<HelpCenterSendReviewResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/sendReview");
            service.sendReview(
                    path.getFullUrl(),
                    new HelpCenterSendReviewRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule,
                            post,
                            text
                    )
            ).subscribe(new UrlExhaustingSingleEmitter<>(() -> sendReview(post, text), e, path));
        });
    }

    public Single<HelpCenterSendReviewWithCaptchaResponse> sendReviewWithCaptcha(
            String post,
            String text,
            String captchaId,
            String captchaInfo
    ) {
        // Works like sendReview, but the body also carries captchaId and captchaInfo, and a
        // repeated call through the supplier reuses those same captcha values.
        return Single.<HelpCenterSendReviewWithCaptchaResponse>create(e -> {
            UrlWithPath path = requireUrl("clientsapi", "helpCenter/sendReviewWithCaptcha");
            service.sendReviewWithCaptcha(
                    path.getFullUrl(),
                    new HelpCenterSendReviewWithCaptchaRequestBody(
                            api.local.sessionInfo(),
                            api.deviceInfoModule,
                            post,
                            text,
                            captchaId,
                            captchaInfo)
            ).subscribe(new UrlExhaustingSingleEmitter<>(
                    () -> sendReviewWithCaptcha(
                            post,
                            text,
                            captchaId,
                            captchaInfo
                    ), e, path));
        });
    }


    @SuppressWarnings("unused")
    private interface Api {

        @POST
        Single<HelpCenterSettingsResponse> getSettings(@Url String url, @Body HelpCenterSettingsRequestBody body);

        @POST
        Single<HelpCenterCategoriesResponse> getCategories(@Url String url, @Body HelpCenterCategoriesRequestBody body);

        @POST
        Single<HelpCenterPostResponse> getPost(@Url String url, @Body HelpCenterPostRequestBody body);

        @POST
        Single<HelpCenterPostsByCategoryResponse> getPostsByCategory(@Url String url, @Body HelpCenterPostsByCategoryRequestBody body);

        @POST
        Single<HelpCenterFindPostsByTextResponse> getPostsByText(@Url String url, @Body HelpCenterFindPostsByTextRequestBody body);

        @POST
        Single<HelpCenterIsFeedbackExistsResponse> isFeedbackExists(@Url String url, @Body HelpCenterIsFeedbackExistsRequestBody body);

        @POST
        Single<HelpCenterSendFeedbackResponse> sendFeedback(@Url String url, @Body HelpCenterSendFeedbackRequestBody body);

        @POST
        Single<HelpCenterSendReviewResponse> sendReview(@Url String url, @Body HelpCenterSendReviewRequestBody body);

        @POST
        Single<HelpCenterSendReviewWithCaptchaResponse> sendReviewWithCaptcha(@Url String url, @Body HelpCenterSendReviewWithCaptchaRequestBody body);
    }
}
