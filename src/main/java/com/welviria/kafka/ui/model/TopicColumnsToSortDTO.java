/*
 * Lists the topic columns a list can be sorted by, each serialised to JSON as its own name and
 * read back through fromValue.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A TopicDTO column that the topic list sorts by.
 */
public enum TopicColumnsToSortDTO {
  
  NAME("NAME"),
  
  TOTAL_PARTITIONS("TOTAL_PARTITIONS"),
  
  REPLICATION_FACTOR("REPLICATION_FACTOR"),
  
  OUT_OF_SYNC_REPLICAS("OUT_OF_SYNC_REPLICAS"),
  
  SIZE("SIZE");

  private String value;

  TopicColumnsToSortDTO(String value) {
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
  public static TopicColumnsToSortDTO fromValue(String value) {
    for (TopicColumnsToSortDTO b : TopicColumnsToSortDTO.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
