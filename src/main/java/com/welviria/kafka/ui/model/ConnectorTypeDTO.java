/*
 * Lists two connector types, written to and read from JSON as the lowercase strings "source" and
 * "sink".
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Whether a connector reads into Kafka or writes out of it.
 */
public enum ConnectorTypeDTO {
  
  SOURCE("source"),
  
  SINK("sink");

  private String value;

  ConnectorTypeDTO(String value) {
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
  public static ConnectorTypeDTO fromValue(String value) {
    for (ConnectorTypeDTO b : ConnectorTypeDTO.values()) {
      // Matching is case-sensitive, so "SOURCE", the constant's own name, throws
      // IllegalArgumentException here.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
