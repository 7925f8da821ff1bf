/*
 * Runs one background scan per cluster and topic and keeps its state in a shared concurrent map
 * keyed by the pair of names. start describes the topic and installs a new Analysis unless one is
 * still running. It then hands that analysis's blocking consumer loop to a bounded-elastic thread.
 * get reads either the finished result or the live progress counters, and cancel raises a flag
 * that the loop checks between polls. The loop feeds each record to one total Stats and one Stats
 * per partition, and turns them into DTOs only when every partition has reached its end.
 */
package com.welviria.kafka.ui.service;

import static com.welviria.kafka.ui.util.KafkaFutures.toMono;

import com.welviria.kafka.ui.model.TopicAnalysisDTO;
import com.welviria.kafka.ui.model.TopicAnalysisProgressDTO;
import com.welviria.kafka.ui.model.TopicAnalysisSizeStatsDTO;
import com.welviria.kafka.ui.model.TopicAnalysisStatsDTO;
import com.welviria.kafka.ui.model.TopicAnalysisStatsHourlyMsgCountsInnerDTO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Mono;
import reactor.core.scheduler.Schedulers;

/**
 * Topic analyses: a background scan of every message of a topic, from each partition's first
 * offset to its end offset at the start, kept in memory per cluster and topic. Unique keys and
 * values are counted by their 64-bit hashes; percentiles are exact (nearest rank).
 */
@Service
public class TopicAnalysisService {

  private static final Logger log = LoggerFactory.getLogger(TopicAnalysisService.class);
  /**
   * One hour in milliseconds, the width of each hourly count bucket.
   */
  private static final long HOUR_MS = 3_600_000L;

  private final ClustersStorage clustersStorage;
  /**
   * Keyed by List.of(cluster, topic), whose equals compares elements, so the same names find the
   * same entry. A finished analysis stays here until a new start replaces it; a failed or
   * cancelled one is removed.
   */
  private final Map<List<String>, Analysis> analyses = new ConcurrentHashMap<>();

  public TopicAnalysisService(ClustersStorage clustersStorage) {
    this.clustersStorage = clustersStorage;
  }

  /** Starts a scan of the topic; refused (409) while one of that topic runs. */
  public Mono<Void> start(String clusterName, String topicName) {
    KafkaCluster cluster = clustersStorage.getCluster(clusterName);
    List<String> key = List.of(clusterName, topicName);
    // An unknown topic makes describeTopics fail, so no analysis is stored for it.
    return toMono(cluster.getAdmin().describeTopics(List.of(topicName)).allTopicNames())
        .flatMap(descriptions -> {
          List<TopicPartition> partitions = descriptions.get(topicName).partitions().stream()
              .map(p -> new TopicPartition(topicName, p.partition())).toList();
          Analysis analysis = new Analysis(partitions);
          // compute runs atomically for the key: an existing running analysis is kept, and
          // anything else (none, finished or cancelled) is replaced. Comparing the returned
          // instance with the new one by identity tells whether this call won.
          if (analyses.compute(key, (k, old) -> old != null && old.isRunning() ? old : analysis) != analysis) {
            return Mono.error(new ResponseStatusException(HttpStatus.CONFLICT,
                "An analysis of topic " + topicName + " is running"));
          }
          // run blocks on the consumer for the whole scan, so it runs on a bounded-elastic worker
          // and the returned Mono completes right away.
          Schedulers.boundedElastic().schedule(() -> {
            try {
              analysis.run(cluster.getBootstrapServers());
            } catch (RuntimeException e) {
              log.warn("Analysis of topic {} failed", topicName, e);
              // remove(key, analysis) deletes only this instance, so it cannot drop a newer
              // analysis that has replaced it.
              analyses.remove(key, analysis);
            }
          });
          return Mono.empty();
        });
  }

