/*
 * Serializable value object whose short-named fields are set and read through plain accessors,
 * with a nested list of the same type in variants. Equality and hash use only the pair e and f, so
 * factors with equal e and f are equal whatever their id, v or variants; ordering uses f alone.
 */
package com.meldalor.sdk.line.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class JsCustomFactor implements Comparable<JsCustomFactor>, Serializable {

    private Integer id;
    private Integer e;
    private Integer f;
    private Double v;
    private Integer p;
    private String pt;
    private Boolean isLive;
    private Boolean blocked;
    private List<JsCustomFactor> variants;

    public Integer getId()
    {
        return id;
    }

    public Integer getE()
    {
        return e;
    }

    public Integer getF() {
        return f;
    }

    public Double getV() {
        return v;
    }

    public Integer getP() {
        return p;
    }

    public String getPt() {
        return pt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setE(Integer e) {
        this.e = e;
    }

    public void setF(Integer f) {
        this.f = f;
    }

    public void setV(Double v) {
        this.v = v;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public void setLive(Boolean live) {
        isLive = live;
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public Boolean isLive() {
        return isLive;
    }

    public List<JsCustomFactor> getVariants() {
        // Never null: an unset list comes back as the immutable empty list.
        return variants == null ? Collections.emptyList() : variants;
    }

    public void setVariants(List<JsCustomFactor> variants) {
        this.variants = variants;
    }

    public Boolean isBlocked() {
        return blocked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JsCustomFactor customFactor = (JsCustomFactor) o;

        // Calls equals on this object's e and f, so both must be non-null here; null values on the
        // other side just compare unequal.
        if (!e.equals(customFactor.e)) return false;
        return f.equals(customFactor.f);

    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal factors hash alike; e and f must be non-null.
        int result = e.hashCode();
        result = 31 * result + f.hashCode();
        return result;
    }

    @Override
    public int compareTo(JsCustomFactor another)
    {
        // Ascending by f: f 5 against 3 gives 2, so this sorts after. Factors with equal f compare
        // as 0 even when e differs, and both f values must be non-null.
        return f - another.f;
    }
}
