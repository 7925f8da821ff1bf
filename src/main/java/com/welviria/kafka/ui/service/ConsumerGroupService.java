/*
 * Lists, describes, deletes and resets the offsets of a named cluster's consumer groups through
 * the Admin that ClustersStorage keeps for it. Reads list group ids, then describe fetches each
 * group's description and committed offsets together, and then the latest offsets of every
 * partition involved, into Group records. fill and details turn those records into DTOs and work
 * out lag as end offset less committed offset. Resets check the request and the topic's
 * partitions, work out the target offsets with listOffsets or take them from the request, and
 * commit them with alterConsumerGroupOffsets.
 */
package com.welviria.kafka.ui.service;

import com.welviria.kafka.ui.model.BrokerDTO;
import com.welviria.kafka.ui.model.ConsumerGroupDTO;
import com.welviria.kafka.ui.model.ConsumerGroupDetailsDTO;
import com.welviria.kafka.ui.model.ConsumerGroupOffsetsResetDTO;
import com.welviria.kafka.ui.model.ConsumerGroupOffsetsResetTypeDTO;
import com.welviria.kafka.ui.model.ConsumerGroupOrderingDTO;
import com.welviria.kafka.ui.model.ConsumerGroupStateDTO;
import com.welviria.kafka.ui.model.ConsumerGroupTopicPartitionDTO;
import com.welviria.kafka.ui.model.ConsumerGroupsPageResponseDTO;
import com.welviria.kafka.ui.model.PartitionOffsetDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.util.KafkaFutures;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.ConsumerGroupDescription;
import org.apache.kafka.clients.admin.DescribeConsumerGroupsResult;
import org.apache.kafka.clients.admin.GroupListing;
import org.apache.kafka.clients.admin.ListConsumerGroupOffsetsResult;
import org.apache.kafka.clients.admin.ListConsumerGroupOffsetsSpec;
import org.apache.kafka.clients.admin.ListGroupsOptions;
import org.apache.kafka.clients.admin.ListOffsetsResult;
import org.apache.kafka.clients.admin.MemberDescription;
import org.apache.kafka.clients.admin.OffsetSpec;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.GroupState;
import org.apache.kafka.common.Node;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.TopicPartitionInfo;
import org.apache.kafka.common.errors.GroupIdNotFoundException;
import org.apache.kafka.common.errors.UnknownMemberIdException;
import org.apache.kafka.common.errors.UnknownTopicOrPartitionException;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * The consumer groups (classic and consumer protocol) of a cluster, through its shared Admin.
 */
@Service
public class ConsumerGroupService {

  /**
   * Used when the caller gives no page or perPage; pages count from 1.
   */
  private static final int DEFAULT_PAGE = 1;
  private static final int DEFAULT_PER_PAGE = 25;

  private final ClustersStorage clustersStorage;

  public ConsumerGroupService(ClustersStorage clustersStorage) {
    this.clustersStorage = clustersStorage;
  }

  /**
   * A group as Kafka describes it, its committed offsets, and the end offsets of the partitions it
   * has offsets or members on.
   */
  private record Group(ConsumerGroupDescription description, Map<TopicPartition, Long> committed,
                       Map<TopicPartition, Long> endOffsets) {

    /**
     * Joins partitions that have a committed offset with partitions assigned to members, so a
     * group that has members but has not committed yet still shows its topics; the set drops
     * duplicates.
     */
    Set<TopicPartition> partitions() {
      Set<TopicPartition> partitions = new HashSet<>(committed.keySet());
      description.members().forEach(m -> partitions.addAll(m.assignment().topicPartitions()));
      return partitions;
    }
  }

