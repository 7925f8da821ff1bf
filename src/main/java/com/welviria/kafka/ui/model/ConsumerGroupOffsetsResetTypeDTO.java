/*
 * Lists the four targets an offsets reset can use; each serializes as its own uppercase name
 * through getValue and parses back through fromValue.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Where a consumer group's offsets are reset to.
 */
public enum ConsumerGroupOffsetsResetTypeDTO {
  
  EARLIEST("EARLIEST"),
  
  LATEST("LATEST"),
  
  TIMESTAMP("TIMESTAMP"),
  
  OFFSET("OFFSET");

  private String value;

  ConsumerGroupOffsetsResetTypeDTO(String value) {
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
  public static ConsumerGroupOffsetsResetTypeDTO fromValue(String value) {
    for (ConsumerGroupOffsetsResetTypeDTO b : ConsumerGroupOffsetsResetTypeDTO.values()) {
      // Exact match only. "TIMESTAMP" parses, but "timestamp" or null throws
      // IllegalArgumentException naming the rejected value.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
