/*
 * Exercises each Connect route of the UI's REST API through the inherited webTestClient against a
 * live Connect worker, using FileStream source and sink connectors whose files are temp files.
 * Tests that make a connector put its name in created, either directly or through create, and the
 * AfterEach hook deletes each of those names afterwards. Connector state settles on the worker
 * asynchronously, so checks on RUNNING status, task lists and listings are wrapped in Awaitility
 * retries bounded by WAIT. The source, sink and tempFile helpers build the minimal configs that
 * the tests post.
 */
package com.welviria.kafka.ui;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.MediaType;

/**
 * Every route of KafkaConnectApi against the hosts' Connect worker, with FileStream connectors on
 * temp files. Connector names start with "connect-" and the test's name.
 */
class KafkaConnectApiTest extends AbstractIntegrationTest {

  private static final String SOURCE = "org.apache.kafka.connect.file.FileStreamSourceConnector";
  private static final String SINK = "org.apache.kafka.connect.file.FileStreamSinkConnector";
  /**
   * Prefix for routes scoped to the Connect named CONNECT on cluster CLUSTER, both inherited from
   * the base class along with HOSTS and webTestClient.
   */
  private static final String BASE = "/api/clusters/" + CLUSTER + "/connects/" + CONNECT;
  /**
   * Bound for each Awaitility retry: a connector still not in the expected state after 30 seconds
   * fails the test.
   */
  private static final Duration WAIT = Duration.ofSeconds(30);
  /**
   * Type tokens let WebTestClient decode JSON bodies into generic maps and lists, which a plain
   * Class literal cannot express.
   */
  private static final ParameterizedTypeReference<Map<String, Object>> MAP =
      new ParameterizedTypeReference<>() { };
  private static final ParameterizedTypeReference<List<Map<String, Object>>> LIST =
      new ParameterizedTypeReference<>() { };

  /**
   * Names of connectors that were requested in this test. A name is added before its POST, so a
   * creation whose assertions fail is still deleted.
   */
  private final List<String> created = new ArrayList<>();

  @AfterEach
  void deleteConnectors() {
    // The delete status is not checked, so a name that is already gone, such as the one
    // deleteConnector removes, does not fail the teardown.
    created.forEach(name -> webTestClient.delete().uri(BASE + "/connectors/{n}", name).exchange());
  }

  @Test
  void getConnects() {
    // The worker list must hold exactly one Connect, whose address equals the hosts' Connect URL.
    webTestClient.get().uri("/api/clusters/{c}/connects", CLUSTER).exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.length()").isEqualTo(1)
        .jsonPath("$[0].name").isEqualTo(CONNECT)
        .jsonPath("$[0].address").isEqualTo(HOSTS.connectUrl());
  }

