/*
 * Holds current and archived extended disciplines, read from the JSON keys SportKinds and
 * archiveSportKinds. Both getters return an empty list when their key was absent, so callers need
 * no null checks.
 */
package com.meldalor.sdk.line;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.model.DisciplineExtended;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Provides extended discipline information.
 */
public class DisciplinesExtendedResponse extends BaseJsAgentResponse {


    /**
     * This key starts with a capital letter, unlike archiveSportKinds; changing its spelling would
     * leave this list empty.
     */
    @SerializedName("SportKinds")
    private List<DisciplineExtended> lineDisciplines;

    @SerializedName("archiveSportKinds")
    private List<DisciplineExtended> archiveDisciplines;

    public List<DisciplineExtended> getLineDisciplines() {
        return lineDisciplines == null ? Collections.<DisciplineExtended>emptyList() : lineDisciplines;
    }

    public List<DisciplineExtended> getArchiveDisciplines() {
        return archiveDisciplines == null ? Collections.<DisciplineExtended>emptyList() : archiveDisciplines;
    }
}