  public Mono<ConsumerGroupsPageResponseDTO> getConsumerGroupsPage(String clusterName, Integer page,
                                                                   Integer perPage, String search,
                                                                   ConsumerGroupOrderingDTO orderBy,
                                                                   SortOrderDTO sortOrder) {
    // A null page or perPage falls back to 1 and 25; zero or a negative value answers 400 before
    // Kafka is asked anything.
    int pageNumber = page == null ? DEFAULT_PAGE : page;
    int pageSize = perPage == null ? DEFAULT_PER_PAGE : perPage;
    if (pageNumber < 1 || pageSize < 1) {
      return Mono.error(new ResponseStatusException(HttpStatus.BAD_REQUEST,
          "page and perPage must be at least 1"));
    }
    // The search text matches anywhere in the id, ignoring case; a null search becomes the empty
    // string, which every id contains.
    String needle = search == null ? "" : search.toLowerCase(Locale.ROOT);
    Comparator<ConsumerGroupDTO> order = comparator(
        orderBy == null ? ConsumerGroupOrderingDTO.NAME : orderBy,
        sortOrder == null ? SortOrderDTO.ASC : sortOrder);
    // Ids are filtered before describe, so only matching groups cost describe and offset lookups.
    return admin(clusterName).flatMap(admin -> groupIds(admin)
            .map(ids -> ids.stream().filter(id -> id.toLowerCase(Locale.ROOT).contains(needle)).toList())
            .flatMap(ids -> describe(admin, ids)))
        .map(groups -> {
          // Lag here counts all of the group's partitions; the full list is sorted before slicing,
          // so each page is a fixed window of one ordering.
          List<ConsumerGroupDTO> all = groups.stream()
              .map(group -> fill(new ConsumerGroupDTO(group.description().groupId()), group, tp -> true))
              .sorted(order)
              .toList();
          // pageCount rounds up in long arithmetic to avoid int overflow: 51 groups at 25 per page
          // gives (51 + 24) / 25 = 3, and 0 groups gives 0 pages; page 3 skips 50 and returns the
          // last group, and a page past the end returns an empty list.
          return new ConsumerGroupsPageResponseDTO()
              .pageCount((int) ((all.size() + (long) pageSize - 1) / pageSize))
              .consumerGroups(all.stream().skip((long) (pageNumber - 1) * pageSize).limit(pageSize).toList());
        });
  }

  /**
   * describe leaves out groups Kafka reports as not found, so an empty result is turned into
   * GroupIdNotFoundException.
   */
  public Mono<ConsumerGroupDetailsDTO> getConsumerGroup(String clusterName, String groupId) {
    return admin(clusterName)
        .flatMap(admin -> describe(admin, List.of(groupId)))
        .flatMap(groups -> groups.isEmpty()
            ? Mono.error(new GroupIdNotFoundException("Group " + groupId + " not found."))
            : Mono.just(details(groups.get(0))));
  }

  /**
   * The groups with committed offsets or members on the topic; their consumerLag covers only that
   * topic's partitions.
   */
  public Mono<List<ConsumerGroupDTO>> getTopicConsumerGroups(String clusterName, String topic) {
    // The same predicate picks the groups that touch the topic and limits their lag to that
    // topic's partitions.
    Predicate<TopicPartition> onTopic = tp -> tp.topic().equals(topic);
    // Every group in the cluster is described, then filtered in memory by topic.
    return admin(clusterName)
        .flatMap(admin -> groupIds(admin).flatMap(ids -> describe(admin, ids)))
        .map(groups -> groups.stream()
            .filter(group -> group.partitions().stream().anyMatch(onTopic))
            .map(group -> fill(new ConsumerGroupDTO(group.description().groupId()), group, onTopic))
            .sorted(Comparator.comparing(ConsumerGroupDTO::getGroupId))
            .toList());
  }

  /**
   * Kafka refuses to delete a group with live members (GroupNotEmptyException, 409) and answers an
   * unknown group with GroupIdNotFoundException (404).
   */
  public Mono<Void> deleteConsumerGroup(String clusterName, String groupId) {
    // Completes once Kafka has handled the deletion of the one group.
    return admin(clusterName)
        .flatMap(admin -> KafkaFutures.toMono(admin.deleteConsumerGroups(List.of(groupId)).all()));
  }

