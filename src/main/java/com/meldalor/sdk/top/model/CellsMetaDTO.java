/*
 * A title flag plus a list of cells for one group of a market table; a missing list reads as
 * empty.
 */
package com.meldalor.sdk.top.model;

import java.util.Collections;
import java.util.List;

public class CellsMetaDTO {
    private boolean isTitle;
    private List<CellDTO> cells;

    public boolean isTitle() {
        return isTitle;
    }

    public List<CellDTO> getCells() {
        return cells == null ? Collections.emptyList() : cells;
    }
}
