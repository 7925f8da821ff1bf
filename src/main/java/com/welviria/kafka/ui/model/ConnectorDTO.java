/*
 * Models a connector with a required name and config map, plus optional tasks, type, status and
 * the name of its connect. Each field has a fluent method returning this and a plain setter. The
 * two collections also have putConfigItem and addTasksItem, which create the collection when it is
 * null. equals, hashCode and toString cover all six fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A connector as a whole: its name and config with the fields of ConnectorAllOfDTO.
 */
@JsonTypeName("Connector")
public class ConnectorDTO {

  private String name;

  @Valid
  private Map<String, Object> config = new HashMap<>();

  @Valid
  private List<@Valid TaskIdDTO> tasks;

  private ConnectorTypeDTO type;

  private ConnectorStatusDTO status;

  private String connect;

  public ConnectorDTO name(String name) {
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

  public ConnectorDTO config(Map<String, Object> config) {
    // Stores the caller's map itself, not a copy, so later putConfigItem calls write into that
    // same map.
    this.config = config;
    return this;
  }

  public ConnectorDTO putConfigItem(String key, Object configItem) {
    // This branch runs only after config(null) or setConfig(null), because the field starts as an
    // empty map.
    if (this.config == null) {
      this.config = new HashMap<>();
    }
    // A key put twice keeps only the last value.
    this.config.put(key, configItem);
    return this;
  }

  /**
   * Get config
   * @return config
  */
  @NotNull @Valid 
  @Schema(name = "config", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("config")
  public Map<String, Object> getConfig() {
    return config;
  }

  public void setConfig(Map<String, Object> config) {
    this.config = config;
  }

  public ConnectorDTO tasks(List<@Valid TaskIdDTO> tasks) {
    // Stores the caller's list by reference, so addTasksItem afterwards appends to the caller's
    // list.
    this.tasks = tasks;
    return this;
  }

  public ConnectorDTO addTasksItem(TaskIdDTO tasksItem) {
    // The first call on a new DTO creates the list. For example, two addTasksItem calls leave a
    // list of two tasks in call order.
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

  public ConnectorDTO type(ConnectorTypeDTO type) {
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

  public ConnectorDTO status(ConnectorStatusDTO status) {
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

  public ConnectorDTO connect(String connect) {
    this.connect = connect;
    return this;
  }

  /**
   * Get connect
   * @return connect
  */
  @Schema(name = "connect", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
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
    ConnectorDTO connector = (ConnectorDTO) o;
    // Config is compared as maps, where order does not matter, and tasks as lists, where it does.
    // The same tasks in another order make two connectors unequal.
    return Objects.equals(this.name, connector.name) &&
        Objects.equals(this.config, connector.config) &&
        Objects.equals(this.tasks, connector.tasks) &&
        Objects.equals(this.type, connector.type) &&
        Objects.equals(this.status, connector.status) &&
        Objects.equals(this.connect, connector.connect);
  }

  @Override
  public int hashCode() {
    // Built from the same six fields as equals. A mutated config or tasks collection changes the
    // hash, which matters if an instance is kept in a hash set.
    return Objects.hash(name, config, tasks, type, status, connect);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectorDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    config: ").append(toIndentedString(config)).append("\n");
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
    // Each multi-line value, such as a config map whose entries contain newlines, has every line
    // after the first indented by four spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
