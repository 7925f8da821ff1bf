/*
 * Holds a ksql statement and an optional map of streams properties as a JSON model, with fluent
 * methods that return this for chaining alongside plain getters and setters. Jackson writes "ksql"
 * first and then "streamsProperties". ksql is written even when null, while streamsProperties
 * follows the mapper's default inclusion. Equality, hashing and toString all cover both fields.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

@JsonPropertyOrder({
  KsqlCommand.JSON_PROPERTY_KSQL,
  KsqlCommand.JSON_PROPERTY_STREAMS_PROPERTIES
})

public class KsqlCommand {
  public static final String JSON_PROPERTY_KSQL = "ksql";
  private String ksql;

  public static final String JSON_PROPERTY_STREAMS_PROPERTIES = "streamsProperties";
  // This stays null until a map is assigned or putStreamsPropertiesItem is first called, so
  // callers of getStreamsProperties must handle null.
  private Map<String, String> streamsProperties = null;


  public KsqlCommand ksql(String ksql) {
    this.ksql = ksql;
    return this;
  }

   /**
   * Get ksql
   * @return ksql
  **/
  @NotNull
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_KSQL)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getKsql() {
    return ksql;
  }

  public void setKsql(String ksql) {
    this.ksql = ksql;
  }


  // The passed map itself is kept, not a copy, so later putStreamsPropertiesItem calls write into
  // the caller's map.
  public KsqlCommand streamsProperties(Map<String, String> streamsProperties) {
    this.streamsProperties = streamsProperties;
    return this;
  }

  // A HashMap is created lazily on the first call. A repeated key replaces the earlier value:
  // put("a","1") then put("a","2") leaves {a=2}.
  public KsqlCommand putStreamsPropertiesItem(String key, String streamsPropertiesItem) {
    if (this.streamsProperties == null) {
      this.streamsProperties = new HashMap<>();
    }
    this.streamsProperties.put(key, streamsPropertiesItem);
    return this;
  }

   /**
   * Get streamsProperties
   * @return streamsProperties
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STREAMS_PROPERTIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
    // Comparing classes instead of using instanceof means a subclass instance never equals a plain
    // KsqlCommand.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KsqlCommand ksqlCommand = (KsqlCommand) o;
    // Two null fields compare equal, but a null map and an empty map do not.
    return Objects.equals(this.ksql, ksqlCommand.ksql) &&
        Objects.equals(this.streamsProperties, ksqlCommand.streamsProperties);
  }

  @Override
  public int hashCode() {
    // The hash uses the same two fields as equals, so equal objects always hash alike.
    return Objects.hash(ksql, streamsProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class KsqlCommand {\n");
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
    // A value "a\nb" becomes "a\n    b", which keeps continuation lines aligned under the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
