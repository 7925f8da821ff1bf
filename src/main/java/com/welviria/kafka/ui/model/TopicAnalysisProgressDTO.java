/*
 * Reports how far a topic analysis has got, as a JSON object whose four fields Jackson reads and
 * writes through the annotated getters and the setters. The class declares no constructor, so only
 * Java's implicit no-argument one exists and every field starts null. None of the fields is marked
 * required. Fields are filled by the fluent methods, which return this for chaining, or by the
 * setters.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.math.BigDecimal;
import java.util.Objects;

@JsonTypeName("TopicAnalysisProgress")
public class TopicAnalysisProgressDTO {

  private Long startedAt;

  /**
   * A BigDecimal, so its equality and hash depend on scale as well as on numeric value.
   */
  private BigDecimal completenessPercent;

  private Long msgsScanned;

  private Long bytesScanned;

  /**
   * Chaining works because each fluent method returns this, e.g. new
   * TopicAnalysisProgressDTO().msgsScanned(10L).bytesScanned(2048L) sets two fields and leaves the
   * other two null.
   */
  public TopicAnalysisProgressDTO startedAt(Long startedAt) {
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

  /**
   * Stores the given BigDecimal as it is; no range or scale is checked or normalised.
   */
  public TopicAnalysisProgressDTO completenessPercent(BigDecimal completenessPercent) {
    this.completenessPercent = completenessPercent;
    return this;
  }

  /**
   * Get completenessPercent
   * @return completenessPercent
  */
  @Valid 
  @Schema(name = "completenessPercent", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("completenessPercent")
  public BigDecimal getCompletenessPercent() {
    return completenessPercent;
  }

  public void setCompletenessPercent(BigDecimal completenessPercent) {
    this.completenessPercent = completenessPercent;
  }

  public TopicAnalysisProgressDTO msgsScanned(Long msgsScanned) {
    this.msgsScanned = msgsScanned;
    return this;
  }

  /**
   * Get msgsScanned
   * @return msgsScanned
  */
  
  @Schema(name = "msgsScanned", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("msgsScanned")
  public Long getMsgsScanned() {
    return msgsScanned;
  }

  public void setMsgsScanned(Long msgsScanned) {
    this.msgsScanned = msgsScanned;
  }

  public TopicAnalysisProgressDTO bytesScanned(Long bytesScanned) {
    this.bytesScanned = bytesScanned;
    return this;
  }

  /**
   * Get bytesScanned
   * @return bytesScanned
  */
  
  @Schema(name = "bytesScanned", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesScanned")
  public Long getBytesScanned() {
    return bytesScanned;
  }

  public void setBytesScanned(Long bytesScanned) {
    this.bytesScanned = bytesScanned;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicAnalysisProgressDTO topicAnalysisProgress = (TopicAnalysisProgressDTO) o;
    // BigDecimal.equals compares scale too, so completenessPercent values of 50.0 and 50.00 make
    // two otherwise identical objects unequal; the Long fields compare by value, and two nulls
    // match.
    return Objects.equals(this.startedAt, topicAnalysisProgress.startedAt) &&
        Objects.equals(this.completenessPercent, topicAnalysisProgress.completenessPercent) &&
        Objects.equals(this.msgsScanned, topicAnalysisProgress.msgsScanned) &&
        Objects.equals(this.bytesScanned, topicAnalysisProgress.bytesScanned);
  }

  @Override
  public int hashCode() {
    // Objects.hash calls BigDecimal.hashCode, which also depends on scale, so hashing stays
    // consistent with equals.
    return Objects.hash(startedAt, completenessPercent, msgsScanned, bytesScanned);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicAnalysisProgressDTO {\n");
    sb.append("    startedAt: ").append(toIndentedString(startedAt)).append("\n");
    // BigDecimal.toString can use exponent notation, e.g. unscaled value 5 with scale -2 prints as
    // 5E+2.
    sb.append("    completenessPercent: ").append(toIndentedString(completenessPercent)).append("\n");
    sb.append("    msgsScanned: ").append(toIndentedString(msgsScanned)).append("\n");
    sb.append("    bytesScanned: ").append(toIndentedString(bytesScanned)).append("\n");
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
    // Numbers print without newlines, so for these fields the replace leaves the text unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
