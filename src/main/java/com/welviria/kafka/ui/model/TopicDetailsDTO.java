/*
 * Holds the details of one topic as a mutable bean that Jackson reads and writes as JSON, with
 * Swagger schema metadata and Bean Validation constraints attached to the getters. Values come in
 * through the name constructor, through fluent methods that return this so calls can be chained,
 * or through void setters, and all of these write the same fields. equals, hashCode and toString
 * each cover all fifteen fields, so two instances with the same field values compare equal and
 * hash alike. The partitions list is stored and returned by reference, never copied.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonTypeName("TopicDetails")
public class TopicDetailsDTO {

  private String name;
  private Boolean internal;
  @Valid
  private List<@Valid PartitionDTO> partitions;
  /**
   * partitionCount is stored apart from the partitions list and nothing here keeps the two in
   * step, so a list of 3 items with a count of 5 is accepted as it stands.
   */
  private Integer partitionCount;
  private Integer replicationFactor;
  private Integer replicas;
  private Integer inSyncReplicas;
  /**
   * Both rates are BigDecimal, so they are compared with BigDecimal.equals, which looks at scale:
   * 1.0 and 1.00 make two instances unequal.
   */
  private BigDecimal bytesInPerSec;
  private BigDecimal bytesOutPerSec;
  private Long segmentSize;
  private Integer segmentCount;
  private Integer underReplicatedPartitions;
  private CleanUpPolicyDTO cleanUpPolicy;
  private String keySerde;
  private String valueSerde;

  @Deprecated
  public TopicDetailsDTO() {
  }

  /**
   * Fills only the required name; the other fourteen fields stay null until they are set.
   */
  public TopicDetailsDTO(String name) {
    this.name = name;
  }

  /**
   * Each fluent method assigns its field and returns this, for example new
   * TopicDetailsDTO("t").internal(false).partitionCount(3) builds the object in a single
   * expression.
   */
  public TopicDetailsDTO name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
  */
  @NotNull 
  @Schema(name = "name", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  /**
   * The void setters write the same fields as the fluent methods and exist for bean-style binding,
   * which expects setX(value) with no return value.
   */
  public void setName(String name) {
    this.name = name;
  }

  public TopicDetailsDTO internal(Boolean internal) {
    this.internal = internal;
    return this;
  }

  /**
   * Get internal
   * @return internal
  */

  @Schema(name = "internal", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("internal")
  public Boolean getInternal() {
    return internal;
  }

  public void setInternal(Boolean internal) {
    this.internal = internal;
  }

  /**
   * Keeps the caller's list reference without copying it, so later changes made through that
   * reference show up in this object and in its hashCode.
   */
  public TopicDetailsDTO partitions(List<@Valid PartitionDTO> partitions) {
    this.partitions = partitions;
    return this;
  }

  /**
   * Creates an ArrayList on the first add when partitions is null; otherwise it appends to
   * whatever list was stored, so a fixed-size list passed to partitions or setPartitions makes
   * this call throw UnsupportedOperationException.
   */
  public TopicDetailsDTO addPartitionsItem(PartitionDTO partitionsItem) {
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
  public List<@Valid PartitionDTO> getPartitions() {
    // Returns the stored list itself, so callers that change it change this object's state.
    return partitions;
  }

  public void setPartitions(List<@Valid PartitionDTO> partitions) {
    this.partitions = partitions;
  }

  public TopicDetailsDTO partitionCount(Integer partitionCount) {
    this.partitionCount = partitionCount;
    return this;
  }

  /**
   * Get partitionCount
   * @return partitionCount
  */

  @Schema(name = "partitionCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitionCount")
  public Integer getPartitionCount() {
    return partitionCount;
  }

  public void setPartitionCount(Integer partitionCount) {
    this.partitionCount = partitionCount;
  }

  public TopicDetailsDTO replicationFactor(Integer replicationFactor) {
    this.replicationFactor = replicationFactor;
    return this;
  }

  /**
   * Get replicationFactor
   * @return replicationFactor
  */

  @Schema(name = "replicationFactor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("replicationFactor")
  public Integer getReplicationFactor() {
    return replicationFactor;
  }

  public void setReplicationFactor(Integer replicationFactor) {
    this.replicationFactor = replicationFactor;
  }

  public TopicDetailsDTO replicas(Integer replicas) {
    this.replicas = replicas;
    return this;
  }

  /**
   * Get replicas
   * @return replicas
  */

  @Schema(name = "replicas", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("replicas")
  public Integer getReplicas() {
    return replicas;
  }

  public void setReplicas(Integer replicas) {
    this.replicas = replicas;
  }

  public TopicDetailsDTO inSyncReplicas(Integer inSyncReplicas) {
    this.inSyncReplicas = inSyncReplicas;
    return this;
  }

  /**
   * Get inSyncReplicas
   * @return inSyncReplicas
  */

  @Schema(name = "inSyncReplicas", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("inSyncReplicas")
  public Integer getInSyncReplicas() {
    return inSyncReplicas;
  }

  public void setInSyncReplicas(Integer inSyncReplicas) {
    this.inSyncReplicas = inSyncReplicas;
  }

  public TopicDetailsDTO bytesInPerSec(BigDecimal bytesInPerSec) {
    this.bytesInPerSec = bytesInPerSec;
    return this;
  }

  /**
   * Get bytesInPerSec
   * @return bytesInPerSec
  */
  @Valid 
  @Schema(name = "bytesInPerSec", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesInPerSec")
  public BigDecimal getBytesInPerSec() {
    return bytesInPerSec;
  }

  public void setBytesInPerSec(BigDecimal bytesInPerSec) {
    this.bytesInPerSec = bytesInPerSec;
  }

  public TopicDetailsDTO bytesOutPerSec(BigDecimal bytesOutPerSec) {
    this.bytesOutPerSec = bytesOutPerSec;
    return this;
  }

  /**
   * Get bytesOutPerSec
   * @return bytesOutPerSec
  */
  @Valid 
  @Schema(name = "bytesOutPerSec", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesOutPerSec")
  public BigDecimal getBytesOutPerSec() {
    return bytesOutPerSec;
  }

  public void setBytesOutPerSec(BigDecimal bytesOutPerSec) {
    this.bytesOutPerSec = bytesOutPerSec;
  }

  public TopicDetailsDTO segmentSize(Long segmentSize) {
    this.segmentSize = segmentSize;
    return this;
  }

  /**
   * Get segmentSize
   * @return segmentSize
  */

  @Schema(name = "segmentSize", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("segmentSize")
  public Long getSegmentSize() {
    return segmentSize;
  }

  public void setSegmentSize(Long segmentSize) {
    this.segmentSize = segmentSize;
  }

  public TopicDetailsDTO segmentCount(Integer segmentCount) {
    this.segmentCount = segmentCount;
    return this;
  }

  /**
   * Get segmentCount
   * @return segmentCount
  */

  @Schema(name = "segmentCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("segmentCount")
  public Integer getSegmentCount() {
    return segmentCount;
  }

  public void setSegmentCount(Integer segmentCount) {
    this.segmentCount = segmentCount;
  }

  public TopicDetailsDTO underReplicatedPartitions(Integer underReplicatedPartitions) {
    this.underReplicatedPartitions = underReplicatedPartitions;
    return this;
  }

  /**
   * Get underReplicatedPartitions
   * @return underReplicatedPartitions
  */

  @Schema(name = "underReplicatedPartitions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("underReplicatedPartitions")
  public Integer getUnderReplicatedPartitions() {
    return underReplicatedPartitions;
  }

  public void setUnderReplicatedPartitions(Integer underReplicatedPartitions) {
    this.underReplicatedPartitions = underReplicatedPartitions;
  }

  public TopicDetailsDTO cleanUpPolicy(CleanUpPolicyDTO cleanUpPolicy) {
    this.cleanUpPolicy = cleanUpPolicy;
    return this;
  }

  /**
   * Get cleanUpPolicy
   * @return cleanUpPolicy
  */
  @Valid 
  @Schema(name = "cleanUpPolicy", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("cleanUpPolicy")
  public CleanUpPolicyDTO getCleanUpPolicy() {
    return cleanUpPolicy;
  }

  public void setCleanUpPolicy(CleanUpPolicyDTO cleanUpPolicy) {
    this.cleanUpPolicy = cleanUpPolicy;
  }

  public TopicDetailsDTO keySerde(String keySerde) {
    this.keySerde = keySerde;
    return this;
  }

  /**
   * Get keySerde
   * @return keySerde
  */

  @Schema(name = "keySerde", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("keySerde")
  public String getKeySerde() {
    return keySerde;
  }

  public void setKeySerde(String keySerde) {
    this.keySerde = keySerde;
  }

  public TopicDetailsDTO valueSerde(String valueSerde) {
    this.valueSerde = valueSerde;
    return this;
  }

  /**
   * Get valueSerde
   * @return valueSerde
  */

  @Schema(name = "valueSerde", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("valueSerde")
  public String getValueSerde() {
    return valueSerde;
  }

  public void setValueSerde(String valueSerde) {
    this.valueSerde = valueSerde;
  }

  /**
   * Two instances are equal when all fifteen fields match one by one, and hashCode below hashes
   * the same fields so equal objects give equal hashes.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof means an instance of a subclass never equals a plain
    // TopicDetailsDTO, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicDetailsDTO topicDetails = (TopicDetailsDTO) o;
    // Objects.equals treats two null fields as equal, and List.equals compares partitions in
    // order, so the same PartitionDTO items in a different order give false.
    return Objects.equals(this.name, topicDetails.name) &&
        Objects.equals(this.internal, topicDetails.internal) &&
        Objects.equals(this.partitions, topicDetails.partitions) &&
        Objects.equals(this.partitionCount, topicDetails.partitionCount) &&
        Objects.equals(this.replicationFactor, topicDetails.replicationFactor) &&
        Objects.equals(this.replicas, topicDetails.replicas) &&
        Objects.equals(this.inSyncReplicas, topicDetails.inSyncReplicas) &&
        Objects.equals(this.bytesInPerSec, topicDetails.bytesInPerSec) &&
        Objects.equals(this.bytesOutPerSec, topicDetails.bytesOutPerSec) &&
        Objects.equals(this.segmentSize, topicDetails.segmentSize) &&
        Objects.equals(this.segmentCount, topicDetails.segmentCount) &&
        Objects.equals(this.underReplicatedPartitions, topicDetails.underReplicatedPartitions) &&
        Objects.equals(this.cleanUpPolicy, topicDetails.cleanUpPolicy) &&
        Objects.equals(this.keySerde, topicDetails.keySerde) &&
        Objects.equals(this.valueSerde, topicDetails.valueSerde);
  }

  /**
   * The hash is built from mutable fields, so changing any of them after the object goes into a
   * HashSet or becomes a HashMap key leaves it stored under its old hash, where lookups no longer
   * find it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(name, internal, partitions, partitionCount, replicationFactor, replicas, inSyncReplicas, bytesInPerSec, bytesOutPerSec, segmentSize, segmentCount, underReplicatedPartitions, cleanUpPolicy, keySerde, valueSerde);
  }

  /**
   * Prints one field per line, indented four spaces inside "class TopicDetailsDTO {" and "}", and
   * passes nested values through toIndentedString so their own line breaks stay aligned.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicDetailsDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    internal: ").append(toIndentedString(internal)).append("\n");
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
    sb.append("    partitionCount: ").append(toIndentedString(partitionCount)).append("\n");
    sb.append("    replicationFactor: ").append(toIndentedString(replicationFactor)).append("\n");
    sb.append("    replicas: ").append(toIndentedString(replicas)).append("\n");
    sb.append("    inSyncReplicas: ").append(toIndentedString(inSyncReplicas)).append("\n");
    sb.append("    bytesInPerSec: ").append(toIndentedString(bytesInPerSec)).append("\n");
    sb.append("    bytesOutPerSec: ").append(toIndentedString(bytesOutPerSec)).append("\n");
    sb.append("    segmentSize: ").append(toIndentedString(segmentSize)).append("\n");
    sb.append("    segmentCount: ").append(toIndentedString(segmentCount)).append("\n");
    sb.append("    underReplicatedPartitions: ").append(toIndentedString(underReplicatedPartitions)).append("\n");
    sb.append("    cleanUpPolicy: ").append(toIndentedString(cleanUpPolicy)).append("\n");
    sb.append("    keySerde: ").append(toIndentedString(keySerde)).append("\n");
    sb.append("    valueSerde: ").append(toIndentedString(valueSerde)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so a nested value whose text is "class X {\n    a:
    // 1\n}" becomes "class X {\n        a: 1\n    }" and sits one level deeper under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
