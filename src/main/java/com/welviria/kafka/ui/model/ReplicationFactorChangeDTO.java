/*
 * Carries the one number a client sends to ask for a new total replication factor for a topic,
 * read and written as JSON under the property totalReplicationFactor. The value can be set through
 * the fluent method, which returns the same object so calls chain, or through the plain setter.
 * Equality, hashing and the text form all depend on that single field.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * Request body for changing a topic's replication factor.
 */
@JsonTypeName("ReplicationFactorChange")
public class ReplicationFactorChangeDTO {

  private Integer totalReplicationFactor;

  /**
   * Returns this so construction can chain, e.g. new
   * ReplicationFactorChangeDTO().totalReplicationFactor(3).
   */
  public ReplicationFactorChangeDTO totalReplicationFactor(Integer totalReplicationFactor) {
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
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain instance, even with the same number.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReplicationFactorChangeDTO replicationFactorChange = (ReplicationFactorChangeDTO) o;
    return Objects.equals(this.totalReplicationFactor, replicationFactorChange.totalReplicationFactor);
  }

  @Override
  public int hashCode() {
    // Built from the same single field as equals, so equal objects always hash alike; two objects
    // holding null are equal and share a hash.
    return Objects.hash(totalReplicationFactor);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReplicationFactorChangeDTO {\n");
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
    // Indents every line after the first by four spaces so nested text lines up, e.g. "a\nb"
    // becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
