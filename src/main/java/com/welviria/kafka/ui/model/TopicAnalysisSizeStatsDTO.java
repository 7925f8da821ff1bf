/*
 * Holds size statistics from a topic analysis: a sum, a minimum, a maximum, an average and five
 * prctl values, each a nullable Long. Jackson maps the nine fields through the annotated getters
 * and the setters, and none is marked required, so any subset may be present. With no declared
 * constructor, the implicit no-argument one starts every field null. The fluent methods, which
 * return this, and the setters fill the fields without checks.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * All sizes in bytes
 */
@Schema(name = "TopicAnalysisSizeStats", description = "All sizes in bytes")

@JsonTypeName("TopicAnalysisSizeStats")
public class TopicAnalysisSizeStatsDTO {

  /**
   * Each of the nine fields is a Long rather than a primitive, so an absent value stays null
   * instead of defaulting to 0.
   */
  private Long sum;

  private Long min;

  private Long max;

  /**
   * avg is a Long, so a fractional average has to be rounded or cut to a whole number before it is
   * stored here.
   */
  private Long avg;

  /**
   * The five prctl fields are independent Longs; nothing in this class keeps them ordered against
   * min, max or each other.
   */
  private Long prctl50;

  private Long prctl75;

  private Long prctl95;

  private Long prctl99;

  private Long prctl999;

  /**
   * Each fluent method sets one field and returns this, so new
   * TopicAnalysisSizeStatsDTO().min(10L).max(500L) gives min 10, max 500 and the other seven
   * fields null.
   */
  public TopicAnalysisSizeStatsDTO sum(Long sum) {
    this.sum = sum;
    return this;
  }

  /**
   * Get sum
   * @return sum
  */
  
  @Schema(name = "sum", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("sum")
  public Long getSum() {
    return sum;
  }

  public void setSum(Long sum) {
    this.sum = sum;
  }

  public TopicAnalysisSizeStatsDTO min(Long min) {
    this.min = min;
    return this;
  }

  /**
   * Get min
   * @return min
  */
  
  @Schema(name = "min", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("min")
  public Long getMin() {
    return min;
  }

  public void setMin(Long min) {
    this.min = min;
  }

  public TopicAnalysisSizeStatsDTO max(Long max) {
    this.max = max;
    return this;
  }

  /**
   * Get max
   * @return max
  */
  
  @Schema(name = "max", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("max")
  public Long getMax() {
    return max;
  }

  public void setMax(Long max) {
    this.max = max;
  }

  public TopicAnalysisSizeStatsDTO avg(Long avg) {
    this.avg = avg;
    return this;
  }

  /**
   * Get avg
   * @return avg
  */
  
  @Schema(name = "avg", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("avg")
  public Long getAvg() {
    return avg;
  }

  public void setAvg(Long avg) {
    this.avg = avg;
  }

  public TopicAnalysisSizeStatsDTO prctl50(Long prctl50) {
    this.prctl50 = prctl50;
    return this;
  }

  /**
   * Get prctl50
   * @return prctl50
  */
  
  @Schema(name = "prctl50", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("prctl50")
  public Long getPrctl50() {
    return prctl50;
  }

  public void setPrctl50(Long prctl50) {
    this.prctl50 = prctl50;
  }

  public TopicAnalysisSizeStatsDTO prctl75(Long prctl75) {
    this.prctl75 = prctl75;
    return this;
  }

  /**
   * Get prctl75
   * @return prctl75
  */
  
  @Schema(name = "prctl75", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("prctl75")
  public Long getPrctl75() {
    return prctl75;
  }

  public void setPrctl75(Long prctl75) {
    this.prctl75 = prctl75;
  }

  public TopicAnalysisSizeStatsDTO prctl95(Long prctl95) {
    this.prctl95 = prctl95;
    return this;
  }

  /**
   * Get prctl95
   * @return prctl95
  */
  
  @Schema(name = "prctl95", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("prctl95")
  public Long getPrctl95() {
    return prctl95;
  }

  public void setPrctl95(Long prctl95) {
    this.prctl95 = prctl95;
  }

  public TopicAnalysisSizeStatsDTO prctl99(Long prctl99) {
    this.prctl99 = prctl99;
    return this;
  }

  /**
   * Get prctl99
   * @return prctl99
  */
  
  @Schema(name = "prctl99", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("prctl99")
  public Long getPrctl99() {
    return prctl99;
  }

  public void setPrctl99(Long prctl99) {
    this.prctl99 = prctl99;
  }

  /**
   * Follows the same pattern as the other fluent methods; passing null clears the field.
   */
  public TopicAnalysisSizeStatsDTO prctl999(Long prctl999) {
    this.prctl999 = prctl999;
    return this;
  }

  /**
   * Get prctl999
   * @return prctl999
  */
  
  @Schema(name = "prctl999", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("prctl999")
  public Long getPrctl999() {
    return prctl999;
  }

  public void setPrctl999(Long prctl999) {
    this.prctl999 = prctl999;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicAnalysisSizeStatsDTO topicAnalysisSizeStats = (TopicAnalysisSizeStatsDTO) o;
    // All nine fields must match under Objects.equals, where two nulls are equal, so an object
    // with only sum set equals another only if the other's remaining eight fields are null too.
    return Objects.equals(this.sum, topicAnalysisSizeStats.sum) &&
        Objects.equals(this.min, topicAnalysisSizeStats.min) &&
        Objects.equals(this.max, topicAnalysisSizeStats.max) &&
        Objects.equals(this.avg, topicAnalysisSizeStats.avg) &&
        Objects.equals(this.prctl50, topicAnalysisSizeStats.prctl50) &&
        Objects.equals(this.prctl75, topicAnalysisSizeStats.prctl75) &&
        Objects.equals(this.prctl95, topicAnalysisSizeStats.prctl95) &&
        Objects.equals(this.prctl99, topicAnalysisSizeStats.prctl99) &&
        Objects.equals(this.prctl999, topicAnalysisSizeStats.prctl999);
  }

  @Override
  public int hashCode() {
    // Combines exactly the fields that equals reads, so equal objects hash alike; the result
    // depends on argument order, so a field added to equals belongs here as well.
    return Objects.hash(sum, min, max, avg, prctl50, prctl75, prctl95, prctl99, prctl999);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints one line per field in declaration order, e.g. "    min: 10", with unset fields shown
    // as null.
    sb.append("class TopicAnalysisSizeStatsDTO {\n");
    sb.append("    sum: ").append(toIndentedString(sum)).append("\n");
    sb.append("    min: ").append(toIndentedString(min)).append("\n");
    sb.append("    max: ").append(toIndentedString(max)).append("\n");
    sb.append("    avg: ").append(toIndentedString(avg)).append("\n");
    sb.append("    prctl50: ").append(toIndentedString(prctl50)).append("\n");
    sb.append("    prctl75: ").append(toIndentedString(prctl75)).append("\n");
    sb.append("    prctl95: ").append(toIndentedString(prctl95)).append("\n");
    sb.append("    prctl99: ").append(toIndentedString(prctl99)).append("\n");
    sb.append("    prctl999: ").append(toIndentedString(prctl999)).append("\n");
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
    // Long values never contain newlines, so the replace returns the plain digits, e.g. 1024 stays
    // "1024".
    return o.toString().replace("\n", "\n    ");
  }
}
