/*
 * Pairs the value and parameter differences of one factor update. The two factories read the old
 * side either from an entry's current factor or from another factor, and the new side from the
 * target factor.
 */
package com.meldalor.sdk.tablet.line.dto.change;

import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

public class Change {
    public final ValueChange valueChange;
    public final ParamChange paramChange;

    public Change(ValueChange valueChange, ParamChange paramChange) {
        this.valueChange = valueChange;
        this.paramChange = paramChange;
    }

    /**
     * When the entry has no factor, the old value and parameter are null, so both directions come
     * out NONE. toFactor must be non-null.
     */
    public static Change create(TableEntry fromEntry, JsCustomFactor toFactor) {
        ValueChange vc = new ValueChange(fromEntry.getValue(), toFactor.getV());
        ParamChange pc = new ParamChange(fromEntry.getParamValue(), toFactor.getP());
        return new Change(vc, pc);
    }

    public static Change create(JsCustomFactor fromFactor, JsCustomFactor toFactor) {
        ValueChange vc = new ValueChange(fromFactor.getV(), toFactor.getV());
        ParamChange pc = new ParamChange(fromFactor.getP(), toFactor.getP());
        return new Change(vc, pc);
    }
}
