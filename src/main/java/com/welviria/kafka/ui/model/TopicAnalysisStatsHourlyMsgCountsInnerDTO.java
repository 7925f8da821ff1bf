/*
 * Pairs an hour start value with a message count, both optional Long fields serialised as
 * hourStart and count. Fluent methods return this for chaining, and equals, hashCode and toString
 * all cover both fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The number of messages whose timestamps fall in one hour.
 */
@JsonTypeName("TopicAnalysisStatsHourlyMsgCountsInner")
public class TopicAnalysisStatsHourlyMsgCountsInnerDTO {

  /**
   * Boxed Long so a missing value stays null; this class neither rounds nor checks it.
   */
  private Long hourStart;

  /**
   * Null means the count was not given, which is different from a count of 0.
   */
  private Long count;

  public TopicAnalysisStatsHourlyMsgCountsInnerDTO hourStart(Long hourStart) {
    this.hourStart = hourStart;
    return this;
  }

  /**
   * Get hourStart
   * @return hourStart
  */
  @Schema(name = "hourStart", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("hourStart")
  public Long getHourStart() {
    return hourStart;
  }

  public void setHourStart(Long hourStart) {
    this.hourStart = hourStart;
  }

  /**
   * Returns this, e.g. new TopicAnalysisStatsHourlyMsgCountsInnerDTO().hourStart(h).count(5L)
   * builds one entry.
   */
  public TopicAnalysisStatsHourlyMsgCountsInnerDTO count(Long count) {
    this.count = count;
    return this;
  }

  /**
   * Get count
   * @return count
  */
  @Schema(name = "count", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("count")
  public Long getCount() {
    return count;
  }

  public void setCount(Long count) {
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicAnalysisStatsHourlyMsgCountsInnerDTO topicAnalysisStatsHourlyMsgCountsInner = (TopicAnalysisStatsHourlyMsgCountsInnerDTO) o;
    // Both fields must match, so two entries for the same hour with different counts are not
    // equal, and an entry with a null count never equals one with 0.
    return Objects.equals(this.hourStart, topicAnalysisStatsHourlyMsgCountsInner.hourStart) &&
        Objects.equals(this.count, topicAnalysisStatsHourlyMsgCountsInner.count);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals, so the two methods stay consistent for hashed
    // collections.
    return Objects.hash(hourStart, count);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicAnalysisStatsHourlyMsgCountsInnerDTO {\n");
    sb.append("    hourStart: ").append(toIndentedString(hourStart)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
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
