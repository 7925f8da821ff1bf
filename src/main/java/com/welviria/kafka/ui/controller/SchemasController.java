/*
 * Serves the Schema Registry routes for a cluster. Each request first resolves the cluster's
 * SchemaRegistryClient through registry, then calls the registry and shapes the answer. Every
 * returned schema is paired with its subject's compatibility level by a separate registry call,
 * made in withLevel or, for the version list, once in getAllVersionsBySubject. List answers are
 * gathered fully before the 200 is built, so registry errors still set the status. Paging in
 * getSchemas is done here, over the full subject list the registry returns.
 */
package com.welviria.kafka.ui.controller;

import com.welviria.kafka.ui.api.SchemasApi;
import com.welviria.kafka.ui.model.CompatibilityCheckResponseDTO;
import com.welviria.kafka.ui.model.CompatibilityLevelDTO;
import com.welviria.kafka.ui.model.NewSchemaSubjectDTO;
import com.welviria.kafka.ui.model.SchemaSubjectDTO;
import com.welviria.kafka.ui.model.SchemaSubjectsResponseDTO;
import com.welviria.kafka.ui.schemaregistry.SchemaRegistryClient;
import com.welviria.kafka.ui.schemaregistry.SchemaRegistryClient.SubjectVersion;
import com.welviria.kafka.ui.service.ClustersStorage;

import java.util.List;
import java.util.Locale;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.reactive.function.client.WebClientResponseException;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * The Schemas routes, each through the cluster's Schema Registry client.
 */
@RestController
public class SchemasController implements SchemasApi {

  /**
   * Used by getSchemas when page or perPage is null or below 1.
   */
  private static final int DEFAULT_PAGE = 1;
  private static final int DEFAULT_PER_PAGE = 25;

  /**
   * Queried on each request in registry; this controller keeps no client of its own.
   */
  private final ClustersStorage clustersStorage;

  public SchemasController(ClustersStorage clustersStorage) {
    this.clustersStorage = clustersStorage;
  }

  @Override
  public Mono<ResponseEntity<CompatibilityCheckResponseDTO>> checkSchemaCompatibility(
      String clusterName, String subject, Mono<NewSchemaSubjectDTO> newSchemaSubject,
      ServerWebExchange exchange) {
    // The body is subscribed only inside the registry's flatMap, so a cluster without a registry
    // fails before the body is read; the registry's boolean becomes isCompatible.
    return registry(clusterName).flatMap(registry -> required(newSchemaSubject)
        .flatMap(body -> registry.checkCompatibility(subject, body.getSchema()))
        .map(compatible -> ResponseEntity.ok(new CompatibilityCheckResponseDTO().isCompatible(compatible))));
  }

  @Override
  public Mono<ResponseEntity<SchemaSubjectDTO>> createNewSchema(
      String clusterName, Mono<NewSchemaSubjectDTO> newSchemaSubject, ServerWebExchange exchange) {
    // Registration returns the stored version, and one more call then fetches the subject's level
    // for the answer.
    return registry(clusterName).flatMap(registry -> required(newSchemaSubject)
        .flatMap(body -> registry.register(body.getSubject(), body.getSchema()))
        .flatMap(version -> withLevel(registry, version))
        .map(ResponseEntity::ok));
  }

  @Override
  public Mono<ResponseEntity<Void>> deleteLatestSchema(
      String clusterName, String subject, ServerWebExchange exchange) {
    // The registry receives the literal version "latest" instead of a number.
    return registry(clusterName)
        .flatMap(registry -> registry.deleteVersion(subject, "latest"))
        .then(Mono.just(ResponseEntity.ok().build()));
  }

  @Override
  public Mono<ResponseEntity<Void>> deleteSchema(
      String clusterName, String subject, ServerWebExchange exchange) {
    // Removes the whole subject through the registry; the 200 waits for it.
    return registry(clusterName)
        .flatMap(registry -> registry.deleteSubject(subject))
        .then(Mono.just(ResponseEntity.ok().build()));
  }

