/*
 * Holds a task list, a type, a status and a connect string, which Jackson maps to JSON under the
 * type name "Connector_allOf". Type, status and connect carry @NotNull and Include.ALWAYS, so bean
 * validation rejects a null in any of them and serialization writes their keys even when null.
 * Tasks is @Nullable. Fluent methods assign and return this, and equals, hashCode and toString
 * cover all four fields.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ConnectorAllOf
 */
@JsonPropertyOrder({
  ConnectorAllOf.JSON_PROPERTY_TASKS,
  ConnectorAllOf.JSON_PROPERTY_TYPE,
  ConnectorAllOf.JSON_PROPERTY_STATUS,
  ConnectorAllOf.JSON_PROPERTY_CONNECT
})
@JsonTypeName("Connector_allOf")
public class ConnectorAllOf {
  public static final String JSON_PROPERTY_TASKS = "tasks";
  // Starts null, so getTasks returns null until tasks or addTasksItem sets a list.
  private List<TaskId> tasks;

  public static final String JSON_PROPERTY_TYPE = "type";
  private ConnectorType type;

  public static final String JSON_PROPERTY_STATUS = "status";
  private ConnectorStatus status;

  public static final String JSON_PROPERTY_CONNECT = "connect";
  private String connect;


  public ConnectorAllOf tasks(List<TaskId> tasks) {
    this.tasks = tasks;
    return this;
  }

  // The first call on a fresh instance creates an ArrayList holding just that task; each later
  // call appends, keeping insertion order and any duplicates.
  public ConnectorAllOf addTasksItem(TaskId tasksItem) {
    if (this.tasks == null) {
      this.tasks = new ArrayList<>();
    }
    this.tasks.add(tasksItem);
    return this;
  }

   /**
   * Get tasks
   * @return tasks
  */
  @Nullable @Valid 
  @JsonProperty(JSON_PROPERTY_TASKS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<TaskId> getTasks() {
    return tasks;
  }


  @JsonProperty(JSON_PROPERTY_TASKS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTasks(List<TaskId> tasks) {
    this.tasks = tasks;
  }


  public ConnectorAllOf type(ConnectorType type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  */
  @Nonnull @NotNull @Valid 
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public ConnectorType getType() {
    // @Valid cascades bean validation into the type value. The setter performs no check, so a null
    // type only surfaces as an error when validation runs.
    return type;
  }


  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setType(ConnectorType type) {
    this.type = type;
  }


  public ConnectorAllOf status(ConnectorStatus status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  */
  @Nonnull @NotNull @Valid 
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public ConnectorStatus getStatus() {
    return status;
  }


  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setStatus(ConnectorStatus status) {
    this.status = status;
  }


  public ConnectorAllOf connect(String connect) {
    this.connect = connect;
    return this;
  }

   /**
   * Kafka Connect name
   * @return connect
  */
  @Nonnull @NotNull 
  @JsonProperty(JSON_PROPERTY_CONNECT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getConnect() {
    // Only @NotNull applies here, and an empty string passes it, since that constraint checks for
    // null alone.
    return connect;
  }


  @JsonProperty(JSON_PROPERTY_CONNECT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setConnect(String connect) {
    this.connect = connect;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectorAllOf connectorAllOf = (ConnectorAllOf) o;
    // Tasks are compared with List.equals, so order matters and a null list differs from an empty
    // one. Type and status compare through their own equals.
    return Objects.equals(this.tasks, connectorAllOf.tasks) &&
        Objects.equals(this.type, connectorAllOf.type) &&
        Objects.equals(this.status, connectorAllOf.status) &&
        Objects.equals(this.connect, connectorAllOf.connect);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tasks, type, status, connect);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectorAllOf {\n");
    sb.append("    tasks: ").append(toIndentedString(tasks)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    connect: ").append(toIndentedString(connect)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
