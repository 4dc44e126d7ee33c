/*
 * Serializable discipline record. Its string ids are parsed to longs each time they are read, and
 * equality and hash use only the id.
 */
package com.meldalor.sdk.results.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ResultDiscipline implements Serializable {

    protected String id;
    protected String meldalorId;
    protected String name;

    public long getId() {
        // Throws NumberFormatException when id is null or not numeric. getMeldalorId behaves the
        // same way.
        return Long.parseLong(id);
    }

    public long getMeldalorId() {
        return Long.parseLong(meldalorId);
    }

    public String getName() {
        // Replaces each U+00A0 with an ordinary space. A null name is returned as null.
        return name == null ? null : name.replace('\u00a0', ' '); //non-breaking space
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ResultDiscipline that = (ResultDiscipline) o;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
