/*
 * Holds five nullable values (two Long counters, a Boolean flag and two Integer counters) as a
 * mutable bean that Jackson reads and writes under the JSON keys named by the public constants.
 * Each value has a chaining setter that returns this, plus a getter and setter pair carrying the
 * same @JsonProperty key, so writing and reading use one name. Nothing is validated: any field may
 * be null, negative or never set. equals, hashCode and toString each cover the same five fields,
 * so a new field must be added to all three.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

/**
 * Jackson writes these keys in exactly this order, so reordering the list changes the JSON layout
 * but not how keys bind to fields.
 */
@JsonPropertyOrder({
  TopicMessageConsuming.JSON_PROPERTY_BYTES_CONSUMED,
  TopicMessageConsuming.JSON_PROPERTY_ELAPSED_MS,
  TopicMessageConsuming.JSON_PROPERTY_IS_CANCELLED,
  TopicMessageConsuming.JSON_PROPERTY_MESSAGES_CONSUMED,
  TopicMessageConsuming.JSON_PROPERTY_FILTER_APPLY_ERRORS
})

public class TopicMessageConsuming {
  // Each key constant is used by both the getter's and the setter's @JsonProperty, so changing its
  // text renames the JSON key in both directions at once.
  public static final String JSON_PROPERTY_BYTES_CONSUMED = "bytesConsumed";
  private Long bytesConsumed;

  public static final String JSON_PROPERTY_ELAPSED_MS = "elapsedMs";
  private Long elapsedMs;

  public static final String JSON_PROPERTY_IS_CANCELLED = "isCancelled";
  private Boolean isCancelled;

  public static final String JSON_PROPERTY_MESSAGES_CONSUMED = "messagesConsumed";
  private Integer messagesConsumed;

  public static final String JSON_PROPERTY_FILTER_APPLY_ERRORS = "filterApplyErrors";
  private Integer filterApplyErrors;

  // Chaining setter: new TopicMessageConsuming().bytesConsumed(2048L).messagesConsumed(3) yields
  // one instance with those two fields set and the other three still null.
  public TopicMessageConsuming bytesConsumed(Long bytesConsumed) {
    this.bytesConsumed = bytesConsumed;
    return this;
  }

   /**
   * Get bytesConsumed
   * @return bytesConsumed
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_BYTES_CONSUMED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getBytesConsumed() {
    // Returns null until a setter or deserialization assigns a value; USE_DEFAULTS leaves the
    // choice of whether a null is written to the mapper's own inclusion setting.
    return bytesConsumed;
  }


  // Deserialization goes through this setter, and a JSON document without this key never calls it,
  // so the field stays null.
  @JsonProperty(JSON_PROPERTY_BYTES_CONSUMED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setBytesConsumed(Long bytesConsumed) {
    this.bytesConsumed = bytesConsumed;
  }


  public TopicMessageConsuming elapsedMs(Long elapsedMs) {
    this.elapsedMs = elapsedMs;
    return this;
  }

   /**
   * Get elapsedMs
   * @return elapsedMs
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_ELAPSED_MS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getElapsedMs() {
    return elapsedMs;
  }


  @JsonProperty(JSON_PROPERTY_ELAPSED_MS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setElapsedMs(Long elapsedMs) {
    this.elapsedMs = elapsedMs;
  }


  // The boxed Boolean has three states, and equals treats null and false as different.
  public TopicMessageConsuming isCancelled(Boolean isCancelled) {
    this.isCancelled = isCancelled;
    return this;
  }

   /**
   * Get isCancelled
   * @return isCancelled
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_IS_CANCELLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsCancelled() {
    return isCancelled;
  }


  @JsonProperty(JSON_PROPERTY_IS_CANCELLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setIsCancelled(Boolean isCancelled) {
    this.isCancelled = isCancelled;
  }


  public TopicMessageConsuming messagesConsumed(Integer messagesConsumed) {
    this.messagesConsumed = messagesConsumed;
    return this;
  }

   /**
   * Get messagesConsumed
   * @return messagesConsumed
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_MESSAGES_CONSUMED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getMessagesConsumed() {
    return messagesConsumed;
  }


  @JsonProperty(JSON_PROPERTY_MESSAGES_CONSUMED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMessagesConsumed(Integer messagesConsumed) {
    this.messagesConsumed = messagesConsumed;
  }


  public TopicMessageConsuming filterApplyErrors(Integer filterApplyErrors) {
    this.filterApplyErrors = filterApplyErrors;
    return this;
  }

   /**
   * Get filterApplyErrors
   * @return filterApplyErrors
  **/
  @jakarta.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_FILTER_APPLY_ERRORS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getFilterApplyErrors() {
    return filterApplyErrors;
  }


  @JsonProperty(JSON_PROPERTY_FILTER_APPLY_ERRORS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setFilterApplyErrors(Integer filterApplyErrors) {
    this.filterApplyErrors = filterApplyErrors;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a
    // plain one, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicMessageConsuming topicMessageConsuming = (TopicMessageConsuming) o;
    // Objects.equals is null-safe, so two instances with the same fields unset compare equal.
    return Objects.equals(this.bytesConsumed, topicMessageConsuming.bytesConsumed) &&
        Objects.equals(this.elapsedMs, topicMessageConsuming.elapsedMs) &&
        Objects.equals(this.isCancelled, topicMessageConsuming.isCancelled) &&
        Objects.equals(this.messagesConsumed, topicMessageConsuming.messagesConsumed) &&
        Objects.equals(this.filterApplyErrors, topicMessageConsuming.filterApplyErrors);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares. Because the fields are mutable, changing
    // one after the object is used as a hash key alters its hash and strands the entry.
    return Objects.hash(bytesConsumed, elapsedMs, isCancelled, messagesConsumed, filterApplyErrors);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicMessageConsuming {\n");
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
    // Values whose text spans lines get four extra spaces after each newline so they nest under
    // their label. The boxed numbers and Boolean here print on one line and pass through
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
