/*
 * Carries one set of message statistics for a topic, covering either a single partition or the
 * whole topic. Every field starts null and is filled through a fluent method, which returns this
 * so calls can be chained, or through a plain setter. The annotated getters are what Jackson reads
 * and writes, and what the Schema annotations describe for the API docs. The @Valid marks make
 * bean validation descend into the two size objects and into each hourly entry. equals, hashCode
 * and toString all walk the same thirteen fields, so a new field has to be added to all three.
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
 * Jackson uses this logical name, not the Java class name, whenever it writes type information for
 * this class.
 */
@JsonTypeName("TopicAnalysisStats")

public class TopicAnalysisStatsDTO {

    private Integer partition;

    /**
     * This is a boxed Long rather than long, so an unset count stays null instead of reading as
     * zero; the same holds for every numeric field here.
     */
    private Long totalMsgs;

    /**
     * No relation between fields is enforced: minOffset may exceed maxOffset, or nullKeys exceed
     * totalMsgs, and nothing in this class objects.
     */
    private Long minOffset;

    private Long maxOffset;

    private Long minTimestamp;

    private Long maxTimestamp;

    private Long nullKeys;

    private Long nullValues;

    private Long approxUniqKeys;

    private Long approxUniqValues;

    private TopicAnalysisSizeStatsDTO keySize;

    private TopicAnalysisSizeStatsDTO valueSize;

    @Valid
    private List<@Valid TopicAnalysisStatsHourlyMsgCountsInnerDTO> hourlyMsgCounts;

  /**
   * Assigns the same field as setPartition but returns this, so new
   * TopicAnalysisStatsDTO().partition(0).totalMsgs(10L) builds a per-partition entry in one
   * expression.
   */
  public TopicAnalysisStatsDTO partition(Integer partition) {
    this.partition = partition;
    return this;
  }

  /**
   * null if this is total stats
   * @return partition
  */
  
