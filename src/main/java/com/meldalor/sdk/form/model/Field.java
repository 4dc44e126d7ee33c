/*
 * Describes one form input and carries it between Android components through Parcel or Java
 * serialization. The nested Type enum maps a wire string such as "checkBox" to an Android
 * InputType bitmask and a validatable flag. Validation holds min/max bounds, an optional flag and
 * a type string. Value is one option entry with display text, submitted value, selected flag and
 * free-form attributes, and Builder assembles Value instances. Each Parcelable class writes its
 * fields in a fixed order and reads them back in that same order, so the write method and the
 * Parcel constructor must always change together.
 */
package com.meldalor.sdk.form.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;

import com.meldalor.core.util.GeneralUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Field implements Serializable, Parcelable {

    private String name;
    private String text;
    private String dataType;
    private String type;
    private String value;
    /**
     * May be null; getValues hides that from readers, and setValues is the only way to replace it.
     */
    private List<Value> values;
    private String caption;
    private String comment;
    private String example;
    private String mask;
    private String error;
    private boolean readOnly;
    private boolean isAccount;
    private boolean important;
    private boolean disabled;
    private int activeIn;
    private Validation validation;
    /**
     * A Boolean rather than a boolean, so "not given" (null) stays distinct from false;
     * writeValue/readValue keep that null across a Parcel.
     */
    private Boolean optional;
    /**
     * minLen and maxLen are nullable and stored as received; read them through
     * getMinLen/getMaxLen, which put them in order.
     */
    private Integer minLen;
    private Integer maxLen;
    private String regex;
    /**
     * Nullable Long bounds, parcelled with writeValue so null survives the round trip.
     */
    private Long minValue;
    private Long maxValue;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getDataType() {
        return dataType;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public List<Value> getValues() {
        // When values is null this returns a new empty ArrayList on each call without storing it,
        // so adding to the result does not change this Field; use setValues to attach options.
        return values == null ? new ArrayList<>() : values;
    }

    public String getCaption() {
        return caption;
    }

    public String getComment() {
        return comment;
    }

    public String getExample() {
        return example;
    }

    public String getMask() {
        return mask;
    }

    public String getError() {
        return error;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isAccount() {
        return isAccount;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public int getActiveIn() {
        return activeIn;
    }

    public Validation getValidation() {
        return validation;
    }

    public Boolean isOptional() {
        return optional;
    }

    // The bounds may arrive swapped, so the smaller one is always reported as the minimum.
    public Integer getMinLen() {
        // With minLen 10 and maxLen 3 this returns 3. With minLen 5 and maxLen null it returns 5
        // unchanged, and with both null it returns null.
        return minLen != null && maxLen != null ? Integer.valueOf(Math.min(minLen, maxLen)) : minLen;
    }

    public Integer getMaxLen() {
        // With minLen 10 and maxLen 3 this returns 10; when only minLen is set it returns null,
        // because maxLen is passed through unchanged.
        return minLen != null && maxLen != null ? Integer.valueOf(Math.max(minLen, maxLen)) : maxLen;
    }

    public String getRegex() {
        return regex;
    }

    public Long getMinValue() {
        return minValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Each constant joins the wire string used for lookup, the InputType bitmask for an Android
     * text input, and whether the field takes part in validation (true for free-entry kinds, false
     * for select, static, display and action kinds).
     */
    public enum Type {
        /**
         * Flags are OR-ed into one int: text class plus sentence capitalisation, autocorrect and
         * multi-line.
         */
        PLAIN_TEXT("text", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true),
        STRING("string", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true),
        PLAIN_MULTILINE_TEXT("textarea", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true),
        /**
         * MASKED, NUMBER, CLIENT_ID and PIN all use the plain number class, so the keyboard offers
         * digits only; AMOUNT adds the decimal flag to allow a fraction.
         */
        MASKED("masked", InputType.TYPE_CLASS_NUMBER, true),
        NUMBER("number", InputType.TYPE_CLASS_NUMBER, true),
        AMOUNT("amount", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true),
        CLIENT_ID("clientId", InputType.TYPE_CLASS_NUMBER, true),
        PASSWORD("password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true),
        /**
         * The number-password variation hides the digits as they are typed, as PIN_MASKED does
         * too.
         */
        PASSWORD_NUMBER("numberPassword", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, true),
        PIN("pin", InputType.TYPE_CLASS_NUMBER, true),
        PIN_MASKED("pinMasked", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, true),
        CAPTCHA("captcha", InputType.TYPE_CLASS_TEXT, true),
        DATE("date", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, true),
        DATETIME("datetime", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_NORMAL, true),
        EMAIL("email", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true),
        PHONE("phone", InputType.TYPE_CLASS_PHONE, true),
        PHONES("phones", InputType.TYPE_CLASS_PHONE, true),
        /**
         * From here on every constant is non-validatable.
         */
        SELECT("select", InputType.TYPE_CLASS_TEXT, false),
        CURRENCY("currency", InputType.TYPE_CLASS_TEXT, false),
        HEADER("staticHeader", InputType.TYPE_CLASS_TEXT, false),
        STATIC("static", InputType.TYPE_CLASS_TEXT, false),
        ALERT("alert", InputType.TYPE_CLASS_TEXT, false),
        CHECKBOX("checkBox", InputType.TYPE_CLASS_TEXT, false),
        HTML("html", InputType.TYPE_CLASS_TEXT, false),
        UPLOAD("upload", InputType.TYPE_CLASS_TEXT, false),
        HIDDEN("hidden", InputType.TYPE_CLASS_TEXT, false),
        ACTION("action", InputType.TYPE_CLASS_TEXT, false);

        /**
         * Filled once in the static initializer through an anonymous HashMap subclass; the enum
         * constants are already built by then, so values() returns all of them. Keys are the
         * exact, case-sensitive wire strings.
         */
        private static Map<String, Type> map = new HashMap<String, Type>() {{
            for (Type type : Type.values()) {
                put(type.value, type);
            }
        }};

        private String value;
        private int inputType;
        private boolean validatable;

        Type(String value, int inputType, boolean validatable) {
            this.value = value;
            this.inputType = inputType;
            this.validatable = validatable;
        }

        public static Type fromValue(String value) {
            // Returns null for any string not in the table, including null itself, so callers must
            // handle an unknown type.
            return map.get(value);
        }

        public String getValue() {
            return value;
        }

        public int getInputType() {
            return inputType;
        }

        public boolean isValidatable() {
            return validatable;
        }
    }

    public static class Validation implements Serializable, Parcelable {

        private Integer min;
        private Integer max;
        private boolean optional;
        private String type;

        public Validation() {
        }

        /**
         * Fixes both bounds at one number: Validation(4) gives min 4 and max 4.
         */
        public Validation(int value) {
            this(value, value);
        }

        public Validation(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }

        public boolean isOptional() {
            return optional;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue is used for min and max so a null Integer survives; the order here must
            // match the Parcel constructor below.
            dest.writeValue(this.min);
            dest.writeValue(this.max);
            dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
            dest.writeString(this.type);
        }

        /**
         * Reads in exactly the order writeToParcel wrote: min, max, optional byte, type.
         */
        protected Validation(Parcel in) {
            this.min = (Integer) in.readValue(Integer.class.getClassLoader());
            this.max = (Integer) in.readValue(Integer.class.getClassLoader());
            this.optional = in.readByte() != 0;
            this.type = in.readString();
        }

        public static final Parcelable.Creator<Validation> CREATOR = new Parcelable.Creator<Validation>() {
            @Override
            public Validation createFromParcel(Parcel source) {
                return new Validation(source);
            }

            @Override
            public Validation[] newArray(int size) {
                return new Validation[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Validation that = (Validation) o;
            // Compares all four fields, and hashCode below hashes the same four, keeping equal
            // objects with equal hashes.
            return optional == that.optional &&
                    GeneralUtils.equals(min, that.min) &&
                    GeneralUtils.equals(max, that.max) &&
                    GeneralUtils.equals(type, that.type);
        }

        @Override
        public int hashCode() {
            return GeneralUtils.hash(min, max, optional, type);
        }
    }

    public static class Value implements Serializable, Parcelable {

        private String text;
        private String value;
        private boolean selected;
        /**
         * Gson reads and writes this map under the JSON key "attrs".
         */
        @SerializedName("attrs")
        private Map<String, Object> attributes;

        public String getText() {
            return this.text;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public String getValue() {
            return this.value;
        }

        public Map<String, Object> getAttributes() {
            // Substitutes an immutable empty map when attributes is null, so the result must not
            // be modified in that case.
            return attributes == null ? Collections.<String, Object>emptyMap() : attributes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.value);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            // Going through getAttributes writes size 0 for a null map; the reader then builds an
            // empty HashMap, so after a round trip attributes is empty rather than null.
            Map<String, Object> attributes = getAttributes();
            dest.writeInt(attributes.size());
            // Each entry is written as key then value; each value must be a type Parcel.writeValue
            // supports, or the write throws.
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        }

        public Value() {
        }

        Value(Parcel dest) {
            this.text = dest.readString();
            this.value = dest.readString();
            this.selected = dest.readByte() != 0;
            int attrsSize = dest.readInt();
            // attrsSize, written just before the entries, drives how many key/value pairs are
            // read.
            this.attributes = new HashMap<>(attrsSize);
            for (int i = 0; i < attrsSize; i++) {
                String key = dest.readString();
                Object value = dest.readValue(Object.class.getClassLoader());
                // Pairs with a null key or value are dropped, so the map can end up smaller than
                // attrsSize.
                if (key != null && value != null) {
                    this.attributes.put(key, value);
                }
            }
        }

        public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel source) {
                return new Value(source);
            }

            @Override
            public Value[] newArray(int size) {
                return new Value[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Value value1 = (Value) o;
            // equals compares the raw attributes field, so a null map and an empty one are unequal
            // even though getAttributes returns an empty map for both.
            return selected == value1.selected &&
                    GeneralUtils.equals(text, value1.text) &&
                    GeneralUtils.equals(value, value1.value) &&
                    GeneralUtils.equals(attributes, value1.attributes);
        }

        @Override
        public int hashCode() {
            return GeneralUtils.hash(text, value, selected, attributes);
        }

        /**
         * Mutable staging object: set any subset of fields by chained calls, then build() copies
         * them into a new Value.
         */
        public static class Builder {

            private String text;
            private String value;
            private boolean selected;
            /**
             * Carries the same "attrs" JSON key as Value.attributes.
             */
            private @SerializedName("attrs")
            Map<String, Object> attributes;

            public Builder() {
            }

            /**
             * Copies the source's fields; the attributes map is shared by reference, so later
             * changes to it affect both.
             */
            public Builder(Value value) {
                this.text = value.text;
                this.value = value.value;
                this.selected = value.selected;
                this.attributes = value.attributes;
            }

            public Builder text(String text) {
                this.text = text;
                return this;
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            public Builder selected(boolean selected) {
                this.selected = selected;
                return this;
            }

            public Builder attributes(Map<String, Object> attributes) {
                this.attributes = attributes;
                return this;
            }

            public Value build() {
                Value result = new Value();
                result.text = this.text;
                result.value = this.value;
                result.selected = this.selected;
                // The builder's map is handed over by reference, not copied.
                result.attributes = this.attributes;
                return result;
            }
        }
    }


    public Field() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field in
     * one method without the other misreads every later field.
     */
    protected Field(Parcel in) {
        this.name = in.readString();
        this.text = in.readString();
        this.dataType = in.readString();
        this.type = in.readString();
        this.value = in.readString();
        // readList appends into an existing list, so one is created first.
        this.values = new ArrayList<Value>();
        in.readList(this.values, Value.class.getClassLoader());
        this.caption = in.readString();
        this.comment = in.readString();
        this.example = in.readString();
        this.mask = in.readString();
        this.error = in.readString();
        this.readOnly = in.readByte() != 0;
        this.isAccount = in.readByte() != 0;
        this.important = in.readByte() != 0;
        this.disabled = in.readByte() != 0;
        this.activeIn = in.readInt();
        // Validation travels through Java serialization here, not through its own Parcelable
        // methods.
        this.validation = (Validation) in.readSerializable();
        // readValue restores the nullable wrappers, including null.
        this.optional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.minLen = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxLen = (Integer) in.readValue(Integer.class.getClassLoader());
        this.regex = in.readString();
        this.minValue = (Long) in.readValue(Long.class.getClassLoader());
        this.maxValue = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.text);
        dest.writeString(this.dataType);
        dest.writeString(this.type);
        dest.writeString(this.value);
        // writeList writes each Value through the generic value path; the reader uses Value's
        // class loader to rebuild them.
        dest.writeList(this.values);
        dest.writeString(this.caption);
        dest.writeString(this.comment);
        dest.writeString(this.example);
        dest.writeString(this.mask);
        dest.writeString(this.error);
        dest.writeByte(this.readOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.important ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeIn);
        dest.writeSerializable(this.validation);
        dest.writeValue(this.optional);
        dest.writeValue(this.minLen);
        dest.writeValue(this.maxLen);
        dest.writeString(this.regex);
        dest.writeValue(this.minValue);
        dest.writeValue(this.maxValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return new Field(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Field field = (Field) o;
        // Compares the raw minLen/maxLen fields, not the ordered getter results, so two fields
        // with the same bounds in swapped order are unequal.
        return readOnly == field.readOnly &&
                isAccount == field.isAccount &&
                important == field.important &&
                disabled == field.disabled &&
                activeIn == field.activeIn &&
                GeneralUtils.equals(name, field.name) &&
                GeneralUtils.equals(text, field.text) &&
                GeneralUtils.equals(dataType, field.dataType) &&
                GeneralUtils.equals(type, field.type) &&
                GeneralUtils.equals(value, field.value) &&
                GeneralUtils.equals(values, field.values) &&
                GeneralUtils.equals(caption, field.caption) &&
                GeneralUtils.equals(comment, field.comment) &&
                GeneralUtils.equals(example, field.example) &&
                GeneralUtils.equals(mask, field.mask) &&
                GeneralUtils.equals(error, field.error) &&
                GeneralUtils.equals(validation, field.validation) &&
                GeneralUtils.equals(optional, field.optional) &&
                GeneralUtils.equals(minLen, field.minLen) &&
                GeneralUtils.equals(maxLen, field.maxLen) &&
                GeneralUtils.equals(regex, field.regex) &&
                GeneralUtils.equals(minValue, field.minValue) &&
                GeneralUtils.equals(maxValue, field.maxValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping equal objects with equal hashes.
        return GeneralUtils.hash(name, text, dataType, type, value, values, caption, comment,
                example, mask, error, readOnly, isAccount, important, disabled,
                activeIn, validation, optional, minLen, maxLen, regex, minValue, maxValue);
    }
}
