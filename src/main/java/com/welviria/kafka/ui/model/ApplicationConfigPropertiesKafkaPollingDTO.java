/*
 * Holds three optional Kafka polling settings as nullable Integers, read and written by Jackson
 * under the same JSON names and marked not required in the OpenAPI schema. Each setting has a
 * fluent method that sets the field and returns this, plus a plain getter and setter. equals and
 * hashCode compare all three fields by value, with null matching null. toString prints one field
 * per line.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@JsonTypeName("ApplicationConfig_properties_kafka_polling")
public class ApplicationConfigPropertiesKafkaPollingDTO {

  /**
   * Has no default value, so a setting that is never set stays null, and equals, hashCode and
   * toString treat that null as an ordinary value.
   */
  private Integer pollTimeoutMs;
  private Integer maxPageSize;

  private Integer defaultPageSize;

  /**
   * Mutates and returns this same instance rather than a copy, so new
   * ApplicationConfigPropertiesKafkaPollingDTO().pollTimeoutMs(500).maxPageSize(100) yields one
   * object holding both values.
   */
  public ApplicationConfigPropertiesKafkaPollingDTO pollTimeoutMs(Integer pollTimeoutMs) {
    this.pollTimeoutMs = pollTimeoutMs;
    return this;
  }

  @Schema(name = "pollTimeoutMs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("pollTimeoutMs")
  public Integer getPollTimeoutMs() {
    return pollTimeoutMs;
  }

  public void setPollTimeoutMs(Integer pollTimeoutMs) {
    this.pollTimeoutMs = pollTimeoutMs;
  }

  public ApplicationConfigPropertiesKafkaPollingDTO maxPageSize(Integer maxPageSize) {
    this.maxPageSize = maxPageSize;
    return this;
  }

  @Schema(name = "maxPageSize", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("maxPageSize")
  public Integer getMaxPageSize() {
    return maxPageSize;
  }

  public void setMaxPageSize(Integer maxPageSize) {
    this.maxPageSize = maxPageSize;
  }

  public ApplicationConfigPropertiesKafkaPollingDTO defaultPageSize(Integer defaultPageSize) {
    this.defaultPageSize = defaultPageSize;
    return this;
  }

  @Schema(name = "defaultPageSize", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("defaultPageSize")
  public Integer getDefaultPageSize() {
    return defaultPageSize;
  }

  public void setDefaultPageSize(Integer defaultPageSize) {
    this.defaultPageSize = defaultPageSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check, rather than instanceof, means an instance of a subclass is never equal
    // to an instance of this class, even when all three fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ApplicationConfigPropertiesKafkaPollingDTO applicationConfigPropertiesKafkaPolling = (ApplicationConfigPropertiesKafkaPollingDTO) o;
    return Objects.equals(this.pollTimeoutMs, applicationConfigPropertiesKafkaPolling.pollTimeoutMs) &&
        Objects.equals(this.maxPageSize, applicationConfigPropertiesKafkaPolling.maxPageSize) &&
        Objects.equals(this.defaultPageSize, applicationConfigPropertiesKafkaPolling.defaultPageSize);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hashes. A new
    // field must be added to both methods.
    return Objects.hash(pollTimeoutMs, maxPageSize, defaultPageSize);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ApplicationConfigPropertiesKafkaPollingDTO {\n");
    
    sb.append("    pollTimeoutMs: ").append(toIndentedString(pollTimeoutMs)).append("\n");
    sb.append("    maxPageSize: ").append(toIndentedString(maxPageSize)).append("\n");
    sb.append("    defaultPageSize: ").append(toIndentedString(defaultPageSize)).append("\n");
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
    // Indents every line after the first by four spaces, so a multi-line value such as "a\nb"
    // prints as "a\n    b" under its label. The Integer fields here contain no newlines and print
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
