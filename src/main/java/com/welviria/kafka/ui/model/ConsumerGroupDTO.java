/*
 * Describes a consumer group for JSON mapping: a required group id, plus optional Integer members
 * and topics values, a simple flag, an assignor name, a state, a coordinator broker and a lag
 * value. It is also the base of a small polymorphic family: when reading JSON, Jackson checks the
 * inherit property and builds ConsumerGroupDetailsDTO when it holds details. The subclass reuses
 * these fields through the plain setters and adds its own. equals, hashCode and toString here
 * cover only the eight fields of this class.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * Ignores inherit for serialization only; allowSetters = true leaves it open to setters on input.
 */
@JsonIgnoreProperties(
  value = "inherit",
  allowSetters = true
)
@JsonTypeInfo(
      use = JsonTypeInfo.Id.NAME, 
      include = JsonTypeInfo.As.PROPERTY,
      property = "inherit",
      visible = true)
@JsonSubTypes({
  // The only registered name: details selects ConsumerGroupDetailsDTO, and no other inherit value
  // has a mapping in this list.
  @JsonSubTypes.Type(value = ConsumerGroupDetailsDTO.class, name = "details"),
})
public class ConsumerGroupDTO {

  // Required field: the getter carries @NotNull and the schema marks it REQUIRED. Every other
  // field may be null.
  private String groupId;

  private Integer members;

  private Integer topics;

  private Boolean simple;

  private String partitionAssignor;

  private ConsumerGroupStateDTO state;

  private BrokerDTO coordinator;

  private Long consumerLag;

  /**
   * Default constructor
   * @deprecated Use {@link ConsumerGroupDTO#ConsumerGroupDTO(String)}
   */
  @Deprecated
  public ConsumerGroupDTO() {
    // Leaves groupId null, which fails the @NotNull check until a value is assigned.
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public ConsumerGroupDTO(String groupId) {
    this.groupId = groupId;
  }

  // Chained setter that assigns and returns this. The subclass overrides each chained setter to
  // return its own type, so a change in behaviour here must be matched in those overrides.
  public ConsumerGroupDTO groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * Get groupId
   * @return groupId
  */
  @NotNull 
  @Schema(name = "groupId", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("groupId")
  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public ConsumerGroupDTO members(Integer members) {
    this.members = members;
    return this;
  }

  /**
   * Get members
   * @return members
  */
  
  @Schema(name = "members", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("members")
  public Integer getMembers() {
    return members;
  }

  public void setMembers(Integer members) {
    this.members = members;
  }

  public ConsumerGroupDTO topics(Integer topics) {
    this.topics = topics;
    return this;
  }

  /**
   * Get topics
   * @return topics
  */
  
  @Schema(name = "topics", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("topics")
  public Integer getTopics() {
    return topics;
  }

  public void setTopics(Integer topics) {
    this.topics = topics;
  }

  public ConsumerGroupDTO simple(Boolean simple) {
    this.simple = simple;
    return this;
  }

  /**
   * Get simple
   * @return simple
  */
  
  @Schema(name = "simple", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("simple")
  public Boolean getSimple() {
    return simple;
  }

  public void setSimple(Boolean simple) {
    this.simple = simple;
  }

  public ConsumerGroupDTO partitionAssignor(String partitionAssignor) {
    this.partitionAssignor = partitionAssignor;
    return this;
  }

  /**
   * Get partitionAssignor
   * @return partitionAssignor
  */
  
  @Schema(name = "partitionAssignor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitionAssignor")
  public String getPartitionAssignor() {
    return partitionAssignor;
  }

  public void setPartitionAssignor(String partitionAssignor) {
    this.partitionAssignor = partitionAssignor;
  }

  public ConsumerGroupDTO state(ConsumerGroupStateDTO state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
  */
  @Valid 
  @Schema(name = "state", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("state")
  public ConsumerGroupStateDTO getState() {
    return state;
  }

  public void setState(ConsumerGroupStateDTO state) {
    this.state = state;
  }

  public ConsumerGroupDTO coordinator(BrokerDTO coordinator) {
    this.coordinator = coordinator;
    return this;
  }

  /**
   * Get coordinator
   * @return coordinator
  */
  @Valid 
  @Schema(name = "coordinator", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("coordinator")
  public BrokerDTO getCoordinator() {
    return coordinator;
  }

  public void setCoordinator(BrokerDTO coordinator) {
    this.coordinator = coordinator;
  }

  public ConsumerGroupDTO consumerLag(Long consumerLag) {
    this.consumerLag = consumerLag;
    return this;
  }

  /**
   * null if consumer group has no offsets committed
   * @return consumerLag
  */
  
  @Schema(name = "consumerLag", description = "null if consumer group has no offsets committed", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("consumerLag")
  public Long getConsumerLag() {
    return consumerLag;
  }

  public void setConsumerLag(Long consumerLag) {
    this.consumerLag = consumerLag;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a ConsumerGroupDTO and a ConsumerGroupDetailsDTO
    // with identical group fields are never equal in either direction.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerGroupDTO consumerGroup = (ConsumerGroupDTO) o;
    return Objects.equals(this.groupId, consumerGroup.groupId) &&
        Objects.equals(this.members, consumerGroup.members) &&
        Objects.equals(this.topics, consumerGroup.topics) &&
        Objects.equals(this.simple, consumerGroup.simple) &&
        Objects.equals(this.partitionAssignor, consumerGroup.partitionAssignor) &&
        Objects.equals(this.state, consumerGroup.state) &&
        Objects.equals(this.coordinator, consumerGroup.coordinator) &&
        Objects.equals(this.consumerLag, consumerGroup.consumerLag);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares; the subclass folds this value into its
    // own hash.
    return Objects.hash(groupId, members, topics, simple, partitionAssignor, state, coordinator, consumerLag);
  }

  @Override
  public String toString() {
    // Writes a header, one indented name: value line per field and a closing brace; the subclass
    // embeds this whole block in its own output.
    StringBuilder sb = new StringBuilder();
    sb.append("class ConsumerGroupDTO {\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    members: ").append(toIndentedString(members)).append("\n");
    sb.append("    topics: ").append(toIndentedString(topics)).append("\n");
    sb.append("    simple: ").append(toIndentedString(simple)).append("\n");
    sb.append("    partitionAssignor: ").append(toIndentedString(partitionAssignor)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    coordinator: ").append(toIndentedString(coordinator)).append("\n");
    sb.append("    consumerLag: ").append(toIndentedString(consumerLag)).append("\n");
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
    // Shifts every line after the first four spaces to the right. For example, a coordinator whose
    // toString is 'A {\n  b\n}' appears as 'A {\n      b\n    }' after its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
