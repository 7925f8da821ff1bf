/*
 * Reply to a partition increase that names the topic and gives its partition count. Both fields
 * are required by @NotNull on their getters, but they start null until set through a fluent or
 * plain setter. equals, hashCode and toString all cover both fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * A topic's partition count after the increase.
 */
@JsonTypeName("PartitionsIncreaseResponse")
public class PartitionsIncreaseResponseDTO {

  /**
   * Required; null until set, and checked only when bean validation runs.
   */
  private String topicName;

  /**
   * Stored as given. It is not compared here with any requested count.
   */
  private Integer totalPartitionsCount;

  /**
   * Returns this so a reply builds in one chain, e.g. new
   * PartitionsIncreaseResponseDTO().topicName("t").totalPartitionsCount(5).
   */
  public PartitionsIncreaseResponseDTO topicName(String topicName) {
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

  public PartitionsIncreaseResponseDTO totalPartitionsCount(Integer totalPartitionsCount) {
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
    // getClass check, so subclasses never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PartitionsIncreaseResponseDTO partitionsIncreaseResponse = (PartitionsIncreaseResponseDTO) o;
    // Both fields must match. Nulls on both sides count as equal.
    return Objects.equals(this.topicName, partitionsIncreaseResponse.topicName) &&
        Objects.equals(this.totalPartitionsCount, partitionsIncreaseResponse.totalPartitionsCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals, so equal replies always hash alike.
    return Objects.hash(topicName, totalPartitionsCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PartitionsIncreaseResponseDTO {\n");
    sb.append("    topicName: ").append(toIndentedString(topicName)).append("\n");
    sb.append("    totalPartitionsCount: ").append(toIndentedString(totalPartitionsCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as null; other values go through toString with four spaces added after every
    // newline.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
