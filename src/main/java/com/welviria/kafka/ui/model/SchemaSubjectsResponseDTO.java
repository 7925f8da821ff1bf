/*
 * Wraps one page of schema subjects together with a page count, serialised as JSON under pageCount
 * and schemas. The list starts as null; addSchemasItem creates it on first use, whereas the fluent
 * schemas method and the setter store whatever list they receive. Both fields are optional in the
 * schema, and the @Valid marks make a validator descend into each SchemaSubjectDTO and apply its
 * @NotNull rules. equals, hashCode and toString take both fields into account.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One page of subjects, the latest version of each.
 */
@JsonTypeName("SchemaSubjectsResponse")
public class SchemaSubjectsResponseDTO {

  private Integer pageCount;

  @Valid
  private List<@Valid SchemaSubjectDTO> schemas;

  /**
   * Optional and boxed, so it stays null when the JSON omits it.
   */
  public SchemaSubjectsResponseDTO pageCount(Integer pageCount) {
    this.pageCount = pageCount;
    return this;
  }

  /**
   * Get pageCount
   * @return pageCount
  */
  @Schema(name = "pageCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("pageCount")
  public Integer getPageCount() {
    return pageCount;
  }

  public void setPageCount(Integer pageCount) {
    this.pageCount = pageCount;
  }

  /**
   * Stores the caller's list reference itself, so later changes made through that reference show
   * up in this object.
   */
  public SchemaSubjectsResponseDTO schemas(List<@Valid SchemaSubjectDTO> schemas) {
    this.schemas = schemas;
    return this;
  }

  /**
   * Creates an ArrayList only when the field is still null, so a list passed earlier through
   * schemas or setSchemas is appended to rather than replaced.
   */
  public SchemaSubjectsResponseDTO addSchemasItem(SchemaSubjectDTO schemasItem) {
    if (this.schemas == null) {
      this.schemas = new ArrayList<>();
    }
    this.schemas.add(schemasItem);
    return this;
  }

  /**
   * Get schemas
   * @return schemas
  */
  @Valid 
  @Schema(name = "schemas", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("schemas")
  public List<@Valid SchemaSubjectDTO> getSchemas() {
    return schemas;
  }

  public void setSchemas(List<@Valid SchemaSubjectDTO> schemas) {
    this.schemas = schemas;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SchemaSubjectsResponseDTO schemaSubjectsResponse = (SchemaSubjectsResponseDTO) o;
    // List equality depends on element order, so the same subjects in a different order make two
    // pages unequal; a null list and an empty list are also not equal.
    return Objects.equals(this.pageCount, schemaSubjectsResponse.pageCount) &&
        Objects.equals(this.schemas, schemaSubjectsResponse.schemas);
  }

  @Override
  public int hashCode() {
    return Objects.hash(pageCount, schemas);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SchemaSubjectsResponseDTO {\n");
    sb.append("    pageCount: ").append(toIndentedString(pageCount)).append("\n");
    // The list's own toString is indented, so the nested SchemaSubjectDTO blocks inside it shift
    // four spaces right.
    sb.append("    schemas: ").append(toIndentedString(schemas)).append("\n");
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
