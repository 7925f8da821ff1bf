/*
 * Holds the settings of one Kafka cluster entry as a mutable bean that Jackson binds to and from
 * JSON, with OpenAPI schema annotations and Bean Validation cascade markers on its getters. Each
 * of the twenty fields can be set in two ways: through a fluent method that returns this for
 * chaining, or through a plain setter. The three lists also have add methods, and the map has a
 * put method, that create the collection on first use. Nested objects and collections are held by
 * reference, and getters hand back those same objects. equals, hashCode and toString all walk the
 * same twenty fields in the same order.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Gives Jackson a logical type name for this class, used when polymorphic type information is
 * written or read; it differs from the Java class name.
 */
@JsonTypeName("ApplicationConfig_properties_kafka_clusters_inner")
public class ApplicationConfigPropertiesKafkaClustersInnerDTO {

  /**
   * Free-form text with no constraint here; it stays null until set and compares as null in
   * equals.
   */
  private String name;

  /**
   * Held as one plain string; nothing in this class splits or checks it.
   */
  private String bootstrapServers;

  private ApplicationConfigPropertiesKafkaClustersInnerSslDTO ssl;

  /**
   * Plain string, null until set; its auth and SSL settings live in the two fields below.
   */
  private String schemaRegistry;

  private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO schemaRegistryAuth;

  private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO schemaRegistrySsl;

  private String ksqldbServer;

  /**
   * Reuses the schema registry SSL type, so any change to that class also changes what this field
   * accepts and how it compares in equals.
   */
  private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO ksqldbServerSsl;

  /**
   * Reuses the schema registry auth type, so both auth fields share one shape and one equals.
   */
  private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO ksqldbServerAuth;

  @Valid
  private List<@Valid ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInnerDTO> kafkaConnect;

  private ApplicationConfigPropertiesKafkaClustersInnerMetricsDTO metrics;

  /**
   * Unlike the lists, this map starts empty rather than null, so a fresh instance already
   * serializes and compares with an empty map. It can still become null through properties(null)
   * or setProperties(null), which is why putPropertiesItem checks for null.
   */
  @Valid
  private Map<String, Object> properties = new HashMap<>();

  /**
   * Boxed, so three states exist: true, false, and null when never set. Code that unboxes it to
   * boolean gets a NullPointerException on null.
   */
  private Boolean readOnly;

  private Boolean disableLogDirsCollection;

  @Valid
  private List<@Valid ApplicationConfigPropertiesKafkaClustersInnerSerdeInnerDTO> serde;

  /**
   * Plain string, null until set; this class does not check it against the entries in serde.
   */
  private String defaultKeySerde;

  private String defaultValueSerde;

  @Valid
  private List<@Valid ApplicationConfigPropertiesKafkaClustersInnerMaskingInnerDTO> masking;

  /**
   * Boxed Long, null until set; nothing here checks its sign or range.
   */
  private Long pollingThrottleRate;

  private ApplicationConfigPropertiesKafkaClustersInnerAuditDTO audit;

  /**
   * Fluent counterpart of setName: it assigns the value and returns this, so calls chain, e.g. new
   * ApplicationConfigPropertiesKafkaClustersInnerDTO().name("a").bootstrapServers("b").
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */

