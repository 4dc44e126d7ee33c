package com.meldalor.sdk.helpcenter.response.feedback;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

/**
 * Result of sending feedback.
 */
public class HelpCenterSendFeedbackResponse extends BaseJsAgentResponse {
    private String result;

    /**
     * Проверить, был ли успешно отправлен фидбэк
     * @return True, если фидбэк был успешно отправлен
     */
    public boolean isSuccess() {
        // Only the literal "success" counts; null or any other value gives false.
        return "success".equals(result);
    }
}
