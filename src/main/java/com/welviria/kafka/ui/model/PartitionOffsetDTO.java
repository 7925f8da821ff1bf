/*
 * Pairs a partition number with an offset for JSON exchange. Only partition is required; offset
 * may be null. The fluent setters return this, so a value builds in one chain, e.g. new
 * PartitionOffsetDTO().partition(0).offset(42L).
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * An offset on one partition.
 */
@JsonTypeName("PartitionOffset")
public class PartitionOffsetDTO {

  private Integer partition;

  /**
   * A Long wrapper, so a missing offset is null and stays distinct from offset 0.
   */
  private Long offset;

  public PartitionOffsetDTO partition(Integer partition) {
    this.partition = partition;
    return this;
  }

  /**
   * Get partition
   * @return partition
  */
  @NotNull 
  @Schema(name = "partition", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("partition")
  public Integer getPartition() {
    return partition;
  }

  public void setPartition(Integer partition) {
    this.partition = partition;
  }

  public PartitionOffsetDTO offset(Long offset) {
    this.offset = offset;
    return this;
  }

  /**
   * Get offset
   * @return offset
  */
  @Schema(name = "offset", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("offset")
  public Long getOffset() {
    return offset;
  }

  public void setOffset(Long offset) {
    this.offset = offset;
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
    PartitionOffsetDTO partitionOffset = (PartitionOffsetDTO) o;
    // Two nulls count as equal, so two instances whose offset is unset match when their partitions
    // are the same.
    return Objects.equals(this.partition, partitionOffset.partition) &&
        Objects.equals(this.offset, partitionOffset.offset);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal instances always share a hash code.
    return Objects.hash(partition, offset);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PartitionOffsetDTO {\n");
    sb.append("    partition: ").append(toIndentedString(partition)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as the text null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
