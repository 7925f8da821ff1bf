/*
 * Mutable Jackson bean for three nullable values, an Integer and two Longs, each read and written
 * under the JSON key held in its constant. Chaining setters return this for building, the
 * annotated getter and setter pairs serve serialization and deserialization, and equals, hashCode
 * and toString all cover the same three fields.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

/**
 * Fixes the key order in serialized output to partition, size, offsetLag.
 */
@JsonPropertyOrder({
  TopicPartitionLogdir.JSON_PROPERTY_PARTITION,
  TopicPartitionLogdir.JSON_PROPERTY_SIZE,
  TopicPartitionLogdir.JSON_PROPERTY_OFFSET_LAG
})

public class TopicPartitionLogdir {
  public static final String JSON_PROPERTY_PARTITION = "partition";
  private Integer partition;

  public static final String JSON_PROPERTY_SIZE = "size";
  private Long size;

  public static final String JSON_PROPERTY_OFFSET_LAG = "offsetLag";
  private Long offsetLag;

  // Chaining setter with no checks: new TopicPartitionLogdir().partition(0).size(1024L) leaves
  // offsetLag null.
  public TopicPartitionLogdir partition(Integer partition) {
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
    // Null when never set or when the key is absent from the input JSON; USE_DEFAULTS lets the
    // mapper's global inclusion rule decide whether a null is emitted.
    return partition;
  }


  @JsonProperty(JSON_PROPERTY_PARTITION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPartition(Integer partition) {
    this.partition = partition;
  }


  public TopicPartitionLogdir size(Long size) {
    this.size = size;
    return this;
  }

   /**
   * Get size
   * @return size
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getSize() {
    return size;
  }


  @JsonProperty(JSON_PROPERTY_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSize(Long size) {
    this.size = size;
  }


  public TopicPartitionLogdir offsetLag(Long offsetLag) {
    this.offsetLag = offsetLag;
    return this;
  }

   /**
   * Get offsetLag
   * @return offsetLag
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_OFFSET_LAG)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getOffsetLag() {
    return offsetLag;
  }


  @JsonProperty(JSON_PROPERTY_OFFSET_LAG)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOffsetLag(Long offsetLag) {
    this.offsetLag = offsetLag;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match, so subclass instances never equal an instance of this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicPartitionLogdir topicPartitionLogdir = (TopicPartitionLogdir) o;
    return Objects.equals(this.partition, topicPartitionLogdir.partition) &&
        Objects.equals(this.size, topicPartitionLogdir.size) &&
        Objects.equals(this.offsetLag, topicPartitionLogdir.offsetLag);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals; mutating one after storing the object as a hash
    // key changes its hash.
    return Objects.hash(partition, size, offsetLag);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces one labelled line per field, such as partition: 0, with unset fields shown as null.
    sb.append("class TopicPartitionLogdir {\n");
    sb.append("    partition: ").append(toIndentedString(partition)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    offsetLag: ").append(toIndentedString(offsetLag)).append("\n");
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
    // Indents continuation lines by four spaces; the single-line numbers here come back as their
    // plain toString.
    return o.toString().replace("\n", "\n    ");
  }

}
