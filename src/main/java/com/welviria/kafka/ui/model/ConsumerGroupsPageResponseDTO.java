/*
 * Wraps one page of consumer groups for a JSON response: a page count plus the ConsumerGroupDTO
 * entries on that page. Both fields are optional and start null. @Valid on the list and on its
 * element type makes bean validation check each group when it runs. The list is set whole with
 * consumerGroups or setConsumerGroups, or built one entry at a time with addConsumerGroupsItem.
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
 * One page of consumer groups.
 */
@JsonTypeName("ConsumerGroupsPageResponse")
public class ConsumerGroupsPageResponseDTO {

  /**
   * Supplied by the caller. It is not derived here from the size of consumerGroups.
   */
  private Integer pageCount;

  @Valid
  private List<@Valid ConsumerGroupDTO> consumerGroups;

  public ConsumerGroupsPageResponseDTO pageCount(Integer pageCount) {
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

  /**
   * Keeps the caller's list reference as is. A later addConsumerGroupsItem appends to that same
   * list, which throws if the list is unmodifiable.
   */
  public ConsumerGroupsPageResponseDTO consumerGroups(List<@Valid ConsumerGroupDTO> consumerGroups) {
    this.consumerGroups = consumerGroups;
    return this;
  }

  public ConsumerGroupsPageResponseDTO addConsumerGroupsItem(ConsumerGroupDTO consumerGroupsItem) {
    // Creates the list on the first add so a fresh instance works. Without any add the field stays
    // null, not empty.
    if (this.consumerGroups == null) {
      this.consumerGroups = new ArrayList<>();
    }
    this.consumerGroups.add(consumerGroupsItem);
    return this;
  }

  /**
   * Get consumerGroups
   * @return consumerGroups
  */
  @Valid 
  @Schema(name = "consumerGroups", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("consumerGroups")
  public List<@Valid ConsumerGroupDTO> getConsumerGroups() {
    return consumerGroups;
  }

  public void setConsumerGroups(List<@Valid ConsumerGroupDTO> consumerGroups) {
    this.consumerGroups = consumerGroups;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConsumerGroupsPageResponseDTO consumerGroupsPageResponse = (ConsumerGroupsPageResponseDTO) o;
    // List equality compares elements in order, so the same groups in a different order are not
    // equal.
    return Objects.equals(this.pageCount, consumerGroupsPageResponse.pageCount) &&
        Objects.equals(this.consumerGroups, consumerGroupsPageResponse.consumerGroups);
  }

  @Override
  public int hashCode() {
    return Objects.hash(pageCount, consumerGroups);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConsumerGroupsPageResponseDTO {\n");
    sb.append("    pageCount: ").append(toIndentedString(pageCount)).append("\n");
    sb.append("    consumerGroups: ").append(toIndentedString(consumerGroups)).append("\n");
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