  @Override
  public Mono<ResponseEntity<Void>> deleteSchemaByVersion(
      String clusterName, String subject, Integer version, ServerWebExchange exchange) {
    // The numeric version is sent as its decimal string, so 3 becomes "3".
    return registry(clusterName)
        .flatMap(registry -> registry.deleteVersion(subject, String.valueOf(version)))
        .then(Mono.just(ResponseEntity.ok().build()));
  }

  /**
   * All versions are fetched before the answer starts, so an unknown subject still answers 404.
   */
  @Override
  public Mono<ResponseEntity<Flux<SchemaSubjectDTO>>> getAllVersionsBySubject(
      String clusterName, String subject, ServerWebExchange exchange) {
    // zipWith fetches the version list and the level together, so the level is read once and
    // shared. concatMap fetches the versions one at a time and keeps their order: versions [1, 2,
    // 3] give calls for "1", "2", "3" and three DTOs in that order, all with the same level.
    return registry(clusterName).flatMap(registry -> registry.getVersions(subject)
        .zipWith(registry.getSubjectCompatibility(subject))
        .flatMap(versionsAndLevel -> Flux.fromIterable(versionsAndLevel.getT1())
            .concatMap(version -> registry.getVersion(subject, String.valueOf(version)))
            .map(version -> toDto(version, versionsAndLevel.getT2()))
            .collectList())
        .map(schemas -> ResponseEntity.ok(Flux.fromIterable(schemas))));
  }

  @Override
  public Mono<ResponseEntity<CompatibilityLevelDTO>> getGlobalSchemaCompatibilityLevel(
      String clusterName, ServerWebExchange exchange) {
    // fromValue turns the registry's level string into the API enum.
    return registry(clusterName)
        .flatMap(SchemaRegistryClient::getGlobalCompatibility)
        .map(level -> ResponseEntity.ok(new CompatibilityLevelDTO()
            .compatibility(CompatibilityLevelDTO.CompatibilityEnum.fromValue(level))));
  }

  @Override
  public Mono<ResponseEntity<SchemaSubjectDTO>> getLatestSchema(
      String clusterName, String subject, ServerWebExchange exchange) {
    // Same path as a numbered version, with "latest" as the version string.
    return getVersion(clusterName, subject, "latest");
  }

  @Override
  public Mono<ResponseEntity<SchemaSubjectDTO>> getSchemaByVersion(
      String clusterName, String subject, Integer version, ServerWebExchange exchange) {
    return getVersion(clusterName, subject, String.valueOf(version));
  }

  /**
   * Subjects that contain search (ignoring case), sorted by name, one page of them with the latest
   * version of each. A subject deleted meanwhile is left out of the page.
   */
  @Override
  public Mono<ResponseEntity<SchemaSubjectsResponseDTO>> getSchemas(
      String clusterName, Integer page, Integer perPage, String search, ServerWebExchange exchange) {
    // Example: page 0 and perPage null become page 1 with 25 per page.
    int pageNumber = page == null || page < 1 ? DEFAULT_PAGE : page;
    int pageSize = perPage == null || perPage < 1 ? DEFAULT_PER_PAGE : perPage;
    // A null search becomes an empty term, which every subject contains, so all subjects match;
    // Locale.ROOT keeps case folding independent of the server's locale.
    String term = search == null ? "" : search.toLowerCase(Locale.ROOT);
    return registry(clusterName).flatMap(registry -> registry.getSubjects().flatMap(subjects -> {
      List<String> matching = subjects.stream()
          .filter(subject -> subject.toLowerCase(Locale.ROOT).contains(term))
          .sorted()
          .toList();
      // Ceiling division, done in long so that size plus pageSize cannot overflow int: 51 matches
      // at 25 per page give (51 + 24) / 25 = 3 pages, and no matches give 0.
      int pageCount = (int) ((matching.size() + (long) pageSize - 1) / pageSize);
      // Page 3 at 25 per page skips 50 subjects and takes at most 25. A page past the end yields
      // an empty list with the same pageCount, and subjects dropped by the 404 fallback make a
      // page shorter than pageSize.
      return Flux.fromIterable(matching)
          .skip((long) (pageNumber - 1) * pageSize)
          .take(pageSize)
          .concatMap(subject -> registry.getVersion(subject, "latest")
              .flatMap(version -> withLevel(registry, version))
              .onErrorResume(WebClientResponseException.NotFound.class, e -> Mono.empty()))
          .collectList()
          .map(schemas -> ResponseEntity.ok(new SchemaSubjectsResponseDTO()
              .pageCount(pageCount)
              .schemas(schemas)));
    }));
  }

