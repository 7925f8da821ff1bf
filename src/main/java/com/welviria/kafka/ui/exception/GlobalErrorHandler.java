/*
 * Maps exceptions thrown from controller routes to HTTP responses. Kafka admin errors get a status
 * from a fixed class-to-status table; errors from outbound WebClient calls either relay the remote
 * reply or answer 502. Kafka errors and unreachable hosts get a JSON body of status and message
 * built by the shared error helper. A remote refusal is passed on with its own body and content
 * type. Spring picks the handler whose declared exception type matches the thrown exception most
 * closely.
 */
package com.welviria.kafka.ui.exception;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.kafka.common.errors.ApiException;
import org.apache.kafka.common.errors.GroupIdNotFoundException;
import org.apache.kafka.common.errors.GroupNotEmptyException;
import org.apache.kafka.common.errors.InvalidConfigurationException;
import org.apache.kafka.common.errors.InvalidPartitionsException;
import org.apache.kafka.common.errors.InvalidReplicaAssignmentException;
import org.apache.kafka.common.errors.InvalidReplicationFactorException;
import org.apache.kafka.common.errors.InvalidRequestException;
import org.apache.kafka.common.errors.InvalidTopicException;
import org.apache.kafka.common.errors.PolicyViolationException;
import org.apache.kafka.common.errors.TopicExistsException;
import org.apache.kafka.common.errors.UnknownTopicOrPartitionException;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.reactive.function.client.WebClientRequestException;
import org.springframework.web.reactive.function.client.WebClientResponseException;

/**
 * Turns what the hosts refuse into the HTTP status that the route answers with.
 */
@RestControllerAdvice
public class GlobalErrorHandler {

  /**
   * The lookup uses the exact runtime class. A subclass of a listed exception that is not listed
   * itself does not inherit its parent's status and falls through to 500.
   */
  private static final Map<Class<? extends ApiException>, HttpStatus> KAFKA_STATUSES = Map.ofEntries(
      Map.entry(UnknownTopicOrPartitionException.class, HttpStatus.NOT_FOUND),
      Map.entry(GroupIdNotFoundException.class, HttpStatus.NOT_FOUND),
      Map.entry(TopicExistsException.class, HttpStatus.CONFLICT),
      Map.entry(GroupNotEmptyException.class, HttpStatus.CONFLICT),
      Map.entry(InvalidPartitionsException.class, HttpStatus.BAD_REQUEST),
      Map.entry(InvalidReplicationFactorException.class, HttpStatus.BAD_REQUEST),
      Map.entry(InvalidReplicaAssignmentException.class, HttpStatus.BAD_REQUEST),
      Map.entry(InvalidConfigurationException.class, HttpStatus.BAD_REQUEST),
      Map.entry(InvalidRequestException.class, HttpStatus.BAD_REQUEST),
      Map.entry(InvalidTopicException.class, HttpStatus.BAD_REQUEST),
      Map.entry(PolicyViolationException.class, HttpStatus.BAD_REQUEST));

  /**
   * Catches every ApiException subtype. For example, a TopicExistsException answers 409 with body
   * {"status":409,"message":<its message>}, while any type missing from the table answers 500.
   */
  @ExceptionHandler(ApiException.class)
  public ResponseEntity<Map<String, Object>> kafkaError(ApiException e) {
    return error(KAFKA_STATUSES.getOrDefault(e.getClass(), HttpStatus.INTERNAL_SERVER_ERROR), e.getMessage());
  }

  /**
   * A Schema Registry's or Kafka Connect's refusal comes back with its own status and message.
   */
  @ExceptionHandler(WebClientResponseException.class)
  public ResponseEntity<String> hostRefused(WebClientResponseException e) {
    // The remote status code, content type and raw body are passed on unchanged, so a 422 from the
    // remote host stays a 422 carrying the host's own error text.
    return ResponseEntity.status(e.getStatusCode())
        .contentType(e.getHeaders().getContentType())
        .body(e.getResponseBodyAsString());
  }

  /**
   * Raised when the outbound request could not be completed, so there is no remote status to
   * relay; the route answers 502 with the exception's message instead.
   */
  @ExceptionHandler(WebClientRequestException.class)
  public ResponseEntity<Map<String, Object>> hostUnreachable(WebClientRequestException e) {
    return error(HttpStatus.BAD_GATEWAY, e.getMessage());
  }

  /**
   * Public and static so other code can build the same error shape. The LinkedHashMap keeps
   * "status" before "message" in insertion order, and status.value() is the numeric code, e.g. 404
   * for NOT_FOUND.
   */
  public static ResponseEntity<Map<String, Object>> error(HttpStatusCode status, String message) {
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("status", status.value());
    body.put("message", message);
    return ResponseEntity.status(status).body(body);
  }
}
