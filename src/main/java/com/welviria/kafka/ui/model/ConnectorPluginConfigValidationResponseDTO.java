/*
 * Holds the result of validating a connector config: a name, an error count, a list of group
 * names, and a list of per-key untyped maps. Every field is optional and starts null. The fluent
 * methods return this for chaining, and the add methods create their list on first use. equals,
 * hashCode and toString derive from all four fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Kafka Connect's validation of a connector config: per config key its name, value and errors.
 */
@JsonTypeName("ConnectorPluginConfigValidationResponse")
public class ConnectorPluginConfigValidationResponseDTO {

  private String name;

  /**
   * Boxed, so a missing count stays null rather than 0; code reading it as an int must check for
   * null first.
   */
  private Integer errorCount;

  private List<String> groups;

  /**
   * Each element is an untyped map with Object values, so no class here constrains what keys or
   * shapes a config entry carries.
   */
  private List<Map<String, Object>> configs;

  public ConnectorPluginConfigValidationResponseDTO name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
  */
  @Schema(name = "name", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ConnectorPluginConfigValidationResponseDTO errorCount(Integer errorCount) {
    this.errorCount = errorCount;
    return this;
  }

  /**
   * Get errorCount
   * @return errorCount
  */
  @Schema(name = "errorCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("errorCount")
  public Integer getErrorCount() {
    return errorCount;
  }

  public void setErrorCount(Integer errorCount) {
    this.errorCount = errorCount;
  }

  /**
   * Keeps the caller's list by reference rather than copying it.
   */
  public ConnectorPluginConfigValidationResponseDTO groups(List<String> groups) {
    this.groups = groups;
    return this;
  }

  /**
   * On a new instance groups is null, so the first call creates an ArrayList. If groups(list) was
   * called first, items are appended to that caller's list instead.
   */
  public ConnectorPluginConfigValidationResponseDTO addGroupsItem(String groupsItem) {
    if (this.groups == null) {
      this.groups = new ArrayList<>();
    }
    this.groups.add(groupsItem);
    return this;
  }

  /**
   * Get groups
   * @return groups
  */
  @Schema(name = "groups", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("groups")
  public List<String> getGroups() {
    return groups;
  }

  public void setGroups(List<String> groups) {
    this.groups = groups;
  }

  public ConnectorPluginConfigValidationResponseDTO configs(List<Map<String, Object>> configs) {
    this.configs = configs;
    return this;
  }

  /**
   * Creates the list lazily in the same way as addGroupsItem; a null configsItem is still added as
   * an element.
   */
  public ConnectorPluginConfigValidationResponseDTO addConfigsItem(Map<String, Object> configsItem) {
    if (this.configs == null) {
      this.configs = new ArrayList<>();
    }
    this.configs.add(configsItem);
    return this;
  }

  /**
   * Get configs
   * @return configs
  */
  @Schema(name = "configs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("configs")
  public List<Map<String, Object>> getConfigs() {
    return configs;
  }

  public void setConfigs(List<Map<String, Object>> configs) {
    this.configs = configs;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectorPluginConfigValidationResponseDTO connectorPluginConfigValidationResponse = (ConnectorPluginConfigValidationResponseDTO) o;
    // Lists compare element by element in order, so the same groups in another order make two
    // responses unequal; a null errorCount equals only another null.
    return Objects.equals(this.name, connectorPluginConfigValidationResponse.name) &&
        Objects.equals(this.errorCount, connectorPluginConfigValidationResponse.errorCount) &&
        Objects.equals(this.groups, connectorPluginConfigValidationResponse.groups) &&
        Objects.equals(this.configs, connectorPluginConfigValidationResponse.configs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, errorCount, groups, configs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectorPluginConfigValidationResponseDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    errorCount: ").append(toIndentedString(errorCount)).append("\n");
    sb.append("    groups: ").append(toIndentedString(groups)).append("\n");
    // Each map prints through its own toString; toIndentedString indents any line breaks inside
    // it.
    sb.append("    configs: ").append(toIndentedString(configs)).append("\n");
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
