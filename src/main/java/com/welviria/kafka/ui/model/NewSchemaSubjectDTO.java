/*
 * Carries a request to register a schema: a subject name and the schema text, both required and
 * both plain strings. Each field has a fluent setter returning this, plus a plain getter and
 * setter. The @NotNull marks on the getters take effect only when bean validation runs, so a
 * freshly built instance holds nulls until both fields are set.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * Request body for registering a schema under a subject.
 */
@JsonTypeName("NewSchemaSubject")
public class NewSchemaSubjectDTO {

  private String subject;

  /**
   * Held as an opaque string. This class does not parse it or check its content.
   */
  private String schema;

  public NewSchemaSubjectDTO subject(String subject) {
    this.subject = subject;
    return this;
  }

  /**
   * Get subject
   * @return subject
  */
  @NotNull 
  @Schema(name = "subject", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("subject")
  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public NewSchemaSubjectDTO schema(String schema) {
    this.schema = schema;
    return this;
  }

  /**
   * Get schema
   * @return schema
  */
  @NotNull 
  @Schema(name = "schema", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("schema")
  public String getSchema() {
    return schema;
  }

  public void setSchema(String schema) {
    this.schema = schema;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison, so a subclass never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewSchemaSubjectDTO newSchemaSubject = (NewSchemaSubjectDTO) o;
    // Strings compare by content, so the same subject and the same schema text make two requests
    // equal.
    return Objects.equals(this.subject, newSchemaSubject.subject) &&
        Objects.equals(this.schema, newSchemaSubject.schema);
  }

  @Override
  public int hashCode() {
    return Objects.hash(subject, schema);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NewSchemaSubjectDTO {\n");
    sb.append("    subject: ").append(toIndentedString(subject)).append("\n");
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null. A multi-line schema string gets four spaces after each newline,
    // so its later lines stay indented under the field.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
