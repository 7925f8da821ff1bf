/*
 * Names the direction of a sort, ascending or descending, with each constant serialised to JSON as
 * its string value and read back through fromValue.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Direction of a sorted list.
 */
public enum SortOrderDTO {
  
  ASC("ASC"),
  
  DESC("DESC");

  private String value;

  SortOrderDTO(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static SortOrderDTO fromValue(String value) {
    for (SortOrderDTO b : SortOrderDTO.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
