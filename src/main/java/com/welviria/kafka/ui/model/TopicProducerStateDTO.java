/*
 * Carries the state of one producer on one partition as a mutable JSON bean with seven optional
 * fields. The partition number, epochs and last sequence are Integer, while the producer id, last
 * timestamp and transaction start offset are Long. Instances are filled through chaining methods
 * that return this or through void setters, and equals, hashCode and toString each read all seven
 * fields. No field is checked for range or sign here: whatever numbers are set are kept as they
 * are.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@JsonTypeName("TopicProducerState")
public class TopicProducerStateDTO {

  /**
   * Every field is a nullable wrapper that starts as null; a JSON number outside int range cannot
   * bind to the Integer fields, while the Long fields accept the full 64-bit range.
   */
  private Integer partition;
  private Long producerId;
  private Integer producerEpoch;
  private Integer lastSequence;
  private Long lastTimestampMs;
  private Integer coordinatorEpoch;
  /**
   * currentTransactionStartOffset, like every other field, is not tied to any other value here, so
   * it can stay null while the rest are set.
   */
  private Long currentTransactionStartOffset;

  /**
   * Fluent methods chain, for example new
   * TopicProducerStateDTO().partition(0).producerId(42L).producerEpoch(1) fills three fields on
   * one instance and returns it.
   */
  public TopicProducerStateDTO partition(Integer partition) {
    this.partition = partition;
    return this;
  }

  /**
   * Get partition
   * @return partition
  */

  @Schema(name = "partition", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partition")
  public Integer getPartition() {
    return partition;
  }

  /**
   * The void setters assign the same fields as the fluent methods and are the form bean-style
   * binding calls.
   */
  public void setPartition(Integer partition) {
    this.partition = partition;
  }

  public TopicProducerStateDTO producerId(Long producerId) {
    this.producerId = producerId;
    return this;
  }

  /**
   * Get producerId
   * @return producerId
  */

  @Schema(name = "producerId", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("producerId")
  public Long getProducerId() {
    return producerId;
  }

  public void setProducerId(Long producerId) {
    this.producerId = producerId;
  }

  public TopicProducerStateDTO producerEpoch(Integer producerEpoch) {
    this.producerEpoch = producerEpoch;
    return this;
  }

  /**
   * Get producerEpoch
   * @return producerEpoch
  */

  @Schema(name = "producerEpoch", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("producerEpoch")
  public Integer getProducerEpoch() {
    return producerEpoch;
  }

  public void setProducerEpoch(Integer producerEpoch) {
    this.producerEpoch = producerEpoch;
  }

  public TopicProducerStateDTO lastSequence(Integer lastSequence) {
    this.lastSequence = lastSequence;
    return this;
  }

  /**
   * Get lastSequence
   * @return lastSequence
  */

  @Schema(name = "lastSequence", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("lastSequence")
  public Integer getLastSequence() {
    return lastSequence;
  }

  public void setLastSequence(Integer lastSequence) {
    this.lastSequence = lastSequence;
  }

  public TopicProducerStateDTO lastTimestampMs(Long lastTimestampMs) {
    this.lastTimestampMs = lastTimestampMs;
    return this;
  }

  /**
   * Get lastTimestampMs
   * @return lastTimestampMs
  */

  @Schema(name = "lastTimestampMs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("lastTimestampMs")
  public Long getLastTimestampMs() {
    return lastTimestampMs;
  }

  public void setLastTimestampMs(Long lastTimestampMs) {
    this.lastTimestampMs = lastTimestampMs;
  }

  public TopicProducerStateDTO coordinatorEpoch(Integer coordinatorEpoch) {
    this.coordinatorEpoch = coordinatorEpoch;
    return this;
  }

  /**
   * Get coordinatorEpoch
   * @return coordinatorEpoch
  */

  @Schema(name = "coordinatorEpoch", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("coordinatorEpoch")
  public Integer getCoordinatorEpoch() {
    return coordinatorEpoch;
  }

  public void setCoordinatorEpoch(Integer coordinatorEpoch) {
    this.coordinatorEpoch = coordinatorEpoch;
  }

  public TopicProducerStateDTO currentTransactionStartOffset(Long currentTransactionStartOffset) {
    this.currentTransactionStartOffset = currentTransactionStartOffset;
    return this;
  }

  /**
   * Get currentTransactionStartOffset
   * @return currentTransactionStartOffset
  */

  @Schema(name = "currentTransactionStartOffset", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("currentTransactionStartOffset")
  public Long getCurrentTransactionStartOffset() {
    return currentTransactionStartOffset;
  }

  public void setCurrentTransactionStartOffset(Long currentTransactionStartOffset) {
    this.currentTransactionStartOffset = currentTransactionStartOffset;
  }

  /**
   * Equality means the same class and all seven fields equal, and hashCode below hashes the same
   * seven fields, so equal objects give equal hashes.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass excludes subclasses, so equality stays symmetric between this class and
    // any subclass.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicProducerStateDTO topicProducerState = (TopicProducerStateDTO) o;
    // Objects.equals compares boxed values by value, so two Long producer ids of 42 are equal even
    // when they are separate objects, and two nulls also match.
    return Objects.equals(this.partition, topicProducerState.partition) &&
        Objects.equals(this.producerId, topicProducerState.producerId) &&
        Objects.equals(this.producerEpoch, topicProducerState.producerEpoch) &&
        Objects.equals(this.lastSequence, topicProducerState.lastSequence) &&
        Objects.equals(this.lastTimestampMs, topicProducerState.lastTimestampMs) &&
        Objects.equals(this.coordinatorEpoch, topicProducerState.coordinatorEpoch) &&
        Objects.equals(this.currentTransactionStartOffset, topicProducerState.currentTransactionStartOffset);
  }

  @Override
  public int hashCode() {
    // The hash changes whenever a field changes, so an instance must not be changed while it is a
    // key in a HashMap or an element of a HashSet.
    return Objects.hash(partition, producerId, producerEpoch, lastSequence, lastTimestampMs, coordinatorEpoch, currentTransactionStartOffset);
  }

  /**
   * Builds one "name: value" line per field inside braces, with each value passed through
   * toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicProducerStateDTO {\n");
    sb.append("    partition: ").append(toIndentedString(partition)).append("\n");
    sb.append("    producerId: ").append(toIndentedString(producerId)).append("\n");
    sb.append("    producerEpoch: ").append(toIndentedString(producerEpoch)).append("\n");
    sb.append("    lastSequence: ").append(toIndentedString(lastSequence)).append("\n");
    sb.append("    lastTimestampMs: ").append(toIndentedString(lastTimestampMs)).append("\n");
    sb.append("    coordinatorEpoch: ").append(toIndentedString(coordinatorEpoch)).append("\n");
    sb.append("    currentTransactionStartOffset: ").append(toIndentedString(currentTransactionStartOffset)).append("\n");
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
    // Nested line breaks gain four spaces of indent; the numeric fields here print on one line,
    // and a null field prints as the text null from the check above.
    return o.toString().replace("\n", "\n    ");
  }
}
