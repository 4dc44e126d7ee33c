package com.meldalor.sdk.helpcenter.response.post;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.helpcenter.response.postsbycategory.HelpCenterPostDTO;

import java.util.Collections;
import java.util.List;

/**
 * Full post request. The payload is still a list, so the post is read from the items.
 */
public class HelpCenterPostResponse extends BaseJsAgentResponse {
    private String                        result;
    private List<HelpCenterPostDTO>       items;

    /**
     * Проверка на успешность запроса на получение полной версии статьи.
     * @return True, если запрос выполнен успешно
     */
    public boolean isSuccess() {
        // Only the full-post tag counts; a compact result is treated as failure here.
        return "helpCenterPostsFull".equals(result);
    }

    /**
     * Получить список статей
     * @return Список статей
     */
    public List<HelpCenterPostDTO> getItems() {
        // Never null. It may be empty, so check before taking the first element.
        return items == null ? Collections.emptyList() : items;
    }
}
