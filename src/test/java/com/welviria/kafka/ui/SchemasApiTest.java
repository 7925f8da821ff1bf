/*
 * Exercises the schema registry routes of the UI's REST API: registering Avro record schemas,
 * listing, fetching and deleting versions, and reading or changing compatibility levels. subject()
 * adds a per-run suffix, so repeated runs against the same registry do not meet subjects left by
 * earlier runs. The three schemas form a small ladder: WITH_DEFAULT extends V1 compatibly, while
 * NO_DEFAULT is refused under BACKWARD, and the level tests rely on that. The post and put helpers
 * only build requests, while register and get also require 200 and decode a SchemaSubjectDTO.
 */
package com.welviria.kafka.ui;

import static org.assertj.core.api.Assertions.assertThat;

import com.welviria.kafka.ui.model.NewSchemaSubjectDTO;
import com.welviria.kafka.ui.model.SchemaSubjectDTO;
import com.welviria.kafka.ui.model.SchemaSubjectsResponseDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.reactive.server.WebTestClient;

class SchemasApiTest extends AbstractIntegrationTest {

  /**
   * Base-36 text of the nanosecond clock when the class loads; for example, 1295 becomes "zz". It
   * is shared by every test in the class, so tests still need different name parts.
   */
  private static final String RUN = Long.toString(System.nanoTime(), 36);
  /**
   * Baseline record with one long field; every subject here starts from it as version 1.
   */
  private static final String V1 =
      "{\"type\":\"record\",\"name\":\"User\",\"fields\":[{\"name\":\"id\",\"type\":\"long\"}]}";
  /** Adds a field with a default: readable both ways. */
  private static final String WITH_DEFAULT = "{\"type\":\"record\",\"name\":\"User\",\"fields\":["
      + "{\"name\":\"id\",\"type\":\"long\"},{\"name\":\"email\",\"type\":\"string\",\"default\":\"\"}]}";
  /** Adds a field without a default: the new schema cannot read old data (not BACKWARD). */
  private static final String NO_DEFAULT = "{\"type\":\"record\",\"name\":\"User\",\"fields\":["
      + "{\"name\":\"id\",\"type\":\"long\"},{\"name\":\"age\",\"type\":\"int\"}]}";

  private static String subject(String name) {
    // Example: subject("create") gives "schemas-create-" followed by RUN.
    return "schemas-" + name + "-" + RUN;
  }

  private String path(String rest) {
    return "/api/clusters/" + CLUSTER + "/schemas" + rest;
  }

  private WebTestClient.ResponseSpec post(String path, Object body) {
    return webTestClient.post().uri(path).contentType(MediaType.APPLICATION_JSON).bodyValue(body).exchange();
  }

  private WebTestClient.ResponseSpec put(String path, Object body) {
    return webTestClient.put().uri(path).contentType(MediaType.APPLICATION_JSON).bodyValue(body).exchange();
  }

  /**
   * Returns the registry's answer: the version it assigned, the schema id and the level. Tests
   * compare these DTOs by value.
   */
  private SchemaSubjectDTO register(String subject, String schema) {
    return post(path(""), new NewSchemaSubjectDTO().subject(subject).schema(schema))
        .expectStatus().isOk()
        .expectBody(SchemaSubjectDTO.class).returnResult().getResponseBody();
  }

  private SchemaSubjectDTO get(String rest) {
    return webTestClient.get().uri(path(rest)).exchange()
        .expectStatus().isOk()
        .expectBody(SchemaSubjectDTO.class).returnResult().getResponseBody();
  }

