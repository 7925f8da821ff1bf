/*
 * Describes one version of a schema under a subject: the subject name, the version number, an id,
 * the schema text and an optional compatibility level, all mapped to JSON properties of the same
 * names. Four of the five getters carry @NotNull and a required schema mark, while
 * compatibilityLevel is optional; those marks are enforced only by a validator, so every setter
 * and fluent method accepts null. Instances are usually built by chaining the fluent methods, each
 * of which returns this. equals and hashCode both use all five fields, and toString prints each on
 * its own indented line.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/**
 * One version of a subject's schema.
 */
@JsonTypeName("SchemaSubject")
public class SchemaSubjectDTO {

  private String subject;

  /**
   * Boxed Integer so a missing JSON value stays null instead of defaulting to 0.
   */
  private Integer version;

  /**
   * Kept separately from version; the two are compared independently in equals, so a different id
   * alone makes two instances unequal.
   */
  private Integer id;

  private String schema;

  /**
   * The only optional field in this class, so null here is a normal, valid state that a validator
   * does not flag.
   */
  private String compatibilityLevel;

  public SchemaSubjectDTO subject(String subject) {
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

  /**
   * Each fluent method returns this, e.g. new SchemaSubjectDTO().subject("s").version(1).id(7)
   * sets three fields in one expression.
   */
  public SchemaSubjectDTO version(Integer version) {
    this.version = version;
    return this;
  }

  /**
   * Get version
   * @return version
  */
  @NotNull 
  @Schema(name = "version", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("version")
  public Integer getVersion() {
    return version;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }

  public SchemaSubjectDTO id(Integer id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
  */
  @NotNull 
  @Schema(name = "id", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("id")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public SchemaSubjectDTO schema(String schema) {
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

  public SchemaSubjectDTO compatibilityLevel(String compatibilityLevel) {
    this.compatibilityLevel = compatibilityLevel;
    return this;
  }

  /**
   * Get compatibilityLevel
   * @return compatibilityLevel
  */
  @Schema(name = "compatibilityLevel", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("compatibilityLevel")
  public String getCompatibilityLevel() {
    return compatibilityLevel;
  }

  public void setCompatibilityLevel(String compatibilityLevel) {
    this.compatibilityLevel = compatibilityLevel;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SchemaSubjectDTO schemaSubject = (SchemaSubjectDTO) o;
    // All five fields must match, including the full schema text, so two versions that differ only
    // in whitespace inside the schema are not equal.
    return Objects.equals(this.subject, schemaSubject.subject) &&
        Objects.equals(this.version, schemaSubject.version) &&
        Objects.equals(this.id, schemaSubject.id) &&
        Objects.equals(this.schema, schemaSubject.schema) &&
        Objects.equals(this.compatibilityLevel, schemaSubject.compatibilityLevel);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so the equals and hashCode contract holds for use
    // in sets and map keys.
    return Objects.hash(subject, version, id, schema, compatibilityLevel);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SchemaSubjectDTO {\n");
    sb.append("    subject: ").append(toIndentedString(subject)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // Schema text often spans several lines; toIndentedString pushes each following line four
    // spaces right so it stays inside this field's block.
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
    sb.append("    compatibilityLevel: ").append(toIndentedString(compatibilityLevel)).append("\n");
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
    // A null field prints as null; any other value uses its own toString with each newline
    // followed by four spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
