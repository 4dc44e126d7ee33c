package com.meldalor.sdk.helpcenter.response.category;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.util.Collections;
import java.util.List;

/**
 * Wraps the help-center category list; success is judged by the result tag, not by the error code
 * alone.
 */
public class HelpCenterCategoriesResponse extends BaseJsAgentResponse {
    private String                            result;
    private List<HelpCenterCategoryDTO>       items;

    /**
     * Проверка на успешность запроса на получение списка категорий.
     * @return True, если запрос выполнен успешно
     */
    public boolean isSuccess() {
        // Only the exact tag "helpCenterCategories" counts as success; a null or different result
        // gives false.
        return "helpCenterCategories".equals(result);
    }

    /**
     * Получить список категорий
     * @return Список категорий
     */
    public List<HelpCenterCategoryDTO> getItems() {
        // Never returns null, so callers can iterate without checking.
        return items == null ? Collections.emptyList() : items;
    }
}
