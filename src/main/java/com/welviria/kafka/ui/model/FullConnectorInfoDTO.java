/*
 * Describes one connector as sent to clients: the Connect instance it runs on, its name, class,
 * type, topics, status and task counts. Each field has a fluent setter that returns this, plus a
 * plain getter and setter whose annotations drive Jackson and bean validation. Only connect and
 * name are required; the other six may be null. type and status are nested objects marked @Valid,
 * so validation also checks inside them. equals, hashCode and toString cover all eight fields.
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

/**
 * A connector of any Kafka Connect of the cluster.
 */
@JsonTypeName("FullConnectorInfo")
public class FullConnectorInfoDTO {

  private String connect;

  private String name;

  private String connectorClass;

  private ConnectorTypeDTO type;

  /**
   * Starts null, not empty. addTopicsItem creates it on first use.
   */
  private List<String> topics;

  private ConnectorStatusDTO status;

  /**
   * Both task counts are stored as given. This class computes no relation between them and checks
   * none.
   */
  private Integer tasksCount;

  private Integer failedTasksCount;

  public FullConnectorInfoDTO connect(String connect) {
    this.connect = connect;
    return this;
  }

  /**
   * Get connect
   * @return connect
  */
  @NotNull 
  @Schema(name = "connect", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("connect")
  public String getConnect() {
    return connect;
  }

  public void setConnect(String connect) {
    this.connect = connect;
  }

  public FullConnectorInfoDTO name(String name) {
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

  public void setName(String name) {
    this.name = name;
  }

  public FullConnectorInfoDTO connectorClass(String connectorClass) {
    this.connectorClass = connectorClass;
    return this;
  }

  /**
   * Get connectorClass
   * @return connectorClass
  */
  @Schema(name = "connectorClass", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("connectorClass")
  public String getConnectorClass() {
    return connectorClass;
  }

  public void setConnectorClass(String connectorClass) {
    this.connectorClass = connectorClass;
  }

  public FullConnectorInfoDTO type(ConnectorTypeDTO type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
  */
  @Valid 
  @Schema(name = "type", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("type")
  public ConnectorTypeDTO getType() {
    return type;
  }

  public void setType(ConnectorTypeDTO type) {
    this.type = type;
  }

  /**
   * Keeps the caller's list reference. A later addTopicsItem appends to that list and throws if it
   * is unmodifiable.
   */
  public FullConnectorInfoDTO topics(List<String> topics) {
    this.topics = topics;
    return this;
  }

  public FullConnectorInfoDTO addTopicsItem(String topicsItem) {
    // Creates the list on first use, so adding "a" then "b" to a fresh instance yields [a, b] in
    // call order. Duplicates are kept because this is a List.
    if (this.topics == null) {
      this.topics = new ArrayList<>();
    }
    this.topics.add(topicsItem);
    return this;
  }

  /**
   * Get topics
   * @return topics
  */
  @Schema(name = "topics", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("topics")
  public List<String> getTopics() {
    return topics;
  }

  public void setTopics(List<String> topics) {
    this.topics = topics;
  }

  public FullConnectorInfoDTO status(ConnectorStatusDTO status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
  */
  @Valid 
  @Schema(name = "status", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("status")
  public ConnectorStatusDTO getStatus() {
    return status;
  }

  public void setStatus(ConnectorStatusDTO status) {
    this.status = status;
  }

  public FullConnectorInfoDTO tasksCount(Integer tasksCount) {
    this.tasksCount = tasksCount;
    return this;
  }

  /**
   * Get tasksCount
   * @return tasksCount
  */
  @Schema(name = "tasksCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("tasksCount")
  public Integer getTasksCount() {
    return tasksCount;
  }

  public void setTasksCount(Integer tasksCount) {
    this.tasksCount = tasksCount;
  }

  public FullConnectorInfoDTO failedTasksCount(Integer failedTasksCount) {
    this.failedTasksCount = failedTasksCount;
    return this;
  }

  /**
   * Get failedTasksCount
   * @return failedTasksCount
  */
  @Schema(name = "failedTasksCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("failedTasksCount")
  public Integer getFailedTasksCount() {
    return failedTasksCount;
  }

  public void setFailedTasksCount(Integer failedTasksCount) {
    this.failedTasksCount = failedTasksCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so subclasses never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FullConnectorInfoDTO fullConnectorInfo = (FullConnectorInfoDTO) o;
    return Objects.equals(this.connect, fullConnectorInfo.connect) &&
        Objects.equals(this.name, fullConnectorInfo.name) &&
        Objects.equals(this.connectorClass, fullConnectorInfo.connectorClass) &&
        Objects.equals(this.type, fullConnectorInfo.type) &&
        Objects.equals(this.topics, fullConnectorInfo.topics) &&
        Objects.equals(this.status, fullConnectorInfo.status) &&
        Objects.equals(this.tasksCount, fullConnectorInfo.tasksCount) &&
        Objects.equals(this.failedTasksCount, fullConnectorInfo.failedTasksCount);
  }

  @Override
  public int hashCode() {
    // Uses the same eight fields as equals, so equal instances hash alike. Mutating a field
    // changes the hash.
    return Objects.hash(connect, name, connectorClass, type, topics, status, tasksCount, failedTasksCount);
  }

  @Override
  public String toString() {
    // A multi-line dump in field order. Nested type and status output is indented through
    // toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class FullConnectorInfoDTO {\n");
    sb.append("    connect: ").append(toIndentedString(connect)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    connectorClass: ").append(toIndentedString(connectorClass)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    topics: ").append(toIndentedString(topics)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    tasksCount: ").append(toIndentedString(tasksCount)).append("\n");
    sb.append("    failedTasksCount: ").append(toIndentedString(failedTasksCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, e.g. "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
