/*
 * Describes a connector plugin by class name, source-or-sink type and version, all optional JSON
 * properties. The fluent methods return this for chaining, and equals, hashCode and toString use
 * all three fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.Objects;

/**
 * A connector plugin that a Kafka Connect has.
 */
@JsonTypeName("ConnectorPlugin")
public class ConnectorPluginDTO {

  /**
   * A plain string; nothing here checks that it names an existing class.
   */
  private String className;

  /**
   * Serialized through ConnectorTypeDTO's lowercase value, so the JSON carries "source" or "sink",
   * and any other string fails deserialization.
   */
  private ConnectorTypeDTO type;

  /**
   * Kept as text and never parsed, so any version format passes through as given.
   */
  private String version;

  public ConnectorPluginDTO className(String className) {
    this.className = className;
    return this;
  }

  /**
   * Get className
   * @return className
  */
  @Schema(name = "className", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("className")
  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public ConnectorPluginDTO type(ConnectorTypeDTO type) {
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

  public ConnectorPluginDTO version(String version) {
    this.version = version;
    return this;
  }

  /**
   * Get version
   * @return version
  */
  @Schema(name = "version", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("version")
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectorPluginDTO connectorPlugin = (ConnectorPluginDTO) o;
    // Equal when all three fields match, with null matching null; type is compared as an enum
    // constant.
    return Objects.equals(this.className, connectorPlugin.className) &&
        Objects.equals(this.type, connectorPlugin.type) &&
        Objects.equals(this.version, connectorPlugin.version);
  }

  @Override
  public int hashCode() {
    return Objects.hash(className, type, version);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectorPluginDTO {\n");
    sb.append("    className: ").append(toIndentedString(className)).append("\n");
    // The type prints as its string value, e.g. "sink", not as the constant name.
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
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
