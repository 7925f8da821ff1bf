/*
 * Lists the consumer group states, each mapped to the string Jackson writes through getValue.
 * fromValue maps incoming text back to a constant and rejects any text not listed here.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The state Kafka reports for a consumer group.
 */
public enum ConsumerGroupStateDTO {
  
  UNKNOWN("UNKNOWN"),
  
  PREPARING_REBALANCE("PREPARING_REBALANCE"),
  
  COMPLETING_REBALANCE("COMPLETING_REBALANCE"),
  
  STABLE("STABLE"),
  
  DEAD("DEAD"),
  
  EMPTY("EMPTY"),
  
  ASSIGNING("ASSIGNING"),
  
  RECONCILING("RECONCILING");

  private String value;

  ConsumerGroupStateDTO(String value) {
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
  public static ConsumerGroupStateDTO fromValue(String value) {
    for (ConsumerGroupStateDTO b : ConsumerGroupStateDTO.values()) {
      // Scans the eight constants in declaration order and compares case-sensitively. A null value
      // matches none and falls through to the IllegalArgumentException below.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
