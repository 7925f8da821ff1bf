/*
 * Carries a topic's config changes as a map from config name to value, read from and written to
 * JSON under "configs" by Jackson. The map starts empty, the fluent configs and putConfigsItem
 * methods return this so calls chain, and equals, hashCode and toString all go by that one map.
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
 * Request body for changing a topic's configs.
 */
@JsonTypeName("TopicUpdate")
public class TopicUpdateDTO {

  @Valid
  private Map<String, String> configs = new HashMap<>();

  /**
   * Stores the caller's map itself, so later changes the caller makes to that map show up here.
   */
  public TopicUpdateDTO configs(Map<String, String> configs) {
    this.configs = configs;
    return this;
  }

  /**
   * Recreates the map if a setter left it null, so adding never fails on null; a repeated key
   * overwrites the earlier value.
   */
  public TopicUpdateDTO putConfigsItem(String key, String configsItem) {
    if (this.configs == null) {
      this.configs = new HashMap<>();
    }
    this.configs.put(key, configsItem);
    return this;
  }

  /**
   * Get configs
   * @return configs
  */
  @NotNull @Valid 
  @Schema(name = "configs", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("configs")
  public Map<String, String> getConfigs() {
    return configs;
  }

  public void setConfigs(Map<String, String> configs) {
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
    TopicUpdateDTO topicUpdate = (TopicUpdateDTO) o;
    return Objects.equals(this.configs, topicUpdate.configs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(configs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicUpdateDTO {\n");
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
    // Indents every line after the first by four spaces so a multi-line value stays under
    // "configs:" in the printed form.
    return o.toString().replace("\n", "\n    ");
  }
}
