/*
 * Holds, for JSON mapping, a list of task ids plus a type, a status and a connect string. The last
 * three are required by both the @NotNull checks and the schema. The three-argument constructor
 * fills those required fields and leaves tasks null until tasks or addTasksItem supplies a list.
 * Access follows the chained-method and setter pattern, and equals, hashCode and toString cover
 * all four fields.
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
 * The id Connector_allOf applies only when type information is written or read.
 */
@JsonTypeName("Connector_allOf")
public class ConnectorAllOfDTO {

  @Valid
  private List<@Valid TaskIdDTO> tasks;

  private ConnectorTypeDTO type;

  private ConnectorStatusDTO status;

  private String connect;

  /**
   * Default constructor
   * @deprecated Use {@link ConnectorAllOfDTO#ConnectorAllOfDTO(ConnectorTypeDTO, ConnectorStatusDTO, String)}
   */
  @Deprecated
  public ConnectorAllOfDTO() {
    // Sets nothing, so type, status and connect stay null and fail @NotNull validation until all
    // three are assigned.
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public ConnectorAllOfDTO(ConnectorTypeDTO type, ConnectorStatusDTO status, String connect) {
    // Stores the arguments as given, without null checks; the @NotNull rules take effect only when
    // Bean Validation runs on the object.
    this.type = type;
    this.status = status;
    this.connect = connect;
  }

  public ConnectorAllOfDTO tasks(List<@Valid TaskIdDTO> tasks) {
    this.tasks = tasks;
    return this;
  }

  /**
   * Creates the list lazily, so tasks is null, not empty, until the first add. If a list was set
   * through tasks or setTasks, the item goes into that same caller-owned list.
   */
  public ConnectorAllOfDTO addTasksItem(TaskIdDTO tasksItem) {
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
  @Valid 
  @Schema(name = "tasks", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("tasks")
  public List<@Valid TaskIdDTO> getTasks() {
    return tasks;
  }

  public void setTasks(List<@Valid TaskIdDTO> tasks) {
    this.tasks = tasks;
  }

  public ConnectorAllOfDTO type(ConnectorTypeDTO type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
  */
  @NotNull @Valid 
  @Schema(name = "type", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("type")
  public ConnectorTypeDTO getType() {
    return type;
  }

  public void setType(ConnectorTypeDTO type) {
    this.type = type;
  }

  public ConnectorAllOfDTO status(ConnectorStatusDTO status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
  */
  @NotNull @Valid 
  @Schema(name = "status", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("status")
  public ConnectorStatusDTO getStatus() {
    return status;
  }

  public void setStatus(ConnectorStatusDTO status) {
    this.status = status;
  }

  public ConnectorAllOfDTO connect(String connect) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectorAllOfDTO connectorAllOf = (ConnectorAllOfDTO) o;
    // Compares tasks by content and element order. The getClass check above keeps a subclass
    // instance from ever being equal to this one.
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
    sb.append("class ConnectorAllOfDTO {\n");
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
