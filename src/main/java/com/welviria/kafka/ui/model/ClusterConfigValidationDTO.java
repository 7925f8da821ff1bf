/*
 * Collects validation results for one cluster's configuration. It holds one
 * ApplicationPropertyValidationDTO each for kafka, schemaRegistry and ksqldb, plus a String-keyed
 * map of results for kafkaConnects. Only kafka is marked required, through @NotNull and REQUIRED
 * in the schema, and @Valid on the getters cascades bean validation into each nested result and
 * map value. The map starts as an empty HashMap. putKafkaConnectsItem adds to it one entry at a
 * time, while kafkaConnects(...) and the setter replace it outright.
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

@JsonTypeName("ClusterConfigValidation")
public class ClusterConfigValidationDTO {

  private ApplicationPropertyValidationDTO kafka;
  private ApplicationPropertyValidationDTO schemaRegistry;
  /**
   * Starts as an empty map rather than null, so a new object can take entries through
   * putKafkaConnectsItem at once, and an untouched map compares equal to another empty map.
   */
  @Valid
  private Map<String, ApplicationPropertyValidationDTO> kafkaConnects = new HashMap<>();
  private ApplicationPropertyValidationDTO ksqldb;

  /**
   * Default constructor
   * @deprecated Use {@link ClusterConfigValidationDTO#ClusterConfigValidationDTO(ApplicationPropertyValidationDTO kafka) }
   */
  @Deprecated
  public ClusterConfigValidationDTO() {
    // Leaves kafka, schemaRegistry and ksqldb null. kafkaConnects is still an empty HashMap
    // because the field initializer runs before the constructor body.
    super();
  }

  /**
   * Constructor with only required parameters.
   * @param kafka (required)
   */
  public ClusterConfigValidationDTO(ApplicationPropertyValidationDTO kafka) {
    super();
    this.kafka = kafka;
  }

  public ClusterConfigValidationDTO kafka(ApplicationPropertyValidationDTO kafka) {
    this.kafka = kafka;
    return this;
  }

  /**
   * Get kafka
   * @return kafka
   */
  @NotNull @Valid
  @Schema(name = "kafka", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("kafka")
  public ApplicationPropertyValidationDTO getKafka() {
    return kafka;
  }



  public void setKafka(ApplicationPropertyValidationDTO kafka) {
    this.kafka = kafka;
  }

  public ClusterConfigValidationDTO schemaRegistry(ApplicationPropertyValidationDTO schemaRegistry) {
    this.schemaRegistry = schemaRegistry;
    return this;
  }

  /**
   * Get schemaRegistry
   * @return schemaRegistry
   */
  @Valid
  @Schema(name = "schemaRegistry", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("schemaRegistry")
  public ApplicationPropertyValidationDTO getSchemaRegistry() {
    return schemaRegistry;
  }



  public void setSchemaRegistry(ApplicationPropertyValidationDTO schemaRegistry) {
    this.schemaRegistry = schemaRegistry;
  }

  public ClusterConfigValidationDTO kafkaConnects(Map<String, ApplicationPropertyValidationDTO> kafkaConnects) {
    // Stores the caller's map reference without copying it, so later puts through this object
    // modify the caller's map, and the caller's changes show up here. Passing null is accepted.
    this.kafkaConnects = kafkaConnects;
    return this;
  }

  public ClusterConfigValidationDTO putKafkaConnectsItem(String key, ApplicationPropertyValidationDTO kafkaConnectsItem) {
    // Needed only after kafkaConnects(null) or setKafkaConnects(null). For example,
    // setKafkaConnects(null) followed by putKafkaConnectsItem("a", v) produces a new map
    // containing just a=v.
    if (this.kafkaConnects == null) {
      this.kafkaConnects = new HashMap<>();
    }
    // With the default HashMap, putting a key that already exists replaces its earlier value, and
    // a null key is accepted. A map supplied by the caller follows its own rules.
    this.kafkaConnects.put(key, kafkaConnectsItem);
    return this;
  }

  /**
   * Get kafkaConnects
   * @return kafkaConnects
   */
  @Valid
  @Schema(name = "kafkaConnects", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("kafkaConnects")
  public Map<String, ApplicationPropertyValidationDTO> getKafkaConnects() {
    // Returns the live map rather than a copy. Entries added or removed through it change this
    // object's equals, hashCode and toString.
    return kafkaConnects;
  }



  public void setKafkaConnects(Map<String, ApplicationPropertyValidationDTO> kafkaConnects) {
    this.kafkaConnects = kafkaConnects;
  }

  public ClusterConfigValidationDTO ksqldb(ApplicationPropertyValidationDTO ksqldb) {
    this.ksqldb = ksqldb;
    return this;
  }

  /**
   * Get ksqldb
   * @return ksqldb
   */
  @Valid
  @Schema(name = "ksqldb", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("ksqldb")
  public ApplicationPropertyValidationDTO getKsqldb() {
    return ksqldb;
  }



  public void setKsqldb(ApplicationPropertyValidationDTO ksqldb) {
    this.ksqldb = ksqldb;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClusterConfigValidationDTO clusterConfigValidation = (ClusterConfigValidationDTO) o;
    // kafkaConnects is compared with Map.equals, which requires the same keys with equal values
    // regardless of map type or iteration order. An empty map and a null map are not equal.
    return Objects.equals(this.kafka, clusterConfigValidation.kafka) &&
        Objects.equals(this.schemaRegistry, clusterConfigValidation.schemaRegistry) &&
        Objects.equals(this.kafkaConnects, clusterConfigValidation.kafkaConnects) &&
        Objects.equals(this.ksqldb, clusterConfigValidation.ksqldb);
  }

  @Override
  public int hashCode() {
    return Objects.hash(kafka, schemaRegistry, kafkaConnects, ksqldb);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClusterConfigValidationDTO {\n");
    
    sb.append("    kafka: ").append(toIndentedString(kafka)).append("\n");
    sb.append("    schemaRegistry: ").append(toIndentedString(schemaRegistry)).append("\n");
    // Most map types print all entries on one line. Any newlines inside the nested DTO texts are
    // indented by toIndentedString, like the other fields.
    sb.append("    kafkaConnects: ").append(toIndentedString(kafkaConnects)).append("\n");
    sb.append("    ksqldb: ").append(toIndentedString(ksqldb)).append("\n");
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
    // A null field prints as the text null. Otherwise every newline in the value's text is
    // followed by four spaces, so nested multi-line results stay aligned under their label.
    return o.toString().replace("\n", "\n    ");
  }
}
