/*
 * Serves topic listing, details, configs and changes for one cluster through that cluster's Admin
 * client, each as a Mono chained from Kafka futures. Listing and single-topic reads share one
 * path: describe the topics, then fetch their cleanup policies and the cluster-wide log-dir sizes
 * in parallel. From these it builds TopicDTOs and then fills the partition offsets into those DTOs
 * in place. Create, clone, recreate and config update end by reading the topic back through
 * getTopic, which retries while a new topic is still unknown. Replication changes build a
 * reassignment plan per partition and then poll until Kafka lists no reassignment in progress or
 * the wait runs out.
 */
package com.welviria.kafka.ui.service;

import static com.welviria.kafka.ui.util.KafkaFutures.toMono;

import com.welviria.kafka.ui.model.CleanUpPolicyDTO;
import com.welviria.kafka.ui.model.PartitionDTO;
import com.welviria.kafka.ui.model.PartitionsIncreaseDTO;
import com.welviria.kafka.ui.model.PartitionsIncreaseResponseDTO;
import com.welviria.kafka.ui.model.ReplicaDTO;
import com.welviria.kafka.ui.model.ReplicationFactorChangeDTO;
import com.welviria.kafka.ui.model.ReplicationFactorChangeResponseDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.model.TopicColumnsToSortDTO;
import com.welviria.kafka.ui.model.TopicConfigDTO;
import com.welviria.kafka.ui.model.TopicCreationDTO;
import com.welviria.kafka.ui.model.TopicDTO;
import com.welviria.kafka.ui.model.TopicDetailsDTO;
import com.welviria.kafka.ui.model.TopicProducerStateDTO;
import com.welviria.kafka.ui.model.TopicUpdateDTO;
import com.welviria.kafka.ui.model.TopicsResponseDTO;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.AlterConfigOp;
import org.apache.kafka.clients.admin.Config;
import org.apache.kafka.clients.admin.ConfigEntry;
import org.apache.kafka.clients.admin.DescribeConfigsOptions;
import org.apache.kafka.clients.admin.ListOffsetsResult;
import org.apache.kafka.clients.admin.ListTopicsOptions;
import org.apache.kafka.clients.admin.NewPartitionReassignment;
import org.apache.kafka.clients.admin.NewPartitions;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.admin.OffsetSpec;
import org.apache.kafka.clients.admin.ProducerState;
import org.apache.kafka.clients.admin.TopicDescription;
import org.apache.kafka.clients.admin.TopicListing;
import org.apache.kafka.common.KafkaFuture;
import org.apache.kafka.common.Node;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.TopicPartitionInfo;
import org.apache.kafka.common.config.ConfigResource;
import org.apache.kafka.common.config.TopicConfig;
import org.apache.kafka.common.errors.ApiException;
import org.apache.kafka.common.errors.TopicExistsException;
import org.apache.kafka.common.errors.UnknownTopicOrPartitionException;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;
import reactor.util.retry.Retry;

/**
 * The topics of a cluster, through its shared Admin. A topic's segmentSize is the sum of the sizes
 * of all its partitions' replicas on all brokers' log dirs.
 */
@Service
public class TopicsService {

  /**
   * Used when page or perPage is missing or below 1.
   */
  private static final int DEFAULT_PAGE = 1;
  private static final int DEFAULT_PER_PAGE = 25;
  /** Creating a deleted topic again is retried this often, every RETRY_DELAY (about 30 s in all). */
  private static final int RECREATE_ATTEMPTS = 60;
  private static final Duration RETRY_DELAY = Duration.ofMillis(500);
  /**
   * The upper bound on waiting for a reassignment to finish; once it passes, the change is
   * answered anyway.
   */
  private static final Duration REASSIGNMENT_WAIT = Duration.ofSeconds(30);

  private final ClustersStorage clustersStorage;

  public TopicsService(ClustersStorage clustersStorage) {
    this.clustersStorage = clustersStorage;
  }