  /** The running scan's progress, or the last finished scan's result; 404 when there is neither. */
  public Mono<TopicAnalysisDTO> get(String clusterName, String topicName) {
    clustersStorage.getCluster(clusterName);
    Analysis analysis = analyses.get(List.of(clusterName, topicName));
    if (analysis == null) {
      return Mono.error(new ResponseStatusException(HttpStatus.NOT_FOUND, "Topic " + topicName + " was not analysed"));
    }
    // Read once into a local, so the null check and the use see the same value while the scan
    // thread may set it.
    TopicAnalysisDTO result = analysis.result;
    return Mono.just(result != null ? result : new TopicAnalysisDTO().progress(analysis.progress()));
  }

  /** Stops the running scan and forgets it; 404 when none runs. */
  public Mono<Void> cancel(String clusterName, String topicName) {
    clustersStorage.getCluster(clusterName);
    List<String> key = List.of(clusterName, topicName);
    Analysis analysis = analyses.get(key);
    if (analysis == null || !analysis.isRunning()) {
      return Mono.error(new ResponseStatusException(HttpStatus.NOT_FOUND,
          "No analysis of topic " + topicName + " is running"));
    }
    // The scan loop sees the volatile flag at its next check, closes its consumer and never sets a
    // result.
    analysis.cancelled = true;
    analyses.remove(key, analysis);
    return Mono.empty();
  }

  /**
   * One scan. Its volatile fields are written only by the scan thread and are read by request
   * threads through progress and isRunning.
   */
  private static final class Analysis {
    private final List<TopicPartition> partitions;
    private final long startedAt = System.currentTimeMillis();
    private volatile boolean cancelled;
    private volatile TopicAnalysisDTO result;
    private volatile long msgsScanned;
    private volatile long bytesScanned;
    private volatile double completenessPercent;

    Analysis(List<TopicPartition> partitions) {
      this.partitions = partitions;
    }

    boolean isRunning() {
      return result == null && !cancelled;
    }

    TopicAnalysisProgressDTO progress() {
      // completenessPercent is rounded half-up to two places, so 33.3333 becomes 33.33.
      return new TopicAnalysisProgressDTO()
          .startedAt(startedAt)
          .completenessPercent(BigDecimal.valueOf(completenessPercent).setScale(2, RoundingMode.HALF_UP))
          .msgsScanned(msgsScanned)
          .bytesScanned(bytesScanned);
    }

