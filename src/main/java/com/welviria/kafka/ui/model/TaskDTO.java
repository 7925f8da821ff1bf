/*
 * Describes one task of a connector by its TaskIdDTO, its ConnectorStatusDTO and a free-form
 * config map, each mapped to a JSON property of the same name. The config map starts out as an
 * empty HashMap, so a new instance reports an empty map rather than null. putConfigItem adds one
 * entry at a time and rebuilds the map if it was set to null. equals, hashCode and toString cover
 * all three fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One task of a connector.
 */
@JsonTypeName("Task")
public class TaskDTO {

  private TaskIdDTO id;

  private ConnectorStatusDTO status;

  /**
   * Starts as an empty map, so getConfig returns an empty map until something is added; only
   * setConfig(null) or config(null) makes it null.
   */
  @Valid
  private Map<String, Object> config = new HashMap<>();

  public TaskDTO id(TaskIdDTO id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
  */
  @Valid 
  @Schema(name = "id", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("id")
  public TaskIdDTO getId() {
    return id;
  }

  public void setId(TaskIdDTO id) {
    this.id = id;
  }

  public TaskDTO status(ConnectorStatusDTO status) {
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

  /**
   * Replaces the whole map with the caller's reference; entries added earlier through
   * putConfigItem are dropped.
   */
  public TaskDTO config(Map<String, Object> config) {
    this.config = config;
    return this;
  }

  /**
   * Recreates the map if it was set to null, then puts the entry; an existing key is overwritten,
   * e.g. adding "tasks.max" twice keeps the last value.
   */
  public TaskDTO putConfigItem(String key, Object configItem) {
    if (this.config == null) {
      this.config = new HashMap<>();
    }
    this.config.put(key, configItem);
    return this;
  }

  /**
   * Get config
   * @return config
  */
  @Valid 
  @Schema(name = "config", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("config")
  public Map<String, Object> getConfig() {
    return config;
  }

  public void setConfig(Map<String, Object> config) {
    this.config = config;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TaskDTO task = (TaskDTO) o;
    // Compares the nested id and status with their own equals and the maps entry by entry; an
    // empty map and a null map are not equal.
    return Objects.equals(this.id, task.id) &&
        Objects.equals(this.status, task.status) &&
        Objects.equals(this.config, task.config);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, status, config);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaskDTO {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    // The map prints with its own toString on one line, and any newline inside a value is indented
    // by four spaces.
    sb.append("    config: ").append(toIndentedString(config)).append("\n");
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
