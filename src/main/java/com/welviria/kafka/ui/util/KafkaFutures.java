package com.welviria.kafka.ui.util;

import org.apache.kafka.common.KafkaFuture;

import reactor.core.publisher.Mono;

public final class KafkaFutures {

  private KafkaFutures() {
  }

  /**
   * A Mono of the future's result; a failed future errors with Kafka's own exception (unwrapped).
   */
  public static <T> Mono<T> toMono(KafkaFuture<T> future) {
    return Mono.fromFuture(future.toCompletionStage().toCompletableFuture());
  }
}
