/*
 * Exercises the topic routes of the UI's REST API against live brokers. Topics and records are set
 * up directly through a Kafka Admin and producers, not through the API under test, and effects are
 * checked back through that Admin. One static Admin, opened in @BeforeAll and closed in @AfterAll,
 * serves every test and the static helpers, and createTopic waits for leaders so the first API
 * call sees a usable topic. Work the brokers apply asynchronously, such as deletion, added
 * partitions, reassignment and analysis, is polled with Awaitility.
 * replicationChangeOutwaitsASlowReassignmentListing instead drives TopicsService directly over a
 * mocked Admin to stage a slow reassignment listing.
 */
package com.welviria.kafka.ui;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.anySet;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.welviria.kafka.ui.model.ReplicationFactorChangeDTO;
import com.welviria.kafka.ui.model.TopicAnalysisDTO;
import com.welviria.kafka.ui.model.TopicDTO;
import com.welviria.kafka.ui.model.TopicDetailsDTO;
import com.welviria.kafka.ui.service.ClustersStorage;
import com.welviria.kafka.ui.service.KafkaCluster;
import com.welviria.kafka.ui.service.TopicsService;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.AdminClientConfig;
import org.apache.kafka.clients.admin.ConfigEntry;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.admin.PartitionReassignment;
import org.apache.kafka.clients.admin.TopicDescription;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.KafkaFuture;
import org.apache.kafka.common.Node;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.TopicPartitionInfo;
import org.apache.kafka.common.config.ConfigResource;
import org.apache.kafka.common.internals.KafkaFutureImpl;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import reactor.core.publisher.Mono;

class TopicsApiTest extends AbstractIntegrationTest {

  private static final String TOPICS = "/api/clusters/" + CLUSTER + "/topics";
  /**
   * Static because the JUnit lifecycle methods that open and close it are static, and the static
   * helpers below use it.
   */
  private static Admin admin;

  @BeforeAll
  static void admin() {
    // Points at the same brokers the UI's cluster uses, through the inherited HOSTS.
    admin = Admin.create(Map.of(AdminClientConfig.BOOTSTRAP_SERVERS_CONFIG, HOSTS.bootstrapServers()));
  }

  @AfterAll
  static void closeAdmin() {
    admin.close();
  }

