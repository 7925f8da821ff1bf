/*
 * Groups the analysis results for a partition: the message count, offset and timestamp ranges,
 * null and approximate-distinct counts for keys and values, two nested TopicAnalysisSizeStats for
 * key and value sizes, and a list of TopicAnalysisStatsHourlyMsgCountsInner entries. As in the
 * size statistics class, every field is an optional boxed value. It is filled either through
 * chained methods that return this instance or through setters that Jackson calls, and Jackson
 * writes it under the JSON_PROPERTY names in the order the annotation fixes. The nested objects
 * and the list are held by reference, so they are shared with whoever passed them in or reads them
 * out, and @Valid makes bean validation cascade into them. equals, hashCode and toString cover all
 * thirteen fields and call into the nested objects and the list.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Output order puts the scalar counters first, then the nested size objects, then the hourly list;
 * reordering entries changes only where properties appear, not their names.
 */
@JsonPropertyOrder({
    TopicAnalysisStats.JSON_PROPERTY_PARTITION,
    TopicAnalysisStats.JSON_PROPERTY_TOTAL_MSGS,
    TopicAnalysisStats.JSON_PROPERTY_MIN_OFFSET,
    TopicAnalysisStats.JSON_PROPERTY_MAX_OFFSET,
    TopicAnalysisStats.JSON_PROPERTY_MIN_TIMESTAMP,
    TopicAnalysisStats.JSON_PROPERTY_MAX_TIMESTAMP,
    TopicAnalysisStats.JSON_PROPERTY_NULL_KEYS,
    TopicAnalysisStats.JSON_PROPERTY_NULL_VALUES,
    TopicAnalysisStats.JSON_PROPERTY_APPROX_UNIQ_KEYS,
    TopicAnalysisStats.JSON_PROPERTY_APPROX_UNIQ_VALUES,
    TopicAnalysisStats.JSON_PROPERTY_KEY_SIZE,
    TopicAnalysisStats.JSON_PROPERTY_VALUE_SIZE,
    TopicAnalysisStats.JSON_PROPERTY_HOURLY_MSG_COUNTS
})
public class TopicAnalysisStats {
  // Integer, unlike the Long counters; null means no partition was set, and toString prints it as
  // null.
  public static final String JSON_PROPERTY_PARTITION = "partition";
  private Integer partition;

  public static final String JSON_PROPERTY_TOTAL_MSGS = "totalMsgs";
  // Nothing ties totalMsgs to the other counts; nullKeys, for example, can be set higher than
  // totalMsgs and is still stored and serialized as given.
  private Long totalMsgs;

  public static final String JSON_PROPERTY_MIN_OFFSET = "minOffset";
  // The offset and timestamp bounds are independent fields, and the class never checks that
  // minOffset is at most maxOffset or that the timestamps are ordered.
  private Long minOffset;

  public static final String JSON_PROPERTY_MAX_OFFSET = "maxOffset";
  private Long maxOffset;

  // Timestamps are plain Long values with no unit or zone conversion in this class, and they are
  // serialized exactly as stored.
  public static final String JSON_PROPERTY_MIN_TIMESTAMP = "minTimestamp";
  private Long minTimestamp;

  public static final String JSON_PROPERTY_MAX_TIMESTAMP = "maxTimestamp";
  private Long maxTimestamp;

  public static final String JSON_PROPERTY_NULL_KEYS = "nullKeys";
  private Long nullKeys;

  public static final String JSON_PROPERTY_NULL_VALUES = "nullValues";
  private Long nullValues;

  public static final String JSON_PROPERTY_APPROX_UNIQ_KEYS = "approxUniqKeys";
  // The class stores whatever estimate it is given and computes nothing from the messages itself.
  private Long approxUniqKeys;

  public static final String JSON_PROPERTY_APPROX_UNIQ_VALUES = "approxUniqValues";
  private Long approxUniqValues;

  public static final String JSON_PROPERTY_KEY_SIZE = "keySize";
  // keySize and valueSize are separate references; passing the same TopicAnalysisSizeStats to both
  // would make a later change through one show up in the other and in both serialized properties.
  private TopicAnalysisSizeStats keySize;

  public static final String JSON_PROPERTY_VALUE_SIZE = "valueSize";
  private TopicAnalysisSizeStats valueSize;

  public static final String JSON_PROPERTY_HOURLY_MSG_COUNTS = "hourlyMsgCounts";
  // Stays null until it is set or until the first addHourlyMsgCountsItem call; null and an empty
  // list are different states, and Objects.equals in equals treats them as unequal.
  private List<TopicAnalysisStatsHourlyMsgCountsInner> hourlyMsgCounts;

  // All fields start null, including the list, which is allocated only when an item is first
  // added.
  public TopicAnalysisStats() {
  }