  public Mono<TopicsResponseDTO> getTopics(String clusterName, Integer page, Integer perPage,
                                           Boolean showInternal, String search,
                                           TopicColumnsToSortDTO orderBy, SortOrderDTO sortOrder) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    int pageNumber = page == null || page < 1 ? DEFAULT_PAGE : page;
    int pageSize = perPage == null || perPage < 1 ? DEFAULT_PER_PAGE : perPage;
    String needle = search == null ? "" : search.toLowerCase(Locale.ROOT);
    // Internal topics are listed only when showInternal is exactly true; null counts as false.
    ListTopicsOptions options = new ListTopicsOptions().listInternal(Boolean.TRUE.equals(showInternal));
    return toMono(admin.listTopics(options).listings())
        .map(listings -> listings.stream().map(TopicListing::name)
            .filter(name -> name.toLowerCase(Locale.ROOT).contains(needle))
            .toList())
        .flatMap(names -> describeExisting(admin, names))
        .flatMap(descriptions -> toTopics(admin, descriptions))
        .flatMap(topics -> {
          // Sorting and paging run over the full list, but offsets are fetched only for the topics
          // on the page, so listOffsets asks only for the partitions shown. skip takes a long, so
          // a large page number cannot overflow int.
          List<TopicDTO> onPage = topics.stream()
              .sorted(comparator(orderBy, sortOrder))
              .skip((long) (pageNumber - 1) * pageSize)
              .limit(pageSize)
              .toList();
          // Ceiling division: 51 topics at 25 per page give (51 + 24) / 25 = 3 pages, and no
          // topics give 0.
          int pageCount = (int) ((topics.size() + (long) pageSize - 1) / pageSize);
          return fillOffsets(admin, onPage)
              .thenReturn(new TopicsResponseDTO().pageCount(pageCount).topics(onPage));
        });
  }

  public Mono<TopicDetailsDTO> getTopicDetails(String clusterName, String topicName) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    return getTopic(admin, topicName, false).map(TopicsService::toDetails);
  }

  public Mono<List<TopicConfigDTO>> getTopicConfigs(String clusterName, String topicName) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    ConfigResource resource = topicResource(topicName);
    // Synonyms are requested because defaultValue reads them for values that are overridden on the
    // topic.
    return toMono(admin.describeConfigs(List.of(resource),
            new DescribeConfigsOptions().includeSynonyms(true)).all())
        .map(configs -> configs.get(resource).entries().stream()
            .map(entry -> new TopicConfigDTO()
                .name(entry.name())
                .value(entry.value())
                .defaultValue(defaultValue(entry))
                .source(entry.source().name())
                .isSensitive(entry.isSensitive())
                .isReadOnly(entry.isReadOnly()))
            .toList());
  }

  public Mono<TopicDTO> createTopic(String clusterName, Mono<TopicCreationDTO> body) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    // An empty body becomes a 400 instead of an empty response.
    return body.switchIfEmpty(badRequest("A TopicCreation body is required"))
        .flatMap(creation -> {
          if (creation.getName() == null || creation.getName().isBlank() || creation.getPartitions() == null) {
            return badRequest("name and partitions are required");
          }
          // A missing replication factor stays Optional.empty, so the broker's default applies.
          NewTopic newTopic = new NewTopic(creation.getName(), Optional.of(creation.getPartitions()),
              Optional.ofNullable(creation.getReplicationFactor()).map(Integer::shortValue));
          if (creation.getConfigs() != null) {
            newTopic.configs(creation.getConfigs());
          }
          // The topic is read back with justCreated true, because brokers may not know it yet.
          return toMono(admin.createTopics(List.of(newTopic)).all())
              .then(getTopic(admin, creation.getName(), true));
        });
  }

  public Mono<TopicDTO> updateTopic(String clusterName, String topicName, Mono<TopicUpdateDTO> body) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    return body.switchIfEmpty(badRequest("A TopicUpdate body is required"))
        .flatMap(update -> {
          if (update.getConfigs() == null) {
            return badRequest("configs are required");
          }
          // A null value resets the config to its default.
          List<AlterConfigOp> ops = update.getConfigs().entrySet().stream()
              .map(e -> new AlterConfigOp(new ConfigEntry(e.getKey(), e.getValue()),
                  e.getValue() == null ? AlterConfigOp.OpType.DELETE : AlterConfigOp.OpType.SET))
              .toList();
          // All keys go in one incrementalAlterConfigs call, and keys absent from the map keep
          // their values. The read-back that follows is deferred, so it is built only after this
          // call completes.
          return toMono(admin.incrementalAlterConfigs(Map.of(topicResource(topicName), ops)).all());
        })
        .then(Mono.defer(() -> getTopic(admin, topicName, false)));
  }

  public Mono<Void> deleteTopic(String clusterName, String topicName) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    return toMono(admin.deleteTopics(List.of(topicName)).all());
  }

  public Mono<TopicDTO> cloneTopic(String clusterName, String topicName, String newTopicName) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    // Only the partition count, the replication factor and the topic-level overrides are copied,
    // not the messages.
    return sameSettings(admin, topicName, newTopicName)
        .flatMap(newTopic -> toMono(admin.createTopics(List.of(newTopic)).all()))
        .then(Mono.defer(() -> getTopic(admin, newTopicName, true)));
  }

  /**
   * Deletes the topic and creates it again with its settings; while Kafka still deletes it the
   * create is retried, and answers 408 when it never succeeds within about 30 seconds.
   */
  public Mono<TopicDTO> recreateTopic(String clusterName, String topicName) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    // Settings are captured before the delete, and the delete runs once. Only the create is
    // retried, 60 times 500 ms apart and only on TopicExistsException; any other error fails at
    // once. The defer makes each retry issue a new createTopics call.
    return sameSettings(admin, topicName, topicName)
        .flatMap(newTopic -> toMono(admin.deleteTopics(List.of(topicName)).all())
            .then(Mono.defer(() -> toMono(admin.createTopics(List.of(newTopic)).all()))
                .retryWhen(Retry.fixedDelay(RECREATE_ATTEMPTS, RETRY_DELAY)
                    .filter(TopicExistsException.class::isInstance)
                    .onRetryExhaustedThrow((spec, signal) -> new ResponseStatusException(
                        HttpStatus.REQUEST_TIMEOUT, "Topic " + topicName + " was not created again in time")))))
        .then(Mono.defer(() -> getTopic(admin, topicName, true)));
  }

  public Mono<PartitionsIncreaseResponseDTO> increaseTopicPartitions(String clusterName, String topicName,
                                                                    Mono<PartitionsIncreaseDTO> body) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    return body.switchIfEmpty(badRequest("A PartitionsIncrease body is required"))
        .flatMap(increase -> {
          Integer count = increase.getTotalPartitionsCount();
          if (count == null) {
            return badRequest("totalPartitionsCount is required");
          }
          // Kafka itself refuses a count not above the current one (InvalidPartitionsException: 400).
          return toMono(admin.createPartitions(Map.of(topicName, NewPartitions.increaseTo(count))).all())
              .thenReturn(new PartitionsIncreaseResponseDTO().topicName(topicName).totalPartitionsCount(count));
        });
  }

  /**
   * Reassigns each partition's replicas to the new factor: going down keeps the leader and the
   * first replicas, going up adds brokers not yet holding the partition. Waits (bounded) until
   * Kafka has finished the reassignment.
   */
  public Mono<ReplicationFactorChangeResponseDTO> changeReplicationFactor(
      String clusterName, String topicName, Mono<ReplicationFactorChangeDTO> body) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    return body.switchIfEmpty(badRequest("A ReplicationFactorChange body is required"))
        .flatMap(change -> Mono.zip(describe(admin, topicName), toMono(admin.describeCluster().nodes()))
            .flatMap(described -> {
              Integer factor = change.getTotalReplicationFactor();
              // Broker ids are sorted, so replicasFor picks brokers in a fixed order for the same
              // cluster.
              List<Integer> brokers = described.getT2().stream().map(Node::id).sorted().toList();
              // The factor may not exceed the number of brokers, which also bounds the
              // broker-adding loop in replicasFor.
              if (factor == null || factor < 1 || factor > brokers.size()) {
                return badRequest("totalReplicationFactor must be between 1 and " + brokers.size());
              }
              // Every partition gets a new replica list, even where the list is unchanged.
              Map<TopicPartition, Optional<NewPartitionReassignment>> plan = new HashMap<>();
              for (TopicPartitionInfo partition : described.getT1().partitions()) {
                plan.put(new TopicPartition(topicName, partition.partition()),
                    Optional.of(new NewPartitionReassignment(replicasFor(partition, factor, brokers))));
              }
              // alterPartitionReassignments only starts the moves; awaitReassignments then polls
              // until they are done or the wait ends.
              return toMono(admin.alterPartitionReassignments(plan).all())
                  .then(awaitReassignments(admin, plan.keySet()))
                  .thenReturn(new ReplicationFactorChangeResponseDTO()
                      .topicName(topicName).totalReplicationFactor(factor));
            }));
  }

  public Mono<List<TopicProducerStateDTO>> getActiveProducerStates(String clusterName, String topicName) {
    Admin admin = clustersStorage.getCluster(clusterName).getAdmin();
    // Producers are described for every partition of the topic in one call. The result is ordered
    // by partition number, with each partition's active producers in the order Kafka gives them.
    return describe(admin, topicName)
        .flatMap(description -> toMono(admin.describeProducers(description.partitions().stream()
            .map(p -> new TopicPartition(topicName, p.partition())).toList()).all()))
        .map(states -> states.entrySet().stream()
            .sorted(Map.Entry.comparingByKey(Comparator.comparingInt(TopicPartition::partition)))
            .flatMap(e -> e.getValue().activeProducers().stream()
                .map(state -> toProducerState(e.getKey().partition(), state)))
            .toList());
  }

  private static List<Integer> replicasFor(TopicPartitionInfo partition, int factor, List<Integer> brokers) {
    // A mutable copy of the current replica ids, in Kafka's order.
    List<Integer> replicas = new ArrayList<>(partition.replicas().stream().map(Node::id).toList());
    Node leader = partition.leader();
    // When there is a leader among the replicas, it moves to the front so the trim below keeps it.
    // Replicas [3, 1, 2] with leader 1 and factor 2 become [1, 3, 2], trimmed to [1, 3].
    if (leader != null && !leader.isEmpty() && replicas.remove(Integer.valueOf(leader.id()))) {
      replicas.add(0, leader.id());
    }
    // Adding starts at the partition number so new replicas spread over the brokers. With brokers
    // [1, 2, 3], partition 4, replicas [2] and factor 3, index 1 gives broker 2 (skipped), index 2
    // gives 3 and index 0 gives 1, so the result is [2, 3, 1].
    for (int i = 0; replicas.size() < factor; i++) {
      Integer broker = brokers.get((partition.partition() + i) % brokers.size());
      if (!replicas.contains(broker)) {
        replicas.add(broker);
      }
    }
    // Copied, so the returned list is not a view of replicas.
    return new ArrayList<>(replicas.subList(0, factor));
  }

  private static Mono<Void> awaitReassignments(Admin admin, Set<TopicPartition> partitions) {
    // Polls at once and then every 500 ms. concatMap keeps one listing in flight, and
    // onBackpressureDrop drops ticks that come while a listing is still pending. The first empty
    // map of ongoing reassignments completes it; after 30 s it completes empty instead of failing.
    return Flux.interval(Duration.ZERO, RETRY_DELAY).onBackpressureDrop()
        .concatMap(i -> toMono(admin.listPartitionReassignments(partitions).reassignments()))
        .filter(Map::isEmpty)
        .next()
        .timeout(REASSIGNMENT_WAIT, Mono.empty())
        .then();
  }

  /** A NewTopic named newName with the partition count, replication factor and config overrides of topicName. */
  private static Mono<NewTopic> sameSettings(Admin admin, String topicName, String newName) {
    ConfigResource resource = topicResource(topicName);
    return Mono.zip(describe(admin, topicName), toMono(admin.describeConfigs(List.of(resource)).all()))
        .map(described -> {
          List<TopicPartitionInfo> partitions = described.getT1().partitions();
          // Only overrides set on the topic itself are copied, so the new topic takes broker and
          // default values from its own cluster.
          Map<String, String> overrides = described.getT2().get(resource).entries().stream()
              .filter(e -> e.source() == ConfigEntry.ConfigSource.DYNAMIC_TOPIC_CONFIG && e.value() != null)
              .collect(Collectors.toMap(ConfigEntry::name, ConfigEntry::value));
          // The replication factor is taken from the first partition's replica count.
          return new NewTopic(newName, partitions.size(), (short) partitions.get(0).replicas().size())
              .configs(overrides);
        });
  }

  /**
   * One topic with its partitions' offsets. Right after a create the brokers may not know the
   * topic yet, so then a missing topic is asked for again for a while.
   */
  private Mono<TopicDTO> getTopic(Admin admin, String topicName, boolean justCreated) {
    Mono<TopicDescription> description = describe(admin, topicName);
    // Retries up to 20 times, 500 ms apart (about 10 s), and only while the topic is unknown. When
    // the retries run out, the last such error is rethrown instead of Reactor's retry-exhausted
    // error.
    if (justCreated) {
      description = description.retryWhen(Retry.fixedDelay(20, RETRY_DELAY)
          .filter(UnknownTopicOrPartitionException.class::isInstance)
          .onRetryExhaustedThrow((spec, signal) -> signal.failure()));
    }
    return description
        .flatMap(d -> toTopics(admin, List.of(d)))
        .map(topics -> topics.get(0))
        .flatMap(topic -> fillOffsets(admin, List.of(topic)).thenReturn(topic));
  }

  private static Mono<TopicDescription> describe(Admin admin, String topicName) {
    // defer makes each subscription, including each retry, send a new describeTopics request.
    return Mono.defer(() -> toMono(admin.describeTopics(List.of(topicName)).allTopicNames()))
        .map(descriptions -> descriptions.get(topicName));
  }

  /** The descriptions of the named topics that still exist (a listed topic may be gone by now). */
  private static Mono<List<TopicDescription>> describeExisting(Admin admin, List<String> names) {
    // An empty list returns at once, so no describe request is sent for it.
    if (names.isEmpty()) {
      return Mono.just(List.of());
    }
    // Each topic has its own future, so a topic deleted since the listing drops out alone instead
    // of failing the whole list. flatMap collects in completion order, not in name order.
    return Flux.fromIterable(admin.describeTopics(names).topicNameValues().values())
        .flatMap(future -> toMono(future).onErrorResume(UnknownTopicOrPartitionException.class, e -> Mono.empty()))
        .collectList();
  }

  /** TopicDTOs (without partition offsets) of the described topics, in their order. */
  private static Mono<List<TopicDTO>> toTopics(Admin admin, List<TopicDescription> descriptions) {
    if (descriptions.isEmpty()) {
      return Mono.just(List.of());
    }
    // One describeConfigs request covers all the described topics, and its futures are then read
    // one per resource.
    Map<ConfigResource, KafkaFuture<Config>> configs = admin.describeConfigs(descriptions.stream()
        .map(d -> topicResource(d.name())).toList()).values();
    // A topic whose config fails with an ApiException is left out of the map, so it gets UNKNOWN
    // below.
    Mono<Map<String, CleanUpPolicyDTO>> policies = Flux.fromIterable(configs.entrySet())
        .flatMap(e -> toMono(e.getValue())
            .map(config -> Map.entry(e.getKey().name(), cleanUpPolicy(config)))
            .onErrorResume(ApiException.class, error -> Mono.empty()))
        .collectMap(Map.Entry::getKey, Map.Entry::getValue);
    // Sizes are computed for the whole cluster on every call, and a topic not found in any log dir
    // gets 0.
    return Mono.zip(policies, segmentSizes(admin))
        .map(found -> descriptions.stream()
            .map(d -> toTopic(d, found.getT1().getOrDefault(d.name(), CleanUpPolicyDTO.UNKNOWN),
                found.getT2().getOrDefault(d.name(), 0L)))
            .toList());
  }

  /** Bytes of each topic: the sizes of its partitions' replicas on all brokers' log dirs. */
  private static Mono<Map<String, Long>> segmentSizes(Admin admin) {
    return toMono(admin.describeCluster().nodes())
        .flatMap(nodes -> toMono(admin.describeLogDirs(nodes.stream().map(Node::id).toList()).allDescriptions()))
        .map(byBroker -> {
          Map<String, Long> sizes = new HashMap<>();
          // Sums over every broker and every log dir, so each replica counts: 3 partitions of 100
          // bytes with 3 replicas each give 900.
          byBroker.values().forEach(dirs -> dirs.values().forEach(dir -> dir.replicaInfos().forEach(
              (partition, replica) -> {
                // Future replicas, copies being moved to another log dir, are skipped so a moving
                // replica is not counted twice.
                if (!replica.isFuture()) {
                  sizes.merge(partition.topic(), replica.size(), Long::sum);
                }
              })));
          return sizes;
        });
  }

  /** Sets offsetMin (earliest) and offsetMax (latest) on the topics' partitions. */
  private static Mono<Void> fillOffsets(Admin admin, List<TopicDTO> topics) {
    // Maps each partition to its DTO so the offsets can be written into the DTOs in place; the
    // caller's topics are changed, not copied.
    Map<TopicPartition, PartitionDTO> partitions = new HashMap<>();
    topics.forEach(topic -> topic.getPartitions().forEach(
        p -> partitions.put(new TopicPartition(topic.getName(), p.getPartition()), p)));
    // Returning here avoids listOffsets calls that would have nothing to ask.
    if (partitions.isEmpty()) {
      return Mono.empty();
    }
    // Earliest and latest offsets are requested in parallel, and a partition missing from either
    // map gets a null bound.
    return Mono.zip(offsets(admin, partitions.keySet(), OffsetSpec.earliest()),
            offsets(admin, partitions.keySet(), OffsetSpec.latest()))
        .doOnNext(offsets -> partitions.forEach((tp, p) -> p
            .offsetMin(offsets.getT1().get(tp))
            .offsetMax(offsets.getT2().get(tp))))
        .then();
  }

  private static Mono<Map<TopicPartition, Long>> offsets(Admin admin, Set<TopicPartition> partitions,
                                                         OffsetSpec spec) {
    // One listOffsets request covers all the partitions; results are then read per partition.
    ListOffsetsResult result = admin.listOffsets(partitions.stream()
        .collect(Collectors.toMap(Function.identity(), tp -> spec)));
    // A partition whose lookup fails with an ApiException is dropped from the map instead of
    // failing all of them.
    return Flux.fromIterable(partitions)
        .flatMap(tp -> toMono(result.partitionResult(tp))
            .map(info -> Map.entry(tp, info.offset()))
            .onErrorResume(ApiException.class, e -> Mono.empty()))
        .collectMap(Map.Entry::getKey, Map.Entry::getValue);
  }

  private static TopicDTO toTopic(TopicDescription description, CleanUpPolicyDTO cleanUpPolicy, long size) {
    List<PartitionDTO> partitions = new ArrayList<>();
    int replicas = 0;
    int inSync = 0;
    int underReplicated = 0;
    for (TopicPartitionInfo p : description.partitions()) {
      // A leader that is null or an empty node (no leader elected) is stored as null, and then no
      // replica is marked as leader.
      Integer leader = p.leader() == null || p.leader().isEmpty() ? null : p.leader().id();
      Set<Integer> isr = p.isr().stream().map(Node::id).collect(Collectors.toSet());
      partitions.add(new PartitionDTO(p.partition(), null, null)
          .leader(leader)
          .replicas(p.replicas().stream()
              .map(r -> new ReplicaDTO().broker(r.id()).leader(Integer.valueOf(r.id()).equals(leader))
                  .inSync(isr.contains(r.id())))
              .toList()));
      // Three partitions of 3 replicas, one of which has 2 in sync, give replicas 9, inSync 8 and
      // underReplicated 1.
      replicas += p.replicas().size();
      inSync += isr.size();
      underReplicated += isr.size() < p.replicas().size() ? 1 : 0;
    }
    // replicationFactor is the first partition's replica count, and 0 for a topic without
    // partitions.
    List<TopicPartitionInfo> infos = description.partitions();
    return new TopicDTO(description.name())
        .internal(description.isInternal())
        .partitionCount(infos.size())
        .replicationFactor(infos.isEmpty() ? 0 : infos.get(0).replicas().size())
        .replicas(replicas)
        .inSyncReplicas(inSync)
        .underReplicatedPartitions(underReplicated)
        .cleanUpPolicy(cleanUpPolicy)
        .segmentSize(size)
        .partitions(partitions);
  }

  private static TopicDetailsDTO toDetails(TopicDTO topic) {
    return new TopicDetailsDTO(topic.getName())
        .internal(topic.getInternal())
        .partitions(topic.getPartitions())
        .partitionCount(topic.getPartitionCount())
        .replicationFactor(topic.getReplicationFactor())
        .replicas(topic.getReplicas())
        .inSyncReplicas(topic.getInSyncReplicas())
        .segmentSize(topic.getSegmentSize())
        .underReplicatedPartitions(topic.getUnderReplicatedPartitions())
        .cleanUpPolicy(topic.getCleanUpPolicy());
  }

  private static TopicProducerStateDTO toProducerState(int partition, ProducerState state) {
    // The coordinator epoch and the transaction start offset are null when Kafka reports none.
    return new TopicProducerStateDTO()
        .partition(partition)
        .producerId(state.producerId())
        .producerEpoch(state.producerEpoch())
        .lastSequence(state.lastSequence())
        .lastTimestampMs(state.lastTimestamp())
        .coordinatorEpoch(state.coordinatorEpoch().isPresent() ? state.coordinatorEpoch().getAsInt() : null)
        .currentTransactionStartOffset(state.currentTransactionStartOffset().isPresent()
            ? state.currentTransactionStartOffset().getAsLong() : null);
  }

  private static Comparator<TopicDTO> comparator(TopicColumnsToSortDTO orderBy, SortOrderDTO sortOrder) {
    Comparator<TopicDTO> byName = Comparator.comparing(TopicDTO::getName);
    Comparator<TopicDTO> comparator = switch (orderBy == null ? TopicColumnsToSortDTO.NAME : orderBy) {
      case NAME -> byName;
      case TOTAL_PARTITIONS -> Comparator.comparing(TopicDTO::getPartitionCount);
      case REPLICATION_FACTOR -> Comparator.comparing(TopicDTO::getReplicationFactor);
      // The out-of-sync count is replicas minus in-sync replicas over the whole topic, for example
      // 9 − 8 = 1.
      case OUT_OF_SYNC_REPLICAS -> Comparator.comparing(t -> t.getReplicas() - t.getInSyncReplicas());
      case SIZE -> Comparator.comparing(TopicDTO::getSegmentSize);
    };
    // reversed() is applied before the name tie-break, so ties stay in ascending name order even
    // for DESC.
    return (sortOrder == SortOrderDTO.DESC ? comparator.reversed() : comparator).thenComparing(byName);
  }

  private static CleanUpPolicyDTO cleanUpPolicy(Config config) {
    ConfigEntry entry = config.get(TopicConfig.CLEANUP_POLICY_CONFIG);
    if (entry == null || entry.value() == null) {
      return CleanUpPolicyDTO.UNKNOWN;
    }
    // Spaces are removed and the list becomes a set, so order and repeats do not matter: "delete,
    // compact" gives {compact, delete}, which is COMPACT_DELETE.
    Set<String> policies = Set.copyOf(Arrays.asList(entry.value().replace(" ", "").split(",")));
    if (policies.equals(Set.of("delete"))) {
      return CleanUpPolicyDTO.DELETE;
    }
    if (policies.equals(Set.of("compact"))) {
      return CleanUpPolicyDTO.COMPACT;
    }
    // Any other combination, such as one with an unrecognised word, gives UNKNOWN.
    return policies.equals(Set.of("compact", "delete")) ? CleanUpPolicyDTO.COMPACT_DELETE : CleanUpPolicyDTO.UNKNOWN;
  }

  /**
   * The value the topic has without its own override: its value when not set on the topic, else
   * the first broker-level synonym that Kafka reports (null when it reports none).
   */
  private static String defaultValue(ConfigEntry entry) {
    if (entry.source() != ConfigEntry.ConfigSource.DYNAMIC_TOPIC_CONFIG) {
      return entry.value();
    }
    return entry.synonyms().stream()
        .filter(synonym -> synonym.source() != ConfigEntry.ConfigSource.DYNAMIC_TOPIC_CONFIG)
        .map(ConfigEntry.ConfigSynonym::value)
        .findFirst()
        .orElse(null);
  }

  private static ConfigResource topicResource(String topicName) {
    return new ConfigResource(ConfigResource.Type.TOPIC, topicName);
  }

  /**
   * Generic, so it can stand in for a Mono of any type inside flatMap.
   */
  private static <T> Mono<T> badRequest(String message) {
    return Mono.error(new ResponseStatusException(HttpStatus.BAD_REQUEST, message));
  }
}
