/*
 * Holds one validation result per configured cluster part: a required kafka entry, optional
 * schemaRegistry and ksqldb entries, and a string-keyed map of results for kafkaConnects. Jackson
 * reads and writes it through the annotated getters and setters. Each fluent method assigns a
 * field and returns this so calls can be chained, while the plain setters are what Jackson calls
 * when deserializing. equals, hashCode and toString all cover the same four fields, so instances
 * with equal fields compare equal and hash alike.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * ClusterConfigValidation
 */
@JsonPropertyOrder({
  // Serialization writes the properties in this listed order, whatever the order of the fields or
  // getters.
  ClusterConfigValidation.JSON_PROPERTY_KAFKA,
  ClusterConfigValidation.JSON_PROPERTY_SCHEMA_REGISTRY,
  ClusterConfigValidation.JSON_PROPERTY_KAFKA_CONNECTS,
  ClusterConfigValidation.JSON_PROPERTY_KSQLDB
})

public class ClusterConfigValidation {
  public static final String JSON_PROPERTY_KAFKA = "kafka";
  private ApplicationPropertyValidation kafka;

  public static final String JSON_PROPERTY_SCHEMA_REGISTRY = "schemaRegistry";
  private ApplicationPropertyValidation schemaRegistry;

  public static final String JSON_PROPERTY_KAFKA_CONNECTS = "kafkaConnects";
  // Starts as an empty map, but kafkaConnects(null) or setKafkaConnects(null) can replace it with
  // null, so readers still have to handle null.
  private Map<String, ApplicationPropertyValidation> kafkaConnects = new HashMap<>();

  public static final String JSON_PROPERTY_KSQLDB = "ksqldb";
  private ApplicationPropertyValidation ksqldb;


  public ClusterConfigValidation kafka(ApplicationPropertyValidation kafka) {
    this.kafka = kafka;
    return this;
  }

   /**
   * Get kafka
   * @return kafka
  */
  @Nonnull @NotNull @Valid 
  @JsonProperty(JSON_PROPERTY_KAFKA)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public ApplicationPropertyValidation getKafka() {
    // @NotNull with @Valid makes bean validation reject a null kafka and cascade into its
    // contents. Include.ALWAYS writes the key even when the value is null, so output carries
    // "kafka": null rather than leaving the key out.
    return kafka;
  }


  @JsonProperty(JSON_PROPERTY_KAFKA)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public void setKafka(ApplicationPropertyValidation kafka) {
    this.kafka = kafka;
  }


  public ClusterConfigValidation schemaRegistry(ApplicationPropertyValidation schemaRegistry) {
    this.schemaRegistry = schemaRegistry;
    return this;
  }

   /**
   * Get schemaRegistry
   * @return schemaRegistry
  */
  @Nullable @Valid 
  @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ApplicationPropertyValidation getSchemaRegistry() {
    return schemaRegistry;
  }


  @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSchemaRegistry(ApplicationPropertyValidation schemaRegistry) {
    this.schemaRegistry = schemaRegistry;
  }


  // Stores the caller's map itself, so later changes the caller makes show up here, and
  // putKafkaConnectsItem then writes into the caller's map.
  public ClusterConfigValidation kafkaConnects(Map<String, ApplicationPropertyValidation> kafkaConnects) {
    this.kafkaConnects = kafkaConnects;
    return this;
  }

  // Recreates the map when it was set to null, so after kafkaConnects(null) a call
  // putKafkaConnectsItem("a", v) leaves a new map holding one entry. A repeated key replaces the
  // earlier value, as HashMap.put does.
  public ClusterConfigValidation putKafkaConnectsItem(String key, ApplicationPropertyValidation kafkaConnectsItem) {
    if (this.kafkaConnects == null) {
      this.kafkaConnects = new HashMap<>();
    }
    this.kafkaConnects.put(key, kafkaConnectsItem);
    return this;
  }

   /**
   * Get kafkaConnects
   * @return kafkaConnects
  */
  @Nullable @Valid 
  @JsonProperty(JSON_PROPERTY_KAFKA_CONNECTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, ApplicationPropertyValidation> getKafkaConnects() {
    return kafkaConnects;
  }


  @JsonProperty(JSON_PROPERTY_KAFKA_CONNECTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setKafkaConnects(Map<String, ApplicationPropertyValidation> kafkaConnects) {
    this.kafkaConnects = kafkaConnects;
  }


  public ClusterConfigValidation ksqldb(ApplicationPropertyValidation ksqldb) {
    this.ksqldb = ksqldb;
    return this;
  }

   /**
   * Get ksqldb
   * @return ksqldb
  */
  @Nullable @Valid 
  @JsonProperty(JSON_PROPERTY_KSQLDB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ApplicationPropertyValidation getKsqldb() {
    return ksqldb;
  }


  @JsonProperty(JSON_PROPERTY_KSQLDB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setKsqldb(ApplicationPropertyValidation ksqldb) {
    this.ksqldb = ksqldb;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // instance of this class, even with equal fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClusterConfigValidation clusterConfigValidation = (ClusterConfigValidation) o;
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
    sb.append("class ClusterConfigValidation {\n");
    sb.append("    kafka: ").append(toIndentedString(kafka)).append("\n");
    sb.append("    schemaRegistry: ").append(toIndentedString(schemaRegistry)).append("\n");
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
    // Nested values print their own multi-line text, and replacing each newline with a newline
    // plus four spaces keeps it aligned under its label, so "class X {\n    a: 1\n}" becomes
    // "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