  @Test
  void createNewSchemaRegistersVersionsAndKeepsTheVersionOfAKnownSchema() {
    String subject = subject("create");
    SchemaSubjectDTO first = register(subject, V1);
    assertThat(first.getSubject()).isEqualTo(subject);
    assertThat(first.getVersion()).isEqualTo(1);
    assertThat(first.getId()).isPositive();
    assertThat(first.getSchema()).contains("\"name\":\"User\"");
    // BACKWARD is the registry's level at the start, and globalCompatibilityLevelIsReadAndUpdated
    // restores it in its finally block.
    assertThat(first.getCompatibilityLevel()).isEqualTo("BACKWARD");

    SchemaSubjectDTO second = register(subject, WITH_DEFAULT);
    assertThat(second.getVersion()).isEqualTo(2);
    assertThat(second.getId()).isNotEqualTo(first.getId());

    // Registering an already known schema again gives back its existing version 1 and id, not a
    // third version.
    SchemaSubjectDTO again = register(subject, V1);
    assertThat(again.getVersion()).isEqualTo(1);
    assertThat(again.getId()).isEqualTo(first.getId());
  }

  @Test
  void getSchemasFiltersSortsAndPagesTheLatestVersions() {
    // The token contains RUN, so only the three subjects registered here match the search.
    String token = "list-" + RUN;
    register("schemas-" + token + "-b", V1);
    register("schemas-" + token + "-b", WITH_DEFAULT);
    register("schemas-" + token + "-c", V1);
    register("schemas-" + token + "-a", V1);

    // The search is upper case and the names are lower case, so matching must ignore case. Three
    // subjects at perPage 2 give pageCount 2, and page 1 holds -a and -b in name order.
    SchemaSubjectsResponseDTO first = webTestClient.get()
        .uri(path("?search=" + token.toUpperCase() + "&perPage=2&page=1")).exchange()
        .expectStatus().isOk()
        .expectBody(SchemaSubjectsResponseDTO.class).returnResult().getResponseBody();
    assertThat(first.getPageCount()).isEqualTo(2);
    assertThat(first.getSchemas()).extracting(SchemaSubjectDTO::getSubject)
        .containsExactly("schemas-" + token + "-a", "schemas-" + token + "-b");
    // -b shows version 2 because the listing carries each subject's latest version only.
    assertThat(first.getSchemas().get(1).getVersion()).isEqualTo(2);

    // Page 2 holds the one subject left over, -c.
    SchemaSubjectsResponseDTO second = webTestClient.get()
        .uri(path("?search=" + token + "&perPage=2&page=2")).exchange()
        .expectStatus().isOk()
        .expectBody(SchemaSubjectsResponseDTO.class).returnResult().getResponseBody();
    assertThat(second.getSchemas()).extracting(SchemaSubjectDTO::getSubject)
        .containsExactly("schemas-" + token + "-c");

    // With no perPage, the default page size fits all three subjects on one page.
    SchemaSubjectsResponseDTO defaults = webTestClient.get().uri(path("?search=" + token)).exchange()
        .expectStatus().isOk()
        .expectBody(SchemaSubjectsResponseDTO.class).returnResult().getResponseBody();
    assertThat(defaults.getPageCount()).isEqualTo(1);
    assertThat(defaults.getSchemas()).hasSize(3);
    // The largest int as page size must still give exactly one page for three subjects, so the
    // page-count arithmetic must not overflow.
    webTestClient.get().uri(path("?search=" + token + "&perPage=" + Integer.MAX_VALUE)).exchange()
        .expectStatus().isOk()
        .expectBody().jsonPath("$.pageCount").isEqualTo(1);
  }

  @Test
  void aSlashInASubjectIsPartOfItsName() {
    // The subject name itself contains a slash.
    String subject = subject("slash/a");
    assertThat(register(subject, V1).getVersion()).isEqualTo(1);
    register(subject, WITH_DEFAULT);
    // Passed as a URI variable, the slash is encoded, so the path names a single subject that ends
    // in "/versions/1". No such subject exists, so the answer is 404 and version 1 stays.
    webTestClient.delete().uri(path("/{subject}"), subject + "/versions/1").exchange()
        .expectStatus().isNotFound();
    // Both versions are still listed, which proves the delete above removed nothing.
    webTestClient.get().uri(path("/{subject}/versions"), subject).exchange()
        .expectStatus().isOk()
        .expectBody().jsonPath("$.length()").isEqualTo(2);
  }

