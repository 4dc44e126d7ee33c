/*
 * Builders receive each factor through handleFactor and then produce the finished Table from
 * build.
 */
package com.meldalor.sdk.tablet.table;

import com.meldalor.sdk.tablet.line.dto.Table;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

interface TableBuilder {
    void handleFactor(JsCustomFactor factor);
    Table build();
}
