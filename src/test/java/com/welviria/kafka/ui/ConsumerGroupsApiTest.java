/*
 * Integration tests of the consumer-group endpoints against the shared local Kafka: makeGroups
 * builds the topics and groups once, then each test reads or changes them through webTestClient
 * and, for resets, checks the result with the admin client. The static admin client, the stop flag
 * and the live consumer thread are shared by all tests, set up in makeGroups and released in
 * stopConsumer. Tests that delete or reset offsets use groups of their own, so the fixed lags the
 * other tests expect hold in any test order.
 */
package com.welviria.kafka.ui;

import static org.assertj.core.api.Assertions.assertThat;
import static org.awaitility.Awaitility.await;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.ConsumerGroupDescription;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.GroupState;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.reactive.server.WebTestClient;

/**
 * Topic groups-t has 2 partitions with 5 messages each (message i on partition i % 2, timestamp
 * BASE + i); groups-t2 has 4 messages on its one partition. Group groups-page-a read all of
 * groups-t and closed; groups-page-b (simple) committed offset 2 on groups-t/0 and 0 on
 * groups-t2/0; groups-live (consumer protocol) keeps polling groups-t until the end.
 */
class ConsumerGroupsApiTest extends AbstractIntegrationTest {

  private static final String TOPIC = "groups-t";
  private static final String TOPIC2 = "groups-t2";
  private static final String LIVE = "groups-live";
  /**
   * An hour before start, so every record timestamp BASE + i lies in the past and the ten
   * timestamps are one millisecond apart.
   */
  private static final long BASE = System.currentTimeMillis() - 3_600_000;

  private static Admin admin;
  /**
   * Set by stopConsumer and read by the live thread's poll loop, hence atomic so the change is
   * seen across threads.
   */
  private static final AtomicBoolean stop = new AtomicBoolean();
  private static Thread liveConsumer;

  @BeforeAll
  static void makeGroups() throws Exception {
    admin = Admin.create(Map.of("bootstrap.servers", HOSTS.bootstrapServers()));
    // Blocking on all() means the producer below never writes before both topics exist.
    admin.createTopics(List.of(new NewTopic(TOPIC, 2, (short) 1), new NewTopic(TOPIC2, 1, (short) 1))).all().get();
    try (KafkaProducer<String, String> producer = new KafkaProducer<>(
        Map.of("bootstrap.servers", HOSTS.bootstrapServers()), new StringSerializer(), new StringSerializer())) {
      for (int i = 0; i < 10; i++) {
        // Each send waits for its acknowledgement, so partition 0 holds i = 0, 2, 4, 6, 8 at
        // offsets 0 to 4 and partition 1 holds the odd i at offsets 0 to 4; both end at offset 5.
        producer.send(new ProducerRecord<>(TOPIC, i % 2, BASE + i, null, "m" + i)).get();
      }
      for (int i = 0; i < 4; i++) {
        producer.send(new ProducerRecord<>(TOPIC2, "m" + i)).get();
      }
    }
    consumeAll("groups-page-a");
    // Never subscribes, so the group gets committed offsets but no members; lag is 5 - 2 = 3 on
    // groups-t/0 plus 4 - 0 = 4 on groups-t2/0, 7 in all, and groups-t/1 has no offset and counts
    // nothing.
    try (KafkaConsumer<String, String> simple = consumer("groups-page-b", "classic")) {
      simple.commitSync(Map.of(new TopicPartition(TOPIC, 0), new OffsetAndMetadata(2),
          new TopicPartition(TOPIC2, 0), new OffsetAndMetadata(0)));
    }
    // Polls until stop is set; the try-with-resources then closes the consumer, which takes it out
    // of the group.
    liveConsumer = new Thread(() -> {
      try (KafkaConsumer<String, String> consumer = consumer(LIVE, "consumer")) {
        consumer.subscribe(List.of(TOPIC));
        while (!stop.get()) {
          consumer.poll(Duration.ofMillis(100));
        }
      }
    });
    liveConsumer.start();
    // Tests need groups-live STABLE with its one member holding both groups-t partitions;
    // exceptions are ignored so a failing describe call is retried until the 60-second limit.
    await().atMost(Duration.ofSeconds(60)).ignoreExceptions().until(() -> {
      ConsumerGroupDescription live = admin.describeConsumerGroups(List.of(LIVE)).all().get().get(LIVE);
      return live.groupState() == GroupState.STABLE && live.members().size() == 1
          && live.members().iterator().next().assignment().topicPartitions().size() == 2;
    });
  }

