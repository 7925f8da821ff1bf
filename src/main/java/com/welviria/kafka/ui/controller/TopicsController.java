/*
 * Serves a cluster's topic routes, sending management calls to TopicsService and analysis calls to
 * TopicAnalysisService. Request bodies reach the service as unread Monos, so this class does no
 * empty-body check of its own. The create, clone and recreate routes answer 201 with the topic the
 * service returns; the others answer 200. Collections from the service arrive whole and are
 * replayed with Flux.fromIterable, so an error is known before the status is set.
 */
package com.welviria.kafka.ui.controller;

import com.welviria.kafka.ui.api.TopicsApi;
import com.welviria.kafka.ui.model.PartitionsIncreaseDTO;
import com.welviria.kafka.ui.model.PartitionsIncreaseResponseDTO;
import com.welviria.kafka.ui.model.ReplicationFactorChangeDTO;
import com.welviria.kafka.ui.model.ReplicationFactorChangeResponseDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.model.TopicAnalysisDTO;
import com.welviria.kafka.ui.model.TopicColumnsToSortDTO;
import com.welviria.kafka.ui.model.TopicConfigDTO;
import com.welviria.kafka.ui.model.TopicCreationDTO;
import com.welviria.kafka.ui.model.TopicDTO;
import com.welviria.kafka.ui.model.TopicDetailsDTO;
import com.welviria.kafka.ui.model.TopicProducerStateDTO;
import com.welviria.kafka.ui.model.TopicUpdateDTO;
import com.welviria.kafka.ui.model.TopicsResponseDTO;
import com.welviria.kafka.ui.service.TopicAnalysisService;
import com.welviria.kafka.ui.service.TopicsService;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
public class TopicsController implements TopicsApi {

  /**
   * Handles topic listing, details, configs, producer states and each change to a topic.
   */
  private final TopicsService topicsService;
  /**
   * Starts, cancels and reports topic analyses.
   */
  private final TopicAnalysisService analysisService;

  public TopicsController(TopicsService topicsService, TopicAnalysisService analysisService) {
    this.topicsService = topicsService;
    this.analysisService = analysisService;
  }

  @Override
  public Mono<ResponseEntity<Void>> analyzeTopic(String clusterName, String topicName,
                                                 ServerWebExchange exchange) {
    // thenReturn emits the 200 only after the start Mono completes; an error from it goes out
    // instead.
    return analysisService.start(clusterName, topicName).thenReturn(ResponseEntity.ok().<Void>build());
  }

  @Override
  public Mono<ResponseEntity<Void>> cancelTopicAnalysis(String clusterName, String topicName,
                                                        ServerWebExchange exchange) {
    // Same shape as analyzeTopic, for cancelling.
    return analysisService.cancel(clusterName, topicName).thenReturn(ResponseEntity.ok().<Void>build());
  }

  @Override
  public Mono<ResponseEntity<ReplicationFactorChangeResponseDTO>> changeReplicationFactor(
      String clusterName, String topicName, Mono<ReplicationFactorChangeDTO> replicationFactorChangeDTO,
      ServerWebExchange exchange) {
    // The body Mono goes to the service unread, together with the topic it applies to.
    return topicsService.changeReplicationFactor(clusterName, topicName, replicationFactorChangeDTO)
        .map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<TopicDTO>> cloneTopic(String clusterName, String topicName, String newTopicName,
                                                   ServerWebExchange exchange) {
    // Answers 201 rather than 200, with the topic named newTopicName that the service returns.
    return topicsService.cloneTopic(clusterName, topicName, newTopicName)
        .map(topic -> ResponseEntity.status(HttpStatus.CREATED).body(topic));
  }

  @Override
  public Mono<ResponseEntity<TopicDTO>> createTopic(String clusterName, Mono<TopicCreationDTO> topicCreationDTO,
                                                    ServerWebExchange exchange) {
    // The creation body is handed over unread, and the new topic comes back as the 201 body.
    return topicsService.createTopic(clusterName, topicCreationDTO)
        .map(topic -> ResponseEntity.status(HttpStatus.CREATED).body(topic));
  }

  @Override
  public Mono<ResponseEntity<Void>> deleteTopic(String clusterName, String topicName, ServerWebExchange exchange) {
    // Answers 200 with no body once the deletion completes.
    return topicsService.deleteTopic(clusterName, topicName).thenReturn(ResponseEntity.ok().<Void>build());
  }

  @Override
  public Mono<ResponseEntity<Flux<TopicProducerStateDTO>>> getActiveProducerStates(
      String clusterName, String topicName, ServerWebExchange exchange) {
    // The states come as one collection, so all of them are known before the 200.
    return topicsService.getActiveProducerStates(clusterName, topicName)
        .map(states -> ResponseEntity.ok(Flux.fromIterable(states)));
  }

  @Override
  public Mono<ResponseEntity<TopicAnalysisDTO>> getTopicAnalysis(String clusterName, String topicName,
                                                                 ServerWebExchange exchange) {
    // The service's analysis result becomes the body.
    return analysisService.get(clusterName, topicName).map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<Flux<TopicConfigDTO>>> getTopicConfigs(String clusterName, String topicName,
                                                                    ServerWebExchange exchange) {
    // Follows the same whole-collection pattern as the producer states.
    return topicsService.getTopicConfigs(clusterName, topicName)
        .map(configs -> ResponseEntity.ok(Flux.fromIterable(configs)));
  }

  @Override
  public Mono<ResponseEntity<TopicDetailsDTO>> getTopicDetails(String clusterName, String topicName,
                                                               ServerWebExchange exchange) {
    return topicsService.getTopicDetails(clusterName, topicName).map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<TopicsResponseDTO>> getTopics(String clusterName, Integer page, Integer perPage,
                                                           Boolean showInternal, String search,
                                                           TopicColumnsToSortDTO orderBy, SortOrderDTO sortOrder,
                                                           ServerWebExchange exchange) {
    // Every paging, filter and sort argument goes through unchanged, nulls included, so defaults
    // are the service's concern.
    return topicsService.getTopics(clusterName, page, perPage, showInternal, search, orderBy, sortOrder)
        .map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<PartitionsIncreaseResponseDTO>> increaseTopicPartitions(
      String clusterName, String topicName, Mono<PartitionsIncreaseDTO> partitionsIncreaseDTO,
      ServerWebExchange exchange) {
    // The body is passed on unread, and the service's response DTO becomes the 200 body.
    return topicsService.increaseTopicPartitions(clusterName, topicName, partitionsIncreaseDTO)
        .map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<TopicDTO>> recreateTopic(String clusterName, String topicName,
                                                      ServerWebExchange exchange) {
    // Answers 201 like create and clone, with the topic the service returns.
    return topicsService.recreateTopic(clusterName, topicName)
        .map(topic -> ResponseEntity.status(HttpStatus.CREATED).body(topic));
  }

  @Override
  public Mono<ResponseEntity<TopicDTO>> updateTopic(String clusterName, String topicName,
                                                    Mono<TopicUpdateDTO> topicUpdateDTO, ServerWebExchange exchange) {
    // Answers 200, not 201, with the topic the service returns after the update.
    return topicsService.updateTopic(clusterName, topicName, topicUpdateDTO).map(ResponseEntity::ok);
  }
}
