/*
 * Serves the Kafka Connect routes for a named cluster and Connect instance by delegating each one
 * to KafkaConnectService. Routes that return lists collect them fully through ok before answering,
 * so an error mid-list still yields an error status instead of a partial 200. Routes that take a
 * body reject an empty one with a 400 from noBody before the service runs. Actions without a
 * result answer an empty 200 once the service's Mono completes. The ObjectMapper serves only
 * getConnectors, which sends the names as one pre-encoded JSON string.
 */
package com.welviria.kafka.ui.controller;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welviria.kafka.ui.api.KafkaConnectApi;
import com.welviria.kafka.ui.model.ConnectDTO;
import com.welviria.kafka.ui.model.ConnectorActionDTO;
import com.welviria.kafka.ui.model.ConnectorColumnsToSortDTO;
import com.welviria.kafka.ui.model.ConnectorDTO;
import com.welviria.kafka.ui.model.ConnectorPluginConfigValidationResponseDTO;
import com.welviria.kafka.ui.model.ConnectorPluginDTO;
import com.welviria.kafka.ui.model.FullConnectorInfoDTO;
import com.welviria.kafka.ui.model.NewConnectorDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.model.TaskDTO;
import com.welviria.kafka.ui.service.KafkaConnectService;

import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
public class KafkaConnectController implements KafkaConnectApi {

  private final KafkaConnectService service;
  /**
   * Used only by toJson.
   */
  private final ObjectMapper objectMapper;

  public KafkaConnectController(KafkaConnectService service, ObjectMapper objectMapper) {
    this.service = service;
    this.objectMapper = objectMapper;
  }

  @Override
  public Mono<ResponseEntity<ConnectorDTO>> createConnector(String clusterName, String connectName,
                                                            Mono<NewConnectorDTO> newConnectorDTO,
                                                            ServerWebExchange exchange) {
    // An absent body fails here with 400, so the service never receives a null connector.
    return newConnectorDTO
        .switchIfEmpty(Mono.error(noBody()))
        .flatMap(connector -> service.createConnector(clusterName, connectName, connector))
        .map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<Void>> deleteConnector(String clusterName, String connectName,
                                                    String connectorName, ServerWebExchange exchange) {
    // Mono.just builds the 200 at once, but then emits it only after the delete completes; a
    // delete error replaces it.
    return service.deleteConnector(clusterName, connectName, connectorName)
        .then(Mono.just(ResponseEntity.ok().build()));
  }

  @Override
  public Mono<ResponseEntity<Flux<FullConnectorInfoDTO>>> getAllConnectors(
      String clusterName, String search, ConnectorColumnsToSortDTO orderBy, SortOrderDTO sortOrder,
      ServerWebExchange exchange) {
    // search, orderBy and sortOrder go to the service unchanged; ok collects the result before
    // answering.
    return ok(service.getAllConnectors(clusterName, search, orderBy, sortOrder));
  }

  @Override
  public Mono<ResponseEntity<ConnectorDTO>> getConnector(String clusterName, String connectName,
                                                         String connectorName, ServerWebExchange exchange) {
    return service.getConnector(clusterName, connectName, connectorName).map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<Map<String, Object>>> getConnectorConfig(String clusterName, String connectName,
                                                                      String connectorName,
                                                                      ServerWebExchange exchange) {
    // The config map from the service is returned as the body without change.
    return service.getConnectorConfig(clusterName, connectName, connectorName).map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<Flux<ConnectorPluginDTO>>> getConnectorPlugins(String clusterName, String connectName,
                                                                            ServerWebExchange exchange) {
    return ok(service.getConnectorPlugins(clusterName, connectName));
  }

  @Override
  public Mono<ResponseEntity<Flux<TaskDTO>>> getConnectorTasks(String clusterName, String connectName,
                                                               String connectorName, ServerWebExchange exchange) {
    return ok(service.getConnectorTasks(clusterName, connectName, connectorName));
  }

  /**
   * collectList waits for every name, so an error from the service fails the request rather than
   * cutting the array short.
   */
  @Override
  public Mono<ResponseEntity<Flux<String>>> getConnectors(String clusterName, String connectName,
                                                          ServerWebExchange exchange) {
    // WebFlux writes a Flux<String> as raw text, even as application/json, so the names go out as
    // one JSON array already encoded.
    return service.getConnectors(clusterName, connectName).collectList()
        .map(names -> ResponseEntity.ok(Flux.just(toJson(names))));
  }

  @Override
  public Mono<ResponseEntity<Flux<ConnectDTO>>> getConnects(String clusterName, ServerWebExchange exchange) {
    return ok(service.getConnects(clusterName));
  }

  @Override
  public Mono<ResponseEntity<Void>> restartConnectorTask(String clusterName, String connectName,
                                                         String connectorName, Integer taskId,
                                                         ServerWebExchange exchange) {
    // taskId is passed on as the boxed Integer; the 200 follows once the restart completes.
    return service.restartConnectorTask(clusterName, connectName, connectorName, taskId)
        .then(Mono.just(ResponseEntity.ok().build()));
  }

  @Override
  public Mono<ResponseEntity<ConnectorDTO>> setConnectorConfig(String clusterName, String connectName,
                                                               String connectorName,
                                                               Mono<Map<String, Object>> requestBody,
                                                               ServerWebExchange exchange) {
    // As in createConnector, an empty body gives 400; otherwise the whole map is forwarded as the
    // connector's new config.
    return requestBody
        .switchIfEmpty(Mono.error(noBody()))
        .flatMap(config -> service.setConnectorConfig(clusterName, connectName, connectorName, config))
        .map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<Void>> updateConnectorState(String clusterName, String connectName,
                                                         String connectorName, ConnectorActionDTO action,
                                                         ServerWebExchange exchange) {
    // The service decides which Connect call the action means; this route only waits for it to
    // finish.
    return service.updateConnectorState(clusterName, connectName, connectorName, action)
        .then(Mono.just(ResponseEntity.ok().build()));
  }

  @Override
  public Mono<ResponseEntity<ConnectorPluginConfigValidationResponseDTO>> validateConnectorPluginConfig(
      String clusterName, String connectName, String pluginName, Mono<Map<String, Object>> requestBody,
      ServerWebExchange exchange) {
    // The body is required as elsewhere; the service's validation result becomes the 200 body.
    return requestBody
        .switchIfEmpty(Mono.error(noBody()))
        .flatMap(config -> service.validateConnectorPluginConfig(clusterName, connectName, pluginName, config))
        .map(ResponseEntity::ok);
  }

  /**
   * Waits for the whole list, so that a refusal still sets the status, then answers 200 with it.
   */
  private static <T> Mono<ResponseEntity<Flux<T>>> ok(Flux<T> items) {
    // Example: a Flux emitting two connectors and then failing makes collectList fail, so the
    // client gets the error, not a 200 carrying two items.
    return items.collectList().map(list -> ResponseEntity.ok(Flux.fromIterable(list)));
  }

  /**
   * Wraps the checked JsonProcessingException in an unchecked one so it can be thrown inside map,
   * where it becomes an error signal of the response Mono. For names a and b it returns the single
   * string ["a","b"].
   */
  private String toJson(Object value) {
    try {
      return objectMapper.writeValueAsString(value);
    } catch (JsonProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * A new exception per call, shared by the three routes that need a body; each builds it while
   * assembling its chain.
   */
  private static ResponseStatusException noBody() {
    return new ResponseStatusException(HttpStatus.BAD_REQUEST, "Request body is required");
  }
}
