/*
 * Holds a topic's name together with its replication, storage, throughput and cleanup figures and
 * an optional list of partition entries, for exchange with API clients as JSON. Name is the only
 * value a constructor takes and the only one marked required and @NotNull; every other field
 * starts null until a fluent method or setter fills it. The fluent methods return this, so a topic
 * can be assembled in one chained expression. The getters carry the Jackson and Schema
 * annotations. equals, hashCode and toString all cover the same thirteen fields.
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

/**
 * Jackson uses this logical name whenever it writes type information for this class.
 */
@JsonTypeName("Topic")

public class TopicDTO {

    private String name;

    /**
     * As a boxed Boolean this has three states, and unboxing a never-set null in a condition
     * throws NullPointerException.
     */
    private Boolean internal;

    private Integer partitionCount;

    private Integer replicationFactor;

    private Integer replicas;

    private Integer inSyncReplicas;

    private Long segmentSize;

    private Integer segmentCount;

    /**
     * Because equals goes through BigDecimal.equals, scale counts: a rate of 1.0 and a rate of
     * 1.00 make two otherwise identical topics unequal.
     */
    private BigDecimal bytesInPerSec;

    private BigDecimal bytesOutPerSec;

    private Integer underReplicatedPartitions;

    private CleanUpPolicyDTO cleanUpPolicy;

    @Valid
    private List<@Valid PartitionDTO> partitions;

    /**
     * @deprecated Use {@link #TopicDTO(String)}
     */
    @Deprecated
    public TopicDTO() {
        // Leaves name null, so an instance built this way fails the @NotNull check on getName
        // until a name is set.
        super();
    }

    /**
     * Constructor with only required parameters
     */
    public TopicDTO(String name) {
        // Only the name is assigned, and it is not checked for null here. The partitions list also
        // stays null until addPartitionsItem or a setter supplies one.
        this.name = name;
    }

    public TopicDTO name(String name) {
        this.name = name;
        return this;
    }