  @Override
  public Mono<ResponseEntity<Void>> updateGlobalSchemaCompatibilityLevel(
      String clusterName, Mono<CompatibilityLevelDTO> compatibilityLevel, ServerWebExchange exchange) {
    // The registry receives the enum's wire value.
    return registry(clusterName).flatMap(registry -> required(compatibilityLevel)
        .flatMap(level -> registry.setGlobalCompatibility(level.getCompatibility().getValue()))
        .then(Mono.just(ResponseEntity.ok().build())));
  }

  /**
   * A registry takes a level for any subject name, so the subject is looked up first: an unknown
   * one answers the registry's 404.
   */
  @Override
  public Mono<ResponseEntity<Void>> updateSchemaCompatibilityLevel(
      String clusterName, String subject, Mono<CompatibilityLevelDTO> compatibilityLevel,
      ServerWebExchange exchange) {
    // getVersions serves only as an existence check: then drops its result, and its error stops
    // the level from being set.
    return registry(clusterName).flatMap(registry -> required(compatibilityLevel)
        .flatMap(level -> registry.getVersions(subject)
            .then(registry.setSubjectCompatibility(subject, level.getCompatibility().getValue())))
        .then(Mono.just(ResponseEntity.ok().build())));
  }

  private Mono<ResponseEntity<SchemaSubjectDTO>> getVersion(
      String clusterName, String subject, String version) {
    // Shared by getLatestSchema and getSchemaByVersion: it fetches one version, then adds the
    // subject's level.
    return registry(clusterName).flatMap(registry -> registry.getVersion(subject, version)
        .flatMap(found -> withLevel(registry, found))
        .map(ResponseEntity::ok));
  }

  /**
   * The cluster's registry client; an unknown cluster, or one without a registry, answers 404.
   */
  private Mono<SchemaRegistryClient> registry(String clusterName) {
    // fromCallable defers the lookup to subscription and turns the thrown ResponseStatusException
    // into an error signal of the Mono instead of an exception from the route method.
    return Mono.fromCallable(() -> {
      SchemaRegistryClient registry = clustersStorage.getCluster(clusterName).getSchemaRegistryClient();
      if (registry == null) {
        throw new ResponseStatusException(HttpStatus.NOT_FOUND,
            "No Schema Registry configured for cluster " + clusterName);
      }
      return registry;
    });
  }

  private static <T> Mono<T> required(Mono<T> body) {
    // Each caller's body passes through here before it is used.
    return body.switchIfEmpty(Mono.error(
        new ResponseStatusException(HttpStatus.BAD_REQUEST, "Request body is required")));
  }

  private static Mono<SchemaSubjectDTO> withLevel(SchemaRegistryClient registry, SubjectVersion version) {
    // Costs one extra registry call per schema, keyed by that schema's own subject.
    return registry.getSubjectCompatibility(version.subject()).map(level -> toDto(version, level));
  }

  private static SchemaSubjectDTO toDto(SubjectVersion version, String level) {
    // Copies subject, version, id and schema from the registry's record and adds the level.
    return new SchemaSubjectDTO()
        .subject(version.subject())
        .version(version.version())
        .id(version.id())
        .schema(version.schema())
        .compatibilityLevel(level);
  }
}