  @Schema(name = "partition", description = "null if this is total stats", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partition")
  public Integer getPartition() {
    return partition;
  }

  public void setPartition(Integer partition) {
    this.partition = partition;
  }

  public TopicAnalysisStatsDTO totalMsgs(Long totalMsgs) {
    this.totalMsgs = totalMsgs;
    return this;
  }

  @Schema(name = "totalMsgs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("totalMsgs")
  public Long getTotalMsgs() {
    return totalMsgs;
  }

  public void setTotalMsgs(Long totalMsgs) {
    this.totalMsgs = totalMsgs;
  }

  public TopicAnalysisStatsDTO minOffset(Long minOffset) {
    this.minOffset = minOffset;
    return this;
  }

  @Schema(name = "minOffset", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("minOffset")
  public Long getMinOffset() {
    return minOffset;
  }

  public void setMinOffset(Long minOffset) {
    this.minOffset = minOffset;
  }

  public TopicAnalysisStatsDTO maxOffset(Long maxOffset) {
    this.maxOffset = maxOffset;
    return this;
  }

  @Schema(name = "maxOffset", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("maxOffset")
  public Long getMaxOffset() {
    return maxOffset;
  }

  public void setMaxOffset(Long maxOffset) {
    this.maxOffset = maxOffset;
  }

  public TopicAnalysisStatsDTO minTimestamp(Long minTimestamp) {
    this.minTimestamp = minTimestamp;
    return this;
  }

  @Schema(name = "minTimestamp", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("minTimestamp")
  public Long getMinTimestamp() {
    return minTimestamp;
  }

  public void setMinTimestamp(Long minTimestamp) {
    this.minTimestamp = minTimestamp;
  }

  public TopicAnalysisStatsDTO maxTimestamp(Long maxTimestamp) {
    this.maxTimestamp = maxTimestamp;
    return this;
  }

  @Schema(name = "maxTimestamp", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("maxTimestamp")
  public Long getMaxTimestamp() {
    return maxTimestamp;
  }

  public void setMaxTimestamp(Long maxTimestamp) {
    this.maxTimestamp = maxTimestamp;
  }

  public TopicAnalysisStatsDTO nullKeys(Long nullKeys) {
    this.nullKeys = nullKeys;
    return this;
  }

  @Schema(name = "nullKeys", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("nullKeys")
  public Long getNullKeys() {
    return nullKeys;
  }

  public void setNullKeys(Long nullKeys) {
    this.nullKeys = nullKeys;
  }

  public TopicAnalysisStatsDTO nullValues(Long nullValues) {
    this.nullValues = nullValues;
    return this;
  }

  @Schema(name = "nullValues", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("nullValues")
  public Long getNullValues() {
    return nullValues;
  }

  public void setNullValues(Long nullValues) {
    this.nullValues = nullValues;
  }

  public TopicAnalysisStatsDTO approxUniqKeys(Long approxUniqKeys) {
    this.approxUniqKeys = approxUniqKeys;
    return this;
  }

  @Schema(name = "approxUniqKeys", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("approxUniqKeys")
  public Long getApproxUniqKeys() {
    return approxUniqKeys;
  }

  public void setApproxUniqKeys(Long approxUniqKeys) {
    this.approxUniqKeys = approxUniqKeys;
  }

  public TopicAnalysisStatsDTO approxUniqValues(Long approxUniqValues) {
    this.approxUniqValues = approxUniqValues;
    return this;
  }

  @Schema(name = "approxUniqValues", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("approxUniqValues")
  public Long getApproxUniqValues() {
    return approxUniqValues;
  }

  public void setApproxUniqValues(Long approxUniqValues) {
    this.approxUniqValues = approxUniqValues;
  }

  public TopicAnalysisStatsDTO keySize(TopicAnalysisSizeStatsDTO keySize) {
    this.keySize = keySize;
    return this;
  }

  /**
   * Validation cascades into the nested size stats only when they are present; a null keySize
   * passes, because nothing here requires it.
   */
  @Valid 
  @Schema(name = "keySize", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("keySize")
  public TopicAnalysisSizeStatsDTO getKeySize() {
    return keySize;
  }

  public void setKeySize(TopicAnalysisSizeStatsDTO keySize) {
    this.keySize = keySize;
  }

  public TopicAnalysisStatsDTO valueSize(TopicAnalysisSizeStatsDTO valueSize) {
    this.valueSize = valueSize;
    return this;
  }

  @Valid 
  @Schema(name = "valueSize", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("valueSize")
  public TopicAnalysisSizeStatsDTO getValueSize() {
    return valueSize;
  }

  public void setValueSize(TopicAnalysisSizeStatsDTO valueSize) {
    this.valueSize = valueSize;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list show up in
   * this object and in its equals and hashCode.
   */
  public TopicAnalysisStatsDTO hourlyMsgCounts(List<@Valid TopicAnalysisStatsHourlyMsgCountsInnerDTO> hourlyMsgCounts) {
    this.hourlyMsgCounts = hourlyMsgCounts;
    return this;
  }

  public TopicAnalysisStatsDTO addHourlyMsgCountsItem(TopicAnalysisStatsHourlyMsgCountsInnerDTO hourlyMsgCountsItem) {
    // Creates the list on first use, so items can be added without calling a setter first.
    if (this.hourlyMsgCounts == null) {
      this.hourlyMsgCounts = new ArrayList<>();
    }
    // If a list was supplied earlier, the item goes into that caller-owned list, and an
    // unmodifiable one throws UnsupportedOperationException here.
    this.hourlyMsgCounts.add(hourlyMsgCountsItem);
    return this;
  }

  @Valid 
  @Schema(name = "hourlyMsgCounts", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("hourlyMsgCounts")
  public List<@Valid TopicAnalysisStatsHourlyMsgCountsInnerDTO> getHourlyMsgCounts() {
    return hourlyMsgCounts;
  }

  public void setHourlyMsgCounts(List<@Valid TopicAnalysisStatsHourlyMsgCountsInnerDTO> hourlyMsgCounts) {
    this.hourlyMsgCounts = hourlyMsgCounts;
  }

  /**
   * Compares all thirteen fields with the null-safe Objects.equals, and the getClass test means a
   * subclass instance never equals a plain one. The list compares element by element in order, so
   * the same hourly counts in a different order are unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicAnalysisStatsDTO topicAnalysisStats = (TopicAnalysisStatsDTO) o;
    return Objects.equals(this.partition, topicAnalysisStats.partition) &&
        Objects.equals(this.totalMsgs, topicAnalysisStats.totalMsgs) &&
        Objects.equals(this.minOffset, topicAnalysisStats.minOffset) &&
        Objects.equals(this.maxOffset, topicAnalysisStats.maxOffset) &&
        Objects.equals(this.minTimestamp, topicAnalysisStats.minTimestamp) &&
        Objects.equals(this.maxTimestamp, topicAnalysisStats.maxTimestamp) &&
        Objects.equals(this.nullKeys, topicAnalysisStats.nullKeys) &&
        Objects.equals(this.nullValues, topicAnalysisStats.nullValues) &&
        Objects.equals(this.approxUniqKeys, topicAnalysisStats.approxUniqKeys) &&
        Objects.equals(this.approxUniqValues, topicAnalysisStats.approxUniqValues) &&
        Objects.equals(this.keySize, topicAnalysisStats.keySize) &&
        Objects.equals(this.valueSize, topicAnalysisStats.valueSize) &&
        Objects.equals(this.hourlyMsgCounts, topicAnalysisStats.hourlyMsgCounts);
  }

  /**
   * Hashes exactly the fields that equals compares, so equal objects give equal hashes. The hash
   * shifts whenever any field changes, so an instance held in a hash set or used as a map key must
   * not be modified.
   */
  @Override
  public int hashCode() {
    return Objects.hash(partition, totalMsgs, minOffset, maxOffset, minTimestamp, maxTimestamp, nullKeys, nullValues, approxUniqKeys, approxUniqValues, keySize, valueSize, hourlyMsgCounts);
  }

  @Override
  public java.lang.String toString() {
    // Writes one field per line; nested objects and the list go through toIndentedString, so their
    // own line breaks are indented under the field label.
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicAnalysisStatsDTO {\n");
    sb.append("    partition: ").append(toIndentedString(partition)).append("\n");
    sb.append("    totalMsgs: ").append(toIndentedString(totalMsgs)).append("\n");
    sb.append("    minOffset: ").append(toIndentedString(minOffset)).append("\n");
    sb.append("    maxOffset: ").append(toIndentedString(maxOffset)).append("\n");
    sb.append("    minTimestamp: ").append(toIndentedString(minTimestamp)).append("\n");
    sb.append("    maxTimestamp: ").append(toIndentedString(maxTimestamp)).append("\n");
    sb.append("    nullKeys: ").append(toIndentedString(nullKeys)).append("\n");
    sb.append("    nullValues: ").append(toIndentedString(nullValues)).append("\n");
    sb.append("    approxUniqKeys: ").append(toIndentedString(approxUniqKeys)).append("\n");
    sb.append("    approxUniqValues: ").append(toIndentedString(approxUniqValues)).append("\n");
    sb.append("    keySize: ").append(toIndentedString(keySize)).append("\n");
    sb.append("    valueSize: ").append(toIndentedString(valueSize)).append("\n");
    sb.append("    hourlyMsgCounts: ").append(toIndentedString(hourlyMsgCounts)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null rather than causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // A nested object printing "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }",
    // which puts its body four spaces deeper and lines its closing brace up with the parent's
    // field label.
    return o.toString().replace("\n", "\n    ");
  }

}
