/*
 * UrlHolder fixed to the feedback page address; its constructor takes no arguments.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class FeedbackLink extends UrlHolder {

    public FeedbackLink() {
        super("https://wallet.example/info/feedback");
    }
}