  /**
   * Bean validation rejects a topic whose name is null. REQUIRED marks the name as mandatory in
   * the published schema, unlike every other property of this class.
   */
  @NotNull 
  @Schema(name = "name", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public TopicDTO internal(Boolean internal) {
    this.internal = internal;
    return this;
  }

  @Schema(name = "internal", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("internal")
  public Boolean getInternal() {
    return internal;
  }

  public void setInternal(Boolean internal) {
    this.internal = internal;
  }

  public TopicDTO partitionCount(Integer partitionCount) {
    this.partitionCount = partitionCount;
    return this;
  }

  @Schema(name = "partitionCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitionCount")
  public Integer getPartitionCount() {
    return partitionCount;
  }

  public void setPartitionCount(Integer partitionCount) {
    this.partitionCount = partitionCount;
  }

  public TopicDTO replicationFactor(Integer replicationFactor) {
    this.replicationFactor = replicationFactor;
    return this;
  }

  @Schema(name = "replicationFactor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("replicationFactor")
  public Integer getReplicationFactor() {
    return replicationFactor;
  }

  public void setReplicationFactor(Integer replicationFactor) {
    this.replicationFactor = replicationFactor;
  }

  public TopicDTO replicas(Integer replicas) {
    this.replicas = replicas;
    return this;
  }

  @Schema(name = "replicas", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("replicas")
  public Integer getReplicas() {
    return replicas;
  }

  public void setReplicas(Integer replicas) {
    this.replicas = replicas;
  }

  public TopicDTO inSyncReplicas(Integer inSyncReplicas) {
    this.inSyncReplicas = inSyncReplicas;
    return this;
  }

  @Schema(name = "inSyncReplicas", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("inSyncReplicas")
  public Integer getInSyncReplicas() {
    return inSyncReplicas;
  }

  public void setInSyncReplicas(Integer inSyncReplicas) {
    this.inSyncReplicas = inSyncReplicas;
  }

  public TopicDTO segmentSize(Long segmentSize) {
    this.segmentSize = segmentSize;
    return this;
  }

  @Schema(name = "segmentSize", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("segmentSize")
  public Long getSegmentSize() {
    return segmentSize;
  }

  public void setSegmentSize(Long segmentSize) {
    this.segmentSize = segmentSize;
  }

  public TopicDTO segmentCount(Integer segmentCount) {
    this.segmentCount = segmentCount;
    return this;
  }

  @Schema(name = "segmentCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("segmentCount")
  public Integer getSegmentCount() {
    return segmentCount;
  }

  public void setSegmentCount(Integer segmentCount) {
    this.segmentCount = segmentCount;
  }

  public TopicDTO bytesInPerSec(BigDecimal bytesInPerSec) {
    this.bytesInPerSec = bytesInPerSec;
    return this;
  }

  @Valid 
  @Schema(name = "bytesInPerSec", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesInPerSec")
  public BigDecimal getBytesInPerSec() {
    return bytesInPerSec;
  }

  public void setBytesInPerSec(BigDecimal bytesInPerSec) {
    this.bytesInPerSec = bytesInPerSec;
  }

  public TopicDTO bytesOutPerSec(BigDecimal bytesOutPerSec) {
    this.bytesOutPerSec = bytesOutPerSec;
    return this;
  }

  @Valid 
  @Schema(name = "bytesOutPerSec", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesOutPerSec")
  public BigDecimal getBytesOutPerSec() {
    return bytesOutPerSec;
  }

  public void setBytesOutPerSec(BigDecimal bytesOutPerSec) {
    this.bytesOutPerSec = bytesOutPerSec;
  }

  public TopicDTO underReplicatedPartitions(Integer underReplicatedPartitions) {
    this.underReplicatedPartitions = underReplicatedPartitions;
    return this;
  }

  @Schema(name = "underReplicatedPartitions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("underReplicatedPartitions")
  public Integer getUnderReplicatedPartitions() {
    return underReplicatedPartitions;
  }

  public void setUnderReplicatedPartitions(Integer underReplicatedPartitions) {
    this.underReplicatedPartitions = underReplicatedPartitions;
  }

  public TopicDTO cleanUpPolicy(CleanUpPolicyDTO cleanUpPolicy) {
    this.cleanUpPolicy = cleanUpPolicy;
    return this;
  }

  @Valid 
  @Schema(name = "cleanUpPolicy", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("cleanUpPolicy")
  public CleanUpPolicyDTO getCleanUpPolicy() {
    return cleanUpPolicy;
  }

  public void setCleanUpPolicy(CleanUpPolicyDTO cleanUpPolicy) {
    this.cleanUpPolicy = cleanUpPolicy;
  }

  /**
   * Keeps the caller's list reference rather than a copy, so edits to that list change this topic,
   * its equality and its hash.
   */
  public TopicDTO partitions(List<@Valid PartitionDTO> partitions) {
    this.partitions = partitions;
    return this;
  }

  public TopicDTO addPartitionsItem(PartitionDTO partitionsItem) {
    // Creates the list on first use, so partitions can be appended one at a time without a prior
    // setter call.
    if (this.partitions == null) {
      this.partitions = new ArrayList<>();
    }
    // When a list was supplied earlier, the item is appended to that same caller-owned list, and
    // an unmodifiable list throws UnsupportedOperationException here.
    this.partitions.add(partitionsItem);
    return this;
  }

  @Valid 
  @Schema(name = "partitions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitions")
  public List<@Valid PartitionDTO> getPartitions() {
    return partitions;
  }

  public void setPartitions(List<@Valid PartitionDTO> partitions) {
    this.partitions = partitions;
  }

  /**
   * Two topics are equal only when all thirteen fields match under null-safe Objects.equals and
   * both have exactly this class. Partitions compare in list order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicDTO topic = (TopicDTO) o;
    return Objects.equals(this.name, topic.name) &&
        Objects.equals(this.internal, topic.internal) &&
        Objects.equals(this.partitionCount, topic.partitionCount) &&
        Objects.equals(this.replicationFactor, topic.replicationFactor) &&
        Objects.equals(this.replicas, topic.replicas) &&
        Objects.equals(this.inSyncReplicas, topic.inSyncReplicas) &&
        Objects.equals(this.segmentSize, topic.segmentSize) &&
        Objects.equals(this.segmentCount, topic.segmentCount) &&
        Objects.equals(this.bytesInPerSec, topic.bytesInPerSec) &&
        Objects.equals(this.bytesOutPerSec, topic.bytesOutPerSec) &&
        Objects.equals(this.underReplicatedPartitions, topic.underReplicatedPartitions) &&
        Objects.equals(this.cleanUpPolicy, topic.cleanUpPolicy) &&
        Objects.equals(this.partitions, topic.partitions);
  }

  /**
   * Hashes the same fields that equals compares, which keeps equal topics in the same hash bucket.
   * Changing any field afterwards changes the hash, so a topic held in a hash set must stay
   * unmodified.
   */
  @Override
  public int hashCode() {
    return Objects.hash(name, internal, partitionCount, replicationFactor, replicas, inSyncReplicas, segmentSize, segmentCount, bytesInPerSec, bytesOutPerSec, underReplicatedPartitions, cleanUpPolicy, partitions);
  }

  @Override
  public java.lang.String toString() {
    // Produces a multi-line dump, one field per line. Nested policy and partition objects pass
    // through toIndentedString so their lines nest under their label.
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    internal: ").append(toIndentedString(internal)).append("\n");
    sb.append("    partitionCount: ").append(toIndentedString(partitionCount)).append("\n");
    sb.append("    replicationFactor: ").append(toIndentedString(replicationFactor)).append("\n");
    sb.append("    replicas: ").append(toIndentedString(replicas)).append("\n");
    sb.append("    inSyncReplicas: ").append(toIndentedString(inSyncReplicas)).append("\n");
    sb.append("    segmentSize: ").append(toIndentedString(segmentSize)).append("\n");
    sb.append("    segmentCount: ").append(toIndentedString(segmentCount)).append("\n");
    sb.append("    bytesInPerSec: ").append(toIndentedString(bytesInPerSec)).append("\n");
    sb.append("    bytesOutPerSec: ").append(toIndentedString(bytesOutPerSec)).append("\n");
    sb.append("    underReplicatedPartitions: ").append(toIndentedString(underReplicatedPartitions)).append("\n");
    sb.append("    cleanUpPolicy: ").append(toIndentedString(cleanUpPolicy)).append("\n");
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the word null instead of failing.
    if (o == null) {
      return "null";
    }
    // Every line break inside a nested value gains four spaces, so a two-line nested dump gets its
    // second line moved one level deeper under its field.
    return o.toString().replace("\n", "\n    ");
  }

}
