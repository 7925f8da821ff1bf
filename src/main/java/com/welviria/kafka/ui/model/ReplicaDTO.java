/*
 * Describes one replica of a partition: the id of the broker that holds it and two flags. Only
 * broker is required. leader and inSync are Boolean wrappers that may be null, which is not the
 * same as false. Fluent setters return this, and equals, hashCode and toString cover all three
 * fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * One replica of a partition.
 */
@JsonTypeName("Replica")
public class ReplicaDTO {

  /**
   * Required; an Integer that stays null until set, and validation rejects that null only when it
   * runs.
   */
  private Integer broker;

  /**
   * A Boolean wrapper where null means not set. Unboxing it into a boolean while null throws
   * NullPointerException.
   */
  private Boolean leader;

  /**
   * Nullable like leader, so an unset value must not be read as false.
   */
  private Boolean inSync;

  public ReplicaDTO broker(Integer broker) {
    this.broker = broker;
    return this;
  }

  /**
   * Get broker
   * @return broker
  */
  @NotNull 
  @Schema(name = "broker", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("broker")
  public Integer getBroker() {
    return broker;
  }

  public void setBroker(Integer broker) {
    this.broker = broker;
  }

  public ReplicaDTO leader(Boolean leader) {
    this.leader = leader;
    return this;
  }

  /**
   * Get leader
   * @return leader
  */
  @Schema(name = "leader", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("leader")
  public Boolean getLeader() {
    return leader;
  }

  public void setLeader(Boolean leader) {
    this.leader = leader;
  }

  public ReplicaDTO inSync(Boolean inSync) {
    this.inSync = inSync;
    return this;
  }

  /**
   * Get inSync
   * @return inSync
  */
  @Schema(name = "inSync", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("inSync")
  public Boolean getInSync() {
    return inSync;
  }

  public void setInSync(Boolean inSync) {
    this.inSync = inSync;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison, so subclasses never equal this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReplicaDTO replica = (ReplicaDTO) o;
    // Objects.equals tells null from false, so leader=null and leader=false make two replicas
    // differ.
    return Objects.equals(this.broker, replica.broker) &&
        Objects.equals(this.leader, replica.leader) &&
        Objects.equals(this.inSync, replica.inSync);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping hash codes equal for equal
    // replicas.
    return Objects.hash(broker, leader, inSync);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // A multi-line dump with one field per line. Unset flags show as null.
    sb.append("class ReplicaDTO {\n");
    sb.append("    broker: ").append(toIndentedString(broker)).append("\n");
    sb.append("    leader: ").append(toIndentedString(leader)).append("\n");
    sb.append("    inSync: ").append(toIndentedString(inSync)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as the text null; other values get four spaces after each newline.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
