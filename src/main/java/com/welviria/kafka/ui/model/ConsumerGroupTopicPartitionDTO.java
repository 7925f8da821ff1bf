/*
 * Holds one consumer group's position on a single topic partition, carried to and from JSON by
 * Jackson. Each field has a fluent setter that returns this for chaining, plus a plain getter and
 * setter; the getters carry the JSON names and validation marks. Only topic and partition are
 * marked @NotNull and required. The offsets, lag, consumer id and host may stay null. equals,
 * hashCode and toString all cover the same seven fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * A consumer group's offset and member on one partition.
 */
@JsonTypeName("ConsumerGroupTopicPartition")
public class ConsumerGroupTopicPartitionDTO {

  private String topic;

  private Integer partition;

  private Long currentOffset;

  private Long endOffset;

  /**
   * Stored as given. This class does not compute it from currentOffset and endOffset.
   */
  private Long consumerLag;

  private String consumerId;

  private String host;

  /**
   * Assigns the value and returns this so calls chain, e.g. new
   * ConsumerGroupTopicPartitionDTO().topic("t").partition(0).
   */
  public ConsumerGroupTopicPartitionDTO topic(String topic) {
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

  public ConsumerGroupTopicPartitionDTO partition(Integer partition) {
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

  public ConsumerGroupTopicPartitionDTO currentOffset(Long currentOffset) {
    this.currentOffset = currentOffset;
    return this;
  }

  /**
   * Get currentOffset
   * @return currentOffset
  */
  @Schema(name = "currentOffset", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("currentOffset")
  public Long getCurrentOffset() {
    return currentOffset;
  }

  public void setCurrentOffset(Long currentOffset) {
    this.currentOffset = currentOffset;
  }

  public ConsumerGroupTopicPartitionDTO endOffset(Long endOffset) {
    this.endOffset = endOffset;
    return this;
  }

  /**
   * Get endOffset
   * @return endOffset
  */
  @Schema(name = "endOffset", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("endOffset")
  public Long getEndOffset() {
    return endOffset;
  }

  public void setEndOffset(Long endOffset) {
    this.endOffset = endOffset;
  }

  public ConsumerGroupTopicPartitionDTO consumerLag(Long consumerLag) {
    this.consumerLag = consumerLag;
    return this;
  }

  /**
   * Get consumerLag
   * @return consumerLag
  */
  @Schema(name = "consumerLag", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("consumerLag")
  public Long getConsumerLag() {
    return consumerLag;
  }

  public void setConsumerLag(Long consumerLag) {
    this.consumerLag = consumerLag;
  }

  public ConsumerGroupTopicPartitionDTO consumerId(String consumerId) {
    this.consumerId = consumerId;
    return this;
  }

  /**
   * Get consumerId
   * @return consumerId
  */
  @Schema(name = "consumerId", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("consumerId")
  public String getConsumerId() {
    return consumerId;
  }

  public void setConsumerId(String consumerId) {
    this.consumerId = consumerId;
  }

  public ConsumerGroupTopicPartitionDTO host(String host) {
    this.host = host;
    return this;
  }

  /**
   * Get host
   * @return host
  */
  @Schema(name = "host", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("host")
  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals a base
    // instance, even with the same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerGroupTopicPartitionDTO consumerGroupTopicPartition = (ConsumerGroupTopicPartitionDTO) o;
    // Objects.equals treats two null fields as equal, so two freshly built instances with nothing
    // set are equal.
    return Objects.equals(this.topic, consumerGroupTopicPartition.topic) &&
        Objects.equals(this.partition, consumerGroupTopicPartition.partition) &&
        Objects.equals(this.currentOffset, consumerGroupTopicPartition.currentOffset) &&
        Objects.equals(this.endOffset, consumerGroupTopicPartition.endOffset) &&
        Objects.equals(this.consumerLag, consumerGroupTopicPartition.consumerLag) &&
        Objects.equals(this.consumerId, consumerGroupTopicPartition.consumerId) &&
        Objects.equals(this.host, consumerGroupTopicPartition.host);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects get equal hash codes.
    // Every setter changes the hash, so an instance should not be mutated while it is a key in a
    // hash map or set.
    return Objects.hash(topic, partition, currentOffset, endOffset, consumerLag, consumerId, host);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line. Each value passes through toIndentedString
    // so nested output lines up.
    StringBuilder sb = new StringBuilder();
    sb.append("class ConsumerGroupTopicPartitionDTO {\n");
    sb.append("    topic: ").append(toIndentedString(topic)).append("\n");
    sb.append("    partition: ").append(toIndentedString(partition)).append("\n");
    sb.append("    currentOffset: ").append(toIndentedString(currentOffset)).append("\n");
    sb.append("    endOffset: ").append(toIndentedString(endOffset)).append("\n");
    sb.append("    consumerLag: ").append(toIndentedString(consumerLag)).append("\n");
    sb.append("    consumerId: ").append(toIndentedString(consumerId)).append("\n");
    sb.append("    host: ").append(toIndentedString(host)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Puts four spaces after every newline in the value, so a nested object's later lines sit
    // under the field, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
