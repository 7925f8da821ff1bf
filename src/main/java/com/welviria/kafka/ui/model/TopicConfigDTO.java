/*
 * Describes one config entry of a topic: its name, current and default values, a source label and
 * two Boolean flags, serialised under the same property names. Only the name is marked @NotNull
 * and required; every other field may be null, so the two flags really hold three states. Fields
 * are set through fluent methods that return this or through plain setters. equals and hashCode
 * use all six fields, and toString prints each of them.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * One config entry of a topic.
 */
@JsonTypeName("TopicConfig")
public class TopicConfigDTO {

  /**
   * The only required field, enforced by a validator and not by the setter.
   */
  private String name;

  /**
   * Stored as a String whatever the kind of value, so numbers and lists arrive as text; null is
   * allowed.
   */
  private String value;

  /**
   * Held separately from value, so a caller can compare the two strings to see whether the entry
   * differs from its default.
   */
  private String defaultValue;

  private String source;

  /**
   * Boxed Boolean: true, false and null (not given) are three distinct states, and code that
   * unboxes it must handle null.
   */
  private Boolean isSensitive;

  /**
   * Also a boxed Boolean, so a null here must not be read as false without a check.
   */
  private Boolean isReadOnly;

  public TopicConfigDTO name(String name) {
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
   * The fluent method for the value field; getValue and setValue are its accessor pair.
   */
  public TopicConfigDTO value(String value) {
    this.value = value;
    return this;
  }

  /**
   * Get value
   * @return value
  */
  @Schema(name = "value", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("value")
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public TopicConfigDTO defaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
    return this;
  }

  /**
   * Get defaultValue
   * @return defaultValue
  */
  @Schema(name = "defaultValue", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("defaultValue")
  public String getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  public TopicConfigDTO source(String source) {
    this.source = source;
    return this;
  }

  /**
   * Get source
   * @return source
  */
  @Schema(name = "source", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("source")
  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public TopicConfigDTO isSensitive(Boolean isSensitive) {
    this.isSensitive = isSensitive;
    return this;
  }

  /**
   * Get isSensitive
   * @return isSensitive
  */
  @Schema(name = "isSensitive", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("isSensitive")
  public Boolean getIsSensitive() {
    return isSensitive;
  }

  public void setIsSensitive(Boolean isSensitive) {
    this.isSensitive = isSensitive;
  }

  public TopicConfigDTO isReadOnly(Boolean isReadOnly) {
    this.isReadOnly = isReadOnly;
    return this;
  }

  /**
   * Get isReadOnly
   * @return isReadOnly
  */
  @Schema(name = "isReadOnly", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("isReadOnly")
  public Boolean getIsReadOnly() {
    return isReadOnly;
  }

  public void setIsReadOnly(Boolean isReadOnly) {
    this.isReadOnly = isReadOnly;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicConfigDTO topicConfig = (TopicConfigDTO) o;
    // All six fields must match, so the same config name with a different source or flag is a
    // different entry.
    return Objects.equals(this.name, topicConfig.name) &&
        Objects.equals(this.value, topicConfig.value) &&
        Objects.equals(this.defaultValue, topicConfig.defaultValue) &&
        Objects.equals(this.source, topicConfig.source) &&
        Objects.equals(this.isSensitive, topicConfig.isSensitive) &&
        Objects.equals(this.isReadOnly, topicConfig.isReadOnly);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals, so equal entries always share a hash.
    return Objects.hash(name, value, defaultValue, source, isSensitive, isReadOnly);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicConfigDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    defaultValue: ").append(toIndentedString(defaultValue)).append("\n");
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
    // Null flags print as the word null, so an unset flag can be told apart from false in the
    // output.
    sb.append("    isSensitive: ").append(toIndentedString(isSensitive)).append("\n");
    sb.append("    isReadOnly: ").append(toIndentedString(isReadOnly)).append("\n");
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