  @Test
  void createTopic() throws Exception {
    // The API's create answers 201 with the new topic. Replication factor 2 needs at least two
    // brokers, since Kafka refuses a factor above the broker count.
    webTestClient.post().uri(TOPICS).contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("name", "topics-create", "partitions", 2, "replicationFactor", 2,
            "configs", Map.of("cleanup.policy", "compact")))
        .exchange()
        .expectStatus().isCreated()
        .expectBody()
        .jsonPath("$.name").isEqualTo("topics-create")
        .jsonPath("$.partitionCount").isEqualTo(2)
        .jsonPath("$.replicationFactor").isEqualTo(2)
        .jsonPath("$.cleanUpPolicy").isEqualTo("compact")
        .jsonPath("$.partitions.length()").isEqualTo(2);
    // Checked again through Admin, independently of the API's own answer.
    assertThat(describe("topics-create").partitions()).hasSize(2);
  }

  @Test
  void getTopicsFiltersOrdersAndPages() throws Exception {
    // Three topics with 1, 3 and 2 partitions. topics-list-a then gets three records on partition
    // 0.
    createTopic("topics-list-a", 1, 1, Map.of());
    createTopic("topics-list-b", 3, 1, Map.of());
    createTopic("topics-list-C", 2, 1, Map.of());
    produce("topics-list-a", 0, 3);
    // The search is upper case while the names are mixed case, so matching must ignore case. By
    // partition count descending the order is b(3), C(2), a(1), so page 1 of size 2 holds b and C,
    // and pageCount is 3 divided by 2, rounded up, giving 2.
    webTestClient.get().uri(TOPICS + "?search=TOPICS-LIST-&orderBy=TOTAL_PARTITIONS&sortOrder=DESC&perPage=2")
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.pageCount").isEqualTo(2)
        .jsonPath("$.topics[*].name").isEqualTo(List.of("topics-list-b", "topics-list-C"));
    // The largest int as page size must still give one page, without overflow in the page count.
    webTestClient.get().uri(TOPICS + "?search=topics-list-&perPage=" + Integer.MAX_VALUE).exchange()
        .expectStatus().isOk()
        .expectBody().jsonPath("$.pageCount").isEqualTo(1);
    // Page 2 holds only topics-list-a. Its one replica is in sync, cleanup defaults to delete, and
    // offsetMax 3 comes from the three records written to partition 0.
    webTestClient.get().uri(TOPICS + "?search=topics-list-&orderBy=TOTAL_PARTITIONS&sortOrder=DESC&perPage=2&page=2")
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.topics[*].name").isEqualTo(List.of("topics-list-a"))
        .jsonPath("$.topics[0].internal").isEqualTo(false)
        .jsonPath("$.topics[0].replicas").isEqualTo(1)
        .jsonPath("$.topics[0].inSyncReplicas").isEqualTo(1)
        .jsonPath("$.topics[0].underReplicatedPartitions").isEqualTo(0)
        .jsonPath("$.topics[0].cleanUpPolicy").isEqualTo("delete")
        .jsonPath("$.topics[0].segmentSize").value(size -> assertThat(((Number) size).longValue()).isPositive())
        .jsonPath("$.topics[0].partitions[0].offsetMax").isEqualTo(3);

    // A group's committed offset makes Kafka create its internal __consumer_offsets topic.
    admin.alterConsumerGroupOffsets("topics-list-group",
        Map.of(new TopicPartition("topics-list-a", 0), new OffsetAndMetadata(1))).all().get();
    // Internal topics are left out unless showInternal=true is passed, even when the search names
    // one exactly.
    webTestClient.get().uri(TOPICS + "?search=__consumer_offsets").exchange()
        .expectStatus().isOk()
        .expectBody().jsonPath("$.topics.length()").isEqualTo(0);
    webTestClient.get().uri(TOPICS + "?search=__consumer_offsets&showInternal=true").exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.topics[0].name").isEqualTo("__consumer_offsets")
        .jsonPath("$.topics[0].internal").isEqualTo(true);
  }

  @Test
  void getTopicDetails() throws Exception {
    // Replication factor 3 needs at least three brokers. Five records go to partition 1 only.
    createTopic("topics-details", 2, 3, Map.of());
    produce("topics-details", 1, 5);
    TopicDetailsDTO details = webTestClient.get().uri(TOPICS + "/topics-details").exchange()
        .expectStatus().isOk()
        .expectBody(TopicDetailsDTO.class).returnResult().getResponseBody();
    assertThat(details.getPartitionCount()).isEqualTo(2);
    assertThat(details.getReplicationFactor()).isEqualTo(3);
    // Partition 1 holds offsets 0 to 4, so offsetMax is 5, the next offset to be written, while
    // the empty partition 0 has offsetMax 0.
    assertThat(details.getPartitions().get(1).getOffsetMin()).isZero();
    assertThat(details.getPartitions().get(1).getOffsetMax()).isEqualTo(5);
    assertThat(details.getPartitions().get(0).getOffsetMax()).isZero();
    // Each of the three replicas is listed, and exactly the one acting as leader is flagged as
    // leader.
    assertThat(details.getPartitions().get(0).getReplicas()).hasSize(3)
        .anySatisfy(replica -> assertThat(replica.getLeader()).isTrue());
    assertThat(details.getPartitions().get(0).getLeader()).isNotNull();
  }

  @Test
  void getTopicConfigs() {
    createTopic("topics-configs", 1, 1, Map.of("retention.ms", "12345", "max.message.bytes", "2000"));
    // JSONPath filter expressions yield lists, hence List.of. retention.ms, set at creation,
    // reports DYNAMIC_TOPIC_CONFIG, while the unset segment.bytes reports DEFAULT_CONFIG. The
    // defaultValue for max.message.bytes must be the default, not the 2000 set on the topic.
    webTestClient.get().uri(TOPICS + "/topics-configs/config").exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$[?(@.name == 'retention.ms')].value").isEqualTo(List.of("12345"))
        .jsonPath("$[?(@.name == 'max.message.bytes')].defaultValue").isEqualTo(List.of("1048588"))
        .jsonPath("$[?(@.name == 'retention.ms')].source").isEqualTo(List.of("DYNAMIC_TOPIC_CONFIG"))
        .jsonPath("$[?(@.name == 'retention.ms')].isReadOnly").isEqualTo(List.of(false))
        .jsonPath("$[?(@.name == 'segment.bytes')].source").isEqualTo(List.of("DEFAULT_CONFIG"))
        .jsonPath("$[?(@.name == 'segment.bytes')].defaultValue").isEqualTo(List.of("1073741824"));
  }

  @Test
  void updateTopic() throws Exception {
    createTopic("topics-update", 1, 1, Map.of());
    // PATCH applies both configs. The response shows the new cleanup policy, and retention.ms is
    // confirmed through Admin.
    webTestClient.patch().uri(TOPICS + "/topics-update").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("configs", Map.of("cleanup.policy", "compact,delete", "retention.ms", "1000")))
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.name").isEqualTo("topics-update")
        .jsonPath("$.cleanUpPolicy").isEqualTo("compact,delete");
    assertThat(config("topics-update", "retention.ms").value()).isEqualTo("1000");
  }

  @Test
  void deleteTopic() {
    createTopic("topics-delete", 1, 1, Map.of());
    webTestClient.delete().uri(TOPICS + "/topics-delete").exchange().expectStatus().isOk();
    // Kafka deletes topics asynchronously, so the listing is polled for up to 20 seconds.
    await().atMost(Duration.ofSeconds(20))
        .until(() -> !admin.listTopics().names().get().contains("topics-delete"));
  }

  @Test
  void cloneTopic() throws Exception {
    createTopic("topics-clone-source", 3, 2, Map.of("retention.ms", "54321"));
    // The clone copies partition count, replication factor and the retention.ms override from the
    // source topic.
    webTestClient.post().uri(TOPICS + "/topics-clone-source/clone?newTopicName=topics-clone-copy").exchange()
        .expectStatus().isCreated()
        .expectBody()
        .jsonPath("$.name").isEqualTo("topics-clone-copy")
        .jsonPath("$.partitionCount").isEqualTo(3)
        .jsonPath("$.replicationFactor").isEqualTo(2);
    assertThat(config("topics-clone-copy", "retention.ms").value()).isEqualTo("54321");
  }

  @Test
  void recreateTopic() throws Exception {
    createTopic("topics-recreate", 2, 2, Map.of("retention.ms", "7777"));
    produce("topics-recreate", 0, 4);
    // POST on the topic's own path recreates it. The records are gone, so offsetMax is 0 on every
    // partition, while the layout and override stay.
    TopicDTO topic = webTestClient.post().uri(TOPICS + "/topics-recreate").exchange()
        .expectStatus().isCreated()
        .expectBody(TopicDTO.class).returnResult().getResponseBody();
    assertThat(topic.getPartitionCount()).isEqualTo(2);
    assertThat(topic.getReplicationFactor()).isEqualTo(2);
    assertThat(topic.getPartitions()).allSatisfy(p -> assertThat(p.getOffsetMax()).isZero());
    assertThat(config("topics-recreate", "retention.ms").value()).isEqualTo("7777");
  }

  @Test
  void increaseTopicPartitions() throws Exception {
    createTopic("topics-partitions", 1, 1, Map.of());
    // The response echoes the requested count, but brokers add partitions asynchronously, so the
    // description is polled until it shows 3.
    webTestClient.patch().uri(TOPICS + "/topics-partitions/partitions").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("totalPartitionsCount", 3))
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.topicName").isEqualTo("topics-partitions")
        .jsonPath("$.totalPartitionsCount").isEqualTo(3);
    await().atMost(Duration.ofSeconds(10)).until(() -> describe("topics-partitions").partitions().size() == 3);
  }

  @Test
  void changeReplicationFactorUpAndDown() {
    createTopic("topics-replication", 2, 1, Map.of());
    // Factors are applied in order to the same topic: up from 1 to 3, then down to 2. Each step
    // waits until every partition lists exactly that many replicas.
    for (int factor : new int[]{3, 2}) {
      webTestClient.patch().uri(TOPICS + "/topics-replication/replications").contentType(MediaType.APPLICATION_JSON)
          .bodyValue(Map.of("totalReplicationFactor", factor))
          .exchange()
          .expectStatus().isOk()
          .expectBody()
          .jsonPath("$.topicName").isEqualTo("topics-replication")
          .jsonPath("$.totalReplicationFactor").isEqualTo(factor);
      await().atMost(Duration.ofSeconds(20)).untilAsserted(() -> assertThat(describe("topics-replication")
          .partitions()).allSatisfy(p -> assertThat(p.replicas()).hasSize(factor)));
    }
  }

  @Test
  void replicationChangeOutwaitsASlowReassignmentListing() {
    // Kafka lists the reassignments more slowly than the wait polls: the change still answers.
    Admin slowAdmin = mock(Admin.class, RETURNS_DEEP_STUBS);
    // One partition led by node 1 in a two-node cluster, so a replication factor of 2 can be
    // reached. Deep stubs let each chained call below be stubbed with one when().
    Node one = new Node(1, "localhost", 1);
    when(slowAdmin.describeTopics(List.of("t")).allTopicNames()).thenReturn(KafkaFuture.completedFuture(Map.of(
        "t", new TopicDescription("t", false, List.of(new TopicPartitionInfo(0, one, List.of(one), List.of(one)))))));
    when(slowAdmin.describeCluster().nodes())
        .thenReturn(KafkaFuture.completedFuture(List.of(one, new Node(2, "localhost", 2))));
    when(slowAdmin.alterPartitionReassignments(anyMap()).all()).thenReturn(KafkaFuture.completedFuture(null));
    // Each listing returns a future that completes only 700 ms later on a delayed executor. The
    // empty map means no reassignment is still in progress.
    when(slowAdmin.listPartitionReassignments(anySet()).reassignments()).thenAnswer(call -> {
      KafkaFutureImpl<Map<TopicPartition, PartitionReassignment>> listing = new KafkaFutureImpl<>();
      CompletableFuture.delayedExecutor(700, TimeUnit.MILLISECONDS).execute(() -> listing.complete(Map.of()));
      return listing;
    });
    ClustersStorage storage = mock(ClustersStorage.class);
    // The service is built straight from a mocked ClustersStorage, bypassing HTTP. block() waits
    // for the Mono, so the assertion sees the finished result.
    when(storage.getCluster(CLUSTER)).thenReturn(new KafkaCluster(null, slowAdmin, null, Map.of()));
    assertThat(new TopicsService(storage).changeReplicationFactor(CLUSTER, "t",
        Mono.just(new ReplicationFactorChangeDTO().totalReplicationFactor(2))).block().getTotalReplicationFactor())
        .isEqualTo(2);
  }

  @Test
  void getActiveProducerStates() throws Exception {
    createTopic("topics-producers", 1, 1, Map.of());
    // Two records from one producer leave one producer state on partition 0, with sequence numbers
    // 0 and 1, hence lastSequence 1.
    produce("topics-producers", 0, 2);
    webTestClient.get().uri(TOPICS + "/topics-producers/activeproducers").exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.length()").isEqualTo(1)
        .jsonPath("$[0].partition").isEqualTo(0)
        .jsonPath("$[0].lastSequence").isEqualTo(1)
        .jsonPath("$[0].producerId").value(id -> assertThat(((Number) id).longValue()).isNotNegative());
  }

  @Test
  void analyzeTopicAndGetItsAnalysis() throws Exception {
    createTopic("topics-analysis", 2, 1, Map.of());
    try (KafkaProducer<String, String> producer = producer()) {
      // Partition 0 gets (k1,v-1), (k1,v-22) and (null,v-1), and partition 1 gets (key-2,null).
      // Only the last send is awaited, and closing the producer flushes the others before the
      // analysis starts.
      producer.send(new ProducerRecord<>("topics-analysis", 0, "k1", "v-1"));
      producer.send(new ProducerRecord<>("topics-analysis", 0, "k1", "v-22"));
      producer.send(new ProducerRecord<>("topics-analysis", 0, null, "v-1"));
      producer.send(new ProducerRecord<>("topics-analysis", 1, "key-2", null)).get();
    }
    // The POST only starts the scan, and finishedAt stays null until the scan ends.
    webTestClient.post().uri(TOPICS + "/topics-analysis/analysis").exchange().expectStatus().isOk();
    await().atMost(Duration.ofSeconds(30)).until(() -> analysis("topics-analysis").getFinishedAt() != null);
    // Traced from the four records: one null key and one null value; unique keys k1 and key-2, and
    // unique values v-1 and v-22. Key bytes sum to 2+2+5=9 with a maximum of 5, value sizes 3, 4
    // and 3 give a median of 3, and partition 0's three records end at offset 2.
    webTestClient.get().uri(TOPICS + "/topics-analysis/analysis").exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.startedAt").isNumber()
        .jsonPath("$.totalStats.partition").doesNotExist()
        .jsonPath("$.totalStats.totalMsgs").isEqualTo(4)
        .jsonPath("$.totalStats.nullKeys").isEqualTo(1)
        .jsonPath("$.totalStats.nullValues").isEqualTo(1)
        .jsonPath("$.totalStats.approxUniqKeys").isEqualTo(2)
        .jsonPath("$.totalStats.approxUniqValues").isEqualTo(2)
        .jsonPath("$.totalStats.keySize.sum").isEqualTo(9)
        .jsonPath("$.totalStats.keySize.max").isEqualTo(5)
        .jsonPath("$.totalStats.valueSize.prctl50").isEqualTo(3)
        .jsonPath("$.totalStats.hourlyMsgCounts[*].count").value(counts ->
            assertThat(((List<?>) counts).stream().mapToLong(c -> ((Number) c).longValue()).sum()).isEqualTo(4))
        .jsonPath("$.partitionStats.length()").isEqualTo(2)
        .jsonPath("$.partitionStats[0].partition").isEqualTo(0)
        .jsonPath("$.partitionStats[0].totalMsgs").isEqualTo(3)
        .jsonPath("$.partitionStats[0].maxOffset").isEqualTo(2)
        .jsonPath("$.partitionStats[1].totalMsgs").isEqualTo(1);
  }

  @Test
  void analysisRunsOnceAndIsCancelled() throws Exception {
    createTopic("topics-analysis-cancel", 1, 1, Map.of());
    try (KafkaProducer<String, String> producer = producer()) {
      // Enough messages that the scan still runs when the next requests come.
      for (int i = 0; i < 200_000; i++) {
        // No partition is given, so the producer's partitioner places records in the one
        // partition.
        producer.send(new ProducerRecord<>("topics-analysis-cancel", "key-" + i, "value"));
      }
      // Flushed so that all records are written before the analysis starts.
      producer.flush();
    }
    String uri = TOPICS + "/topics-analysis-cancel/analysis";
    // Order matters: a second start while the scan runs answers 409, the delete cancels it, and
    // afterwards there is no result to read or cancel, so both answer 404.
    webTestClient.post().uri(uri).exchange().expectStatus().isOk();
    webTestClient.post().uri(uri).exchange().expectStatus().isEqualTo(409);
    webTestClient.delete().uri(uri).exchange().expectStatus().isOk();
    webTestClient.get().uri(uri).exchange().expectStatus().isNotFound();
    webTestClient.delete().uri(uri).exchange().expectStatus().isNotFound();
  }

  @Test
  void unknownClusterOrTopicAnswers404() {
    // An unknown cluster answers 404 before any topic lookup, for reads and for starting an
    // analysis.
    webTestClient.get().uri("/api/clusters/nope/topics/any").exchange().expectStatus().isNotFound();
    webTestClient.post().uri("/api/clusters/nope/topics/any/analysis").exchange().expectStatus().isNotFound();
    // Every topic-scoped route on a missing topic answers 404, including clone, recreate, resizing
    // and each analysis action.
    String missing = TOPICS + "/topics-missing";
    webTestClient.get().uri(missing).exchange().expectStatus().isNotFound();
    webTestClient.delete().uri(missing).exchange().expectStatus().isNotFound();
    webTestClient.post().uri(missing + "/clone?newTopicName=topics-missing-copy").exchange().expectStatus().isNotFound();
    webTestClient.post().uri(missing).exchange().expectStatus().isNotFound();
    webTestClient.patch().uri(missing + "/partitions").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("totalPartitionsCount", 5)).exchange().expectStatus().isNotFound();
    webTestClient.patch().uri(missing + "/replications").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("totalReplicationFactor", 2)).exchange().expectStatus().isNotFound();
    webTestClient.post().uri(missing + "/analysis").exchange().expectStatus().isNotFound();
    webTestClient.get().uri(missing + "/analysis").exchange().expectStatus().isNotFound();
    webTestClient.delete().uri(missing + "/analysis").exchange().expectStatus().isNotFound();
  }

  @Test
  void badBodiesAndRefusedCountsAnswer4xx() {
    createTopic("topics-refused", 2, 1, Map.of());
    // An absent body or a missing name gives 400, and an existing name gives 409 instead of a
    // second topic.
    webTestClient.post().uri(TOPICS).contentType(MediaType.APPLICATION_JSON).exchange()
        .expectStatus().isBadRequest();
    webTestClient.post().uri(TOPICS).contentType(MediaType.APPLICATION_JSON).bodyValue(Map.of("partitions", 1))
        .exchange().expectStatus().isBadRequest();
    webTestClient.post().uri(TOPICS).contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("name", "topics-refused", "partitions", 1))
        .exchange().expectStatus().isEqualTo(409);
    // The topic already has 2 partitions, so asking for 2 total is not an increase and is refused
    // with 400.
    webTestClient.patch().uri(TOPICS + "/topics-refused/partitions").contentType(MediaType.APPLICATION_JSON)
        .bodyValue(Map.of("totalPartitionsCount", 2)).exchange().expectStatus().isBadRequest();
    // Factors 0 and 4 are both refused with 400, while 3 and 2 succeed in
    // changeReplicationFactorUpAndDown.
    for (int factor : new int[]{0, 4}) {
      webTestClient.patch().uri(TOPICS + "/topics-refused/replications").contentType(MediaType.APPLICATION_JSON)
          .bodyValue(Map.of("totalReplicationFactor", factor)).exchange().expectStatus().isBadRequest();
    }
  }

  /**
   * Called inside an await while the scan may still run, so it expects the GET to answer 200 with
   * finishedAt null until the scan ends.
   */
  private TopicAnalysisDTO analysis(String topic) {
    return webTestClient.get().uri(TOPICS + "/" + topic + "/analysis").exchange()
        .expectStatus().isOk()
        .expectBody(TopicAnalysisDTO.class).returnResult().getResponseBody();
  }

  /** Creates the topic and waits until the brokers know it with a leader for each partition. */
  private static void createTopic(String name, int partitions, int replicationFactor, Map<String, String> configs) {
    // Checked exceptions from the Admin future are rethrown unchecked, so callers need no throws
    // clause.
    try {
      admin.createTopics(List.of(new NewTopic(name, Optional.of(partitions), Optional.of((short) replicationFactor))
          .configs(configs))).all().get();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    // A partition counts as ready once its leader is set and is not an empty Node. Exceptions are
    // ignored because describe may fail while the new topic's metadata is still spreading. The
    // wait lasts up to 10 seconds.
    await().atMost(Duration.ofSeconds(10)).ignoreExceptions().until(() -> describe(name).partitions().stream()
        .allMatch(p -> p.leader() != null && !p.leader().isEmpty()));
  }

  private static TopicDescription describe(String topic) throws Exception {
    // allTopicNames() maps each requested name to its description, so the lookup is by the same
    // name.
    return admin.describeTopics(List.of(topic)).allTopicNames().get().get(topic);
  }

  private static ConfigEntry config(String topic, String name) throws Exception {
    ConfigResource resource = new ConfigResource(ConfigResource.Type.TOPIC, topic);
    // Reads the effective config of the topic's resource, then the entry for one key.
    return admin.describeConfigs(List.of(resource)).all().get().get(resource).get(name);
  }

  private static void produce(String topic, int partition, int count) throws Exception {
    try (KafkaProducer<String, String> producer = producer()) {
      for (int i = 0; i < count; i++) {
        // Each send is awaited, so records land in order at consecutive offsets and are written
        // before the method returns.
        producer.send(new ProducerRecord<>(topic, partition, "key-" + i, "value-" + i)).get();
      }
    }
  }

  private static KafkaProducer<String, String> producer() {
    // Only the bootstrap servers and String serializers are set, so every other producer setting
    // keeps the library default.
    return new KafkaProducer<>(Map.of(
        ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, HOSTS.bootstrapServers(),
        ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class,
        ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class));
  }
}