  @AfterAll
  static void stopConsumer() throws Exception {
    stop.set(true);
    // Waits at most 30 seconds for the poll loop to see the flag and close its consumer before the
    // admin client is closed.
    liveConsumer.join(30_000);
    admin.close();
  }

  private static KafkaConsumer<String, String> consumer(String group, String protocol) {
    // The earliest reset makes a new group read from offset 0, and with auto commit off only
    // explicit commitSync calls store offsets, so groups-live never commits any.
    return new KafkaConsumer<>(Map.of("bootstrap.servers", HOSTS.bootstrapServers(), "group.id", group,
        "group.protocol", protocol, "auto.offset.reset", "earliest", "enable.auto.commit", "false"),
        new StringDeserializer(), new StringDeserializer());
  }

  /** Reads the 10 messages of groups-t as the group, commits and leaves. */
  private static void consumeAll(String group) {
    try (KafkaConsumer<String, String> consumer = consumer(group, "classic")) {
      consumer.subscribe(List.of(TOPIC));
      int read = 0;
      long deadline = System.currentTimeMillis() + 30_000;
      // Polls until all 10 records arrive or 30 seconds pass; the assertion below then fails the
      // caller if any are missing.
      while (read < 10 && System.currentTimeMillis() < deadline) {
        read += consumer.poll(Duration.ofMillis(200)).count();
      }
      assertThat(read).isEqualTo(10);
      // Commits the positions after the last record read, 5 on each partition of groups-t.
      consumer.commitSync();
    }
  }

  private static Map<Integer, Long> committed(String group) throws Exception {
    // Keeps only groups-t entries and keys them by partition number, the shape the reset
    // assertions compare against.
    return admin.listConsumerGroupOffsets(group).partitionsToOffsetAndMetadata().get().entrySet().stream()
        .filter(e -> e.getKey().topic().equals(TOPIC))
        .collect(Collectors.toMap(e -> e.getKey().partition(), e -> e.getValue().offset()));
  }

  @Test
  void pageSearchesOrdersAndPages() {
    // The search GROUPS-PAGE is expected to match groups-page-a and groups-page-b regardless of
    // case; sorted by lag descending they are b (7) then a (0), so page 2 of size 1 holds only a
    // and there are 2 pages.
    webTestClient.get()
        .uri("/api/clusters/{c}/consumer-groups/paged?search=GROUPS-PAGE&perPage=1&page=2"
            + "&orderBy=MESSAGES_BEHIND&sortOrder=DESC", CLUSTER)
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.pageCount").isEqualTo(2)
        .jsonPath("$.consumerGroups.length()").isEqualTo(1)
        .jsonPath("$.consumerGroups[0].groupId").isEqualTo("groups-page-a")
        .jsonPath("$.consumerGroups[0].consumerLag").isEqualTo(0)
        .jsonPath("$.consumerGroups[0].members").isEqualTo(0)
        .jsonPath("$.consumerGroups[0].topics").isEqualTo(1)
        .jsonPath("$.consumerGroups[0].simple").isEqualTo(false)
        .jsonPath("$.consumerGroups[0].partitionAssignor").exists()
        .jsonPath("$.consumerGroups[0].state").isEqualTo("EMPTY")
        .jsonPath("$.consumerGroups[0].coordinator.id").isNumber()
        .jsonPath("$.consumerGroups[0].coordinator.host").isEqualTo("localhost")
        .jsonPath("$.consumerGroups[0].coordinator.port").isNumber();

    // Without order options the two groups are expected back as a then b, both on one page.
    webTestClient.get().uri("/api/clusters/{c}/consumer-groups/paged?search=groups-page", CLUSTER)
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.pageCount").isEqualTo(1)
        .jsonPath("$.consumerGroups[*].groupId").isEqualTo(List.of("groups-page-a", "groups-page-b"))
        .jsonPath("$.consumerGroups[1].consumerLag").isEqualTo(7)
        .jsonPath("$.consumerGroups[1].topics").isEqualTo(2);
    // The largest int page size must still give a single page.
    webTestClient.get().uri("/api/clusters/{c}/consumer-groups/paged?search=groups-page&perPage=" + Integer.MAX_VALUE,
            CLUSTER)
        .exchange()
        .expectStatus().isOk()
        .expectBody().jsonPath("$.pageCount").isEqualTo(1);
  }

