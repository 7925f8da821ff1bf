/*
 * Describes one topic partition for JSON output or input: its number, its leader, its replicas and
 * two offsets. Jackson maps the fields through the annotated getters and the setters. Bean
 * Validation requires partition, offsetMax and offsetMin, while leader and replicas may stay null.
 * The three-argument constructor fills exactly the required fields, and the fluent methods and
 * setters change any field without checks.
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

@JsonTypeName("Partition")
public class PartitionDTO {

  private Integer partition;

  private Integer leader;

  @Valid
  private List<@Valid ReplicaDTO> replicas;

  private Long offsetMax;

  private Long offsetMin;

  /**
   * Default constructor
   * @deprecated Use {@link PartitionDTO#PartitionDTO(Integer, Long, Long)}.
   */
  @Deprecated
  public PartitionDTO() {
    // Leaves all five fields null, so the three @NotNull checks fail until partition, offsetMax
    // and offsetMin are set.
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public PartitionDTO(Integer partition, Long offsetMax, Long offsetMin) {
    // Argument order is partition, offsetMax, offsetMin, so new PartitionDTO(3, 100L, 40L) sets
    // offsetMax to 100 and offsetMin to 40; leader and replicas stay null.
    this.partition = partition;
    this.offsetMax = offsetMax;
    this.offsetMin = offsetMin;
  }

  public PartitionDTO partition(Integer partition) {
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

  public PartitionDTO leader(Integer leader) {
    this.leader = leader;
    return this;
  }

  /**
   * Get leader
   * @return leader
  */
  
  @Schema(name = "leader", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("leader")
  public Integer getLeader() {
    return leader;
  }

  public void setLeader(Integer leader) {
    this.leader = leader;
  }

  public PartitionDTO replicas(List<@Valid ReplicaDTO> replicas) {
    this.replicas = replicas;
    return this;
  }

  public PartitionDTO addReplicasItem(ReplicaDTO replicasItem) {
    // Creates the list lazily, so two replicas added this way to a fresh object give a two-element
    // list in call order.
    if (this.replicas == null) {
      this.replicas = new ArrayList<>();
    }
    // Appends to the held list, which may be the caller's own list from replicas or setReplicas,
    // so that list is changed in place.
    this.replicas.add(replicasItem);
    return this;
  }

  /**
   * Get replicas
   * @return replicas
  */
  @Valid 
  @Schema(name = "replicas", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("replicas")
  public List<@Valid ReplicaDTO> getReplicas() {
    return replicas;
  }

  public void setReplicas(List<@Valid ReplicaDTO> replicas) {
    this.replicas = replicas;
  }

  public PartitionDTO offsetMax(Long offsetMax) {
    this.offsetMax = offsetMax;
    return this;
  }

  /**
   * Get offsetMax
   * @return offsetMax
  */
  @NotNull 
  @Schema(name = "offsetMax", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("offsetMax")
  public Long getOffsetMax() {
    return offsetMax;
  }

  public void setOffsetMax(Long offsetMax) {
    this.offsetMax = offsetMax;
  }

  public PartitionDTO offsetMin(Long offsetMin) {
    this.offsetMin = offsetMin;
    return this;
  }

  /**
   * Get offsetMin
   * @return offsetMin
  */
  @NotNull 
  @Schema(name = "offsetMin", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("offsetMin")
  public Long getOffsetMin() {
    return offsetMin;
  }

  public void setOffsetMin(Long offsetMin) {
    this.offsetMin = offsetMin;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The local named partition is the other DTO, so partition.partition reads that object's field
    // while this.partition reads this one's.
    PartitionDTO partition = (PartitionDTO) o;
    // Two nulls compare equal, and replica lists compare in order, so the same replicas listed in
    // a different order make two partitions unequal.
    return Objects.equals(this.partition, partition.partition) &&
        Objects.equals(this.leader, partition.leader) &&
        Objects.equals(this.replicas, partition.replicas) &&
        Objects.equals(this.offsetMax, partition.offsetMax) &&
        Objects.equals(this.offsetMin, partition.offsetMin);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal partitions always get equal hash codes.
    return Objects.hash(partition, leader, replicas, offsetMax, offsetMin);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PartitionDTO {\n");
    sb.append("    partition: ").append(toIndentedString(partition)).append("\n");
    sb.append("    leader: ").append(toIndentedString(leader)).append("\n");
    sb.append("    replicas: ").append(toIndentedString(replicas)).append("\n");
    sb.append("    offsetMax: ").append(toIndentedString(offsetMax)).append("\n");
    sb.append("    offsetMin: ").append(toIndentedString(offsetMin)).append("\n");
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
    // If a field's text spans several lines, each later line gets four extra spaces so it stays
    // under that field's entry.
    return o.toString().replace("\n", "\n    ");
  }
}
