/*
 * Holds nine optional per-message byte-size statistics as boxed longs: sum, min, max, average and
 * five percentiles. Jackson reads and writes them under the names in the JSON_PROPERTY constants.
 * Values get in either through the chained methods, which set one field and return the same
 * instance, or through the setters Jackson calls while deserializing, and any property missing
 * from the input stays null. equals, hashCode and toString all cover the same nine fields, so
 * adding a field means updating each of them, the order list and the constants together. The class
 * computes nothing itself and never checks that the numbers agree with one another, for example
 * that min does not exceed max.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

/**
 * Statistics for numbers of bytes per message.
 */
@JsonPropertyOrder({
    // Fixes the order in which Jackson writes the properties, and each entry reuses a name
    // constant so the order list and the accessor annotations share one spelling.
    TopicAnalysisSizeStats.JSON_PROPERTY_SUM,
    TopicAnalysisSizeStats.JSON_PROPERTY_MIN,
    TopicAnalysisSizeStats.JSON_PROPERTY_MAX,
    TopicAnalysisSizeStats.JSON_PROPERTY_AVG,
    TopicAnalysisSizeStats.JSON_PROPERTY_PRCTL50,
    TopicAnalysisSizeStats.JSON_PROPERTY_PRCTL75,
    TopicAnalysisSizeStats.JSON_PROPERTY_PRCTL95,
    TopicAnalysisSizeStats.JSON_PROPERTY_PRCTL99,
    TopicAnalysisSizeStats.JSON_PROPERTY_PRCTL999
})
public class TopicAnalysisSizeStats {
  // The string constants are the JSON names, and the getter, setter and order list all refer to
  // them, so changing one renames the property for both reading and writing.
  public static final String JSON_PROPERTY_SUM = "sum";
  // Boxed Long rather than long, so an absent value stays null and can be told apart from a real
  // total of 0.
  private Long sum;

  public static final String JSON_PROPERTY_MIN = "min";
  private Long min;

  public static final String JSON_PROPERTY_MAX = "max";
  private Long max;

  public static final String JSON_PROPERTY_AVG = "avg";
  private Long avg;

  public static final String JSON_PROPERTY_PRCTL50 = "prctl50";
  private Long prctl50;

  public static final String JSON_PROPERTY_PRCTL75 = "prctl75";
  private Long prctl75;

  public static final String JSON_PROPERTY_PRCTL95 = "prctl95";
  private Long prctl95;

  public static final String JSON_PROPERTY_PRCTL99 = "prctl99";
  private Long prctl99;

  public static final String JSON_PROPERTY_PRCTL999 = "prctl999";
  private Long prctl999;

  // Leaves all nine fields null; Jackson needs this no-argument constructor to create the object
  // before it calls the setters.
  public TopicAnalysisSizeStats() {
  }

  // Mutates this instance and returns it, so new TopicAnalysisSizeStats().sum(10L).min(2L) yields
  // one object with sum 10 and min 2 rather than copies.
  public TopicAnalysisSizeStats sum(Long sum) {
    this.sum = sum;
    return this;
  }

