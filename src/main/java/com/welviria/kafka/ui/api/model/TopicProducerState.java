/*
 * Mutable Jackson bean for seven nullable values: Integer fields for partition, producerEpoch,
 * lastSequence and coordinatorEpoch, and Long fields for producerId, lastTimestampMs and
 * currentTransactionStartOffset. Each field has a chaining setter that returns this, plus an
 * annotated getter and setter pair bound to the JSON key in its constant, so the same key is used
 * when writing and reading. Values are stored exactly as given, with no range, unit or cross-field
 * checks. equals, hashCode and toString each walk all seven fields in declaration order, so a new
 * field must be added to each of them.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

/**
 * Serialized output lists the seven keys in this order; binding by name does not depend on it.
 */
@JsonPropertyOrder({
  TopicProducerState.JSON_PROPERTY_PARTITION,
  TopicProducerState.JSON_PROPERTY_PRODUCER_ID,
  TopicProducerState.JSON_PROPERTY_PRODUCER_EPOCH,
  TopicProducerState.JSON_PROPERTY_LAST_SEQUENCE,
  TopicProducerState.JSON_PROPERTY_LAST_TIMESTAMP_MS,
  TopicProducerState.JSON_PROPERTY_COORDINATOR_EPOCH,
  TopicProducerState.JSON_PROPERTY_CURRENT_TRANSACTION_START_OFFSET
})

public class TopicProducerState {
  // Key constants are shared by the getter and setter annotations, so editing one renames that
  // JSON key for both serialization and deserialization.
  public static final String JSON_PROPERTY_PARTITION = "partition";
  private Integer partition;

  public static final String JSON_PROPERTY_PRODUCER_ID = "producerId";
  // This field is Long while producerEpoch is Integer; the declared type sets how wide a number
  // the bean can hold, 64 bits against 32.
  private Long producerId;

  public static final String JSON_PROPERTY_PRODUCER_EPOCH = "producerEpoch";
  private Integer producerEpoch;

  public static final String JSON_PROPERTY_LAST_SEQUENCE = "lastSequence";
  private Integer lastSequence;

  public static final String JSON_PROPERTY_LAST_TIMESTAMP_MS = "lastTimestampMs";
  private Long lastTimestampMs;

  public static final String JSON_PROPERTY_COORDINATOR_EPOCH = "coordinatorEpoch";
  private Integer coordinatorEpoch;

  public static final String JSON_PROPERTY_CURRENT_TRANSACTION_START_OFFSET = "currentTransactionStartOffset";
  private Long currentTransactionStartOffset;

  // Chaining setter: new TopicProducerState().partition(0).producerId(5L).lastSequence(-1) stores
  // all three as given, including the negative value, and leaves the other four null.
  public TopicProducerState partition(Integer partition) {
    this.partition = partition;
    return this;
  }

   /**
   * Get partition
   * @return partition
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_PARTITION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getPartition() {
    // Null until assigned; USE_DEFAULTS defers to the mapper's global setting on whether nulls are
    // written.
    return partition;
  }


  // Jackson calls this setter during deserialization, and input without this key leaves the field
  // null.
  @JsonProperty(JSON_PROPERTY_PARTITION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPartition(Integer partition) {
    this.partition = partition;
  }


  public TopicProducerState producerId(Long producerId) {
    this.producerId = producerId;
    return this;
  }

   /**
   * Get producerId
   * @return producerId
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_PRODUCER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getProducerId() {
    return producerId;
  }


  @JsonProperty(JSON_PROPERTY_PRODUCER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setProducerId(Long producerId) {
    this.producerId = producerId;
  }


  public TopicProducerState producerEpoch(Integer producerEpoch) {
    this.producerEpoch = producerEpoch;
    return this;
  }

   /**
   * Get producerEpoch
   * @return producerEpoch
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_PRODUCER_EPOCH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getProducerEpoch() {
    return producerEpoch;
  }


  @JsonProperty(JSON_PROPERTY_PRODUCER_EPOCH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setProducerEpoch(Integer producerEpoch) {
    this.producerEpoch = producerEpoch;
  }


  public TopicProducerState lastSequence(Integer lastSequence) {
    this.lastSequence = lastSequence;
    return this;
  }

   /**
   * Get lastSequence
   * @return lastSequence
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_LAST_SEQUENCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getLastSequence() {
    return lastSequence;
  }


  @JsonProperty(JSON_PROPERTY_LAST_SEQUENCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setLastSequence(Integer lastSequence) {
    this.lastSequence = lastSequence;
  }


  // Stored as the raw Long given; no clock or unit conversion happens in this class.
  public TopicProducerState lastTimestampMs(Long lastTimestampMs) {
    this.lastTimestampMs = lastTimestampMs;
    return this;
  }

   /**
   * Get lastTimestampMs
   * @return lastTimestampMs
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_LAST_TIMESTAMP_MS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getLastTimestampMs() {
    return lastTimestampMs;
  }


  @JsonProperty(JSON_PROPERTY_LAST_TIMESTAMP_MS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setLastTimestampMs(Long lastTimestampMs) {
    this.lastTimestampMs = lastTimestampMs;
  }


  public TopicProducerState coordinatorEpoch(Integer coordinatorEpoch) {
    this.coordinatorEpoch = coordinatorEpoch;
    return this;
  }

   /**
   * Get coordinatorEpoch
   * @return coordinatorEpoch
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_COORDINATOR_EPOCH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getCoordinatorEpoch() {
    return coordinatorEpoch;
  }


  @JsonProperty(JSON_PROPERTY_COORDINATOR_EPOCH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCoordinatorEpoch(Integer coordinatorEpoch) {
    this.coordinatorEpoch = coordinatorEpoch;
  }


  // Like every field here, this accepts null, and equals, hashCode and toString all handle a null
  // value.
  public TopicProducerState currentTransactionStartOffset(Long currentTransactionStartOffset) {
    this.currentTransactionStartOffset = currentTransactionStartOffset;
    return this;
  }

   /**
   * Get currentTransactionStartOffset
   * @return currentTransactionStartOffset
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_CURRENT_TRANSACTION_START_OFFSET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getCurrentTransactionStartOffset() {
    return currentTransactionStartOffset;
  }


  @JsonProperty(JSON_PROPERTY_CURRENT_TRANSACTION_START_OFFSET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setCurrentTransactionStartOffset(Long currentTransactionStartOffset) {
    this.currentTransactionStartOffset = currentTransactionStartOffset;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass equality instead of instanceof keeps equals symmetric when subclasses exist.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicProducerState topicProducerState = (TopicProducerState) o;
    // Null-safe comparison of all seven fields, so two instances with the same fields null are
    // equal.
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
    // Consistent with equals over the same seven fields. Mutating a field of an instance held as a
    // hash key changes its hash and hides the entry.
    return Objects.hash(partition, producerId, producerEpoch, lastSequence, lastTimestampMs, coordinatorEpoch, currentTransactionStartOffset);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line dump with one labelled line per field, nulls printed as null, closed by
    // a brace on its own line.
    sb.append("class TopicProducerState {\n");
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
    // Continuation lines of a multi-line value gain four spaces of indent; the single-line boxed
    // values in this class come back as their plain toString.
    return o.toString().replace("\n", "\n    ");
  }

}