  @Test
  void getLatestSchemaGivesTheNewestVersion() {
    String subject = subject("latest");
    register(subject, V1);
    SchemaSubjectDTO second = register(subject, WITH_DEFAULT);
    // latest must equal the second registration field for field, including id and version.
    assertThat(get("/" + subject + "/latest")).isEqualTo(second);
  }

  @Test
  void getSchemaByVersionGivesThatVersion() {
    String subject = subject("by-version");
    SchemaSubjectDTO first = register(subject, V1);
    register(subject, WITH_DEFAULT);
    assertThat(get("/" + subject + "/versions/1")).isEqualTo(first);
  }

  @Test
  void getAllVersionsBySubjectGivesEveryVersion() {
    String subject = subject("all-versions");
    SchemaSubjectDTO first = register(subject, V1);
    SchemaSubjectDTO second = register(subject, WITH_DEFAULT);
    webTestClient.get().uri(path("/" + subject + "/versions")).exchange()
        .expectStatus().isOk()
        .expectBodyList(SchemaSubjectDTO.class).isEqualTo(List.of(first, second));
  }

  @Test
  void deleteSchemaRemovesTheSubject() {
    String subject = subject("delete");
    register(subject, V1);
    register(subject, WITH_DEFAULT);
    webTestClient.delete().uri(path("/" + subject)).exchange().expectStatus().isOk();
    // Once the subject is deleted, its version list answers 404 rather than an empty list.
    webTestClient.get().uri(path("/" + subject + "/versions")).exchange().expectStatus().isNotFound();
  }

  @Test
  void deleteSchemaByVersionRemovesThatVersion() {
    String subject = subject("delete-version");
    register(subject, V1);
    SchemaSubjectDTO second = register(subject, WITH_DEFAULT);
    // Deleting version 1 leaves only version 2, which keeps its number.
    webTestClient.delete().uri(path("/" + subject + "/versions/1")).exchange().expectStatus().isOk();
    webTestClient.get().uri(path("/" + subject + "/versions")).exchange()
        .expectStatus().isOk()
        .expectBodyList(SchemaSubjectDTO.class).isEqualTo(List.of(second));
  }

  @Test
  void deleteLatestSchemaRemovesTheNewestVersion() {
    String subject = subject("delete-latest");
    SchemaSubjectDTO first = register(subject, V1);
    register(subject, WITH_DEFAULT);
    // Removing the latest (version 2) makes version 1 the latest again.
    webTestClient.delete().uri(path("/" + subject + "/latest")).exchange().expectStatus().isOk();
    assertThat(get("/" + subject + "/latest")).isEqualTo(first);
  }

  @Test
  void globalCompatibilityLevelIsReadAndUpdated() {
    String global = path("/compatibility");
    // The global level affects every subject without its own level, so finally restores BACKWARD
    // even if an assertion fails. Other tests expect BACKWARD.
    try {
      webTestClient.get().uri(global).exchange()
          .expectStatus().isOk()
          .expectBody().jsonPath("$.compatibility").isEqualTo("BACKWARD");
      put(global, Map.of("compatibility", "FULL")).expectStatus().isOk();
      webTestClient.get().uri(global).exchange()
          .expectStatus().isOk()
          .expectBody().jsonPath("$.compatibility").isEqualTo("FULL");
    } finally {
      put(global, Map.of("compatibility", "BACKWARD")).expectStatus().isOk();
    }
  }

  @Test
  void subjectCompatibilityLevelDecidesWhatIsRegistered() {
    String subject = subject("level");
    register(subject, V1);
    // Under BACKWARD, adding a field without a default is incompatible, so the registry refuses it
    // with 409, and the body's error_code repeats that 409.
    post(path(""), new NewSchemaSubjectDTO().subject(subject).schema(NO_DEFAULT))
        .expectStatus().isEqualTo(409)
        .expectBody().jsonPath("$.error_code").isEqualTo(409);

    // A level set on this subject alone overrides the global BACKWARD. Under FORWARD, the same
    // schema becomes version 2 and reports FORWARD.
    put(path("/" + subject + "/compatibility"), Map.of("compatibility", "FORWARD")).expectStatus().isOk();
    SchemaSubjectDTO second = register(subject, NO_DEFAULT);
    assertThat(second.getVersion()).isEqualTo(2);
    assertThat(second.getCompatibilityLevel()).isEqualTo("FORWARD");
  }

