/*
 * Holds the settings of one Kafka cluster entry as a Jackson-mapped bean: twenty nullable
 * properties, each with a public JSON name constant, a fluent setter that returns this, and an
 * annotated getter/setter pair that Jackson uses for reading and writing. List properties can also
 * be grown one element at a time, and the properties map can be filled one key at a time.
 * Collections are stored and returned by reference, with no copying. equals, hashCode and toString
 * all cover the same twenty fields, so two entries with equal field values behave as one key in
 * hash-based collections.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.annotation.Nullable;
import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Fixes the order in which Jackson writes the properties, so serialized output always lists name
 * first and audit last, whatever the field or method order in the class; a new property must be
 * added here as well as to equals, hashCode and toString.
 */
@JsonPropertyOrder({
        // Each entry refers to a JSON_PROPERTY constant rather than a literal, so the order list,
        // the getter and the setter annotations stay tied to one string per property.
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_NAME,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_BOOTSTRAP_SERVERS,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_SSL,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_SCHEMA_REGISTRY,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_SCHEMA_REGISTRY_AUTH,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_SCHEMA_REGISTRY_SSL,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_KSQLDB_SERVER,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_KSQLDB_SERVER_SSL,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_KSQLDB_SERVER_AUTH,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_KAFKA_CONNECT,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_METRICS,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_PROPERTIES,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_READ_ONLY,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_DISABLE_LOG_DIRS_COLLECTION,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_SERDE,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_DEFAULT_KEY_SERDE,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_DEFAULT_VALUE_SERDE,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_MASKING,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_POLLING_THROTTLE_RATE,
        ApplicationConfigPropertiesKafkaClustersInner.JSON_PROPERTY_AUDIT
})
@JsonTypeName("ApplicationConfig_properties_kafka_clusters_inner")
public class ApplicationConfigPropertiesKafkaClustersInner {
    // Every JSON_PROPERTY constant is the wire name of its field. Changing one renames the key in
    // both directions for Jackson, because the getter, the setter and the order list all read the
    // same constant.
    public static final String JSON_PROPERTY_NAME = "name";
    // Null until set; no constructor assigns it, and nothing here checks for blank or duplicate
    // names.
    private String name;

    public static final String JSON_PROPERTY_BOOTSTRAP_SERVERS = "bootstrapServers";
    // Kept as a single raw String; this class neither splits nor checks the value.
    private String bootstrapServers;

    public static final String JSON_PROPERTY_SSL = "ssl";
    // A nested object, not a flag. The @Valid on its getter makes Bean Validation descend into it
    // when this entry is validated.
    private ApplicationConfigPropertiesKafkaClustersInnerSsl ssl;

    public static final String JSON_PROPERTY_SCHEMA_REGISTRY = "schemaRegistry";
    // Like bootstrapServers, a single String taken as given; its nested settings live in
    // schemaRegistryAuth and schemaRegistrySsl.
    private String schemaRegistry;

    public static final String JSON_PROPERTY_SCHEMA_REGISTRY_AUTH = "schemaRegistryAuth";
    private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth schemaRegistryAuth;

    public static final String JSON_PROPERTY_SCHEMA_REGISTRY_SSL = "schemaRegistrySsl";
    private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl schemaRegistrySsl;

    public static final String JSON_PROPERTY_KSQLDB_SERVER = "ksqldbServer";
    private String ksqldbServer;

    public static final String JSON_PROPERTY_KSQLDB_SERVER_SSL = "ksqldbServerSsl";
    // Declared with the same nested SSL type as schemaRegistrySsl, so both properties share one
    // JSON shape and one validation path.
    private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl ksqldbServerSsl;

    public static final String JSON_PROPERTY_KSQLDB_SERVER_AUTH = "ksqldbServerAuth";
    // Shares its nested auth type with schemaRegistryAuth; the two fields are still separate
    // instances and compared separately in equals.
    private ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth ksqldbServerAuth;

    public static final String JSON_PROPERTY_KAFKA_CONNECT = "kafkaConnect";
    // Null by default, not empty. Getters can return null until kafkaConnect, setKafkaConnect or
    // addKafkaConnectItem runs.
    private List<ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInner> kafkaConnect;