  /**
   * Commits, for the group, the offsets that the reset names on the topic. Kafka refuses to commit
   * for a group with live members with UnknownMemberIdException, which answers 409 here.
   */
  public Mono<Void> resetConsumerGroupOffsets(String clusterName, String groupId,
                                              ConsumerGroupOffsetsResetDTO reset) {
    // All request checks run before Kafka is contacted; EARLIEST and LATEST need only the topic.
    String topic = reset.getTopic();
    switch (reset.getResetType()) {
      case TIMESTAMP -> {
        if (reset.getResetToTimestamp() == null) {
          return badRequest("resetToTimestamp is required for a TIMESTAMP reset");
        }
      }
      case OFFSET -> {
        List<PartitionOffsetDTO> offsets = reset.getPartitionsOffsets();
        if (offsets == null || offsets.isEmpty()) {
          return badRequest("partitionsOffsets is required for an OFFSET reset");
        }
        // An offset of 0 is allowed; a missing or negative one answers 400.
        if (offsets.stream().anyMatch(o -> o.getOffset() == null || o.getOffset() < 0)) {
          return badRequest("each of partitionsOffsets needs an offset of 0 or more");
        }
      }
      default -> {
      }
    }
    return admin(clusterName).flatMap(admin -> KafkaFutures.toMono(
            admin.describeTopics(List.of(topic)).allTopicNames())
        .flatMap(topics -> {
          // Partition numbers the topic actually has, read from a fresh describeTopics call.
          Set<Integer> existing = topics.get(topic).partitions().stream()
              .map(TopicPartitionInfo::partition).collect(Collectors.toSet());
          // For an OFFSET reset, the partitions named in partitionsOffsets; otherwise the
          // requested partitions, or every existing one when none are requested.
          Collection<Integer> wanted = targetPartitions(reset, existing);
          // Names the missing ones in the 400: a topic with partitions 0 to 2 and a request for
          // [1, 5] answers "has no partition [5]".
          if (!existing.containsAll(wanted)) {
            return badRequest("Topic " + topic + " has no partition "
                + wanted.stream().filter(p -> !existing.contains(p)).toList());
          }
          // distinct drops repeated partition numbers so each is looked up and committed once.
          List<TopicPartition> partitions = wanted.stream().distinct().map(p -> new TopicPartition(topic, p)).toList();
          return newOffsets(admin, reset, partitions);
        })
        .flatMap(offsets -> KafkaFutures.toMono(admin.alterConsumerGroupOffsets(groupId,
            offsets.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
                e -> new OffsetAndMetadata(e.getValue())))).all())))
        // No cause given: GlobalErrorHandler would answer the Kafka cause with 500.
        .onErrorMap(UnknownMemberIdException.class, e -> new ResponseStatusException(HttpStatus.CONFLICT,
            "Group " + groupId + " has live members; stop them before resetting its offsets"));
  }

  /**
   * OFFSET resets may still contain repeated partition numbers here; the caller removes them.
   */
  private static Collection<Integer> targetPartitions(ConsumerGroupOffsetsResetDTO reset, Set<Integer> existing) {
    if (reset.getResetType() == ConsumerGroupOffsetsResetTypeDTO.OFFSET) {
      return reset.getPartitionsOffsets().stream().map(PartitionOffsetDTO::getPartition).toList();
    }
    return reset.getPartitions() == null || reset.getPartitions().isEmpty() ? existing : reset.getPartitions();
  }

  /**
   * Gives the offset to commit per partition for the reset type; only OFFSET resets skip the
   * broker lookup.
   */
  private Mono<Map<TopicPartition, Long>> newOffsets(Admin admin, ConsumerGroupOffsetsResetDTO reset,
                                                     List<TopicPartition> partitions) {
    return switch (reset.getResetType()) {
      case EARLIEST -> listOffsets(admin, partitions, OffsetSpec.earliest());
      case LATEST -> listOffsets(admin, partitions, OffsetSpec.latest());
      // The first offset at or after the timestamp; -1 where no message is that new: the end then.
      case TIMESTAMP -> Mono.zip(
              listOffsets(admin, partitions, OffsetSpec.forTimestamp(reset.getResetToTimestamp())),
              listOffsets(admin, partitions, OffsetSpec.latest()))
          .map(t -> partitions.stream().collect(Collectors.toMap(Function.identity(),
              tp -> t.getT1().getOrDefault(tp, -1L) >= 0 ? t.getT1().get(tp) : t.getT2().get(tp))));
      // Offsets come straight from the request; a partition named twice keeps the later offset, so
      // [{0, 5}, {0, 9}] commits 9.
      case OFFSET -> Mono.just(reset.getPartitionsOffsets().stream().collect(Collectors.toMap(
          o -> new TopicPartition(reset.getTopic(), o.getPartition()), PartitionOffsetDTO::getOffset,
          (a, b) -> b)));
    };
  }

  /**
   * fromCallable defers the lookup, so an unknown cluster name arrives as the Mono's 404 error
   * rather than as an exception thrown at call time.
   */
  private Mono<Admin> admin(String clusterName) {
    return Mono.fromCallable(() -> clustersStorage.getCluster(clusterName).getAdmin());
  }

  /**
   * Lists only consumer groups and keeps just their ids.
   */
  private static Mono<List<String>> groupIds(Admin admin) {
    return KafkaFutures.toMono(admin.listGroups(ListGroupsOptions.forConsumerGroups()).all())
        .map(listings -> listings.stream().map(GroupListing::groupId).toList());
  }

  /**
   * The groups of these ids, in the same order; a group gone since it was listed is left out.
   */
  private static Mono<List<Group>> describe(Admin admin, List<String> groupIds) {
    // No ids means no Kafka calls and an empty result.
    if (groupIds.isEmpty()) {
      return Mono.just(List.of());
    }
    // Both requests are sent once for all ids; the per-id futures below read from them.
    DescribeConsumerGroupsResult described = admin.describeConsumerGroups(groupIds);
    // distinct is needed because toMap throws on a duplicate key; a repeated id still appears
    // twice in the result, since the loop below walks groupIds itself.
    ListConsumerGroupOffsetsResult offsets = admin.listConsumerGroupOffsets(groupIds.stream()
        .distinct().collect(Collectors.toMap(Function.identity(), id -> new ListConsumerGroupOffsetsSpec())));
    // flatMapSequential runs the per-group lookups concurrently but emits them in input order; a
    // not-found error on either future drops only that group.
    return Flux.fromIterable(groupIds)
        .flatMapSequential(id -> Mono.zip(
                KafkaFutures.toMono(described.describedGroups().get(id)),
                KafkaFutures.toMono(offsets.partitionsToOffsetAndMetadata(id)))
            .onErrorResume(GroupIdNotFoundException.class, e -> Mono.empty()))
        .collectList()
        .flatMap(found -> {
          List<Group> groups = found.stream().map(t -> {
            Map<TopicPartition, Long> committed = new HashMap<>();
            t.getT2().forEach((tp, offset) -> {
              // Partitions whose offset entry is null are skipped, so they count as having no
              // committed offset.
              if (offset != null) {
                committed.put(tp, offset.offset());
              }
            });
            // End offsets are left empty here and filled below by one listOffsets call for all
            // groups.
            return new Group(t.getT1(), committed, Map.of());
          }).toList();
          // Union over all groups, so a partition shared by several groups is looked up once.
          Set<TopicPartition> partitions = new HashSet<>();
          groups.forEach(group -> partitions.addAll(group.partitions()));
          return listOffsets(admin, partitions, OffsetSpec.latest()).map(ends -> groups.stream()
              .map(group -> new Group(group.description(), group.committed(), ends))
              .toList());
        });
  }

  /**
   * The offsets of these partitions; a partition whose topic is gone meanwhile is left out.
   */
  private static Mono<Map<TopicPartition, Long>> listOffsets(Admin admin, Collection<TopicPartition> partitions,
                                                             OffsetSpec spec) {
    // An empty set skips the Kafka call and returns an empty map.
    if (partitions.isEmpty()) {
      return Mono.just(Map.of());
    }
    ListOffsetsResult result = admin.listOffsets(partitions.stream()
        .collect(Collectors.toMap(Function.identity(), tp -> spec)));
    // Order does not matter, as the results are collected into a map; a partition left out has no
    // end offset, which partitionLag counts as zero lag.
    return Flux.fromIterable(partitions)
        .flatMap(tp -> KafkaFutures.toMono(result.partitionResult(tp))
            .map(info -> Map.entry(tp, info.offset()))
            .onErrorResume(UnknownTopicOrPartitionException.class, e -> Mono.empty()))
        .collectMap(Map.Entry::getKey, Map.Entry::getValue);
  }

  /**
   * Fills the group's fields; consumerLag sums end offset less committed offset over the
   * partitions that {@code counted} keeps, and stays null where no offset is committed on them.
   */
  private static <T extends ConsumerGroupDTO> T fill(T dto, Group group, Predicate<TopicPartition> counted) {
    ConsumerGroupDescription description = group.description();
    Node coordinator = description.coordinator();
    dto.setMembers(description.members().size());
    // Counts distinct topic names over committed and assigned partitions: orders-0, orders-1 and
    // payments-0 give 2.
    dto.setTopics((int) group.partitions().stream().map(TopicPartition::topic).distinct().count());
    dto.setSimple(description.isSimpleConsumerGroup());
    dto.setPartitionAssignor(description.partitionAssignor());
    dto.setState(state(description.groupState()));
    // A description without a coordinator leaves coordinator null.
    dto.setCoordinator(coordinator == null ? null
        : new BrokerDTO(coordinator.id()).host(coordinator.host()).port(coordinator.port()));
    // Sums per-partition lag over committed partitions that pass counted: committed 40 with end
    // 100 and committed 90 with end 95 give 60 + 5 = 65; null if none pass.
    Long lag = null;
    for (Map.Entry<TopicPartition, Long> offset : group.committed().entrySet()) {
      if (counted.test(offset.getKey())) {
        lag = (lag == null ? 0 : lag) + partitionLag(offset.getValue(), group.endOffsets().get(offset.getKey()));
      }
    }
    dto.setConsumerLag(lag);
    return dto;
  }

  /**
   * Adds one row per partition, sorted by topic and then partition number, with committed offset,
   * end offset, lag and the member assigned to it.
   */
  private static ConsumerGroupDetailsDTO details(Group group) {
    ConsumerGroupDetailsDTO dto = fill(new ConsumerGroupDetailsDTO(group.description().groupId()), group, tp -> true);
    Map<TopicPartition, MemberDescription> owners = new HashMap<>();
    // Maps each assigned partition to its member; if two members list the same partition, the last
    // one seen wins.
    group.description().members().forEach(m -> m.assignment().topicPartitions().forEach(tp -> owners.put(tp, m)));
    dto.setPartitions(group.partitions().stream()
        .sorted(Comparator.comparing(TopicPartition::topic).thenComparing(TopicPartition::partition))
        .map(tp -> {
          // Null for partitions a member holds without a commit, which leaves that row's lag null
          // too.
          Long current = group.committed().get(tp);
          Long end = group.endOffsets().get(tp);
          MemberDescription owner = owners.get(tp);
          return new ConsumerGroupTopicPartitionDTO()
              .topic(tp.topic())
              .partition(tp.partition())
              .currentOffset(current)
              .endOffset(end)
              .consumerLag(current == null ? null : partitionLag(current, end))
              .consumerId(owner == null ? null : owner.consumerId())
              .host(owner == null ? null : owner.host());
        })
        .toList());
    return dto;
  }

  /**
   * A missing end offset gives 0, and a committed offset past the end is clamped: committed 120
   * with end 100 gives 0, not -20.
   */
  private static long partitionLag(long committed, Long end) {
    return end == null ? 0 : Math.max(0, end - committed);
  }

  /**
   * Matches Kafka's state to the DTO state of the same enum name; a null state or a name with no
   * match becomes UNKNOWN.
   */
  private static ConsumerGroupStateDTO state(GroupState state) {
    return Arrays.stream(ConsumerGroupStateDTO.values())
        .filter(s -> state != null && s.name().equals(state.name()))
        .findFirst()
        .orElse(ConsumerGroupStateDTO.UNKNOWN);
  }

  /**
   * Ties are broken by group id; DESC reverses the whole chain, tie-break included.
   */
  private static Comparator<ConsumerGroupDTO> comparator(ConsumerGroupOrderingDTO orderBy, SortOrderDTO sortOrder) {
    Comparator<ConsumerGroupDTO> comparator = switch (orderBy) {
      case NAME -> Comparator.comparing(ConsumerGroupDTO::getGroupId);
      case MEMBERS -> Comparator.comparing(ConsumerGroupDTO::getMembers);
      // States sort alphabetically by name, not by lifecycle.
      case STATE -> Comparator.comparing(group -> group.getState().name());
      // Groups with no lag sort first ascending and last descending.
      case MESSAGES_BEHIND -> Comparator.comparing(ConsumerGroupDTO::getConsumerLag,
          Comparator.nullsFirst(Comparator.naturalOrder()));
      case TOPIC_NUM -> Comparator.comparing(ConsumerGroupDTO::getTopics);
    };
    comparator = comparator.thenComparing(ConsumerGroupDTO::getGroupId);
    return sortOrder == SortOrderDTO.DESC ? comparator.reversed() : comparator;
  }

  /**
   * Wrapped as a Mono error so callers can return it directly from a reactive chain.
   */
  private static <T> Mono<T> badRequest(String message) {
    return Mono.error(new ResponseStatusException(HttpStatus.BAD_REQUEST, message));
  }
}