  @Test
  void groupDetailsHavePartitions() {
    // groups-page-b lists only the partitions it committed: groups-t/0 at 2 of end 5, lag 3, and
    // groups-t2/0 at 0 with 4 messages, lag 4.
    webTestClient.get().uri("/api/clusters/{c}/consumer-groups/{g}", CLUSTER, "groups-page-b")
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.groupId").isEqualTo("groups-page-b")
        .jsonPath("$.simple").isEqualTo(true)
        .jsonPath("$.consumerLag").isEqualTo(7)
        .jsonPath("$.partitions.length()").isEqualTo(2)
        .jsonPath("$.partitions[0].topic").isEqualTo(TOPIC)
        .jsonPath("$.partitions[0].partition").isEqualTo(0)
        .jsonPath("$.partitions[0].currentOffset").isEqualTo(2)
        .jsonPath("$.partitions[0].endOffset").isEqualTo(5)
        .jsonPath("$.partitions[0].consumerLag").isEqualTo(3)
        .jsonPath("$.partitions[1].topic").isEqualTo(TOPIC2)
        .jsonPath("$.partitions[1].consumerLag").isEqualTo(4);

    // The live group's two partitions carry the member's consumer id and host, since that member
    // holds their assignment.
    webTestClient.get().uri("/api/clusters/{c}/consumer-groups/{g}", CLUSTER, LIVE)
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$.members").isEqualTo(1)
        .jsonPath("$.state").isEqualTo("STABLE")
        .jsonPath("$.partitions.length()").isEqualTo(2)
        .jsonPath("$.partitions[0].consumerId").isNotEmpty()
        .jsonPath("$.partitions[0].host").isNotEmpty();
  }

  @Test
  void topicGroupsLagOnThatTopic() {
    // Only groups-page-b committed on groups-t2, so it alone is listed.
    webTestClient.get().uri("/api/clusters/{c}/topics/{t}/consumer-groups", CLUSTER, TOPIC2)
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$[*].groupId").isEqualTo(List.of("groups-page-b"));

    // Lag counts only this topic, so groups-page-b shows 3 here rather than its 7 overall;
    // filtering by groupId keeps the checks independent of groups-del or groups-reset, which other
    // tests may have created.
    webTestClient.get().uri("/api/clusters/{c}/topics/{t}/consumer-groups", CLUSTER, TOPIC)
        .exchange()
        .expectStatus().isOk()
        .expectBody()
        .jsonPath("$[?(@.groupId == 'groups-page-b')].consumerLag").isEqualTo(List.of(3))
        .jsonPath("$[?(@.groupId == 'groups-page-a')].consumerLag").isEqualTo(List.of(0))
        .jsonPath("$[?(@.groupId == 'groups-live')].members").isEqualTo(List.of(1));
  }

  @Test
  void deleteRemovesGroup() {
    // A group of its own, with committed offsets and no members, so deleting it is allowed and
    // touches no other test's data.
    consumeAll("groups-del");
    webTestClient.delete().uri("/api/clusters/{c}/consumer-groups/{g}", CLUSTER, "groups-del")
        .exchange()
        .expectStatus().isOk()
        .expectBody().isEmpty();
    // Reading the deleted group then gives 404.
    webTestClient.get().uri("/api/clusters/{c}/consumer-groups/{g}", CLUSTER, "groups-del")
        .exchange()
        .expectStatus().isNotFound();
  }

