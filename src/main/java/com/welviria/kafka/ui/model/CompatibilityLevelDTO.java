/*
 * Wraps one compatibility level taken from the nested enum, whose constants serialize as their
 * uppercase names through getValue and parse back through fromValue. The field is marked required
 * by @NotNull and in the schema. Both the fluent compatibility method and the setter write it, and
 * equals, hashCode and toString read it.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * A Schema Registry compatibility level, registry-wide or of one subject.
 */
@JsonTypeName("CompatibilityLevel")
public class CompatibilityLevelDTO {

  /**
   * Gets or Sets compatibility
   */
  public enum CompatibilityEnum {
    BACKWARD("BACKWARD"),
    
    BACKWARD_TRANSITIVE("BACKWARD_TRANSITIVE"),
    
    FORWARD("FORWARD"),
    
    FORWARD_TRANSITIVE("FORWARD_TRANSITIVE"),
    
    FULL("FULL"),
    
    FULL_TRANSITIVE("FULL_TRANSITIVE"),
    
    NONE("NONE");

    private String value;

    CompatibilityEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static CompatibilityEnum fromValue(String value) {
      for (CompatibilityEnum b : CompatibilityEnum.values()) {
        // Case-sensitive. "FULL" maps to FULL, but "full" or null matches no constant and throws
        // IllegalArgumentException, so such a value cannot be turned into this enum from JSON.
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  private CompatibilityEnum compatibility;

  public CompatibilityLevelDTO compatibility(CompatibilityEnum compatibility) {
    this.compatibility = compatibility;
    return this;
  }

  /**
   * Get compatibility
   * @return compatibility
  */
  @NotNull 
  @Schema(name = "compatibility", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("compatibility")
  public CompatibilityEnum getCompatibility() {
    return compatibility;
  }

  public void setCompatibility(CompatibilityEnum compatibility) {
    this.compatibility = compatibility;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompatibilityLevelDTO compatibilityLevel = (CompatibilityLevelDTO) o;
    // Instances are equal exactly when they hold the same enum constant, including when both are
    // null.
    return Objects.equals(this.compatibility, compatibilityLevel.compatibility);
  }

  @Override
  public int hashCode() {
    return Objects.hash(compatibility);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompatibilityLevelDTO {\n");
    // The enum prints through its toString, i.e. its string value such as "BACKWARD_TRANSITIVE".
    sb.append("    compatibility: ").append(toIndentedString(compatibility)).append("\n");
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
    // Indents every line after the first by four spaces; a null prints as the literal "null".
    return o.toString().replace("\n", "\n    ");
  }
}