  // Each chained method assigns one field and returns this same object, so
  // partition(0).totalMsgs(500L) builds a single instance step by step.
  public TopicAnalysisStats partition(Integer partition) {
    this.partition = partition;
    return this;
  }

  /**
   * Analyzed partition.
   * @return partition
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_PARTITION, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getPartition() {
    // The boxed return may be null, and unboxing it into an int at a call site throws
    // NullPointerException when no partition was set.
    return partition;
  }


  @JsonProperty(value = JSON_PROPERTY_PARTITION, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPartition(Integer partition) {
    this.partition = partition;
  }


  public TopicAnalysisStats totalMsgs(Long totalMsgs) {
    this.totalMsgs = totalMsgs;
    return this;
  }

  /**
   * Total messages analyzed.
   * @return totalMsgs
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_TOTAL_MSGS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getTotalMsgs() {
    return totalMsgs;
  }


  @JsonProperty(value = JSON_PROPERTY_TOTAL_MSGS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTotalMsgs(Long totalMsgs) {
    this.totalMsgs = totalMsgs;
  }


  public TopicAnalysisStats minOffset(Long minOffset) {
    this.minOffset = minOffset;
    return this;
  }

  /**
   * Minimum offset of analyzed messages.
   * @return minOffset
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_MIN_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getMinOffset() {
    return minOffset;
  }


  @JsonProperty(value = JSON_PROPERTY_MIN_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMinOffset(Long minOffset) {
    this.minOffset = minOffset;
  }


  public TopicAnalysisStats maxOffset(Long maxOffset) {
    this.maxOffset = maxOffset;
    return this;
  }

  /**
   * Maximum offset of analyzed messages.
   * @return maxOffset
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_MAX_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getMaxOffset() {
    return maxOffset;
  }


  @JsonProperty(value = JSON_PROPERTY_MAX_OFFSET, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMaxOffset(Long maxOffset) {
    this.maxOffset = maxOffset;
  }


  public TopicAnalysisStats minTimestamp(Long minTimestamp) {
    this.minTimestamp = minTimestamp;
    return this;
  }

  /**
   * Minimum timestamp of analyzed messages.
   * @return minTimestamp
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_MIN_TIMESTAMP, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getMinTimestamp() {
    return minTimestamp;
  }


  @JsonProperty(value = JSON_PROPERTY_MIN_TIMESTAMP, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMinTimestamp(Long minTimestamp) {
    this.minTimestamp = minTimestamp;
  }


  public TopicAnalysisStats maxTimestamp(Long maxTimestamp) {
    this.maxTimestamp = maxTimestamp;
    return this;
  }

  /**
   * Maximum timestamp of analyzed messages.
   * @return maxTimestamp
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_MAX_TIMESTAMP, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getMaxTimestamp() {
    return maxTimestamp;
  }


  @JsonProperty(value = JSON_PROPERTY_MAX_TIMESTAMP, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMaxTimestamp(Long maxTimestamp) {
    this.maxTimestamp = maxTimestamp;
  }


  public TopicAnalysisStats nullKeys(Long nullKeys) {
    this.nullKeys = nullKeys;
    return this;
  }

  /**
   * Number of null keys.
   * @return nullKeys
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_NULL_KEYS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getNullKeys() {
    return nullKeys;
  }


  @JsonProperty(value = JSON_PROPERTY_NULL_KEYS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setNullKeys(Long nullKeys) {
    this.nullKeys = nullKeys;
  }


  public TopicAnalysisStats nullValues(Long nullValues) {
    this.nullValues = nullValues;
    return this;
  }

  /**
   * Number of null values.
   * @return nullValues
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_NULL_VALUES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getNullValues() {
    return nullValues;
  }


  @JsonProperty(value = JSON_PROPERTY_NULL_VALUES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setNullValues(Long nullValues) {
    this.nullValues = nullValues;
  }


  public TopicAnalysisStats approxUniqKeys(Long approxUniqKeys) {
    this.approxUniqKeys = approxUniqKeys;
    return this;
  }

  /**
   * Approximate number of unique keys.
   * @return approxUniqKeys
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_APPROX_UNIQ_KEYS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getApproxUniqKeys() {
    return approxUniqKeys;
  }


  @JsonProperty(value = JSON_PROPERTY_APPROX_UNIQ_KEYS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setApproxUniqKeys(Long approxUniqKeys) {
    this.approxUniqKeys = approxUniqKeys;
  }


  public TopicAnalysisStats approxUniqValues(Long approxUniqValues) {
    this.approxUniqValues = approxUniqValues;
    return this;
  }

  /**
   * Approximate number of unique values.
   * @return approxUniqValues
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_APPROX_UNIQ_VALUES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getApproxUniqValues() {
    return approxUniqValues;
  }


  @JsonProperty(value = JSON_PROPERTY_APPROX_UNIQ_VALUES, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setApproxUniqValues(Long approxUniqValues) {
    this.approxUniqValues = approxUniqValues;
  }


  // Stores the reference as given, with no copy, so later changes to that TopicAnalysisSizeStats
  // show through this object and in its serialized output.
  public TopicAnalysisStats keySize(TopicAnalysisSizeStats keySize) {
    this.keySize = keySize;
    return this;
  }

  @jakarta.annotation.Nullable
  @Valid
  @JsonProperty(value = JSON_PROPERTY_KEY_SIZE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TopicAnalysisSizeStats getKeySize() {
    // @Valid on this getter makes bean validation also check the nested object's constraints, and
    // a null keySize is skipped by that cascade.
    return keySize;
  }


  @JsonProperty(value = JSON_PROPERTY_KEY_SIZE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setKeySize(TopicAnalysisSizeStats keySize) {
    this.keySize = keySize;
  }


  public TopicAnalysisStats valueSize(TopicAnalysisSizeStats valueSize) {
    this.valueSize = valueSize;
    return this;
  }

  @jakarta.annotation.Nullable
  @Valid
  @JsonProperty(value = JSON_PROPERTY_VALUE_SIZE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TopicAnalysisSizeStats getValueSize() {
    return valueSize;
  }


  @JsonProperty(value = JSON_PROPERTY_VALUE_SIZE, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setValueSize(TopicAnalysisSizeStats valueSize) {
    this.valueSize = valueSize;
  }


  // Replaces the whole list with the caller's reference, so any earlier items, including ones
  // added with addHourlyMsgCountsItem, are no longer held by this object.
  public TopicAnalysisStats hourlyMsgCounts(List<TopicAnalysisStatsHourlyMsgCountsInner> hourlyMsgCounts) {
    this.hourlyMsgCounts = hourlyMsgCounts;
    return this;
  }

  public TopicAnalysisStats addHourlyMsgCountsItem(TopicAnalysisStatsHourlyMsgCountsInner hourlyMsgCountsItem) {
    // Lazy creation lets callers append without first supplying a list: on a new object the first
    // call allocates an ArrayList, and two calls leave a list of size 2.
    if (this.hourlyMsgCounts == null) {
      this.hourlyMsgCounts = new ArrayList<>();
    }
    // If the list came from hourlyMsgCounts or setHourlyMsgCounts, this appends to the caller's
    // own list, and an unmodifiable list such as one from List.of makes add throw
    // UnsupportedOperationException.
    this.hourlyMsgCounts.add(hourlyMsgCountsItem);
    return this;
  }

  /**
   * Hourly message counters.
   * @return hourlyMsgCounts
   **/
  @jakarta.annotation.Nullable
  @Valid
  @JsonProperty(value = JSON_PROPERTY_HOURLY_MSG_COUNTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<TopicAnalysisStatsHourlyMsgCountsInner> getHourlyMsgCounts() {
    // Returns the live list, not a copy, so items the caller adds or removes change this object's
    // state, equality and hash code.
    return hourlyMsgCounts;
  }


  @JsonProperty(value = JSON_PROPERTY_HOURLY_MSG_COUNTS, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setHourlyMsgCounts(List<TopicAnalysisStatsHourlyMsgCountsInner> hourlyMsgCounts) {
    // Jackson calls this with the list it builds from the JSON array, so after deserialization
    // addHourlyMsgCountsItem appends to that list instead of allocating a new one.
    this.hourlyMsgCounts = hourlyMsgCounts;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass results means only exact TopicAnalysisStats instances can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicAnalysisStats topicAnalysisStats = (TopicAnalysisStats) o;
    // keySize, valueSize and hourlyMsgCounts are compared with their own equals, so distinct but
    // field-identical nested size objects, and lists whose items compare equal in order, still
    // count as equal.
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

  @Override
  public int hashCode() {
    // Objects.hash folds in the hash codes of the nested objects and the list, so a change inside
    // keySize or an added hourly item changes this object's hash as well.
    return Objects.hash(partition, totalMsgs, minOffset, maxOffset, minTimestamp, maxTimestamp, nullKeys, nullValues, approxUniqKeys, approxUniqValues, keySize, valueSize, hourlyMsgCounts);
  }

  @Override
  public String toString() {
    // Nested values print through toIndentedString, so the multi-line dump of keySize appears with
    // its inner lines pushed four spaces further right than its opening line.
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicAnalysisStats {\n");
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
    // The list prints through its own toString, and the whole rendered text then passes through
    // toIndentedString, so line breaks inside its elements are shifted by four spaces too.
    sb.append("    hourlyMsgCounts: ").append(toIndentedString(hourlyMsgCounts)).append("\n");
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
    // For example, a nested dump whose field lines start with four spaces ends up with eight,
    // which places them under the keySize label line of this object.
    return o.toString().replace("\n", "\n    ");
  }

}
