package com.welviria.kafka.ui.schemaregistry;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

/**
 * The program's client of a Schema Registry's REST routes. A refusal of the registry comes back
 * as a WebClientResponseException with the registry's status and body.
 */
public class SchemaRegistryClient {

  private static final MediaType REGISTRY_JSON =
      MediaType.parseMediaType("application/vnd.schemaregistry.v1+json");

  private final WebClient webClient;

  public SchemaRegistryClient(String url, WebClient.Builder builder) {
    this.webClient = builder.baseUrl(url)
        .defaultHeader(HttpHeaders.ACCEPT, REGISTRY_JSON.toString(), MediaType.APPLICATION_JSON_VALUE)
        .build();
  }

  /** One version of a subject's schema, as the registry gives it. */
  public record SubjectVersion(String subject, Integer version, Integer id, String schema) {
  }

  record Level(String compatibilityLevel) {
  }

  record CompatibilityCheck(@JsonProperty("is_compatible") boolean isCompatible) {
  }

  public Mono<List<String>> getSubjects() {
    return webClient.get().uri("/subjects").retrieve()
        .bodyToMono(new ParameterizedTypeReference<List<String>>() { });
  }

  public Mono<List<Integer>> getVersions(String subject) {
    return webClient.get().uri("/subjects/{subject}/versions", subject).retrieve()
        .bodyToMono(new ParameterizedTypeReference<List<Integer>>() { });
  }

  /**
   * One version of the subject; version is a number or "latest".
   */
  public Mono<SubjectVersion> getVersion(String subject, String version) {
    return webClient.get().uri("/subjects/{subject}/versions/{version}", subject, version)
        .retrieve().bodyToMono(SubjectVersion.class);
  }

  /**
   * Registers the schema under the subject (the registry keeps the version of a schema it already
   * holds), then looks up the version it has under the subject.
   */
  public Mono<SubjectVersion> register(String subject, String schema) {
    return webClient.post().uri("/subjects/{subject}/versions", subject)
        .contentType(REGISTRY_JSON).bodyValue(Map.of("schema", schema))
        .retrieve().toBodilessEntity()
        .then(webClient.post().uri("/subjects/{subject}", subject)
            .contentType(REGISTRY_JSON).bodyValue(Map.of("schema", schema))
            .retrieve().bodyToMono(SubjectVersion.class));
  }

  public Mono<Void> deleteSubject(String subject) {
    return webClient.delete().uri("/subjects/{subject}", subject).retrieve().toBodilessEntity().then();
  }

  /**
   * Deletes one version of the subject; version is a number or "latest".
   */
  public Mono<Void> deleteVersion(String subject, String version) {
    return webClient.delete().uri("/subjects/{subject}/versions/{version}", subject, version)
        .retrieve().toBodilessEntity().then();
  }

  public Mono<String> getGlobalCompatibility() {
    return webClient.get().uri("/config").retrieve().bodyToMono(Level.class)
        .map(Level::compatibilityLevel);
  }

  public Mono<Void> setGlobalCompatibility(String level) {
    return webClient.put().uri("/config")
        .contentType(REGISTRY_JSON).bodyValue(Map.of("compatibility", level))
        .retrieve().toBodilessEntity().then();
  }

  /**
   * The subject's own level, or the global one when it has none.
   */
  public Mono<String> getSubjectCompatibility(String subject) {
    return webClient.get().uri("/config/{subject}?defaultToGlobal=true", subject).retrieve()
        .bodyToMono(Level.class).map(Level::compatibilityLevel);
  }

  public Mono<Void> setSubjectCompatibility(String subject, String level) {
    return webClient.put().uri("/config/{subject}", subject)
        .contentType(REGISTRY_JSON).bodyValue(Map.of("compatibility", level))
        .retrieve().toBodilessEntity().then();
  }

  /**
   * Whether the schema may be registered under the subject, checked by the registry under the
   * subject's level (the transitive levels against all versions).
   */
  public Mono<Boolean> checkCompatibility(String subject, String schema) {
    return webClient.post().uri("/compatibility/subjects/{subject}/versions", subject)
        .contentType(REGISTRY_JSON).bodyValue(Map.of("schema", schema))
        .retrieve().bodyToMono(CompatibilityCheck.class).map(CompatibilityCheck::isCompatible);
  }
}