  @Test
  void resetCommitsOffsetsOfEachType() throws Exception {
    // Starts at offsets 5 and 5; each reset below starts from the state the previous one left.
    consumeAll("groups-reset");
    // EARLIEST limited to partition 0 moves it to 0 and leaves partition 1 at 5.
    reset("groups-reset", "{\"topic\":\"groups-t\",\"resetType\":\"EARLIEST\",\"partitions\":[0]}");
    assertThat(committed("groups-reset")).isEqualTo(Map.of(0, 0L, 1, 5L));
    // Partition 0's newest message is at BASE + 8, so it goes to its end; partition 1's at BASE + 9.
    reset("groups-reset", "{\"topic\":\"groups-t\",\"resetType\":\"TIMESTAMP\",\"resetToTimestamp\":" + (BASE + 9) + "}");
    assertThat(committed("groups-reset")).isEqualTo(Map.of(0, 5L, 1, 4L));
    // OFFSET sets partition 0 to 1; partition 1, not named, keeps 4.
    reset("groups-reset", "{\"topic\":\"groups-t\",\"resetType\":\"OFFSET\",\"partitionsOffsets\":[{\"partition\":0,\"offset\":1}]}");
    assertThat(committed("groups-reset")).isEqualTo(Map.of(0, 1L, 1, 4L));
    // An empty partitions list moves every partition to its end, 5.
    reset("groups-reset", "{\"topic\":\"groups-t\",\"resetType\":\"LATEST\",\"partitions\":[]}");
    assertThat(committed("groups-reset")).isEqualTo(Map.of(0, 5L, 1, 5L));
  }

  private void reset(String group, String body) {
    postReset(group, body).expectStatus().isOk();
  }

  private WebTestClient.ResponseSpec postReset(String group, String body) {
    WebTestClient.RequestBodySpec spec = webTestClient.post()
        .uri("/api/clusters/{c}/consumer-groups/{g}/offsets", CLUSTER, group)
        .contentType(MediaType.APPLICATION_JSON);
    // A null body sends the request without any, for the missing-body case.
    return body == null ? spec.exchange() : spec.bodyValue(body).exchange();
  }

  @Test
  void errorsAndRefusals() {
    // The unknown cluster nope gives 404 on each endpoint.
    for (String uri : List.of("/api/clusters/nope/consumer-groups/paged", "/api/clusters/nope/consumer-groups/g",
        "/api/clusters/nope/topics/groups-t/consumer-groups")) {
      webTestClient.get().uri(uri).exchange().expectStatus().isNotFound();
    }
    webTestClient.delete().uri("/api/clusters/nope/consumer-groups/g").exchange().expectStatus().isNotFound();
    webTestClient.post().uri("/api/clusters/nope/consumer-groups/g/offsets").contentType(MediaType.APPLICATION_JSON)
        .bodyValue("{\"topic\":\"groups-t\",\"resetType\":\"EARLIEST\"}").exchange().expectStatus().isNotFound();

    webTestClient.get().uri("/api/clusters/{c}/consumer-groups/groups-none", CLUSTER)
        .exchange().expectStatus().isNotFound();
    webTestClient.delete().uri("/api/clusters/{c}/consumer-groups/groups-none", CLUSTER)
        .exchange().expectStatus().isNotFound();

    // Bad reset requests: no body, no resetType, TIMESTAMP without resetToTimestamp, OFFSET
    // without partitionsOffsets, and partition 7 where groups-t has only 2 partitions.
    postReset("groups-page-a", null).expectStatus().isBadRequest();
    postReset("groups-page-a", "{\"topic\":\"groups-t\"}").expectStatus().isBadRequest();
    postReset("groups-page-a", "{\"topic\":\"groups-t\",\"resetType\":\"TIMESTAMP\"}").expectStatus().isBadRequest();
    postReset("groups-page-a", "{\"topic\":\"groups-t\",\"resetType\":\"OFFSET\"}").expectStatus().isBadRequest();
    postReset("groups-page-a", "{\"topic\":\"groups-t\",\"resetType\":\"EARLIEST\",\"partitions\":[7]}")
        .expectStatus().isBadRequest();
    // An unknown topic gives 404, not 400.
    postReset("groups-page-a", "{\"topic\":\"groups-none\",\"resetType\":\"EARLIEST\"}").expectStatus().isNotFound();

    // groups-live has an active member, so deleting it or resetting its offsets is refused with
    // 409 Conflict.
    webTestClient.delete().uri("/api/clusters/{c}/consumer-groups/{g}", CLUSTER, LIVE)
        .exchange().expectStatus().isEqualTo(409);
    postReset(LIVE, "{\"topic\":\"groups-t\",\"resetType\":\"EARLIEST\"}").expectStatus().isEqualTo(409);
  }
}
