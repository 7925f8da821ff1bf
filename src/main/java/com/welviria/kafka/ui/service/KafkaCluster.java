/*
 * Holds what ClustersStorage builds for one configured cluster and hands each piece out as stored;
 * the name and bootstrap servers are read straight from the cluster's settings.
 */
package com.welviria.kafka.ui.service;

import com.welviria.kafka.ui.config.ClustersProperties;
import com.welviria.kafka.ui.connect.KafkaConnectClient;
import com.welviria.kafka.ui.schemaregistry.SchemaRegistryClient;

import java.util.Map;

import org.apache.kafka.clients.admin.Admin;

/**
 * One configured cluster: its settings, its Kafka admin access, its Schema Registry client (null
 * when no schemaRegistry is set) and a Connect client per kafkaConnect entry, by name.
 */
public class KafkaCluster {

  private final ClustersProperties.Cluster properties;
  private final Admin admin;
  /**
   * Null when the cluster has no schemaRegistry setting, so callers must check before use.
   */
  private final SchemaRegistryClient schemaRegistryClient;
  /**
   * Keyed by each Connect entry's name; the map ClustersStorage filled is kept as it is.
   */
  private final Map<String, KafkaConnectClient> connectClients;

  public KafkaCluster(ClustersProperties.Cluster properties, Admin admin,
                      SchemaRegistryClient schemaRegistryClient,
                      Map<String, KafkaConnectClient> connectClients) {
    this.properties = properties;
    this.admin = admin;
    this.schemaRegistryClient = schemaRegistryClient;
    this.connectClients = connectClients;
  }

  public String getName() {
    return properties.getName();
  }

  public String getBootstrapServers() {
    return properties.getBootstrapServers();
  }

  public ClustersProperties.Cluster getProperties() {
    return properties;
  }

  /**
   * Every caller gets the same Admin instance; ClustersStorage closes it on shutdown, so callers
   * must not close it.
   */
  public Admin getAdmin() {
    return admin;
  }

  public SchemaRegistryClient getSchemaRegistryClient() {
    return schemaRegistryClient;
  }

  public Map<String, KafkaConnectClient> getConnectClients() {
    return connectClients;
  }
}
