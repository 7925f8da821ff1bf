/*
 * Holds the cluster settings that Spring binds through the JavaBean setters below. There is a
 * nested Cluster per Kafka cluster and a ConnectCluster per Kafka Connect instance of that
 * cluster. Both lists start empty, so a config without entries yields empty lists instead of null.
 * A ConnectCluster's address becomes the base URL of its KafkaConnectClient, and a non-null
 * username switches on basic auth with the password.
 */
package com.welviria.kafka.ui.config;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * The clusters the program serves, bound from kafka.clusters[] in application.yml.
 */
@ConfigurationProperties("kafka")
public class ClustersProperties {

  /**
   * Empty until bound, so a config with no clusters still gives a list to iterate.
   */
  private List<Cluster> clusters = new ArrayList<>();

  public List<Cluster> getClusters() {
    return clusters;
  }

  public void setClusters(List<Cluster> clusters) {
    this.clusters = clusters;
  }

  public static class Cluster {
    private String name;
    /**
     * The Kafka bootstrap address string for this cluster, kept as given.
     */
    private String bootstrapServers;
    /**
     * Null unless the cluster has a registry address configured.
     */
    private String schemaRegistry;
    /**
     * Empty unless Connect instances are configured for this cluster.
     */
    private List<ConnectCluster> kafkaConnect = new ArrayList<>();

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getBootstrapServers() {
      return bootstrapServers;
    }

    public void setBootstrapServers(String bootstrapServers) {
      this.bootstrapServers = bootstrapServers;
    }

    public String getSchemaRegistry() {
      return schemaRegistry;
    }

    public void setSchemaRegistry(String schemaRegistry) {
      this.schemaRegistry = schemaRegistry;
    }

    public List<ConnectCluster> getKafkaConnect() {
      return kafkaConnect;
    }

    public void setKafkaConnect(List<ConnectCluster> kafkaConnect) {
      this.kafkaConnect = kafkaConnect;
    }
  }

  public static class ConnectCluster {
    private String name;
    /**
     * Used as the WebClient base URL; route paths such as /connectors are appended to it.
     */
    private String address;
    /**
     * A null username means requests go without credentials; any other value enables basic auth.
     */
    private String username;
    /**
     * Read only together with a username; a null password is sent as an empty one.
     */
    private String password;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public String getUsername() {
      return username;
    }

    public void setUsername(String username) {
      this.username = username;
    }

    public String getPassword() {
      return password;
    }

    public void setPassword(String password) {
      this.password = password;
    }
  }
}
