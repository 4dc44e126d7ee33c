/*
 * Carries one factor from the line payload, with its variants nested as further factors. A zero in
 * e, f or p and -1 in v mean the value is absent, and the getters turn these into null. Equality
 * and hashing use only e and f, so sets treat two factors with the same pair as one.
 */
package com.meldalor.sdk.tablet.line.response;

import java.util.Collections;
import java.util.List;

public class JsCustomFactor implements Comparable<JsCustomFactor> {
    // Field names match the JSON keys of the payload
    private int f;
    private int e;
    private String pt;
    private Boolean isLive;
    private int p;
    private List<JsCustomFactor> variants;
    /**
     * -1 marks an unset value, and 0 marks a removed factor (see isRemoved).
     */
    private double v = -1;

    public Integer getE() {
        return e == 0 ? null : e;
    }

    public Integer getF() {
        return f == 0 ? null : f;
    }

    public void setF(Integer f) {
        this.f = f == null ? 0 : f;
    }

    public Double getV() {
        return v == -1 ? null : v;
    }

    public Integer getP() { return p == 0 ? null : p; }

    public String getPt() { return pt; }

    public boolean isLive() {
        return isLive != null && isLive;
    }

    /**
     * True only for an explicit v of 0. The unset value -1 does not count as removal.
     */
    public boolean isRemoved() {
        return v != -1 && v == 0;
    }

    public List<JsCustomFactor> getVariants() {
        return variants == null ? Collections.emptyList() : variants;
    }

    public void setPt(String _pt) { pt = _pt; }

    public Boolean getLive() {
        return isLive;
    }

    public void setLive(Boolean live) {
        isLive = live;
    }

    public void setVariants(List<JsCustomFactor> variants) {
        this.variants = variants;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof JsCustomFactor)) return false;

        JsCustomFactor other = (JsCustomFactor) obj;
        return e == other.e && f == other.f;
    }

    @Override
    public int hashCode() {
        return 31 * e + f;
    }

    /**
     * Orders by f: for example, f=5 against f=3 gives 2. If either f is 0 or the other factor is
     * null, the two compare as equal.
     */
    @Override
    public int compareTo(JsCustomFactor factor) {
        if (this.f == 0 || factor == null || factor.f == 0) {
            return 0;
        }

        return this.f - factor.f;
    }

    @Override
    public JsCustomFactor clone()
    {
        JsCustomFactor res = new JsCustomFactor();
        res.v = this.v;
        res.e = this.e;
        res.f = this.f;
        res.setLive(this.isLive);
        res.p = this.p;
        res.setPt(this.pt);
        // The variants list is assigned, not copied, so the clone and its source share one list.
        res.setVariants(this.variants);
        return res;
    }
}
