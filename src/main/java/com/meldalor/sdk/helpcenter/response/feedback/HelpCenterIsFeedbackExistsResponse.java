package com.meldalor.sdk.helpcenter.response.feedback;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

/**
 * Result of checking whether feedback already exists.
 */
public class HelpCenterIsFeedbackExistsResponse extends BaseJsAgentResponse {
    /**
     * A primitive, so a missing result reads as false.
     */
    private boolean result;

    /**
     * Получить результаты проверки на наличие фидбэка
     * @return True, если фидбэк существует
     */
    public boolean feedbackExists() {
        return result;
    }
}
