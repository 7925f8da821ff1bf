package com.welviria.kafka.ui.connect;

import com.welviria.kafka.ui.config.ClustersProperties;

import org.springframework.web.reactive.function.client.WebClient;

/**
 * The program's client of one Kafka Connect's REST routes.
 */
public class KafkaConnectClient {

  private final ClustersProperties.ConnectCluster connect;
  private final WebClient webClient;

  public KafkaConnectClient(ClustersProperties.ConnectCluster connect, WebClient.Builder builder) {
    this.connect = connect;
    this.webClient = builder.baseUrl(connect.getAddress()).build();
  }
}
