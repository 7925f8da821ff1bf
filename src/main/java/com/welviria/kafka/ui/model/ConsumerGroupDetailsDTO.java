/*
 * Extends the consumer group description with a list of per-topic partition entries, and is the
 * class Jackson builds when the inherit property holds details. Every chained method of the parent
 * is overridden to return this subclass, so one chain can mix parent fields with partition calls.
 * equals, hashCode and toString each combine the partitions list with the parent's result.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConsumerGroupDetailsDTO extends ConsumerGroupDTO {

  @Valid
  private List<@Valid ConsumerGroupTopicPartitionDTO> partitions;

  /**
   * Default constructor
   * @deprecated Use {@link ConsumerGroupDetailsDTO#ConsumerGroupDetailsDTO(String)}
   */
  @Deprecated
  public ConsumerGroupDetailsDTO() {
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public ConsumerGroupDetailsDTO(String groupId) {
    super(groupId);
  }

  /**
   * Keeps the caller's list by reference; addPartitionsItem appends to that same list, or first
   * creates an ArrayList if none is set.
   */
  public ConsumerGroupDetailsDTO partitions(List<@Valid ConsumerGroupTopicPartitionDTO> partitions) {
    this.partitions = partitions;
    return this;
  }

  public ConsumerGroupDetailsDTO addPartitionsItem(ConsumerGroupTopicPartitionDTO partitionsItem) {
    if (this.partitions == null) {
      this.partitions = new ArrayList<>();
    }
    this.partitions.add(partitionsItem);
    return this;
  }

  /**
   * Get partitions
   * @return partitions
  */
  @Valid 
  @Schema(name = "partitions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitions")
  public List<@Valid ConsumerGroupTopicPartitionDTO> getPartitions() {
    return partitions;
  }

  public void setPartitions(List<@Valid ConsumerGroupTopicPartitionDTO> partitions) {
    this.partitions = partitions;
  }

  @Override
  public ConsumerGroupDetailsDTO groupId(String groupId) {
    // Delegates to the parent's plain setter and returns this typed as the subclass, so new
    // ConsumerGroupDetailsDTO(g).members(3).addPartitionsItem(p) compiles. The overrides below
    // follow the same pattern.
    super.setGroupId(groupId);
    return this;
  }

  @Override
  public ConsumerGroupDetailsDTO members(Integer members) {
    super.setMembers(members);
    return this;
  }

  @Override
  public ConsumerGroupDetailsDTO topics(Integer topics) {
    super.setTopics(topics);
    return this;
  }

  @Override
  public ConsumerGroupDetailsDTO simple(Boolean simple) {
    super.setSimple(simple);
    return this;
  }

  @Override
  public ConsumerGroupDetailsDTO partitionAssignor(String partitionAssignor) {
    super.setPartitionAssignor(partitionAssignor);
    return this;
  }

  @Override
  public ConsumerGroupDetailsDTO state(ConsumerGroupStateDTO state) {
    super.setState(state);
    return this;
  }

  @Override
  public ConsumerGroupDetailsDTO coordinator(BrokerDTO coordinator) {
    super.setCoordinator(coordinator);
    return this;
  }

  @Override
  public ConsumerGroupDetailsDTO consumerLag(Long consumerLag) {
    super.setConsumerLag(consumerLag);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerGroupDetailsDTO consumerGroupDetails = (ConsumerGroupDetailsDTO) o;
    // Checks partitions first, then defers to the parent's equals, which repeats the getClass test
    // and compares the eight inherited fields.
    return Objects.equals(this.partitions, consumerGroupDetails.partitions) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Combines the partitions list with the parent's hash, so objects that are equal under the
    // method above get equal hashes.
    return Objects.hash(partitions, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConsumerGroupDetailsDTO {\n");
    // Nests the parent's full dump as an indented block. The output reads 'class
    // ConsumerGroupDetailsDTO {', then '    class ConsumerGroupDTO {' with its fields at eight
    // spaces and its brace at four, then the partitions line.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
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
