package com.meldalor.sdk.helpcenter.response.settings;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

/**
 * Success depends on the result tag.
 */
public class HelpCenterSettingsResponse extends BaseJsAgentResponse {
    private String                          result;
    private HelpCenterSettingsDataResponse  settings;

    /**
     * Проверка на успешность запроса на получение настроек.
     * @return True, если запрос выполнен успешно
     */
    public boolean isSuccess() {
        // Even on success, check the settings for null before use.
        return "helpCenterSettings".equals(result);
    }

    /**
     * Получить настройки
     * @return Настройки
     */
    public HelpCenterSettingsDataResponse getSettings() {
        return settings;
    }
}
