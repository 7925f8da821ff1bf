/*
 * Enumerates the three connector actions; each one's JSON string is the same as its constant name.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * What Kafka Connect is asked to do with a connector.
 */
public enum ConnectorActionDTO {
  
  RESTART("RESTART"),
  
  PAUSE("PAUSE"),
  
  RESUME("RESUME");

  private String value;

  ConnectorActionDTO(String value) {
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
  public static ConnectorActionDTO fromValue(String value) {
    for (ConnectorActionDTO b : ConnectorActionDTO.values()) {
      // Any action string outside RESTART, PAUSE and RESUME throws IllegalArgumentException,
      // including their lowercase forms and null.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
