/*
 * Holds the state of a topic analysis: a progress object, start and finish times, one
 * TopicAnalysisStatsDTO for the totals and a list of per-partition stats, serialised under the
 * matching JSON names. Every field is optional and starts as null, including the list, which
 * addPartitionStatsItem creates on first use. The @Valid marks make a validator descend into
 * progress, totalStats and each list element. equals and hashCode use all five fields, so two
 * snapshots of a running analysis differ as soon as any of them changes.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A topic analysis: its progress while it runs, its result once it is done (start and finish times, the total stats with partition null, and the stats of each partition).
 */
@JsonTypeName("TopicAnalysis")
public class TopicAnalysisDTO {

  /**
   * Optional; it may be null at the same time as the result fields, since nothing here links which
   * fields are set together.
   */
  private TopicAnalysisProgressDTO progress;

  /**
   * Boxed Long, so a null is told apart from a 0 time; the unit is not fixed by this class.
   */
  private Long startedAt;

  /**
   * Left null until set; nothing here checks that it is not earlier than startedAt.
   */
  private Long finishedAt;

  private TopicAnalysisStatsDTO totalStats;

  @Valid
  private List<@Valid TopicAnalysisStatsDTO> partitionStats;

  public TopicAnalysisDTO progress(TopicAnalysisProgressDTO progress) {
    this.progress = progress;
    return this;
  }

  /**
   * Get progress
   * @return progress
  */
  @Valid 
  @Schema(name = "progress", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("progress")
  public TopicAnalysisProgressDTO getProgress() {
    return progress;
  }

  public void setProgress(TopicAnalysisProgressDTO progress) {
    this.progress = progress;
  }

  /**
   * Fluent setter returning this, so the start time and the other fields can be filled in one
   * chained expression.
   */
  public TopicAnalysisDTO startedAt(Long startedAt) {
    this.startedAt = startedAt;
    return this;
  }

  /**
   * Get startedAt
   * @return startedAt
  */
  @Schema(name = "startedAt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("startedAt")
  public Long getStartedAt() {
    return startedAt;
  }

  public void setStartedAt(Long startedAt) {
    this.startedAt = startedAt;
  }

  public TopicAnalysisDTO finishedAt(Long finishedAt) {
    this.finishedAt = finishedAt;
    return this;
  }

  /**
   * Get finishedAt
   * @return finishedAt
  */
  @Schema(name = "finishedAt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("finishedAt")
  public Long getFinishedAt() {
    return finishedAt;
  }

  public void setFinishedAt(Long finishedAt) {
    this.finishedAt = finishedAt;
  }

  public TopicAnalysisDTO totalStats(TopicAnalysisStatsDTO totalStats) {
    this.totalStats = totalStats;
    return this;
  }

  /**
   * Get totalStats
   * @return totalStats
  */
  @Valid 
  @Schema(name = "totalStats", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("totalStats")
  public TopicAnalysisStatsDTO getTotalStats() {
    return totalStats;
  }

  public void setTotalStats(TopicAnalysisStatsDTO totalStats) {
    this.totalStats = totalStats;
  }

  /**
   * Stores the caller's list reference, so later changes made by the caller are seen through
   * getPartitionStats.
   */
  public TopicAnalysisDTO partitionStats(List<@Valid TopicAnalysisStatsDTO> partitionStats) {
    this.partitionStats = partitionStats;
    return this;
  }

  /**
   * Makes an ArrayList only when the field is still null, then appends; e.g. two calls on a new
   * object give a list of size 2.
   */
  public TopicAnalysisDTO addPartitionStatsItem(TopicAnalysisStatsDTO partitionStatsItem) {
    if (this.partitionStats == null) {
      this.partitionStats = new ArrayList<>();
    }
    this.partitionStats.add(partitionStatsItem);
    return this;
  }

  /**
   * Get partitionStats
   * @return partitionStats
  */
  @Valid 
  @Schema(name = "partitionStats", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitionStats")
  public List<@Valid TopicAnalysisStatsDTO> getPartitionStats() {
    return partitionStats;
  }

  public void setPartitionStats(List<@Valid TopicAnalysisStatsDTO> partitionStats) {
    this.partitionStats = partitionStats;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicAnalysisDTO topicAnalysis = (TopicAnalysisDTO) o;
    // Compares all five fields; the partition list is compared in order, so the same stats in
    // another order do not match.
    return Objects.equals(this.progress, topicAnalysis.progress) &&
        Objects.equals(this.startedAt, topicAnalysis.startedAt) &&
        Objects.equals(this.finishedAt, topicAnalysis.finishedAt) &&
        Objects.equals(this.totalStats, topicAnalysis.totalStats) &&
        Objects.equals(this.partitionStats, topicAnalysis.partitionStats);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields as equals, keeping equal analyses in the same bucket.
    return Objects.hash(progress, startedAt, finishedAt, totalStats, partitionStats);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicAnalysisDTO {\n");
    sb.append("    progress: ").append(toIndentedString(progress)).append("\n");
    sb.append("    startedAt: ").append(toIndentedString(startedAt)).append("\n");
    sb.append("    finishedAt: ").append(toIndentedString(finishedAt)).append("\n");
    sb.append("    totalStats: ").append(toIndentedString(totalStats)).append("\n");
    // The list and its nested stats print through their own toString, each following line shifted
    // four spaces.
    sb.append("    partitionStats: ").append(toIndentedString(partitionStats)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
