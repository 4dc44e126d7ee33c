/*
 * Pairs a parsed line response with the TablesCreator that goes with it. The fields are
 * package-private, so classes in this package read tablesCreator directly.
 */
package com.meldalor.sdk.tablet.line.util;

import com.meldalor.sdk.tablet.line.response.JsLineResponse;
import com.meldalor.sdk.tablet.table.TablesCreator;

public class DataPack {

    final TablesCreator tablesCreator;
    final JsLineResponse lineResponse;

    public DataPack(TablesCreator tablesCreator, JsLineResponse lineResponse) {
        this.tablesCreator = tablesCreator;
        this.lineResponse = lineResponse;
    }

    public JsLineResponse getLineResponse() {
        return lineResponse;
    }
}