    public static final String JSON_PROPERTY_METRICS = "metrics";
    private ApplicationConfigPropertiesKafkaClustersInnerMetrics metrics;

    public static final String JSON_PROPERTY_PROPERTIES = "properties";
    // Unlike the three lists, this map starts as an empty HashMap. A fresh instance therefore
    // serializes and compares with an empty map, not null. setProperties(null) or properties(null)
    // can still make it null.
    private Map<String, Object> properties = new HashMap<>();

    public static final String JSON_PROPERTY_READ_ONLY = "readOnly";
    // Boxed Boolean, so it has three states: null (absent), true and false. Callers that unbox it
    // must handle null first.
    private Boolean readOnly;

    public static final String JSON_PROPERTY_DISABLE_LOG_DIRS_COLLECTION = "disableLogDirsCollection";
    // Also a boxed Boolean with a null state; compared and hashed by value like the other fields.
    private Boolean disableLogDirsCollection;

    public static final String JSON_PROPERTY_SERDE = "serde";
    private List<ApplicationConfigPropertiesKafkaClustersInnerSerdeInner> serde;

    public static final String JSON_PROPERTY_DEFAULT_KEY_SERDE = "defaultKeySerde";
    private String defaultKeySerde;

    public static final String JSON_PROPERTY_DEFAULT_VALUE_SERDE = "defaultValueSerde";
    private String defaultValueSerde;

    public static final String JSON_PROPERTY_MASKING = "masking";
    private List<ApplicationConfigPropertiesKafkaClustersInnerMaskingInner> masking;

    public static final String JSON_PROPERTY_POLLING_THROTTLE_RATE = "pollingThrottleRate";
    // Boxed Long, so an absent value is null rather than 0; unboxing a missing value throws
    // NullPointerException.
    private Long pollingThrottleRate;

    public static final String JSON_PROPERTY_AUDIT = "audit";
    // Last field in both the property order and the equals/hashCode chain.
    private ApplicationConfigPropertiesKafkaClustersInnerAudit audit;

    // The fluent setters carry no Jackson annotations and have no get/set prefix, so Jackson binds
    // through the getters and setters. They let code chain calls, e.g. new
    // ApplicationConfigPropertiesKafkaClustersInner().name("a").readOnly(true).
    public ApplicationConfigPropertiesKafkaClustersInner name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Get name
     *
     * @return name
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getName() {
        // Returns the stored value as is; null when the property was never set or was set to null.
        return name;
    }

    // The setter repeats the same @JsonProperty name as the getter, so deserialization reads the
    // same key that serialization writes. USE_DEFAULTS defers null and empty handling to the
    // mapper's defaults.
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setName(String name) {
        this.name = name;
    }

    public ApplicationConfigPropertiesKafkaClustersInner bootstrapServers(String bootstrapServers) {
        this.bootstrapServers = bootstrapServers;
        return this;
    }

