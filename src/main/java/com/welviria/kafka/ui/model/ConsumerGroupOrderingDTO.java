/*
 * Lists the sort keys for the consumer group list, each mapped to the exact string used in JSON.
 * Jackson writes a constant through getValue and reads one back through fromValue.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A ConsumerGroupDTO column that the consumer group list sorts by.
 */
public enum ConsumerGroupOrderingDTO {
  
  NAME("NAME"),
  
  MEMBERS("MEMBERS"),
  
  STATE("STATE"),
  
  MESSAGES_BEHIND("MESSAGES_BEHIND"),
  
  TOPIC_NUM("TOPIC_NUM");

  private String value;

  ConsumerGroupOrderingDTO(String value) {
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
  public static ConsumerGroupOrderingDTO fromValue(String value) {
    for (ConsumerGroupOrderingDTO b : ConsumerGroupOrderingDTO.values()) {
      // The match is exact and case-sensitive, so "name" fails. A null input matches nothing and
      // reaches the throw.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
