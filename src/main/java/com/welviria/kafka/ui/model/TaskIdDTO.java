/*
 * Identifies one task by the name of its connector and a task number, both optional and serialised
 * as connector and task. The fluent methods return this for chaining, the setters assign directly,
 * and equals, hashCode and toString all use both fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Names one task of a connector.
 */
@JsonTypeName("TaskId")
public class TaskIdDTO {

  private String connector;

  /**
   * Boxed, so an absent number stays null rather than becoming 0.
   */
  private Integer task;

  public TaskIdDTO connector(String connector) {
    this.connector = connector;
    return this;
  }

  /**
   * Get connector
   * @return connector
  */
  @Schema(name = "connector", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("connector")
  public String getConnector() {
    return connector;
  }

  public void setConnector(String connector) {
    this.connector = connector;
  }

  public TaskIdDTO task(Integer task) {
    this.task = task;
    return this;
  }

  /**
   * Get task
   * @return task
  */
  @Schema(name = "task", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("task")
  public Integer getTask() {
    return task;
  }

  public void setTask(Integer task) {
    this.task = task;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TaskIdDTO taskId = (TaskIdDTO) o;
    // Both the connector name and the task number must match, so task 0 of two different
    // connectors never compares equal.
    return Objects.equals(this.connector, taskId.connector) &&
        Objects.equals(this.task, taskId.task);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields, in the same order, as equals.
    return Objects.hash(connector, task);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaskIdDTO {\n");
    sb.append("    connector: ").append(toIndentedString(connector)).append("\n");
    sb.append("    task: ").append(toIndentedString(task)).append("\n");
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
