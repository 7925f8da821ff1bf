/*
 * Request body for creating a connector: a required name and a required config map of arbitrary
 * values. Unlike the name, config starts as an empty HashMap, so putConfigItem and getConfig work
 * on a fresh instance without any setup.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Request body for creating a connector.
 */
@JsonTypeName("NewConnector")
public class NewConnectorDTO {

  private String name;

  @Valid
  private Map<String, Object> config = new HashMap<>();

  public NewConnectorDTO name(String name) {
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

  /**
   * Replaces the whole map with the caller's reference, dropping any items already put.
   */
  public NewConnectorDTO config(Map<String, Object> config) {
    this.config = config;
    return this;
  }

  public NewConnectorDTO putConfigItem(String key, Object configItem) {
    // Covers a map that was set to null. A new map is made so the put still succeeds.
    if (this.config == null) {
      this.config = new HashMap<>();
    }
    // A repeated key overwrites its earlier value, e.g. putting "k" with 1 and then with 2 keeps
    // 2.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewConnectorDTO newConnector = (NewConnectorDTO) o;
    // Map equality ignores insertion order and compares entries by key and value.
    return Objects.equals(this.name, newConnector.name) &&
        Objects.equals(this.config, newConnector.config);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, config);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NewConnectorDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