    void run(String bootstrapServers) {
      // Auto-commit is off, so the scan stores no offsets. Keys and values are read as raw bytes
      // because only their lengths and hashes are used.
      Map<String, Object> config = Map.of(
          ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, bootstrapServers,
          ConsumerConfig.CLIENT_ID_CONFIG, "kafka-ui-analysis-" + partitions.get(0).topic(),
          ConsumerConfig.ENABLE_AUTO_COMMIT_CONFIG, false,
          ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class,
          ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, ByteArrayDeserializer.class);
      try (KafkaConsumer<byte[], byte[]> consumer = new KafkaConsumer<>(config)) {
        // The bounds are fixed once here. Messages written after this point lie at or beyond end
        // and are skipped by the offset check below.
        Map<TopicPartition, Long> begin = consumer.beginningOffsets(partitions);
        Map<TopicPartition, Long> end = consumer.endOffsets(partitions);
        // Empty partitions, where begin equals end, are never assigned. If all partitions are
        // empty, the loop does not run and the result is stored at once.
        Set<TopicPartition> pending = partitions.stream()
            .filter(tp -> begin.get(tp) < end.get(tp)).collect(Collectors.toSet());
        // scanned is a fixed copy because pending shrinks as partitions finish, while progress
        // must still be summed over all of them.
        List<TopicPartition> scanned = List.copyOf(pending);
        // The total number of messages to read: partitions spanning offsets 0..100 and 50..250
        // give 100 + 200 = 300.
        long toScan = scanned.stream().mapToLong(tp -> end.get(tp) - begin.get(tp)).sum();
        consumer.assign(scanned);
        // Seeking to each beginning makes the read independent of the consumer's offset reset
        // setting.
        scanned.forEach(tp -> consumer.seek(tp, begin.get(tp)));
        Stats total = new Stats(null);
        Map<Integer, Stats> byPartition = new TreeMap<>();
        // Every partition gets a Stats, including empty ones, and the TreeMap keeps them in
        // partition order for the result.
        partitions.forEach(tp -> byPartition.put(tp.partition(), new Stats(tp.partition())));
        while (!pending.isEmpty() && !cancelled) {
          // Each poll waits up to half a second, which bounds how long a cancel takes to be
          // noticed.
          for (ConsumerRecord<byte[], byte[]> record : consumer.poll(Duration.ofMillis(500))) {
            TopicPartition tp = new TopicPartition(record.topic(), record.partition());
            // Records at or past the starting end offset arrived after the scan began and are not
            // counted.
            if (record.offset() < end.get(tp)) {
              total.add(record);
              byPartition.get(record.partition()).add(record);
              msgsScanned++;
              // Kafka reports -1 for an absent key or value size, so each size is clamped to 0
              // before it is added.
              bytesScanned += Math.max(0, record.serializedKeySize()) + Math.max(0, record.serializedValueSize());
            }
          }
          long done = 0;
          for (TopicPartition tp : scanned) {
            // position can pass end once newer records have been fetched; capping it at end keeps
            // done from exceeding toScan.
            long position = Math.min(consumer.position(tp), end.get(tp));
            done += position - begin.get(tp);
            // A partition leaves pending when it reaches end and is then paused, so the consumer
            // stops fetching it. remove returns false on later rounds, so the pause is not
            // repeated.
            if (position >= end.get(tp) && pending.remove(tp)) {
              consumer.pause(List.of(tp));
            }
          }
          // For example, done 150 of toScan 300 gives 50.0. toScan is above zero here, since the
          // loop runs only while a nonempty partition is pending.
          completenessPercent = 100.0 * done / toScan;
        }
        // A cancelled scan ends without a result, and cancel has already removed it from the map.
        if (!cancelled) {
          result = new TopicAnalysisDTO()
              .startedAt(startedAt)
              .finishedAt(System.currentTimeMillis())
              .totalStats(total.toDto())
              .partitionStats(byPartition.values().stream().map(Stats::toDto).toList());
        }
      }
    }
  }

  /** What is counted of the messages of one partition, or of all (partition null). */
  private static final class Stats {
    /**
     * Null for the topic-wide totals; otherwise the partition number.
     */
    private final Integer partition;
    private long totalMsgs;
    private long nullKeys;
    private long nullValues;
    /**
     * Boxed, so a Stats with no messages reports null bounds rather than 0.
     */
    private Long minOffset;
    private Long maxOffset;
    private Long minTimestamp;
    private Long maxTimestamp;
    /**
     * 64-bit hashes stand in for the bytes, so two different keys with the same hash count once,
     * which is why the counts are reported as approximate.
     */
    private final Set<Long> keyHashes = new HashSet<>();
    private final Set<Long> valueHashes = new HashSet<>();
    private final Sizes keySizes = new Sizes();
    private final Sizes valueSizes = new Sizes();
    /**
     * Maps each hour start (epoch ms) to its message count; the TreeMap emits hours in ascending
     * order.
     */
    private final Map<Long, Long> hourlyCounts = new TreeMap<>();

    Stats(Integer partition) {
      this.partition = partition;
    }

