package com.meldalor.sdk.helpcenter.response.review;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

/**
 * Result of sending a review.
 */
public class HelpCenterSendReviewResponse extends BaseJsAgentResponse {
    private String result;

    /**
     * Проверить, был ли успешно отправлен отзыв
     * @return True, если отзыв был успешно отправлен
     */
    public boolean isSuccess() {
        // Only the literal "success" counts as sent.
        return "success".equals(result);
    }
}
