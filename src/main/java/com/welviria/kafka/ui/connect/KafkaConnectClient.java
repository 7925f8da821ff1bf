package com.welviria.kafka.ui.connect;

import com.fasterxml.jackson.databind.JsonNode;
import com.welviria.kafka.ui.config.ClustersProperties;
import com.welviria.kafka.ui.connect.auth.Authentication;
import com.welviria.kafka.ui.connect.auth.BasicAuthentication;

import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

/**
 * The program's client of one Kafka Connect's REST routes. Connect's answers come back as its own
 * JSON; its refusals as WebClientResponseException with Connect's status and body.
 */
public class KafkaConnectClient {

  private static final ParameterizedTypeReference<List<String>> STRINGS =
      new ParameterizedTypeReference<>() { };
  private static final ParameterizedTypeReference<Map<String, Object>> MAP =
      new ParameterizedTypeReference<>() { };

  private final WebClient webClient;

  public KafkaConnectClient(ClustersProperties.ConnectCluster connect, WebClient.Builder builder) {
    Authentication authentication = connect.getUsername() == null ? null
        : new BasicAuthentication(connect.getUsername(), connect.getPassword());
    if (authentication != null) {
      HttpHeaders headers = new HttpHeaders();
      MultiValueMap<String, String> cookies = new LinkedMultiValueMap<>();
      authentication.applyToParams(new LinkedMultiValueMap<>(), headers, cookies);
      builder.defaultHeaders(h -> h.addAll(headers)).defaultCookies(c -> c.addAll(cookies));
    }
    this.webClient = builder.baseUrl(connect.getAddress()).build();
  }

  /** GET /connectors: the connector names. */
  public Mono<List<String>> getConnectors() {
    return webClient.get().uri("/connectors").retrieve().bodyToMono(STRINGS);
  }

  /** GET /connectors?expand=info&expand=status: name to {info, status} of every connector. */
  public Mono<JsonNode> getConnectorsExpanded() {
    return webClient.get().uri("/connectors?expand=info&expand=status")
        .retrieve().bodyToMono(JsonNode.class);
  }

  /** POST /connectors: name, config, tasks, type of the new connector. */
  public Mono<JsonNode> createConnector(String name, Map<String, Object> config) {
    return webClient.post().uri("/connectors").bodyValue(Map.of("name", name, "config", config))
        .retrieve().bodyToMono(JsonNode.class);
  }

  /** GET /connectors/{name}: name, config, tasks, type. */
  public Mono<JsonNode> getConnector(String name) {
    return webClient.get().uri("/connectors/{name}", name).retrieve().bodyToMono(JsonNode.class);
  }

  /** DELETE /connectors/{name}. */
  public Mono<Void> deleteConnector(String name) {
    return webClient.delete().uri("/connectors/{name}", name).retrieve().bodyToMono(Void.class);
  }

  /** GET /connectors/{name}/config. */
  public Mono<Map<String, Object>> getConnectorConfig(String name) {
    return webClient.get().uri("/connectors/{name}/config", name).retrieve().bodyToMono(MAP);
  }

  /** PUT /connectors/{name}/config: creates or updates; name, config, tasks, type. */
  public Mono<JsonNode> setConnectorConfig(String name, Map<String, Object> config) {
    return webClient.put().uri("/connectors/{name}/config", name).bodyValue(config)
        .retrieve().bodyToMono(JsonNode.class);
  }

  /** GET /connectors/{name}/status: the connector's state and each task's. */
  public Mono<JsonNode> getConnectorStatus(String name) {
    return webClient.get().uri("/connectors/{name}/status", name)
        .retrieve().bodyToMono(JsonNode.class);
  }

  /** GET /connectors/{name}/tasks: each task's id and config. */
  public Mono<JsonNode> getConnectorTasks(String name) {
    return webClient.get().uri("/connectors/{name}/tasks", name)
        .retrieve().bodyToMono(JsonNode.class);
  }

  /** POST /connectors/{name}/restart. */
  public Mono<Void> restartConnector(String name) {
    return webClient.post().uri("/connectors/{name}/restart", name)
        .retrieve().bodyToMono(Void.class);
  }

  /** PUT /connectors/{name}/pause. */
  public Mono<Void> pauseConnector(String name) {
    return webClient.put().uri("/connectors/{name}/pause", name).retrieve().bodyToMono(Void.class);
  }

  /** PUT /connectors/{name}/resume. */
  public Mono<Void> resumeConnector(String name) {
    return webClient.put().uri("/connectors/{name}/resume", name).retrieve().bodyToMono(Void.class);
  }

  /** POST /connectors/{name}/tasks/{id}/restart. */
  public Mono<Void> restartTask(String name, int taskId) {
    return webClient.post().uri("/connectors/{name}/tasks/{id}/restart", name, taskId)
        .retrieve().bodyToMono(Void.class);
  }

  /** GET /connector-plugins: class, type, version of each connector plugin. */
  public Mono<JsonNode> getConnectorPlugins() {
    return webClient.get().uri("/connector-plugins").retrieve().bodyToMono(JsonNode.class);
  }

  /** PUT /connector-plugins/{plugin}/config/validate. */
  public Mono<JsonNode> validateConnectorPluginConfig(String plugin, Map<String, Object> config) {
    return webClient.put().uri("/connector-plugins/{plugin}/config/validate", plugin)
        .bodyValue(config).retrieve().bodyToMono(JsonNode.class);
  }
}
