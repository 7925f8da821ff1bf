/*
 * Describes a topic's replication factor as reported back after a change, pairing the topic name
 * with the resulting total and serialised as JSON with those two property names. Values are filled
 * in with fluent methods that return the same instance or with plain setters. equals, hashCode and
 * toString cover both fields, so two responses match only when name and number both match.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * A topic's replication factor after the change.
 */
@JsonTypeName("ReplicationFactorChangeResponse")
public class ReplicationFactorChangeResponseDTO {

  private String topicName;

  /**
   * Boxed Integer, so it is null until set; like topicName it is required only at validation time.
   */
  private Integer totalReplicationFactor;

  /**
   * Fluent setter returning this, e.g. new
   * ReplicationFactorChangeResponseDTO().topicName("orders").totalReplicationFactor(3).
   */
  public ReplicationFactorChangeResponseDTO topicName(String topicName) {
    this.topicName = topicName;
    return this;
  }

  /**
   * Get topicName
   * @return topicName
  */
  @NotNull 
  @Schema(name = "topicName", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("topicName")
  public String getTopicName() {
    return topicName;
  }

  public void setTopicName(String topicName) {
    this.topicName = topicName;
  }

  public ReplicationFactorChangeResponseDTO totalReplicationFactor(Integer totalReplicationFactor) {
    this.totalReplicationFactor = totalReplicationFactor;
    return this;
  }

  /**
   * Get totalReplicationFactor
   * @return totalReplicationFactor
  */
  @NotNull 
  @Schema(name = "totalReplicationFactor", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("totalReplicationFactor")
  public Integer getTotalReplicationFactor() {
    return totalReplicationFactor;
  }

  public void setTotalReplicationFactor(Integer totalReplicationFactor) {
    this.totalReplicationFactor = totalReplicationFactor;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReplicationFactorChangeResponseDTO replicationFactorChangeResponse = (ReplicationFactorChangeResponseDTO) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances with no fields set
    // compare equal.
    return Objects.equals(this.topicName, replicationFactorChangeResponse.topicName) &&
        Objects.equals(this.totalReplicationFactor, replicationFactorChangeResponse.totalReplicationFactor);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields in the same order that equals compares, which keeps equal objects
    // in the same hash bucket.
    return Objects.hash(topicName, totalReplicationFactor);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReplicationFactorChangeResponseDTO {\n");
    // Each field goes through toIndentedString, so a null field prints as the word null rather
    // than throwing.
    sb.append("    topicName: ").append(toIndentedString(topicName)).append("\n");
    sb.append("    totalReplicationFactor: ").append(toIndentedString(totalReplicationFactor)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