  @Test
  void createConnector() throws IOException {
    String name = "connect-create";
    String file = tempFile();
    // Recorded before the request so that teardown removes the connector even if the assertions
    // below fail.
    created.add(name);
    // POST answers with the full connector view right away. Only a non-empty status.state is
    // required, not RUNNING, because the worker may not have started the connector yet.
    webTestClient.post().uri(BASE + "/connectors").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("name", name, "config", source(file, "connect-create-topic")))
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.name").isEqualTo(name)
        .jsonPath("$.config.file").isEqualTo(file)
        .jsonPath("$.config['connector.class']").isEqualTo(SOURCE)
        .jsonPath("$.type").isEqualTo("source")
        .jsonPath("$.connect").isEqualTo(CONNECT)
        .jsonPath("$.status.state").isNotEmpty()
        .jsonPath("$.tasks").isArray();
  }

  @Test
  void getConnectors() throws IOException {
    create("connect-list", source(tempFile(), "connect-list-topic"));
    // This route returns bare names, hence List<String>. The check uses contains rather than
    // equality because connectors from other tests may exist on the same worker.
    webTestClient.get().uri(BASE + "/connectors").exchange()
        .expectStatus().isOk()
        .expectBody(new ParameterizedTypeReference<List<String>>() { })
        .value(names -> assertThat(names).contains("connect-list"));
  }

  @Test
  void getAllConnectorsSearchesAndSorts() throws IOException {
    create("connect-all-Source", source(tempFile(), "connect-all-topic"));
    create("connect-all-sink", sink(tempFile(), "connect-all-topic,connect-all-other"));
    // Retried because status and task counts reach the worker's answers only some time after
    // creation.
    await().atMost(WAIT).untilAsserted(() -> {
      // This is the cluster-wide route, not the per-Connect one. The search is upper case while
      // the names are lower or mixed case, so it must match without regard to case. TYPE
      // descending puts "source" before "sink" because 'o' sorts after 'i'.
      List<Map<String, Object>> list = webTestClient.get()
          .uri("/api/clusters/{c}/connectors?search=CONNECT-ALL-&orderBy=TYPE&sortOrder=DESC", CLUSTER)
          .exchange().expectStatus().isOk().expectBody(LIST).returnResult().getResponseBody();
      assertThat(list).extracting(c -> c.get("name")).containsExactly("connect-all-Source", "connect-all-sink");
      assertThat(list).extracting(c -> c.get("type")).containsExactly("source", "sink");
      assertThat(list).extracting(c -> c.get("connectorClass")).containsExactly(SOURCE, SINK);
      // The sink's topics come from splitting its comma-separated topics value in order, and the
      // source's from its single topic value.
      assertThat(list).extracting(c -> c.get("topics")).containsExactly(
          List.of("connect-all-topic"), List.of("connect-all-topic", "connect-all-other"));
      assertThat(list).allSatisfy(c -> {
        assertThat(c.get("connect")).isEqualTo(CONNECT);
        assertThat((Map<String, Object>) c.get("status")).containsEntry("state", "RUNNING");
        // One task per connector follows from tasks.max "1" in source and sink.
        assertThat(c.get("tasksCount")).isEqualTo(1);
        assertThat(c.get("failedTasksCount")).isEqualTo(0);
      });
    });
  }

  @Test
  void getConnector() throws IOException {
    String file = tempFile();
    create("connect-get", source(file, "connect-get-topic"));
    // Retried because status.state and tasks[0] are filled in only once the worker has started the
    // connector and its task 0.
    await().atMost(WAIT).untilAsserted(() -> webTestClient.get().uri(BASE + "/connectors/connect-get")
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.name").isEqualTo("connect-get")
        .jsonPath("$.config.topic").isEqualTo("connect-get-topic")
        .jsonPath("$.type").isEqualTo("source")
        .jsonPath("$.connect").isEqualTo(CONNECT)
        .jsonPath("$.status.state").isEqualTo("RUNNING")
        .jsonPath("$.status.workerId").isNotEmpty()
        .jsonPath("$.tasks[0].connector").isEqualTo("connect-get")
        .jsonPath("$.tasks[0].task").isEqualTo(0));
  }

  @Test
  void setConnectorConfigCreatesThenUpdates() throws IOException {
    String name = "connect-config";
    String file = tempFile();
    created.add(name);
    // A PUT on the config of a name that does not exist yet creates the connector. The second PUT
    // on the same name replaces its config, so the name is recorded once.
    webTestClient.put().uri(BASE + "/connectors/{n}/config", name).contentType(MediaType.APPLICATION_JSON)
        .bodyValue(sink(file, "connect-config-a")).exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.name").isEqualTo(name)
        .jsonPath("$.type").isEqualTo("sink")
        .jsonPath("$.config.topics").isEqualTo("connect-config-a");
    webTestClient.put().uri(BASE + "/connectors/{n}/config", name).contentType(MediaType.APPLICATION_JSON)
        .bodyValue(sink(file, "connect-config-b")).exchange()
        .expectStatus().isOk()
        .expectBody().jsonPath("$.config.topics").isEqualTo("connect-config-b");
    // The config route returns the bare config map, which must show the second topic while keeping
    // file and connector.class.
    webTestClient.get().uri(BASE + "/connectors/{n}/config", name).exchange()
        .expectStatus().isOk()
        .expectBody(MAP)
        .value(config -> assertThat(config).containsEntry("topics", "connect-config-b")
            .containsEntry("file", file).containsEntry("connector.class", SINK));
  }

  @Test
  void deleteConnector() throws IOException {
    create("connect-delete", source(tempFile(), "connect-delete-topic"));
    webTestClient.delete().uri(BASE + "/connectors/connect-delete").exchange().expectStatus().isOk();
    // After the delete, the same lookup must fail with 404 rather than return a stale view.
    webTestClient.get().uri(BASE + "/connectors/connect-delete").exchange().expectStatus().isNotFound();
  }

  @Test
  void updateConnectorState() throws IOException {
    create("connect-state", source(tempFile(), "connect-state-topic"));
    // Each pair is an action and the state the connector must then reach. The steps run in order,
    // so RESUME acts on the paused connector, and RESTART must come back to RUNNING.
    for (String[] step : new String[][] {{"PAUSE", "PAUSED"}, {"RESUME", "RUNNING"}, {"RESTART", "RUNNING"}}) {
      webTestClient.post().uri(BASE + "/connectors/connect-state/action/{a}", step[0]).exchange()
          .expectStatus().isOk();
      // The action answers before the state changes, so the new state is polled.
      await().atMost(WAIT).untilAsserted(() -> webTestClient.get().uri(BASE + "/connectors/connect-state")
          .exchange().expectBody().jsonPath("$.status.state").isEqualTo(step[1]));
    }
  }

  @Test
  void getConnectorTasks() throws IOException {
    String file = tempFile();
    create("connect-tasks", source(file, "connect-tasks-topic"));
    // The task list must hold exactly task 0, and that task's config carries the connector's file.
    await().atMost(WAIT).untilAsserted(() -> webTestClient.get().uri(BASE + "/connectors/connect-tasks/tasks")
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.length()").isEqualTo(1)
        .jsonPath("$[0].id.connector").isEqualTo("connect-tasks")
        .jsonPath("$[0].id.task").isEqualTo(0)
        .jsonPath("$[0].status.state").isEqualTo("RUNNING")
        .jsonPath("$[0].status.workerId").isNotEmpty()
        .jsonPath("$[0].config.file").isEqualTo(file));
  }

  @Test
  void restartConnectorTask() throws IOException {
    create("connect-restart-task", source(tempFile(), "connect-restart-task-topic"));
    // The restart request itself is repeated until it answers 200, so a refusal while the worker
    // is still setting up task 0 does not fail the test.
    await().atMost(WAIT).untilAsserted(() -> webTestClient.post()
        .uri(BASE + "/connectors/connect-restart-task/tasks/0/action/restart").exchange()
        .expectStatus().isOk());
  }

  @Test
  void getConnectorPlugins() {
    webTestClient.get().uri(BASE + "/plugins").exchange()
        .expectStatus().isOk()
        .expectBody(LIST)
        .value(plugins -> {
          assertThat(plugins).extracting(p -> p.get("className")).contains(SOURCE, SINK);
          // Exactly one plugin entry may carry the sink class, and it must report type sink and a
          // version.
          assertThat(plugins).filteredOn(p -> SINK.equals(p.get("className")))
              .singleElement().satisfies(p -> {
                assertThat(p.get("type")).isEqualTo("sink");
                assertThat(p.get("version")).isNotNull();
              });
        });
  }

  @Test
  void validateConnectorPluginConfigReportsMissingKey() {
    // The validate route takes the plugin's short class name. The body leaves out topic, so
    // validation answers 200 with errors instead of refusing the request.
    webTestClient.put().uri(BASE + "/plugins/FileStreamSourceConnector/config/validate")
        .contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("name", "connect-validate", "file", "/tmp/connect-validate.txt"))
        .exchange()
        .expectStatus().isOk()
        .expectBody(MAP)
        .value(result -> {
          assertThat(result.get("name")).isEqualTo("FileStreamSourceConnector");
          assertThat((Integer) result.get("errorCount")).isPositive();
          assertThat((List<?>) result.get("groups")).isNotEmpty();
          // configs holds one entry per key, each with its own errors list. topic is flagged,
          // while file echoes its value with no errors.
          List<Map<String, Object>> configs = (List<Map<String, Object>>) result.get("configs");
          assertThat(configs).filteredOn(c -> "topic".equals(c.get("name"))).singleElement()
              .satisfies(c -> assertThat((List<?>) c.get("errors")).isNotEmpty());
          assertThat(configs).filteredOn(c -> "file".equals(c.get("name"))).singleElement()
              .satisfies(c -> {
                assertThat(c.get("value")).isEqualTo("/tmp/connect-validate.txt");
                assertThat((List<?>) c.get("errors")).isEmpty();
              });
        });
  }

  @Test
  void unknownClusterConnectConnectorOrTaskAnswers404() throws IOException {
    // Each level of lookup answers 404 on its own: an unknown cluster, an unknown Connect under a
    // known cluster, then an unknown connector, whose message must name it.
    webTestClient.get().uri("/api/clusters/nope/connects").exchange().expectStatus().isNotFound();
    webTestClient.get().uri("/api/clusters/nope/connectors").exchange().expectStatus().isNotFound();
    webTestClient.get().uri("/api/clusters/{c}/connects/nope/connectors", CLUSTER).exchange()
        .expectStatus().isNotFound();
    webTestClient.get().uri(BASE + "/connectors/connect-missing").exchange()
        .expectStatus().isNotFound()
        .expectBody().jsonPath("$.message").value(m -> assertThat((String) m).contains("connect-missing"));
    create("connect-no-task", source(tempFile(), "connect-no-task-topic"));
    // Task 7 does not exist on a connector limited to one task by tasks.max "1".
    webTestClient.post().uri(BASE + "/connectors/connect-no-task/tasks/7/action/restart").exchange()
        .expectStatus().isNotFound();
  }

  @Test
  void refusalsComeBackAsClientErrors() throws IOException {
    // A JSON content type with no body is refused with 400 on each of the three routes that take a
    // body.
    webTestClient.post().uri(BASE + "/connectors").contentType(MediaType.APPLICATION_JSON).exchange()
        .expectStatus().isBadRequest();
    webTestClient.put().uri(BASE + "/connectors/connect-nobody/config").contentType(MediaType.APPLICATION_JSON)
        .exchange().expectStatus().isBadRequest();
    webTestClient.put().uri(BASE + "/plugins/FileStreamSinkConnector/config/validate")
        .contentType(MediaType.APPLICATION_JSON).exchange().expectStatus().isBadRequest();
    // Connect's own refusals: a config without the required topic, a name in use, wrong credentials;
    // a password beyond ASCII is let in.
    Map<String, Object> noTopic = new HashMap<>(source(tempFile(), "x"));
    // source returns an immutable Map.of, so the HashMap copy is what allows remove.
    noTopic.remove("topic");
    webTestClient.post().uri(BASE + "/connectors").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("name", "connect-bad-config", "config", noTopic)).exchange()
        .expectStatus().isBadRequest()
        .expectBody().jsonPath("$.message").value(m -> assertThat((String) m).contains("topic"));
    Map<String, Object> config = source(tempFile(), "connect-taken-topic");
    create("connect-taken", config);
    // Posting the same name a second time must come back as 409 with Connect's message.
    webTestClient.post().uri(BASE + "/connectors").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("name", "connect-taken", "config", config)).exchange()
        .expectStatus().isEqualTo(409)
        .expectBody().jsonPath("$.message").value(m -> assertThat((String) m).contains("already exists"));
    // wrong-credentials must turn Connect's refusal into 401, while non-ascii-password must reach
    // the connector list with 200.
    webTestClient.get().uri("/api/clusters/wrong-credentials/connects/{c}/connectors", CONNECT).exchange()
        .expectStatus().isUnauthorized();
    webTestClient.get().uri("/api/clusters/non-ascii-password/connects/{c}/connectors", CONNECT).exchange()
        .expectStatus().isOk();
  }

  /**
   * The name is recorded first, then the POST must answer 200, so a failed creation stops the test
   * at once instead of showing up later as an await timeout.
   */
  private void create(String name, Map<String, Object> config) {
    created.add(name);
    webTestClient.post().uri(BASE + "/connectors").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("name", name, "config", config)).exchange()
        .expectStatus().isOk();
  }

  /**
   * tasks.max 1 fixes the task count that the tests expect. The map is immutable, so callers copy
   * it before changing it.
   */
  private static Map<String, Object> source(String file, String topic) {
    return Map.of("connector.class", SOURCE, "tasks.max", "1", "file", file, "topic", topic);
  }

  /**
   * Sinks take topics, a comma-separated list, where sources take a single topic.
   */
  private static Map<String, Object> sink(String file, String topics) {
    return Map.of("connector.class", SINK, "tasks.max", "1", "file", file, "topics", topics);
  }

  /**
   * Creates an empty file so the FileStream connectors have a real path, removed when the JVM
   * exits. Returns the path string that configs carry and assertions compare against.
   */
  private static String tempFile() throws IOException {
    File file = Files.createTempFile("connect-test", ".txt").toFile();
    file.deleteOnExit();
    return file.toString();
  }
}
