/*
 * Carries a ksql statement and an optional streams-properties map, bound to JSON by Jackson
 * through annotations on the fields rather than the getters. Bean validation requires ksql to be
 * non-null, and @Valid on the map cascades validation into it. Fluent methods return this for
 * chaining, and equality, hashing and toString cover both fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class KsqlCommandDTO {
  @JsonProperty("ksql")
  private String ksql;
  
  @JsonProperty("streamsProperties")
  @Valid
  private Map<String, String> streamsProperties = null;
  
  public KsqlCommandDTO ksql(String ksql) {
    this.ksql = ksql;
    return this;
  }

   /**
   * Get ksql
   * @return ksql
  */
  @ApiModelProperty(required = true, value = "")
  @NotNull
  
  public String getKsql() {
    return ksql;
  }

  public void setKsql(String ksql) {
    this.ksql = ksql;
  }
  
  /**
   * The given map reference is stored directly, so later puts change the caller's map.
   */
  public KsqlCommandDTO streamsProperties(Map<String, String> streamsProperties) {
    this.streamsProperties = streamsProperties;
    return this;
  }

  /**
   * A HashMap is created lazily on the first call, and a duplicate key overwrites its earlier
   * value.
   */
  public KsqlCommandDTO putStreamsPropertiesItem(String key, String streamsPropertiesItem) {
    if (this.streamsProperties == null) {
      this.streamsProperties = new HashMap<>();
    }
    this.streamsProperties.put(key, streamsPropertiesItem);
    return this;
  }

   /**
   * Get streamsProperties
   * @return streamsProperties
  */
  
  @ApiModelProperty(value = "")
  
  public Map<String, String> getStreamsProperties() {
    return streamsProperties;
  }

  public void setStreamsProperties(Map<String, String> streamsProperties) {
    this.streamsProperties = streamsProperties;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because classes are compared exactly, a subclass instance is never equal to a
    // KsqlCommandDTO.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KsqlCommandDTO ksqlCommand = (KsqlCommandDTO) o;
    // A null map and an empty map are treated as different, so both objects must use the same one
    // to match.
    return Objects.equals(this.ksql, ksqlCommand.ksql) &&
        Objects.equals(this.streamsProperties, ksqlCommand.streamsProperties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(ksql, streamsProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class KsqlCommandDTO {\n");
    
    sb.append("    ksql: ").append(toIndentedString(ksql)).append("\n");
    sb.append("    streamsProperties: ").append(toIndentedString(streamsProperties)).append("\n");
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
    // Indents every line after the first by four spaces, turning "x\ny" into "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
