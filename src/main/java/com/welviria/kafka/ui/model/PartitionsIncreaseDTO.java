/*
 * Request body holding the total partition count wanted for a topic. Its single field is required
 * by @NotNull on the getter and can be set through a fluent or a plain setter. No range check is
 * done in this class.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * Request body for raising a topic's partition count.
 */
@JsonTypeName("PartitionsIncrease")
public class PartitionsIncreaseDTO {

  /**
   * Nothing in this class limits its range. Zero, negative or unchanged counts are stored as
   * given.
   */
  private Integer totalPartitionsCount;

  public PartitionsIncreaseDTO totalPartitionsCount(Integer totalPartitionsCount) {
    this.totalPartitionsCount = totalPartitionsCount;
    return this;
  }

  /**
   * Get totalPartitionsCount
   * @return totalPartitionsCount
  */
  @NotNull 
  @Schema(name = "totalPartitionsCount", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("totalPartitionsCount")
  public Integer getTotalPartitionsCount() {
    return totalPartitionsCount;
  }

  public void setTotalPartitionsCount(Integer totalPartitionsCount) {
    this.totalPartitionsCount = totalPartitionsCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison, so subclasses never equal this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PartitionsIncreaseDTO partitionsIncrease = (PartitionsIncreaseDTO) o;
    // Objects.equals makes two instances with an unset count equal.
    return Objects.equals(this.totalPartitionsCount, partitionsIncrease.totalPartitionsCount);
  }

  @Override
  public int hashCode() {
    // Hashes only the single field that equals compares.
    return Objects.hash(totalPartitionsCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PartitionsIncreaseDTO {\n");
    sb.append("    totalPartitionsCount: ").append(toIndentedString(totalPartitionsCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null count prints as null rather than throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
