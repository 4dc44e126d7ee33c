package com.meldalor.sdk.helpcenter.response.review;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

/**
 * Same check as the plain review response, for the captcha flow.
 */
public class HelpCenterSendReviewWithCaptchaResponse extends BaseJsAgentResponse {
    private String result;

    /**
     * Проверить, был ли успешно отправлен отзыв
     * @return True, если отзыв был успешно отправлен
     */
    public boolean isSuccess() {
        // Any result other than "success", including null, means not sent.
        return "success".equals(result);
    }
}