    void add(ConsumerRecord<byte[], byte[]> record) {
      totalMsgs++;
      minOffset = minOffset == null ? record.offset() : Math.min(minOffset, record.offset());
      maxOffset = maxOffset == null ? record.offset() : Math.max(maxOffset, record.offset());
      long timestamp = record.timestamp();
      // A negative timestamp means the record carries none. Such a record counts toward the totals
      // but not toward the time bounds or the hourly buckets.
      if (timestamp >= 0) {
        minTimestamp = minTimestamp == null ? timestamp : Math.min(minTimestamp, timestamp);
        maxTimestamp = maxTimestamp == null ? timestamp : Math.max(maxTimestamp, timestamp);
        // Rounds down to the start of the hour, so 7_201_234 gives 7_200_000.
        hourlyCounts.merge(timestamp - timestamp % HOUR_MS, 1L, Long::sum);
      }
      // A null key counts only in nullKeys and adds no hash, so the unique count covers non-null
      // keys only; values are handled the same way.
      if (record.key() == null) {
        nullKeys++;
      } else {
        keyHashes.add(hash(record.key()));
      }
      if (record.value() == null) {
        nullValues++;
      } else {
        valueHashes.add(hash(record.value()));
      }
      // A null key or value counts as 0 bytes.
      keySizes.add(record.key() == null ? 0 : record.key().length);
      valueSizes.add(record.value() == null ? 0 : record.value().length);
    }

    TopicAnalysisStatsDTO toDto() {
      return new TopicAnalysisStatsDTO()
          .partition(partition)
          .totalMsgs(totalMsgs)
          .minOffset(minOffset)
          .maxOffset(maxOffset)
          .minTimestamp(minTimestamp)
          .maxTimestamp(maxTimestamp)
          .nullKeys(nullKeys)
          .nullValues(nullValues)
          .approxUniqKeys((long) keyHashes.size())
          .approxUniqValues((long) valueHashes.size())
          .keySize(keySizes.toDto())
          .valueSize(valueSizes.toDto())
          .hourlyMsgCounts(hourlyCounts.entrySet().stream()
              .map(e -> new TopicAnalysisStatsHourlyMsgCountsInnerDTO().hourStart(e.getKey()).count(e.getValue()))
              .toList());
    }

    /** 64-bit FNV-1a. */
    private static long hash(byte[] bytes) {
      long hash = 0xcbf29ce484222325L;
      for (byte b : bytes) {
        // b & 0xff takes the byte as unsigned 0..255 before mixing it in. The multiply wraps
        // around on overflow, which the hash relies on.
        hash ^= b & 0xff;
        hash *= 0x100000001b3L;
      }
      return hash;
    }
  }

  /** Sizes in bytes, kept to compute exact percentiles. */
  private static final class Sizes {
    /**
     * Grows by doubling from 64 when full, so the 65th size moves the buffer into an array of 128.
     */
    private int[] values = new int[64];
    private int count;

    void add(int size) {
      if (count == values.length) {
        values = Arrays.copyOf(values, count * 2);
      }
      values[count++] = size;
    }

    TopicAnalysisSizeStatsDTO toDto() {
      // With no sizes only sum is set, and min, max, avg and the percentiles stay unset.
      if (count == 0) {
        return new TopicAnalysisSizeStatsDTO().sum(0L);
      }
      // Only the first count slots hold sizes, so the copy is trimmed to them before sorting.
      // Sorting the copy leaves the buffer in insertion order.
      int[] sorted = Arrays.copyOf(values, count);
      Arrays.sort(sorted);
      // The sum is a long, and avg below uses integer division: sizes 1, 2 and 4 give sum 7 and
      // avg 2.
      long sum = Arrays.stream(sorted).asLongStream().sum();
      return new TopicAnalysisSizeStatsDTO()
          .sum(sum)
          .min((long) sorted[0])
          .max((long) sorted[count - 1])
          .avg(sum / count)
          .prctl50(percentile(sorted, 0.50))
          .prctl75(percentile(sorted, 0.75))
          .prctl95(percentile(sorted, 0.95))
          .prctl99(percentile(sorted, 0.99))
          .prctl999(percentile(sorted, 0.999));
    }

    /** Nearest-rank percentile. */
    private static long percentile(int[] sorted, double fraction) {
      // The index is ceil(fraction × n) − 1. With 10 sizes, 0.95 gives ceil(9.5) − 1 = 9, the
      // largest, and 0.50 gives 4, the fifth. max keeps the index at 0 or above.
      return sorted[Math.max(0, (int) Math.ceil(fraction * sorted.length) - 1)];
    }
  }
}
