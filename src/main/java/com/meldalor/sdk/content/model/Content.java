/*
 * Gson-mapped content response holding a list of items, a free-form value map, a version and a
 * more-data flag. Getters replace missing collections with empty ones and a missing version with
 * an empty string. merge folds successive pages into one result that carries the newest page's
 * version and flag.
 */
package com.meldalor.sdk.content.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Content implements Serializable {

    private List<Item> items;
    @SerializedName(value = "object")
    private Map<String, Object> values;
    private String version;
    private boolean hasMoreData;

    /**
     * Merge content items and update last version.
     *
     * @param lastContent - last downloaded content part
     * @param newData     - newly downloaded content part.
     * @return Content - all downloaded items and last version in one object.
     */
    public static Content merge(Content lastContent, Content newData) {
        final Content content = new Content();
        // lastContent's own list is reused and appended to, so lastContent also sees the new items
        // afterwards; only a null list gets a fresh ArrayList.
        content.items = lastContent.items == null ? new ArrayList<>() : lastContent.items;
        // getItems guards a page without items, so a null list adds nothing.
        content.items.addAll(newData.getItems());
        // Version and flag come only from the newer page; the merged values map stays null, so
        // getValues on the result is empty.
        content.version = newData.version;
        content.hasMoreData = newData.hasMoreData;
        return content;
    }

    public List<Item> getItems() {
        return items == null ? Collections.emptyList() : items;
    }

    public Map<String, Object> getValues() {
        return values == null ? Collections.emptyMap() : values;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public static class Item {

        @SerializedName(value = "class")
        private String className;
        private String id;
        private String version;
        @SerializedName(value = "deleted")
        private boolean isDeleted;
        @SerializedName(value = "object")
        private Map<String, Object> values;

        public String getClassName() {
            return className;
        }

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public Map<String, Object> getValues() {
            return values == null ? Collections.emptyMap() : values;
        }

        /**
         * Prints only the identifying fields and leaves out the values map.
         */
        @Override
        public String toString() {
            return "Item{" +
                    "className='" + className + '\'' +
                    ", id='" + id + '\'' +
                    ", version='" + version + '\'' +
                    ", isDeleted=" + isDeleted +
                    '}';
        }
    }
}
