/*
 * Carries one nullable Boolean, set through the fluent isCompatible method or the setter and
 * serialized as the JSON property isCompatible; equals, hashCode and toString all derive from that
 * one field.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Whether a schema is compatible with a subject.
 */
@JsonTypeName("CompatibilityCheckResponse")
public class CompatibilityCheckResponseDTO {

  private Boolean isCompatible;

  /**
   * Returns this so the call can be chained straight after construction.
   */
  public CompatibilityCheckResponseDTO isCompatible(Boolean isCompatible) {
    this.isCompatible = isCompatible;
    return this;
  }

  /**
   * Get isCompatible
   * @return isCompatible
  */
  @Schema(name = "isCompatible", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("isCompatible")
  public Boolean getIsCompatible() {
    return isCompatible;
  }

  public void setIsCompatible(Boolean isCompatible) {
    this.isCompatible = isCompatible;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance is never equal
    // to this class, even when it holds the same value.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompatibilityCheckResponseDTO compatibilityCheckResponse = (CompatibilityCheckResponseDTO) o;
    // Objects.equals treats two null values as equal, so two fresh instances compare equal.
    return Objects.equals(this.isCompatible, compatibilityCheckResponse.isCompatible);
  }

  @Override
  public int hashCode() {
    return Objects.hash(isCompatible);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompatibilityCheckResponseDTO {\n");
    sb.append("    isCompatible: ").append(toIndentedString(isCompatible)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // For example, a value whose text is "a\nb" comes out as "a\n    b", lining nested lines up
    // under the field label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
