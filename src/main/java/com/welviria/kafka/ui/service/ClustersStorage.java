/*
 * When Spring creates the bean, builds one KafkaCluster per configured cluster, each with its own
 * Kafka Admin, a Schema Registry client if one is set and a Connect client per Connect entry, and
 * keeps them by cluster name. Services fetch them through getCluster, and destroy closes every
 * Admin when the context shuts down.
 */
package com.welviria.kafka.ui.service;

import com.welviria.kafka.ui.config.ClustersProperties;
import com.welviria.kafka.ui.connect.KafkaConnectClient;
import com.welviria.kafka.ui.schemaregistry.SchemaRegistryClient;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.AdminClientConfig;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.server.ResponseStatusException;

/**
 * Builds, for each configured cluster, the clients that the routes use, and finds them by the
 * cluster's name.
 */
@Component
public class ClustersStorage implements DisposableBean {

  /**
   * Keeps clusters in configuration order; it is filled only in the constructor and only read
   * afterwards.
   */
  private final Map<String, KafkaCluster> clusters = new LinkedHashMap<>();

  public ClustersStorage(ClustersProperties properties, WebClient.Builder webClientBuilder) {
    for (ClustersProperties.Cluster cluster : properties.getClusters()) {
      // Each cluster gets its own Admin, with a client id ending in the cluster's name, so a
      // cluster named local connects as kafka-ui-admin-local.
      Admin admin = Admin.create(Map.of(
          AdminClientConfig.BOOTSTRAP_SERVERS_CONFIG, cluster.getBootstrapServers(),
          AdminClientConfig.CLIENT_ID_CONFIG, "kafka-ui-admin-" + cluster.getName()));
      // Each HTTP client gets a clone of the shared builder, since baseUrl and default headers set
      // on the builder itself would carry over to every later client.
      SchemaRegistryClient schemaRegistry = cluster.getSchemaRegistry() == null ? null
          : new SchemaRegistryClient(cluster.getSchemaRegistry(), webClientBuilder.clone());
      Map<String, KafkaConnectClient> connects = new LinkedHashMap<>();
      for (ClustersProperties.ConnectCluster connect : cluster.getKafkaConnect()) {
        connects.put(connect.getName(), new KafkaConnectClient(connect, webClientBuilder.clone()));
      }
      clusters.put(cluster.getName(), new KafkaCluster(cluster, admin, schemaRegistry, connects));
    }
  }

  /**
   * The cluster of that name; a name that no cluster has answers 404.
   */
  public KafkaCluster getCluster(String name) {
    // An unknown name becomes a 404 here, so callers never get null back.
    KafkaCluster cluster = clusters.get(name);
    if (cluster == null) {
      throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Cluster not found: " + name);
    }
    return cluster;
  }

  @Override
  public void destroy() {
    // Closes each cluster's Admin, releasing its connections to the brokers.
    clusters.values().forEach(cluster -> cluster.getAdmin().close());
  }
}
