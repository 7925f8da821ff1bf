/*
 * Holds one page of a topic listing: the total number of pages and the topics on this page, both
 * optional in the schema. Jackson maps the getters to "pageCount" and "topics". The fluent
 * pageCount, topics and addTopicsItem methods return this so a response is built in one chain, and
 * equals, hashCode and toString cover both fields.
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
 * One page of topics.
 */
@JsonTypeName("TopicsResponse")
public class TopicsResponseDTO {

  /**
   * The total number of pages, not this page's position; null until set.
   */
  private Integer pageCount;

  /**
   * Stays null until topics or addTopicsItem is called, so getTopics can return null rather than
   * an empty list.
   */
  @Valid
  private List<@Valid TopicDTO> topics;

  public TopicsResponseDTO pageCount(Integer pageCount) {
    this.pageCount = pageCount;
    return this;
  }

  /**
   * Get pageCount
   * @return pageCount
  */
  @Schema(name = "pageCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("pageCount")
  public Integer getPageCount() {
    return pageCount;
  }

  public void setPageCount(Integer pageCount) {
    this.pageCount = pageCount;
  }

  public TopicsResponseDTO topics(List<@Valid TopicDTO> topics) {
    this.topics = topics;
    return this;
  }

  /**
   * Creates the list on first use so items can be appended to a fresh response; a null item is
   * appended as it is.
   */
  public TopicsResponseDTO addTopicsItem(TopicDTO topicsItem) {
    if (this.topics == null) {
      this.topics = new ArrayList<>();
    }
    this.topics.add(topicsItem);
    return this;
  }

  /**
   * Get topics
   * @return topics
  */
  @Valid 
  @Schema(name = "topics", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("topics")
  public List<@Valid TopicDTO> getTopics() {
    return topics;
  }

  public void setTopics(List<@Valid TopicDTO> topics) {
    this.topics = topics;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicsResponseDTO topicsResponse = (TopicsResponseDTO) o;
    // Equal only when both page counts match and both topic lists hold equal topics in the same
    // order, as List equality compares element by element.
    return Objects.equals(this.pageCount, topicsResponse.pageCount) &&
        Objects.equals(this.topics, topicsResponse.topics);
  }

  @Override
  public int hashCode() {
    return Objects.hash(pageCount, topics);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicsResponseDTO {\n");
    sb.append("    pageCount: ").append(toIndentedString(pageCount)).append("\n");
    sb.append("    topics: ").append(toIndentedString(topics)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
