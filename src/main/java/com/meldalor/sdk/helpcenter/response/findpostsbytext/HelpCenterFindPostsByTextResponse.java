package com.meldalor.sdk.helpcenter.response.findpostsbytext;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.helpcenter.response.postsbycategory.HelpCenterPostDTO;

import java.util.Collections;
import java.util.List;

/**
 * Search by text can return either compact or full posts, so both tags are accepted as success.
 */
public class HelpCenterFindPostsByTextResponse extends BaseJsAgentResponse {
    private String                        result;
    private List<HelpCenterPostDTO>       items;

    /**
     * Проверка на успешность запроса на поиск статей по тексту.
     * @return True, если запрос выполнен успешно
     */
    public boolean isSuccess() {
        // Any other tag, or null, is a failure even when the error code is 0.
        return "helpCenterPostsCompact".equals(result) || "helpCenterPostsFull".equals(result);
    }

    /**
     * Получить список статей
     * @return Список статей
     */
    public List<HelpCenterPostDTO> getItems() {
        // Never returns null; an absent list becomes an empty immutable list.
        return items == null ? Collections.emptyList() : items;
    }
}
