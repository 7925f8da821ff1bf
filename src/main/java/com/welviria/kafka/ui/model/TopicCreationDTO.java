/*
 * Request body for creating a topic: a name, a partition count, an optional replication factor and
 * a map of config strings, read from JSON under those property names. name and partitions carry
 * @NotNull and a required schema mark, which take effect only when a validator runs. The configs
 * map starts as an empty HashMap; putConfigsItem adds one entry and rebuilds the map if it was set
 * to null, while configs and setConfigs replace it. equals, hashCode and toString cover all four
 * fields.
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
 * Request body for creating a topic.
 */
@JsonTypeName("TopicCreation")
public class TopicCreationDTO {

  private String name;

  /**
   * Required and boxed; the class places no bound on it, so 0 or a negative count passes
   * validation here.
   */
  private Integer partitions;

  /**
   * Optional, so null means the request names no replication factor; nothing here fills in a
   * default.
   */
  private Integer replicationFactor;

  /**
   * An empty map from the start, so a request without configs yields an empty map, not null.
   */
  @Valid
  private Map<String, String> configs = new HashMap<>();

  public TopicCreationDTO name(String name) {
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

  public TopicCreationDTO partitions(Integer partitions) {
    this.partitions = partitions;
    return this;
  }

  /**
   * Get partitions
   * @return partitions
  */
  @NotNull 
  @Schema(name = "partitions", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("partitions")
  public Integer getPartitions() {
    return partitions;
  }

  public void setPartitions(Integer partitions) {
    this.partitions = partitions;
  }

  public TopicCreationDTO replicationFactor(Integer replicationFactor) {
    this.replicationFactor = replicationFactor;
    return this;
  }

  /**
   * Get replicationFactor
   * @return replicationFactor
  */
  @Schema(name = "replicationFactor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("replicationFactor")
  public Integer getReplicationFactor() {
    return replicationFactor;
  }

  public void setReplicationFactor(Integer replicationFactor) {
    this.replicationFactor = replicationFactor;
  }

  /**
   * Replaces the whole map with the caller's reference, dropping any entries added before.
   */
  public TopicCreationDTO configs(Map<String, String> configs) {
    this.configs = configs;
    return this;
  }

  /**
   * Recreates the map if it is null, then puts the pair; a repeated key keeps only the last value,
   * e.g. "retention.ms" set twice holds the second string.
   */
  public TopicCreationDTO putConfigsItem(String key, String configsItem) {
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
  @Valid 
  @Schema(name = "configs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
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
    TopicCreationDTO topicCreation = (TopicCreationDTO) o;
    // Compares all four fields; an empty configs map and a null one are not equal, so a request
    // passed through setConfigs(null) differs from a fresh one.
    return Objects.equals(this.name, topicCreation.name) &&
        Objects.equals(this.partitions, topicCreation.partitions) &&
        Objects.equals(this.replicationFactor, topicCreation.replicationFactor) &&
        Objects.equals(this.configs, topicCreation.configs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, partitions, replicationFactor, configs);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicCreationDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
    sb.append("    replicationFactor: ").append(toIndentedString(replicationFactor)).append("\n");
    // The map prints with its own toString, with each following line shifted four spaces to sit
    // inside this block.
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
