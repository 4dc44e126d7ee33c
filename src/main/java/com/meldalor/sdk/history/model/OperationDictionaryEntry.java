/*
 * A Gson-mapped dictionary entry that describes one kind of account operation. Its data sits in an
 * embedded object, and getName prefers a non-empty replacement name over the plain one.
 * applyRename copies only the replacement name from another entry, which changes what getName
 * returns.
 */
package com.meldalor.sdk.history.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Account actions comprehension.
 *
 */
public class OperationDictionaryEntry implements Serializable {
    private String id;

    @SerializedName("object")
    private EmbeddedObject object;

    public String getId() {
        return id;
    }

    public String getCode() {
        return object.code;
    }

    public String getName() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to name.
        return !TextUtils.isEmpty(object.replaceName) ? object.replaceName : object.name;
    }

    public int getOptions() {
        return object.options;
    }

    public String getGroup() {
        return object.group;
    }

    public String getOperationKind() {
        return object.operationKind;
    }

    public void applyRename(OperationDictionaryEntry another) {
        // The replacement name is copied as is, even when null, so renaming from an entry without
        // one reverts getName to name.
        object.replaceName = another.object.replaceName;
    }

    private static class EmbeddedObject {
        String code;
        String name;
        String replaceName;
        int options;
        String group;
        String operationKind;
        String scopeMarket;
    }
}
