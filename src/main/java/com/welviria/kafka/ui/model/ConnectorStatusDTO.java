/*
 * Holds a required state string plus an optional worker id and trace, each a JSON property with a
 * fluent method returning this and a setter. equals, hashCode and toString use all three fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * The state of a connector or of one of its tasks, as Kafka Connect reports it.
 */
@JsonTypeName("ConnectorStatus")
public class ConnectorStatusDTO {

  private String state;

  /**
   * Optional; stays null when absent, and toString then shows it as "null".
   */
  private String workerId;

  /**
   * The trace text can span many lines, which toString indents line by line.
   */
  private String trace;

  public ConnectorStatusDTO state(String state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
  */
  @NotNull 
  @Schema(name = "state", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("state")
  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public ConnectorStatusDTO workerId(String workerId) {
    this.workerId = workerId;
    return this;
  }

  /**
   * Get workerId
   * @return workerId
  */
  @Schema(name = "workerId", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("workerId")
  public String getWorkerId() {
    return workerId;
  }

  public void setWorkerId(String workerId) {
    this.workerId = workerId;
  }

  public ConnectorStatusDTO trace(String trace) {
    this.trace = trace;
    return this;
  }

  /**
   * Get trace
   * @return trace
  */
  @Schema(name = "trace", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("trace")
  public String getTrace() {
    return trace;
  }

  public void setTrace(String trace) {
    this.trace = trace;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectorStatusDTO connectorStatus = (ConnectorStatusDTO) o;
    // All three fields must match for equality, with null matching null, so two statuses differing
    // only in trace are unequal.
    return Objects.equals(this.state, connectorStatus.state) &&
        Objects.equals(this.workerId, connectorStatus.workerId) &&
        Objects.equals(this.trace, connectorStatus.trace);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals, keeping hash and equality consistent.
    return Objects.hash(state, workerId, trace);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectorStatusDTO {\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    workerId: ").append(toIndentedString(workerId)).append("\n");
    // For example, a trace of "x\ny" prints as "    trace: x" followed by a line "    y".
    sb.append("    trace: ").append(toIndentedString(trace)).append("\n");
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
