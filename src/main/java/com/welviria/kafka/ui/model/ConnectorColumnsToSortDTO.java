/*
 * Names the columns a connector list can be sorted by; each constant reads and writes as its own
 * uppercase name in JSON.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A FullConnectorInfoDTO column that the connector list sorts by.
 */
public enum ConnectorColumnsToSortDTO {
  
  NAME("NAME"),
  
  CONNECT("CONNECT"),
  
  TYPE("TYPE"),
  
  STATUS("STATUS");

  private String value;

  ConnectorColumnsToSortDTO(String value) {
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
  public static ConnectorColumnsToSortDTO fromValue(String value) {
    for (ConnectorColumnsToSortDTO b : ConnectorColumnsToSortDTO.values()) {
      // Case-sensitive lookup. "NAME" parses, but "name" or null throws IllegalArgumentException
      // once all four constants fail to match.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