  @Schema(name = "name", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("name")
  public String getName() {
    // Jackson takes the JSON key from the @JsonProperty on this getter, and @Schema documents the
    // same property. Renaming the method alone does not change the key.
    return name;
  }

  /**
   * Bean-style setter with the same effect as name(...), but it returns nothing, so it cannot be
   * chained.
   */
  public void setName(String name) {
    this.name = name;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO bootstrapServers(String bootstrapServers) {
    this.bootstrapServers = bootstrapServers;
    return this;
  }

  /**
   * Get bootstrapServers
   *
   * @return bootstrapServers
   */

  @Schema(name = "bootstrapServers", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bootstrapServers")
  public String getBootstrapServers() {
    return bootstrapServers;
  }

  public void setBootstrapServers(String bootstrapServers) {
    this.bootstrapServers = bootstrapServers;
  }

  /**
   * Stores the caller's object itself, so later changes to that object show up in this DTO.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO ssl(ApplicationConfigPropertiesKafkaClustersInnerSslDTO ssl) {
    this.ssl = ssl;
    return this;
  }

  /**
   * Get ssl
   *
   * @return ssl
   */
  @Valid
  @Schema(name = "ssl", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("ssl")
  public ApplicationConfigPropertiesKafkaClustersInnerSslDTO getSsl() {
    // Returns the held nested object itself. Edits made through it change this DTO and therefore
    // its hashCode.
    return ssl;
  }

  public void setSsl(ApplicationConfigPropertiesKafkaClustersInnerSslDTO ssl) {
    this.ssl = ssl;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO schemaRegistry(String schemaRegistry) {
    this.schemaRegistry = schemaRegistry;
    return this;
  }

  /**
   * Get schemaRegistry
   *
   * @return schemaRegistry
   */

  @Schema(name = "schemaRegistry", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("schemaRegistry")
  public String getSchemaRegistry() {
    return schemaRegistry;
  }

  public void setSchemaRegistry(String schemaRegistry) {
    this.schemaRegistry = schemaRegistry;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO schemaRegistryAuth(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO schemaRegistryAuth) {
    this.schemaRegistryAuth = schemaRegistryAuth;
    return this;
  }

  /**
   * Get schemaRegistryAuth
   *
   * @return schemaRegistryAuth
   */
  @Valid
  @Schema(name = "schemaRegistryAuth", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("schemaRegistryAuth")
  public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO getSchemaRegistryAuth() {
    return schemaRegistryAuth;
  }

  public void setSchemaRegistryAuth(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO schemaRegistryAuth) {
    this.schemaRegistryAuth = schemaRegistryAuth;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO schemaRegistrySsl(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO schemaRegistrySsl) {
    this.schemaRegistrySsl = schemaRegistrySsl;
    return this;
  }

  /**
   * Get schemaRegistrySsl
   *
   * @return schemaRegistrySsl
   */
  @Valid
  @Schema(name = "schemaRegistrySsl", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("schemaRegistrySsl")
  public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO getSchemaRegistrySsl() {
    return schemaRegistrySsl;
  }

  public void setSchemaRegistrySsl(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO schemaRegistrySsl) {
    this.schemaRegistrySsl = schemaRegistrySsl;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO ksqldbServer(String ksqldbServer) {
    this.ksqldbServer = ksqldbServer;
    return this;
  }

  /**
   * Get ksqldbServer
   *
   * @return ksqldbServer
   */

  @Schema(name = "ksqldbServer", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("ksqldbServer")
  public String getKsqldbServer() {
    return ksqldbServer;
  }

  public void setKsqldbServer(String ksqldbServer) {
    this.ksqldbServer = ksqldbServer;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO ksqldbServerSsl(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO ksqldbServerSsl) {
    this.ksqldbServerSsl = ksqldbServerSsl;
    return this;
  }

  /**
   * Get ksqldbServerSsl
   *
   * @return ksqldbServerSsl
   */
  @Valid
  @Schema(name = "ksqldbServerSsl", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("ksqldbServerSsl")
  public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO getKsqldbServerSsl() {
    return ksqldbServerSsl;
  }

  public void setKsqldbServerSsl(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySslDTO ksqldbServerSsl) {
    this.ksqldbServerSsl = ksqldbServerSsl;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO ksqldbServerAuth(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO ksqldbServerAuth) {
    this.ksqldbServerAuth = ksqldbServerAuth;
    return this;
  }

  /**
   * Get ksqldbServerAuth
   *
   * @return ksqldbServerAuth
   */
  @Valid
  @Schema(name = "ksqldbServerAuth", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("ksqldbServerAuth")
  public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO getKsqldbServerAuth() {
    return ksqldbServerAuth;
  }

  public void setKsqldbServerAuth(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuthDTO ksqldbServerAuth) {
    this.ksqldbServerAuth = ksqldbServerAuth;
  }

  /**
   * Stores the caller's list itself. Later changes to that list, whether made by the caller or
   * through addKafkaConnectItem, are seen by both.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO kafkaConnect(List<@Valid ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInnerDTO> kafkaConnect) {
    this.kafkaConnect = kafkaConnect;
    return this;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO addKafkaConnectItem(ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInnerDTO kafkaConnectItem) {
    // Creates the list lazily, so the first add works on an instance whose list was never set or
    // was set to null.
    if (this.kafkaConnect == null) {
      this.kafkaConnect = new ArrayList<>();
    }
    // Appends to whatever list is held. If that list is unmodifiable, add throws
    // UnsupportedOperationException. Null items and duplicates are accepted.
    this.kafkaConnect.add(kafkaConnectItem);
    return this;
  }

  /**
   * Get kafkaConnect
   *
   * @return kafkaConnect
   */
  @Valid
  @Schema(name = "kafkaConnect", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("kafkaConnect")
  public List<@Valid ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInnerDTO> getKafkaConnect() {
    // Returns null, not an empty list, when nothing was ever added or set.
    return kafkaConnect;
  }

  public void setKafkaConnect(List<@Valid ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInnerDTO> kafkaConnect) {
    this.kafkaConnect = kafkaConnect;
  }

  /**
   * Replaces any earlier metrics object outright; nothing is merged.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO metrics(ApplicationConfigPropertiesKafkaClustersInnerMetricsDTO metrics) {
    this.metrics = metrics;
    return this;
  }

  /**
   * Get metrics
   *
   * @return metrics
   */
  @Valid
  @Schema(name = "metrics", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("metrics")
  public ApplicationConfigPropertiesKafkaClustersInnerMetricsDTO getMetrics() {
    return metrics;
  }

  public void setMetrics(ApplicationConfigPropertiesKafkaClustersInnerMetricsDTO metrics) {
    this.metrics = metrics;
  }

  /**
   * Replaces the whole map, including the default empty one; passing null discards it.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO properties(Map<String, Object> properties) {
    this.properties = properties;
    return this;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO putPropertiesItem(String key, Object propertiesItem) {
    // This guard is needed because properties or setProperties can null the map even though it
    // starts non-null.
    if (this.properties == null) {
      this.properties = new HashMap<>();
    }
    // With the default HashMap, putting ("a", 1) and then ("a", 2) leaves one entry mapped to 2.
    // HashMap also accepts a null key or value.
    this.properties.put(key, propertiesItem);
    return this;
  }

  /**
   * Get properties
   *
   * @return properties
   */

  @Schema(name = "properties", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("properties")
  public Map<String, Object> getProperties() {
    // Returns the live map. An untouched instance returns an empty map here, while the list
    // getters return null.
    return properties;
  }

  public void setProperties(Map<String, Object> properties) {
    this.properties = properties;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO readOnly(Boolean readOnly) {
    this.readOnly = readOnly;
    return this;
  }

  /**
   * Get readOnly
   *
   * @return readOnly
   */

  @Schema(name = "readOnly", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("readOnly")
  public Boolean getReadOnly() {
    // Returns null when unset, and equals and hashCode treat that as distinct from false.
    return readOnly;
  }

  public void setReadOnly(Boolean readOnly) {
    this.readOnly = readOnly;
  }

  /**
   * Boxed like readOnly, so null, true and false are three different values for equals.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO disableLogDirsCollection(Boolean disableLogDirsCollection) {
    this.disableLogDirsCollection = disableLogDirsCollection;
    return this;
  }

  /**
   * Get disableLogDirsCollection
   *
   * @return disableLogDirsCollection
   */

  @Schema(name = "disableLogDirsCollection", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("disableLogDirsCollection")
  public Boolean getDisableLogDirsCollection() {
    return disableLogDirsCollection;
  }

  public void setDisableLogDirsCollection(Boolean disableLogDirsCollection) {
    this.disableLogDirsCollection = disableLogDirsCollection;
  }

  /**
   * Stores the caller's list itself, replacing any list built up by addSerdeItem.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO serde(List<@Valid ApplicationConfigPropertiesKafkaClustersInnerSerdeInnerDTO> serde) {
    this.serde = serde;
    return this;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO addSerdeItem(ApplicationConfigPropertiesKafkaClustersInnerSerdeInnerDTO serdeItem) {
    // Same lazy creation as for kafkaConnect, so adding works after the list has been set to null.
    if (this.serde == null) {
      this.serde = new ArrayList<>();
    }
    // Items keep insertion order, and that order takes part in equals because List equality is
    // positional.
    this.serde.add(serdeItem);
    return this;
  }

  /**
   * Get serde
   *
   * @return serde
   */
  @Valid
  @Schema(name = "serde", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("serde")
  public List<@Valid ApplicationConfigPropertiesKafkaClustersInnerSerdeInnerDTO> getSerde() {
    return serde;
  }

  public void setSerde(List<@Valid ApplicationConfigPropertiesKafkaClustersInnerSerdeInnerDTO> serde) {
    this.serde = serde;
  }

  /**
   * Plain string, null until set.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO defaultKeySerde(String defaultKeySerde) {
    this.defaultKeySerde = defaultKeySerde;
    return this;
  }

  /**
   * Get defaultKeySerde
   *
   * @return defaultKeySerde
   */

  @Schema(name = "defaultKeySerde", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("defaultKeySerde")
  public String getDefaultKeySerde() {
    return defaultKeySerde;
  }

  public void setDefaultKeySerde(String defaultKeySerde) {
    this.defaultKeySerde = defaultKeySerde;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO defaultValueSerde(String defaultValueSerde) {
    this.defaultValueSerde = defaultValueSerde;
    return this;
  }

  /**
   * Get defaultValueSerde
   *
   * @return defaultValueSerde
   */

  @Schema(name = "defaultValueSerde", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("defaultValueSerde")
  public String getDefaultValueSerde() {
    return defaultValueSerde;
  }

  public void setDefaultValueSerde(String defaultValueSerde) {
    this.defaultValueSerde = defaultValueSerde;
  }

  /**
   * Stores the caller's list itself, replacing any list built up by addMaskingItem.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO masking(List<@Valid ApplicationConfigPropertiesKafkaClustersInnerMaskingInnerDTO> masking) {
    this.masking = masking;
    return this;
  }

  public ApplicationConfigPropertiesKafkaClustersInnerDTO addMaskingItem(ApplicationConfigPropertiesKafkaClustersInnerMaskingInnerDTO maskingItem) {
    // Lazily creates the list on first add, like the other list fields.
    if (this.masking == null) {
      this.masking = new ArrayList<>();
    }
    // Appends without checking for duplicates or null items.
    this.masking.add(maskingItem);
    return this;
  }

  /**
   * Get masking
   *
   * @return masking
   */
  @Valid
  @Schema(name = "masking", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("masking")
  public List<@Valid ApplicationConfigPropertiesKafkaClustersInnerMaskingInnerDTO> getMasking() {
    return masking;
  }

  public void setMasking(List<@Valid ApplicationConfigPropertiesKafkaClustersInnerMaskingInnerDTO> masking) {
    this.masking = masking;
  }

  /**
   * Accepts null to clear the value.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO pollingThrottleRate(Long pollingThrottleRate) {
    this.pollingThrottleRate = pollingThrottleRate;
    return this;
  }

  /**
   * Get pollingThrottleRate
   *
   * @return pollingThrottleRate
   */

  @Schema(name = "pollingThrottleRate", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("pollingThrottleRate")
  public Long getPollingThrottleRate() {
    // Returns null when unset, so callers that unbox it to long must check for null first.
    return pollingThrottleRate;
  }

  public void setPollingThrottleRate(Long pollingThrottleRate) {
    this.pollingThrottleRate = pollingThrottleRate;
  }

  /**
   * Replaces any earlier audit object; no copy is made.
   */
  public ApplicationConfigPropertiesKafkaClustersInnerDTO audit(ApplicationConfigPropertiesKafkaClustersInnerAuditDTO audit) {
    this.audit = audit;
    return this;
  }

  /**
   * Get audit
   *
   * @return audit
   */
  @Valid
  @Schema(name = "audit", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("audit")
  public ApplicationConfigPropertiesKafkaClustersInnerAuditDTO getAudit() {
    return audit;
  }

  public void setAudit(ApplicationConfigPropertiesKafkaClustersInnerAuditDTO audit) {
    this.audit = audit;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut, which skips the walk over all twenty fields.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain instance, even with identical fields, and keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ApplicationConfigPropertiesKafkaClustersInnerDTO applicationConfigPropertiesKafkaClustersInner = (ApplicationConfigPropertiesKafkaClustersInnerDTO) o;
    // Compares every field with Objects.equals, so two nulls match, and nested DTOs, lists and the
    // map use their own equals. A null properties map does not equal an empty one, so a fresh
    // instance differs from one built with properties(null).
    return Objects.equals(this.name, applicationConfigPropertiesKafkaClustersInner.name) &&
            Objects.equals(this.bootstrapServers, applicationConfigPropertiesKafkaClustersInner.bootstrapServers) &&
            Objects.equals(this.ssl, applicationConfigPropertiesKafkaClustersInner.ssl) &&
            Objects.equals(this.schemaRegistry, applicationConfigPropertiesKafkaClustersInner.schemaRegistry) &&
            Objects.equals(this.schemaRegistryAuth, applicationConfigPropertiesKafkaClustersInner.schemaRegistryAuth) &&
            Objects.equals(this.schemaRegistrySsl, applicationConfigPropertiesKafkaClustersInner.schemaRegistrySsl) &&
            Objects.equals(this.ksqldbServer, applicationConfigPropertiesKafkaClustersInner.ksqldbServer) &&
            Objects.equals(this.ksqldbServerSsl, applicationConfigPropertiesKafkaClustersInner.ksqldbServerSsl) &&
            Objects.equals(this.ksqldbServerAuth, applicationConfigPropertiesKafkaClustersInner.ksqldbServerAuth) &&
            Objects.equals(this.kafkaConnect, applicationConfigPropertiesKafkaClustersInner.kafkaConnect) &&
            Objects.equals(this.metrics, applicationConfigPropertiesKafkaClustersInner.metrics) &&
            Objects.equals(this.properties, applicationConfigPropertiesKafkaClustersInner.properties) &&
            Objects.equals(this.readOnly, applicationConfigPropertiesKafkaClustersInner.readOnly) &&
            Objects.equals(this.disableLogDirsCollection, applicationConfigPropertiesKafkaClustersInner.disableLogDirsCollection) &&
            Objects.equals(this.serde, applicationConfigPropertiesKafkaClustersInner.serde) &&
            Objects.equals(this.defaultKeySerde, applicationConfigPropertiesKafkaClustersInner.defaultKeySerde) &&
            Objects.equals(this.defaultValueSerde, applicationConfigPropertiesKafkaClustersInner.defaultValueSerde) &&
            Objects.equals(this.masking, applicationConfigPropertiesKafkaClustersInner.masking) &&
            Objects.equals(this.pollingThrottleRate, applicationConfigPropertiesKafkaClustersInner.pollingThrottleRate) &&
            Objects.equals(this.audit, applicationConfigPropertiesKafkaClustersInner.audit);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields that equals compares, so equal instances get equal hashes. The
    // result depends on mutable fields, so an instance changed after being put in a HashSet, or
    // used as a HashMap key, stays filed under its old hash.
    return Objects.hash(name, bootstrapServers, ssl, schemaRegistry, schemaRegistryAuth, schemaRegistrySsl, ksqldbServer, ksqldbServerSsl, ksqldbServerAuth, kafkaConnect, metrics, properties, readOnly, disableLogDirsCollection, serde, defaultKeySerde, defaultValueSerde, masking, pollingThrottleRate, audit);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line, each indented by four spaces. Nested
    // values pass through toIndentedString so their own lines align under the field.
    StringBuilder sb = new StringBuilder();
    sb.append("class ApplicationConfigPropertiesKafkaClustersInnerDTO {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    bootstrapServers: ").append(toIndentedString(bootstrapServers)).append("\n");
    sb.append("    ssl: ").append(toIndentedString(ssl)).append("\n");
    sb.append("    schemaRegistry: ").append(toIndentedString(schemaRegistry)).append("\n");
    sb.append("    schemaRegistryAuth: ").append(toIndentedString(schemaRegistryAuth)).append("\n");
    sb.append("    schemaRegistrySsl: ").append(toIndentedString(schemaRegistrySsl)).append("\n");
    sb.append("    ksqldbServer: ").append(toIndentedString(ksqldbServer)).append("\n");
    sb.append("    ksqldbServerSsl: ").append(toIndentedString(ksqldbServerSsl)).append("\n");
    sb.append("    ksqldbServerAuth: ").append(toIndentedString(ksqldbServerAuth)).append("\n");
    sb.append("    kafkaConnect: ").append(toIndentedString(kafkaConnect)).append("\n");
    sb.append("    metrics: ").append(toIndentedString(metrics)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("    readOnly: ").append(toIndentedString(readOnly)).append("\n");
    sb.append("    disableLogDirsCollection: ").append(toIndentedString(disableLogDirsCollection)).append("\n");
    sb.append("    serde: ").append(toIndentedString(serde)).append("\n");
    sb.append("    defaultKeySerde: ").append(toIndentedString(defaultKeySerde)).append("\n");
    sb.append("    defaultValueSerde: ").append(toIndentedString(defaultValueSerde)).append("\n");
    sb.append("    masking: ").append(toIndentedString(masking)).append("\n");
    sb.append("    pollingThrottleRate: ").append(toIndentedString(pollingThrottleRate)).append("\n");
    sb.append("    audit: ").append(toIndentedString(audit)).append("\n");
    // The closing brace has no indent of its own. When this dump is nested inside a parent's,
    // toIndentedString gives the brace the parent's indent.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints the literal word null instead of calling toString on a null reference.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each newline so every line but the first moves right, e.g. "class
    // X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }". The first line needs no shift
    // because it follows the field label on the same line.
    return o.toString().replace("\n", "\n    ");
  }
}
