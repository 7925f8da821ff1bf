/*
 * Carries a KSQL statement plus optional string properties as a JSON body, which Jackson reads and
 * writes through the annotated getters and the setters. ksql is the one required field, checked by
 * @NotNull on its getter. streamsProperties starts as an empty HashMap that the fluent methods,
 * the setters or putStreamsPropertiesItem can replace or fill.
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

@JsonTypeName("KsqlCommandV2")
public class KsqlCommandV2DTO {

  private String ksql;

  /**
   * Starts empty rather than null, so a fresh object prints and compares with {} unless the map is
   * replaced with null.
   */
  @Valid
  private Map<String, String> streamsProperties = new HashMap<>();

  /**
   * Default constructor
   * @deprecated Use {@link KsqlCommandV2DTO#KsqlCommandV2DTO(String)}.
   */
  @Deprecated
  public KsqlCommandV2DTO() {
    super();
  }

  /**
   * Constructor with only required parameters
   */
  public KsqlCommandV2DTO(String ksql) {
    this.ksql = ksql;
  }

  public KsqlCommandV2DTO ksql(String ksql) {
    this.ksql = ksql;
    return this;
  }

  /**
   * Get ksql
   * @return ksql
  */
  @NotNull 
  @Schema(name = "ksql", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("ksql")
  public String getKsql() {
    return ksql;
  }

  public void setKsql(String ksql) {
    this.ksql = ksql;
  }

  public KsqlCommandV2DTO streamsProperties(Map<String, String> streamsProperties) {
    this.streamsProperties = streamsProperties;
    return this;
  }

  public KsqlCommandV2DTO putStreamsPropertiesItem(String key, String streamsPropertiesItem) {
    // Recreates the map only when it was set to null; otherwise it writes into the held map, which
    // may be a map the caller passed in.
    if (this.streamsProperties == null) {
      this.streamsProperties = new HashMap<>();
    }
    // put replaces the value of an existing key, so putting "k","a" and then "k","b" leaves one
    // entry, k=b.
    this.streamsProperties.put(key, streamsPropertiesItem);
    return this;
  }

  /**
   * Get streamsProperties
   * @return streamsProperties
  */
  
  @Schema(name = "streamsProperties", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("streamsProperties")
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KsqlCommandV2DTO ksqlCommandV2 = (KsqlCommandV2DTO) o;
    // Map equality ignores insertion order, so two commands with the same entries added in
    // different orders are equal.
    return Objects.equals(this.ksql, ksqlCommandV2.ksql) &&
        Objects.equals(this.streamsProperties, ksqlCommandV2.streamsProperties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(ksql, streamsProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class KsqlCommandV2DTO {\n");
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
    // A map prints on one line, so this usually returns its toString unchanged; only newlines
    // embedded in keys or values get the four-space indent.
    return o.toString().replace("\n", "\n    ");
  }
}
