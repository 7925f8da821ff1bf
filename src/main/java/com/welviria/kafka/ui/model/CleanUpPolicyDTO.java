/*
 * Enumerates topic cleanup policies; each one reads from and writes to JSON as its lowercase
 * string value through getValue and fromValue.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The topic's cleanup.policy.
 */
public enum CleanUpPolicyDTO {
  
  DELETE("delete"),
  
  COMPACT("compact"),
  
  COMPACT_DELETE("compact,delete"),
  
  UNKNOWN("unknown");

  private String value;

  CleanUpPolicyDTO(String value) {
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
  public static CleanUpPolicyDTO fromValue(String value) {
    for (CleanUpPolicyDTO b : CleanUpPolicyDTO.values()) {
      // Matching is exact and case-sensitive. "compact,delete" gives COMPACT_DELETE, but
      // "delete,compact", "Delete" or null finds no match and throws.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
