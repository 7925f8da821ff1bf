/*
 * Carries one request to move a consumer group's offsets on a single topic, as a JSON body that
 * Jackson reads and writes through the annotated getters and the setters. Topic and resetType are
 * the required pair, checked by Bean Validation's @NotNull on their getters. Partitions,
 * resetToTimestamp and partitionsOffsets are optional and stay null until set. Values can be
 * filled through the two-argument constructor, the fluent methods that return this for chaining,
 * or the plain setters, and all three write the same fields with no checks. equals, hashCode and
 * toString read the same five fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonTypeName("ConsumerGroupOffsetsReset")
public class ConsumerGroupOffsetsResetDTO {

  private String topic;

  private ConsumerGroupOffsetsResetTypeDTO resetType;

  /**
   * Null until set; a null list and an empty list are not equal under equals, and duplicates and
   * order are kept as given.
   */
  @Valid
  private List<Integer> partitions;

  private Long resetToTimestamp;

  @Valid
  private List<@Valid PartitionOffsetDTO> partitionsOffsets;

  /**
   * Default constructor
   * @deprecated Use {@link ConsumerGroupOffsetsResetDTO#ConsumerGroupOffsetsResetDTO(String, ConsumerGroupOffsetsResetTypeDTO)}.
   */
  @Deprecated
  public ConsumerGroupOffsetsResetDTO() {
    // Leaves topic and resetType null, so an instance built here fails the @NotNull checks until
    // both are set; with no creator annotation present, Jackson builds instances through this
    // constructor and then calls the setters.
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public ConsumerGroupOffsetsResetDTO(String topic, ConsumerGroupOffsetsResetTypeDTO resetType) {
    // Only the two required fields are set here; partitions, resetToTimestamp and
    // partitionsOffsets stay null.
    this.topic = topic;
    this.resetType = resetType;
  }

  public ConsumerGroupOffsetsResetDTO topic(String topic) {
    this.topic = topic;
    return this;
  }

  /**
   * Get topic
   * @return topic
  */
  @NotNull 
  @Schema(name = "topic", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("topic")
  public String getTopic() {
    return topic;
  }

  public void setTopic(String topic) {
    this.topic = topic;
  }

  public ConsumerGroupOffsetsResetDTO resetType(ConsumerGroupOffsetsResetTypeDTO resetType) {
    this.resetType = resetType;
    return this;
  }

  /**
   * Get resetType
   * @return resetType
  */
  @NotNull @Valid 
  @Schema(name = "resetType", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("resetType")
  public ConsumerGroupOffsetsResetTypeDTO getResetType() {
    return resetType;
  }

  public void setResetType(ConsumerGroupOffsetsResetTypeDTO resetType) {
    this.resetType = resetType;
  }

  public ConsumerGroupOffsetsResetDTO partitions(List<Integer> partitions) {
    // Stores the caller's list itself, not a copy, so later changes to that list show up in this
    // object and in its equals and hashCode.
    this.partitions = partitions;
    return this;
  }

  public ConsumerGroupOffsetsResetDTO addPartitionsItem(Integer partitionsItem) {
    // Creates the list lazily on the first add, so addPartitionsItem(0).addPartitionsItem(2) on a
    // fresh object yields [0, 2].
    if (this.partitions == null) {
      this.partitions = new ArrayList<>();
    }
    // Adds to whatever list is held, including one passed to partitions or setPartitions; if that
    // list is unmodifiable, add throws UnsupportedOperationException.
    this.partitions.add(partitionsItem);
    return this;
  }

  /**
   * list of target partitions, all partitions will be used if it is not set or empty
   * @return partitions
  */
  
  @Schema(name = "partitions", description = "list of target partitions, all partitions will be used if it is not set or empty", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitions")
  public List<Integer> getPartitions() {
    return partitions;
  }

  public void setPartitions(List<Integer> partitions) {
    this.partitions = partitions;
  }

  public ConsumerGroupOffsetsResetDTO resetToTimestamp(Long resetToTimestamp) {
    this.resetToTimestamp = resetToTimestamp;
    return this;
  }

  /**
   * should be set if resetType is TIMESTAMP
   * @return resetToTimestamp
  */
  
  @Schema(name = "resetToTimestamp", description = "should be set if resetType is TIMESTAMP", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("resetToTimestamp")
  public Long getResetToTimestamp() {
    return resetToTimestamp;
  }

  public void setResetToTimestamp(Long resetToTimestamp) {
    this.resetToTimestamp = resetToTimestamp;
  }

  public ConsumerGroupOffsetsResetDTO partitionsOffsets(List<@Valid PartitionOffsetDTO> partitionsOffsets) {
    this.partitionsOffsets = partitionsOffsets;
    return this;
  }

  public ConsumerGroupOffsetsResetDTO addPartitionsOffsetsItem(PartitionOffsetDTO partitionsOffsetsItem) {
    // Uses the same lazy creation as addPartitionsItem; items are appended in call order and
    // duplicates are not merged.
    if (this.partitionsOffsets == null) {
      this.partitionsOffsets = new ArrayList<>();
    }
    this.partitionsOffsets.add(partitionsOffsetsItem);
    return this;
  }

  /**
   * List of partition offsets to reset to, should be set when resetType is OFFSET
   * @return partitionsOffsets
  */
  @Valid 
  @Schema(name = "partitionsOffsets", description = "List of partition offsets to reset to, should be set when resetType is OFFSET", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitionsOffsets")
  public List<@Valid PartitionOffsetDTO> getPartitionsOffsets() {
    return partitionsOffsets;
  }

  public void setPartitionsOffsets(List<@Valid PartitionOffsetDTO> partitionsOffsets) {
    this.partitionsOffsets = partitionsOffsets;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of any subclass never
    // equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerGroupOffsetsResetDTO consumerGroupOffsetsReset = (ConsumerGroupOffsetsResetDTO) o;
    // Objects.equals treats two nulls as equal, and lists compare element by element in order, so
    // partitions [1, 2] and [2, 1] make two requests unequal.
    return Objects.equals(this.topic, consumerGroupOffsetsReset.topic) &&
        Objects.equals(this.resetType, consumerGroupOffsetsReset.resetType) &&
        Objects.equals(this.partitions, consumerGroupOffsetsReset.partitions) &&
        Objects.equals(this.resetToTimestamp, consumerGroupOffsetsReset.resetToTimestamp) &&
        Objects.equals(this.partitionsOffsets, consumerGroupOffsetsReset.partitionsOffsets);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects share a hash code;
    // changing a field after the object is used as a HashSet entry or HashMap key changes its
    // hash.
    return Objects.hash(topic, resetType, partitions, resetToTimestamp, partitionsOffsets);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each field goes on its own line indented by four spaces, e.g. "    topic: orders", with null
    // fields printed as the word null.
    sb.append("class ConsumerGroupOffsetsResetDTO {\n");
    sb.append("    topic: ").append(toIndentedString(topic)).append("\n");
    sb.append("    resetType: ").append(toIndentedString(resetType)).append("\n");
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
    sb.append("    resetToTimestamp: ").append(toIndentedString(resetToTimestamp)).append("\n");
    sb.append("    partitionsOffsets: ").append(toIndentedString(partitionsOffsets)).append("\n");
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
    // Indents nested multi-line values so they sit under their field: a value whose toString is
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
