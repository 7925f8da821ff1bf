package com.welviria.kafka.ui.schemaregistry;

import org.springframework.web.reactive.function.client.WebClient;

/**
 * The program's client of a Schema Registry's REST routes.
 */
public class SchemaRegistryClient {

  private final WebClient webClient;

  public SchemaRegistryClient(String url, WebClient.Builder builder) {
    this.webClient = builder.baseUrl(url).build();
  }
}