    /**
     * Get bootstrapServers
     *
     * @return bootstrapServers
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_BOOTSTRAP_SERVERS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getBootstrapServers() {
        return bootstrapServers;
    }

    @JsonProperty(JSON_PROPERTY_BOOTSTRAP_SERVERS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setBootstrapServers(String bootstrapServers) {
        this.bootstrapServers = bootstrapServers;
    }

    public ApplicationConfigPropertiesKafkaClustersInner ssl(ApplicationConfigPropertiesKafkaClustersInnerSsl ssl) {
        this.ssl = ssl;
        return this;
    }

    /**
     * Get ssl
     *
     * @return ssl
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_SSL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ApplicationConfigPropertiesKafkaClustersInnerSsl getSsl() {
        // Returns the nested object itself, so changes made through it show up in this entry and
        // in its equals and hashCode.
        return ssl;
    }

    @JsonProperty(JSON_PROPERTY_SSL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setSsl(ApplicationConfigPropertiesKafkaClustersInnerSsl ssl) {
        this.ssl = ssl;
    }

    public ApplicationConfigPropertiesKafkaClustersInner schemaRegistry(String schemaRegistry) {
        this.schemaRegistry = schemaRegistry;
        return this;
    }

    /**
     * Get schemaRegistry
     *
     * @return schemaRegistry
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getSchemaRegistry() {
        return schemaRegistry;
    }

    @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setSchemaRegistry(String schemaRegistry) {
        this.schemaRegistry = schemaRegistry;
    }

    public ApplicationConfigPropertiesKafkaClustersInner schemaRegistryAuth(
            ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth schemaRegistryAuth) {
        this.schemaRegistryAuth = schemaRegistryAuth;
        return this;
    }

    /**
     * Get schemaRegistryAuth
     *
     * @return schemaRegistryAuth
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY_AUTH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth getSchemaRegistryAuth() {
        return schemaRegistryAuth;
    }

    @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY_AUTH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setSchemaRegistryAuth(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth schemaRegistryAuth) {
        this.schemaRegistryAuth = schemaRegistryAuth;
    }

    public ApplicationConfigPropertiesKafkaClustersInner schemaRegistrySsl(
            ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl schemaRegistrySsl) {
        this.schemaRegistrySsl = schemaRegistrySsl;
        return this;
    }

    /**
     * Get schemaRegistrySsl
     *
     * @return schemaRegistrySsl
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY_SSL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl getSchemaRegistrySsl() {
        return schemaRegistrySsl;
    }

    @JsonProperty(JSON_PROPERTY_SCHEMA_REGISTRY_SSL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setSchemaRegistrySsl(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl schemaRegistrySsl) {
        this.schemaRegistrySsl = schemaRegistrySsl;
    }

    public ApplicationConfigPropertiesKafkaClustersInner ksqldbServer(String ksqldbServer) {
        this.ksqldbServer = ksqldbServer;
        return this;
    }

    /**
     * Get ksqldbServer
     *
     * @return ksqldbServer
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_KSQLDB_SERVER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getKsqldbServer() {
        return ksqldbServer;
    }

    @JsonProperty(JSON_PROPERTY_KSQLDB_SERVER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setKsqldbServer(String ksqldbServer) {
        this.ksqldbServer = ksqldbServer;
    }

    public ApplicationConfigPropertiesKafkaClustersInner ksqldbServerSsl(
            ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl ksqldbServerSsl) {
        this.ksqldbServerSsl = ksqldbServerSsl;
        return this;
    }

    /**
     * Get ksqldbServerSsl
     *
     * @return ksqldbServerSsl
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_KSQLDB_SERVER_SSL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl getKsqldbServerSsl() {
        return ksqldbServerSsl;
    }

    @JsonProperty(JSON_PROPERTY_KSQLDB_SERVER_SSL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setKsqldbServerSsl(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistrySsl ksqldbServerSsl) {
        this.ksqldbServerSsl = ksqldbServerSsl;
    }

    public ApplicationConfigPropertiesKafkaClustersInner ksqldbServerAuth(
            ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth ksqldbServerAuth) {
        this.ksqldbServerAuth = ksqldbServerAuth;
        return this;
    }

    /**
     * Get ksqldbServerAuth
     *
     * @return ksqldbServerAuth
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_KSQLDB_SERVER_AUTH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth getKsqldbServerAuth() {
        return ksqldbServerAuth;
    }

    @JsonProperty(JSON_PROPERTY_KSQLDB_SERVER_AUTH)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setKsqldbServerAuth(ApplicationConfigPropertiesKafkaClustersInnerSchemaRegistryAuth ksqldbServerAuth) {
        this.ksqldbServerAuth = ksqldbServerAuth;
    }

    public ApplicationConfigPropertiesKafkaClustersInner kafkaConnect(
            List<ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInner> kafkaConnect) {
        // Keeps the caller's list itself, not a copy. Later changes to that list, from either
        // side, are seen by this entry.
        this.kafkaConnect = kafkaConnect;
        return this;
    }

    public ApplicationConfigPropertiesKafkaClustersInner addKafkaConnectItem(
            ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInner kafkaConnectItem) {
        // Creates the list on first add, so adding works even when the list was never set or was
        // set to null.
        if (this.kafkaConnect == null) {
            this.kafkaConnect = new ArrayList<>();
        }
        // Appends to whatever list is held, including one handed in by the caller. If that list is
        // unmodifiable, such as one from List.of, this add throws UnsupportedOperationException.
        // Duplicates and null items are accepted, because ArrayList accepts them.
        this.kafkaConnect.add(kafkaConnectItem);
        return this;
    }

    /**
     * Get kafkaConnect
     *
     * @return kafkaConnect
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_KAFKA_CONNECT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInner> getKafkaConnect() {
        // Returns the live list, or null if none was set; callers that iterate must check for
        // null.
        return kafkaConnect;
    }

    @JsonProperty(JSON_PROPERTY_KAFKA_CONNECT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setKafkaConnect(List<ApplicationConfigPropertiesKafkaClustersInnerKafkaConnectInner> kafkaConnect) {
        this.kafkaConnect = kafkaConnect;
    }

    public ApplicationConfigPropertiesKafkaClustersInner metrics(
            ApplicationConfigPropertiesKafkaClustersInnerMetrics metrics) {
        this.metrics = metrics;
        return this;
    }

    /**
     * Get metrics
     *
     * @return metrics
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_METRICS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ApplicationConfigPropertiesKafkaClustersInnerMetrics getMetrics() {
        return metrics;
    }

    @JsonProperty(JSON_PROPERTY_METRICS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setMetrics(ApplicationConfigPropertiesKafkaClustersInnerMetrics metrics) {
        this.metrics = metrics;
    }

    public ApplicationConfigPropertiesKafkaClustersInner properties(
            Map<String, Object> properties) {
        // Replaces the whole map, keeping the caller's instance. Passing null discards the initial
        // empty map; putPropertiesItem will create a new one on its next call.
        this.properties = properties;
        return this;
    }

    public ApplicationConfigPropertiesKafkaClustersInner putPropertiesItem(String key, Object propertiesItem) {
        if (this.properties == null) {
            // Restores a map after properties(null) or setProperties(null), so adding a key cannot
            // throw NullPointerException on the field.
            this.properties = new HashMap<>();
        }
        // Map put semantics apply: a repeated key overwrites the earlier value. With the HashMap
        // created here, null keys and null values are both allowed.
        this.properties.put(key, propertiesItem);
        return this;
    }

    /**
     * Get properties
     *
     * @return properties
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_PROPERTIES)
    @JsonInclude(content = JsonInclude.Include.ALWAYS, value = JsonInclude.Include.USE_DEFAULTS)
    public Map<String, Object> getProperties() {
        // The content = ALWAYS inclusion on this property makes Jackson write every map entry,
        // including entries whose value is null. USE_DEFAULTS still governs whether the map itself
        // is written.
        return properties;
    }

    // Matches the getter's inclusion settings, so map entries with null values keep their keys on
    // the way in and on the way out.
    @JsonProperty(JSON_PROPERTY_PROPERTIES)
    @JsonInclude(content = JsonInclude.Include.ALWAYS, value = JsonInclude.Include.USE_DEFAULTS)
    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }


    public ApplicationConfigPropertiesKafkaClustersInner readOnly(Boolean readOnly) {
        this.readOnly = readOnly;
        return this;
    }

    /**
     * Get readOnly
     *
     * @return readOnly
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_READ_ONLY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getReadOnly() {
        // May return null; code that needs a boolean must decide what null means before unboxing.
        return readOnly;
    }

    @JsonProperty(JSON_PROPERTY_READ_ONLY)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public ApplicationConfigPropertiesKafkaClustersInner disableLogDirsCollection(
            Boolean disableLogDirsCollection) {
        // Stored as given, null included; this class does nothing else with the value.
        this.disableLogDirsCollection = disableLogDirsCollection;
        return this;
    }

    /**
     * Get disableLogDirsCollection
     *
     * @return disableLogDirsCollection
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_DISABLE_LOG_DIRS_COLLECTION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getDisableLogDirsCollection() {
        return disableLogDirsCollection;
    }

    @JsonProperty(JSON_PROPERTY_DISABLE_LOG_DIRS_COLLECTION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setDisableLogDirsCollection(Boolean disableLogDirsCollection) {
        this.disableLogDirsCollection = disableLogDirsCollection;
    }

    public ApplicationConfigPropertiesKafkaClustersInner serde(
            List<ApplicationConfigPropertiesKafkaClustersInnerSerdeInner> serde) {
        // Stores the caller's list by reference, like kafkaConnect and masking.
        this.serde = serde;
        return this;
    }

    public ApplicationConfigPropertiesKafkaClustersInner addSerdeItem(
            ApplicationConfigPropertiesKafkaClustersInnerSerdeInner serdeItem) {
        // Lazy creation as in addKafkaConnectItem, so the first added serde item always lands in a
        // fresh ArrayList.
        if (this.serde == null) {
            this.serde = new ArrayList<>();
        }
        // Order is kept: items stay in the order they were added. Because equals compares lists
        // element by element, two entries holding the same items in a different order are not
        // equal.
        this.serde.add(serdeItem);
        return this;
    }

    /**
     * Get serde
     *
     * @return serde
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_SERDE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<ApplicationConfigPropertiesKafkaClustersInnerSerdeInner> getSerde() {
        return serde;
    }

    @JsonProperty(JSON_PROPERTY_SERDE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setSerde(List<ApplicationConfigPropertiesKafkaClustersInnerSerdeInner> serde) {
        this.serde = serde;
    }

    public ApplicationConfigPropertiesKafkaClustersInner defaultKeySerde(String defaultKeySerde) {
        // Stored as a plain String; nothing here checks that it names one of the items in serde.
        this.defaultKeySerde = defaultKeySerde;
        return this;
    }

    /**
     * Get defaultKeySerde
     *
     * @return defaultKeySerde
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_DEFAULT_KEY_SERDE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getDefaultKeySerde() {
        return defaultKeySerde;
    }

    @JsonProperty(JSON_PROPERTY_DEFAULT_KEY_SERDE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setDefaultKeySerde(String defaultKeySerde) {
        this.defaultKeySerde = defaultKeySerde;
    }

    public ApplicationConfigPropertiesKafkaClustersInner defaultValueSerde(String defaultValueSerde) {
        // Same handling as defaultKeySerde: no lookup and no check against serde.
        this.defaultValueSerde = defaultValueSerde;
        return this;
    }

    /**
     * Get defaultValueSerde
     *
     * @return defaultValueSerde
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_DEFAULT_VALUE_SERDE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getDefaultValueSerde() {
        return defaultValueSerde;
    }

    @JsonProperty(JSON_PROPERTY_DEFAULT_VALUE_SERDE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setDefaultValueSerde(String defaultValueSerde) {
        this.defaultValueSerde = defaultValueSerde;
    }

    public ApplicationConfigPropertiesKafkaClustersInner masking(
            List<ApplicationConfigPropertiesKafkaClustersInnerMaskingInner> masking) {
        // Keeps the caller's list; a later addMaskingItem appends to that same list.
        this.masking = masking;
        return this;
    }

    public ApplicationConfigPropertiesKafkaClustersInner addMaskingItem(
            ApplicationConfigPropertiesKafkaClustersInnerMaskingInner maskingItem) {
        // First add creates the list, so masking moves from null straight to a one-element list.
        if (this.masking == null) {
            this.masking = new ArrayList<>();
        }
        // Null items are appended as they are; toString then prints them as "null" through the
        // list's own toString.
        this.masking.add(maskingItem);
        return this;
    }

    /**
     * Get masking
     *
     * @return masking
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_MASKING)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<ApplicationConfigPropertiesKafkaClustersInnerMaskingInner> getMasking() {
        return masking;
    }

    @JsonProperty(JSON_PROPERTY_MASKING)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setMasking(List<ApplicationConfigPropertiesKafkaClustersInnerMaskingInner> masking) {
        this.masking = masking;
    }

    public ApplicationConfigPropertiesKafkaClustersInner pollingThrottleRate(Long pollingThrottleRate) {
        // No range check: negative or zero values are stored as they are.
        this.pollingThrottleRate = pollingThrottleRate;
        return this;
    }

    /**
     * Get pollingThrottleRate
     *
     * @return pollingThrottleRate
     **/