  /**
   * Total bytes.
   * @return sum
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_SUM, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getSum() {
    // Returns the field as stored, possibly null; USE_DEFAULTS on the getter leaves the choice of
    // writing or omitting a null sum to the class or mapper inclusion settings.
    return sum;
  }


  // Annotating the setter as well as the getter binds the JSON name for deserialization; with
  // required = false, input without the property is accepted and the field keeps its current
  // value, which is null on a new object.
  @JsonProperty(value = JSON_PROPERTY_SUM, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSum(Long sum) {
    this.sum = sum;
  }


  public TopicAnalysisSizeStats min(Long min) {
    this.min = min;
    return this;
  }

  /**
   * Minimum number of bytes.
   * @return min
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_MIN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getMin() {
    return min;
  }


  @JsonProperty(value = JSON_PROPERTY_MIN, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMin(Long min) {
    this.min = min;
  }


  public TopicAnalysisSizeStats max(Long max) {
    this.max = max;
    return this;
  }

  /**
   * Maximum number of bytes.
   * @return max
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_MAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getMax() {
    return max;
  }


  @JsonProperty(value = JSON_PROPERTY_MAX, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMax(Long max) {
    this.max = max;
  }


  // Holds a whole number of bytes; nothing here derives it from sum, so keeping it consistent with
  // the other fields is up to whoever fills the object.
  public TopicAnalysisSizeStats avg(Long avg) {
    this.avg = avg;
    return this;
  }

  /**
   * Average number of bytes.
   * @return avg
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_AVG, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getAvg() {
    return avg;
  }


  @JsonProperty(value = JSON_PROPERTY_AVG, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setAvg(Long avg) {
    this.avg = avg;
  }


  // The percentile fields follow the same chained and setter pattern; no check keeps prctl50 at or
  // below prctl75 and so on, so values are stored and serialized exactly as given.
  public TopicAnalysisSizeStats prctl50(Long prctl50) {
    this.prctl50 = prctl50;
    return this;
  }

  /**
   * Median number of bytes.
   * @return prctl50
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_PRCTL50, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getPrctl50() {
    return prctl50;
  }


  @JsonProperty(value = JSON_PROPERTY_PRCTL50, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPrctl50(Long prctl50) {
    this.prctl50 = prctl50;
  }


  public TopicAnalysisSizeStats prctl75(Long prctl75) {
    this.prctl75 = prctl75;
    return this;
  }

  /**
   * 75th percentile of bytes per message.
   * @return prctl75
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_PRCTL75, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getPrctl75() {
    return prctl75;
  }


  @JsonProperty(value = JSON_PROPERTY_PRCTL75, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPrctl75(Long prctl75) {
    this.prctl75 = prctl75;
  }


  public TopicAnalysisSizeStats prctl95(Long prctl95) {
    this.prctl95 = prctl95;
    return this;
  }

  /**
   * 95th percentile of bytes per message.
   * @return prctl95
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_PRCTL95, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getPrctl95() {
    return prctl95;
  }


  @JsonProperty(value = JSON_PROPERTY_PRCTL95, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPrctl95(Long prctl95) {
    this.prctl95 = prctl95;
  }


  public TopicAnalysisSizeStats prctl99(Long prctl99) {
    this.prctl99 = prctl99;
    return this;
  }

  /**
   * 99th percentile of bytes per message.
   * @return prctl99
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_PRCTL99, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getPrctl99() {
    return prctl99;
  }


  @JsonProperty(value = JSON_PROPERTY_PRCTL99, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPrctl99(Long prctl99) {
    this.prctl99 = prctl99;
  }


  // The JSON key is prctl999, with no decimal point, and it carries the 99.9th percentile, so
  // readers must look for exactly that key.
  public TopicAnalysisSizeStats prctl999(Long prctl999) {
    this.prctl999 = prctl999;
    return this;
  }

  /**
   * 99.9th percentile of bytes per message.
   * @return prctl999
   **/
  @jakarta.annotation.Nullable
  @JsonProperty(value = JSON_PROPERTY_PRCTL999, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getPrctl999() {
    return prctl999;
  }


  @JsonProperty(value = JSON_PROPERTY_PRCTL999, required = false)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPrctl999(Long prctl999) {
    this.prctl999 = prctl999;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes through getClass, so a subclass instance is never equal to a plain
    // TopicAnalysisSizeStats, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopicAnalysisSizeStats topicAnalysisSizeStats = (TopicAnalysisSizeStats) o;
    // Objects.equals treats two null fields as equal, so two freshly constructed instances compare
    // equal, while a single differing field, such as max 100 against 101, makes the result false.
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
    // Hashes the same nine fields that equals compares, so equal objects get equal hash codes;
    // changing a field after the object is placed in a hash-based collection changes its hash.
    return Objects.hash(sum, min, max, avg, prctl50, prctl75, prctl95, prctl99, prctl999);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one indented line per field; values go through
    // toIndentedString so they still line up when this object is printed inside another.
    StringBuilder sb = new StringBuilder();
    sb.append("class TopicAnalysisSizeStats {\n");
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
    // Null fields print as the word null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Every newline in the text gains four spaces, so a two-line value a\nb prints as a\n    b,
    // which keeps continuation lines under the field that owns them.
    return o.toString().replace("\n", "\n    ");
  }

}
