/*
 * Reports the progress of a message-consuming run as a small mutable JSON bean: bytes and messages
 * consumed, elapsed milliseconds, a cancelled flag and a count of filter-apply errors. Values are
 * set through chaining methods that return this or through plain setters. equals, hashCode and
 * toString cover the same five fields, and toString indents nested text the same way as the other
 * model classes.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

@JsonTypeName("TopicMessageConsuming")
public class TopicMessageConsumingDTO {

  /**
   * All five fields are wrapper types that start as null, and every schema entry is NOT_REQUIRED,
   * so any of them may be missing from the JSON and stays null.
   */
  private Long bytesConsumed;
  private Long elapsedMs;
  /**
   * The boolean flag is a Boolean rather than a boolean, so null is a third state next to true and
   * false, and equals tells null apart from false.
   */
  private Boolean isCancelled;
  private Integer messagesConsumed;
  private Integer filterApplyErrors;

  /**
   * Fluent form: for example new
   * TopicMessageConsumingDTO().bytesConsumed(2048L).messagesConsumed(10) sets two counters and
   * returns the same instance.
   */
  public TopicMessageConsumingDTO bytesConsumed(Long bytesConsumed) {
    this.bytesConsumed = bytesConsumed;
    return this;
  }

  /**
   * Get bytesConsumed
   * @return bytesConsumed
  */

  @Schema(name = "bytesConsumed", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesConsumed")
  public Long getBytesConsumed() {
    return bytesConsumed;
  }

  /**
   * The setters write the same fields as the fluent methods but return nothing, as bean-style
   * binding expects.
   */
  public void setBytesConsumed(Long bytesConsumed) {
    this.bytesConsumed = bytesConsumed;
  }

  public TopicMessageConsumingDTO elapsedMs(Long elapsedMs) {
    this.elapsedMs = elapsedMs;
    return this;
  }

  /**
   * Get elapsedMs
   * @return elapsedMs
  */

  @Schema(name = "elapsedMs", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("elapsedMs")
  public Long getElapsedMs() {
    return elapsedMs;
  }

  public void setElapsedMs(Long elapsedMs) {
    this.elapsedMs = elapsedMs;
  }

  public TopicMessageConsumingDTO isCancelled(Boolean isCancelled) {
    this.isCancelled = isCancelled;
    return this;
  }

  /**
   * Get isCancelled
   * @return isCancelled
  */

  @Schema(name = "isCancelled", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("isCancelled")
  public Boolean getIsCancelled() {
    return isCancelled;
  }

  public void setIsCancelled(Boolean isCancelled) {
    this.isCancelled = isCancelled;
  }

  public TopicMessageConsumingDTO messagesConsumed(Integer messagesConsumed) {
    this.messagesConsumed = messagesConsumed;
    return this;
  }

  /**
   * Get messagesConsumed
   * @return messagesConsumed
  */

  @Schema(name = "messagesConsumed", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("messagesConsumed")
  public Integer getMessagesConsumed() {
    return messagesConsumed;
  }

  public void setMessagesConsumed(Integer messagesConsumed) {
    this.messagesConsumed = messagesConsumed;
  }

  public TopicMessageConsumingDTO filterApplyErrors(Integer filterApplyErrors) {
    this.filterApplyErrors = filterApplyErrors;
    return this;
  }

  /**
   * Get filterApplyErrors
   * @return filterApplyErrors
  */

  @Schema(name = "filterApplyErrors", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("filterApplyErrors")
  public Integer getFilterApplyErrors() {
    return filterApplyErrors;
  }

  public void setFilterApplyErrors(Integer filterApplyErrors) {
    this.filterApplyErrors = filterApplyErrors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass keeps subclass instances unequal to this class even when their fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicMessageConsumingDTO topicMessageConsuming = (TopicMessageConsumingDTO) o;
    // Fields are compared one by one with Objects.equals, so two null values count as equal and a
    // null never equals a set value.
    return Objects.equals(this.bytesConsumed, topicMessageConsuming.bytesConsumed) &&
        Objects.equals(this.elapsedMs, topicMessageConsuming.elapsedMs) &&
        Objects.equals(this.isCancelled, topicMessageConsuming.isCancelled) &&
        Objects.equals(this.messagesConsumed, topicMessageConsuming.messagesConsumed) &&
        Objects.equals(this.filterApplyErrors, topicMessageConsuming.filterApplyErrors);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, which keeps equal objects hashing alike;
    // changing a field while the object sits in a hash-based collection strands it under its old
    // hash.
    return Objects.hash(bytesConsumed, elapsedMs, isCancelled, messagesConsumed, filterApplyErrors);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicMessageConsumingDTO {\n");
    sb.append("    bytesConsumed: ").append(toIndentedString(bytesConsumed)).append("\n");
    sb.append("    elapsedMs: ").append(toIndentedString(elapsedMs)).append("\n");
    sb.append("    isCancelled: ").append(toIndentedString(isCancelled)).append("\n");
    sb.append("    messagesConsumed: ").append(toIndentedString(messagesConsumed)).append("\n");
    sb.append("    filterApplyErrors: ").append(toIndentedString(filterApplyErrors)).append("\n");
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
    // Indents every line after the first by four more spaces; with these fields the text of a
    // Long, Integer or Boolean has no line break, so it comes out unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