    @Nullable
    @JsonProperty(JSON_PROPERTY_POLLING_THROTTLE_RATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Long getPollingThrottleRate() {
        return pollingThrottleRate;
    }

    @JsonProperty(JSON_PROPERTY_POLLING_THROTTLE_RATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPollingThrottleRate(Long pollingThrottleRate) {
        this.pollingThrottleRate = pollingThrottleRate;
    }

    public ApplicationConfigPropertiesKafkaClustersInner audit(
            ApplicationConfigPropertiesKafkaClustersInnerAudit audit) {
        // Nested object, validated by cascade through the @Valid on its getter.
        this.audit = audit;
        return this;
    }

    /**
     * Get audit
     *
     * @return audit
     **/

    @Nullable
    @Valid
    @JsonProperty(JSON_PROPERTY_AUDIT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public ApplicationConfigPropertiesKafkaClustersInnerAudit getAudit() {
        return audit;
    }

    @JsonProperty(JSON_PROPERTY_AUDIT)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setAudit(ApplicationConfigPropertiesKafkaClustersInnerAudit audit) {
        this.audit = audit;
    }


    // Value equality across all twenty fields, with nested objects, lists and the map compared by
    // their own equals.
    @Override
    public boolean equals(Object o) {
        // Same reference returns true at once, before any field comparison.
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, even with identical fields. A null argument is also rejected
        // here.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApplicationConfigPropertiesKafkaClustersInner applicationConfigPropertiesKafkaClustersInner =
                (ApplicationConfigPropertiesKafkaClustersInner) o;
        // Objects.equals treats two nulls as equal and null against a value as unequal. So a fresh
        // instance (properties = {}) does not equal one whose properties were set to null.
        return Objects.equals(this.name, applicationConfigPropertiesKafkaClustersInner.name) &&
                Objects.equals(this.bootstrapServers, applicationConfigPropertiesKafkaClustersInner.bootstrapServers) &&
                Objects.equals(this.ssl, applicationConfigPropertiesKafkaClustersInner.ssl) &&
                Objects.equals(this.schemaRegistry, applicationConfigPropertiesKafkaClustersInner.schemaRegistry) &&
                Objects.equals(this.schemaRegistryAuth,
                        applicationConfigPropertiesKafkaClustersInner.schemaRegistryAuth) &&
                Objects.equals(this.schemaRegistrySsl,
                        applicationConfigPropertiesKafkaClustersInner.schemaRegistrySsl) &&
                Objects.equals(this.ksqldbServer, applicationConfigPropertiesKafkaClustersInner.ksqldbServer) &&
                Objects.equals(this.ksqldbServerSsl, applicationConfigPropertiesKafkaClustersInner.ksqldbServerSsl) &&
                Objects.equals(this.ksqldbServerAuth, applicationConfigPropertiesKafkaClustersInner.ksqldbServerAuth) &&
                Objects.equals(this.kafkaConnect, applicationConfigPropertiesKafkaClustersInner.kafkaConnect) &&
                Objects.equals(this.metrics, applicationConfigPropertiesKafkaClustersInner.metrics) &&
                Objects.equals(this.properties, applicationConfigPropertiesKafkaClustersInner.properties) &&
                Objects.equals(this.readOnly, applicationConfigPropertiesKafkaClustersInner.readOnly) &&
                Objects.equals(this.disableLogDirsCollection,
                        applicationConfigPropertiesKafkaClustersInner.disableLogDirsCollection) &&
                Objects.equals(this.serde, applicationConfigPropertiesKafkaClustersInner.serde) &&
                Objects.equals(this.defaultKeySerde,
                        applicationConfigPropertiesKafkaClustersInner.defaultKeySerde) &&
                Objects.equals(this.defaultValueSerde,
                        applicationConfigPropertiesKafkaClustersInner.defaultValueSerde) &&
                Objects.equals(this.masking, applicationConfigPropertiesKafkaClustersInner.masking) &&
                Objects.equals(this.pollingThrottleRate,
                        applicationConfigPropertiesKafkaClustersInner.pollingThrottleRate) &&
                Objects.equals(this.audit, applicationConfigPropertiesKafkaClustersInner.audit);
    }

    // Built from the same twenty fields as equals, so equal entries always hash alike. Changing
    // any field after inserting the entry into a HashSet or HashMap key changes its hash, and
    // lookups will then miss it.
    @Override
    public int hashCode() {
        // Objects.hash boxes the fields into an array and combines them in this order, as 31 *
        // previous + element hash, starting from 1, with 0 for null. Reordering the arguments
        // therefore changes the resulting value.
        return Objects.hash(name,
                bootstrapServers,
                ssl,
                schemaRegistry,
                schemaRegistryAuth,
                schemaRegistrySsl,
                ksqldbServer,
                ksqldbServerSsl,
                ksqldbServerAuth,
                kafkaConnect,
                metrics,
                properties,
                readOnly,
                disableLogDirsCollection,
                serde,
                defaultKeySerde,
                defaultValueSerde,
                masking,
                pollingThrottleRate,
                audit);
    }

    // Produces a multi-line dump, one field per line in the same order as the JSON property order,
    // with nested values indented by toIndentedString.
    @Override
    public String toString() {

        // A single builder collects every line, so the whole text is joined once at the end.
        StringBuilder sb = new StringBuilder();
        // Header line; the closing brace is appended after the last field.
        sb.append("class ApplicationConfigPropertiesKafkaClustersInner {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    bootstrapServers: ").append(toIndentedString(bootstrapServers)).append("\n");
        // Nested objects go through toIndentedString, so their own multi-line toString output sits
        // one level deeper than this class's fields.
        sb.append("    ssl: ").append(toIndentedString(ssl)).append("\n");
        sb.append("    schemaRegistry: ").append(toIndentedString(schemaRegistry)).append("\n");
        sb.append("    schemaRegistryAuth: ").append(toIndentedString(schemaRegistryAuth)).append("\n");
        sb.append("    schemaRegistrySsl: ").append(toIndentedString(schemaRegistrySsl)).append("\n");
        sb.append("    ksqldbServer: ").append(toIndentedString(ksqldbServer)).append("\n");
        sb.append("    ksqldbServerSsl: ").append(toIndentedString(ksqldbServerSsl)).append("\n");
        sb.append("    ksqldbServerAuth: ").append(toIndentedString(ksqldbServerAuth)).append("\n");
        // The list's toString prints its elements on one line, but any newlines inside an element
        // are still indented by toIndentedString.
        sb.append("    kafkaConnect: ").append(toIndentedString(kafkaConnect)).append("\n");
        sb.append("    metrics: ").append(toIndentedString(metrics)).append("\n");
        // Map entries appear in the map's iteration order, which a HashMap does not tie to
        // insertion order.
        sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
        sb.append("    readOnly: ").append(toIndentedString(readOnly)).append("\n");
        sb.append("    disableLogDirsCollection: ").append(toIndentedString(disableLogDirsCollection)).append("\n");
        sb.append("    serde: ").append(toIndentedString(serde)).append("\n");
        sb.append("    defaultKeySerde: ").append(toIndentedString(defaultKeySerde)).append("\n");
        sb.append("    defaultValueSerde: ").append(toIndentedString(defaultValueSerde)).append("\n");
        sb.append("    masking: ").append(toIndentedString(masking)).append("\n");
        sb.append("    pollingThrottleRate: ").append(toIndentedString(pollingThrottleRate)).append("\n");
        // The last field line; its trailing newline puts the closing brace at column zero.
        sb.append("    audit: ").append(toIndentedString(audit)).append("\n");
        sb.append("}");
        // The result also contains any values held in the nested auth and SSL objects, as far as
        // their own toString shows them.
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Maps null to the four-letter text "null", so unset fields print as "null" instead of
        // throwing NullPointerException on o.toString().
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each newline but not before the first line, because the first
        // line follows the field label. For example, "class A {\n    x: 1\n}" becomes "class A {\n
        // x: 1\n    }", so the nested fields sit at eight spaces and the nested brace at four.
        return o.toString().replace("\n", "\n    ");
    }
}
