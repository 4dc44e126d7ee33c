/*
 * A market read from JSON, with identifiers, sort order, caption, shared header groups and
 * coefficient rows. A missing list is returned as an immutable empty list, so callers can iterate
 * it without null checks but cannot add to the result.
 */
package com.meldalor.sdk.top.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class MarketDTO {
    @SerializedName("marketId")
    private String id;
    private String ident;
    private int sortOrder;
    private String caption;
    private List<CellsMetaDTO> commonHeaders; // Общие заголовки
    private List<CellsMetaDTO> rows; // Строки таблицы с коэффициентами

    public String getId() {
        return id;
    }

    public String getIdent() {
        return ident;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getCaption() {
        return caption;
    }

    public List<CellsMetaDTO> getCommonHeaders() {
        return commonHeaders == null ? Collections.emptyList() : commonHeaders;
    }

    public List<CellsMetaDTO> getRows() {
        return rows == null ? Collections.emptyList() : rows;
    }
}
