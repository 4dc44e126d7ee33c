package com.meldalor.form.impl.fon.sdklegacy;

import com.meldalor.form.impl.fon.sdklegacy.model.Field;
import com.meldalor.form.impl.fon.sdklegacy.model.Form;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Just a map including all fields of the form.
 *
 */
public class FormData {
  private final boolean isValidated;
  private final Map<String, Object> params;

  /**
   * Duplicate field names collapse to the last value put into the map.
   */
  public static FormData fromForm(final Form form) {
    final Map<String, Object> fields = new HashMap<>();
    for(Field field : form.getFields()) {
      fields.put(field.getName(), field.getValue());
    }
    // Data built from a form is always marked as validated.
    return new FormData(true, fields);
  }

  /**
   * Constructs form data by given params.
   *
   * @param isValidated {@code true} if {@code params} is valid already, {@code false} otherwise
   * @param params form parameters
   */
  public FormData(final boolean isValidated, final Map<String, Object> params) {
    this.isValidated = isValidated;
    this.params = params;

  }

  /**
   * Checks if data is validated.
   *
   * @return {@code true} if data is valid, {@code false} otherwise
   */
  public boolean isValidated() {
    return isValidated;
  }

  /**
   * Gets map of params.
   *
   * @return map of params (never {@code null})
   */
  public Map<String, Object> getParams() {
    // A null map reads as an empty, immutable map, so callers must not write into the result.
    return params == null ? Collections.emptyMap() : params ;
  }

  /**
   * Updates this with another piece of data.
   *
   * @param another other piece of data
   * @return this instance, updated
   */
  public FormData merge(final FormData another) {
    // Fails on a null params map, and values from another overwrite existing keys with the same
    // name.
    this.params.putAll(another.getParams());
    return this;
  }
}
