/*
 * Exposes the consumer group routes by handing each one to ConsumerGroupService and wrapping its
 * result in a 200 response. Grouping, paging, searching and sorting all happen in the service;
 * this class only routes and sets the status. Errors from the service pass through unchanged, so
 * the status of a failed call is not chosen here.
 */
package com.welviria.kafka.ui.controller;

import com.welviria.kafka.ui.api.ConsumerGroupsApi;
import com.welviria.kafka.ui.model.ConsumerGroupDTO;
import com.welviria.kafka.ui.model.ConsumerGroupDetailsDTO;
import com.welviria.kafka.ui.model.ConsumerGroupOffsetsResetDTO;
import com.welviria.kafka.ui.model.ConsumerGroupOrderingDTO;
import com.welviria.kafka.ui.model.ConsumerGroupsPageResponseDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.service.ConsumerGroupService;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
public class ConsumerGroupsController implements ConsumerGroupsApi {

  /**
   * The only collaborator; every route calls it once.
   */
  private final ConsumerGroupService service;

  public ConsumerGroupsController(ConsumerGroupService service) {
    this.service = service;
  }

  @Override
  public Mono<ResponseEntity<Void>> deleteConsumerGroup(String clusterName, String id,
                                                        ServerWebExchange exchange) {
    // fromSupplier builds the 200 only after the delete completes; a failed delete ends the chain
    // with its error and no 200 is built.
    return service.deleteConsumerGroup(clusterName, id)
        .then(Mono.fromSupplier(() -> ResponseEntity.ok().build()));
  }

  @Override
  public Mono<ResponseEntity<ConsumerGroupDetailsDTO>> getConsumerGroup(String clusterName, String id,
                                                                        ServerWebExchange exchange) {
    return service.getConsumerGroup(clusterName, id).map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<ConsumerGroupsPageResponseDTO>> getConsumerGroupsPage(
      String clusterName, Integer page, Integer perPage, String search, ConsumerGroupOrderingDTO orderBy,
      SortOrderDTO sortOrder, ServerWebExchange exchange) {
    // Paging and sort arguments go through as received, nulls included, so defaults are the
    // service's concern.
    return service.getConsumerGroupsPage(clusterName, page, perPage, search, orderBy, sortOrder)
        .map(ResponseEntity::ok);
  }

  @Override
  public Mono<ResponseEntity<Flux<ConsumerGroupDTO>>> getTopicConsumerGroups(String clusterName, String topicName,
                                                                             ServerWebExchange exchange) {
    // The service returns the whole collection at once, so every group is known before the 200 is
    // set; Flux.fromIterable only replays them.
    return service.getTopicConsumerGroups(clusterName, topicName)
        .map(groups -> ResponseEntity.ok(Flux.fromIterable(groups)));
  }

  @Override
  public Mono<ResponseEntity<Void>> resetConsumerGroupOffsets(String clusterName, String id,
                                                              Mono<ConsumerGroupOffsetsResetDTO> consumerGroupOffsetsResetDTO,
                                                              ServerWebExchange exchange) {
    // A request without a body becomes a 400 before the service is called; otherwise the 200
    // follows only once the reset completes.
    return consumerGroupOffsetsResetDTO
        .switchIfEmpty(Mono.error(new ResponseStatusException(HttpStatus.BAD_REQUEST,
            "A ConsumerGroupOffsetsReset body is required")))
        .flatMap(reset -> service.resetConsumerGroupOffsets(clusterName, id, reset))
        .then(Mono.fromSupplier(() -> ResponseEntity.ok().build()));
  }
}