  @Test
  void checkSchemaCompatibilityAnswersUnderTheSubjectsLevel() {
    String subject = subject("check");
    register(subject, V1);
    // The check route answers 200 in both cases and puts the verdict in isCompatible instead of
    // refusing the request.
    post(path("/" + subject + "/check"), new NewSchemaSubjectDTO().subject(subject).schema(WITH_DEFAULT))
        .expectStatus().isOk()
        .expectBody().jsonPath("$.isCompatible").isEqualTo(true);
    post(path("/" + subject + "/check"), new NewSchemaSubjectDTO().subject(subject).schema(NO_DEFAULT))
        .expectStatus().isOk()
        .expectBody().jsonPath("$.isCompatible").isEqualTo(false);
  }

  @Test
  void unknownClusterSubjectOrVersionAnswers404() {
    webTestClient.get().uri("/api/clusters/nope/schemas").exchange().expectStatus().isNotFound();
    // An unknown cluster answers 404 both for the list and for the global level.
    webTestClient.get().uri("/api/clusters/nope/schemas/compatibility").exchange().expectStatus().isNotFound();

    String missing = subject("missing");
    // Reads of a missing subject answer 404 with error_code 40401 on every route.
    for (String rest : List.of("/latest", "/versions/1", "/versions")) {
      webTestClient.get().uri(path("/" + missing + rest)).exchange()
          .expectStatus().isNotFound()
          .expectBody().jsonPath("$.error_code").isEqualTo(40401);
    }
    // Deletes on a missing subject answer the same way, whether they target the whole subject, the
    // latest version or one version.
    for (String rest : List.of("", "/latest", "/versions/1")) {
      webTestClient.delete().uri(path("/" + missing + rest)).exchange()
          .expectStatus().isNotFound()
          .expectBody().jsonPath("$.error_code").isEqualTo(40401);
    }
    put(path("/" + missing + "/compatibility"), Map.of("compatibility", "NONE"))
        .expectStatus().isNotFound();
    post(path("/" + missing + "/check"), new NewSchemaSubjectDTO().subject(missing).schema(V1))
        .expectStatus().isNotFound();

    // Once the subject exists, asking for a version it lacks (7) gives 40402 instead of 40401.
    String subject = subject("missing-version");
    register(subject, V1);
    webTestClient.get().uri(path("/" + subject + "/versions/7")).exchange()
        .expectStatus().isNotFound()
        .expectBody().jsonPath("$.error_code").isEqualTo(40402);
    webTestClient.delete().uri(path("/" + subject + "/versions/7")).exchange()
        .expectStatus().isNotFound()
        .expectBody().jsonPath("$.error_code").isEqualTo(40402);
  }

  @Test
  void absentOrInvalidBodiesAreRefused() {
    String subject = subject("bodies");
    register(subject, V1);
    // A JSON content type with no body is refused with 400 on both POST routes, and the next loop
    // does the same for both compatibility PUTs.
    for (String path : List.of(path(""), path("/" + subject + "/check"))) {
      webTestClient.post().uri(path).contentType(MediaType.APPLICATION_JSON).exchange()
          .expectStatus().isBadRequest();
    }
    for (String path : List.of(path("/compatibility"), path("/" + subject + "/compatibility"))) {
      webTestClient.put().uri(path).contentType(MediaType.APPLICATION_JSON).exchange()
          .expectStatus().isBadRequest();
    }
    // {"type":"record"} is valid JSON but not a valid record schema, so it is answered with 422
    // and error_code 42201.
    post(path(""), new NewSchemaSubjectDTO().subject(subject).schema("{\"type\":\"record\"}"))
        .expectStatus().isEqualTo(422)
        .expectBody().jsonPath("$.error_code").isEqualTo(42201);
  }
}
