package com.meldalor.sdk.helpcenter.response.postsbycategory;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.util.Collections;
import java.util.List;

/**
 * Compact post list for a category.
 */
public class HelpCenterPostsByCategoryResponse extends BaseJsAgentResponse {
    private String                        result;
    private List<HelpCenterPostDTO>       items;

    /**
     * Проверка на успешность запроса на получение списка краткой информации статей из категории.
     * @return True, если запрос выполнен успешно
     */
    public boolean isSuccess() {
        // Only the compact tag counts as success; a full-post result is rejected.
        return "helpCenterPostsCompact".equals(result);
    }

    /**
     * Получить список статей
     * @return Список статей
     */
    public List<HelpCenterPostDTO> getItems() {
        // Never null.
        return items == null ? Collections.emptyList() : items;
    }
}
