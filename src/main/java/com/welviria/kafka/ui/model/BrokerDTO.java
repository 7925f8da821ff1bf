/*
 * Describes one broker as a JSON object handled by Jackson: its id, host and port, byte rates in
 * and out, partition and leader counts, and two skew figures. Only id is marked required, through
 * @NotNull for bean validation and REQUIRED in the schema. The one-argument constructor sets id,
 * while the deprecated no-argument constructor leaves every field null. Fluent methods set one
 * field and return the same instance, so calls can be chained. equals, hashCode and toString all
 * cover the same ten fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.math.BigDecimal;
import java.util.Objects;

@JsonTypeName("Broker")
public class BrokerDTO {

  private Integer id;
  private String host;
  private Integer port;
  /**
   * The rate and skew fields are compared in equals with BigDecimal.equals, which also compares
   * scale. A bytesInPerSec of 1.0 and one of 1.00 therefore make two otherwise identical brokers
   * unequal.
   */
  private BigDecimal bytesInPerSec;
  private BigDecimal bytesOutPerSec;
  /**
   * The three partition counts are stored independently. Nothing here enforces a relation between
   * them, such as inSyncPartitions not exceeding partitions.
   */
  private Integer partitionsLeader;
  private Integer partitions;
  private Integer inSyncPartitions;
  private BigDecimal partitionsSkew;
  private BigDecimal leadersSkew;

  /**
   * Default constructor
   * @deprecated Use {@link BrokerDTO#BrokerDTO(Integer id) }
   */
  @Deprecated
  public BrokerDTO() {
    // Leaves all ten fields null, id included, so an object built this way fails the @NotNull
    // check on getId until id(...) or setId supplies a value.
    super();
  }

  /**
   * Constructor with only required parameters.
   * @param id (required)
   */
  public BrokerDTO(Integer id) {
    super();
    // Sets only the required field. Host, port and all the metrics stay null until their fluent
    // methods or setters are called.
    this.id = id;
  }

  /**
   * Same as setId, but returns this, so a caller can write new BrokerDTO(1).host("h").port(9092)
   * as one expression that builds a single object.
   */
  public BrokerDTO id(Integer id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  @NotNull
  @Schema(name = "id", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty("id")
  public Integer getId() {
    return id;
  }



  public void setId(Integer id) {
    this.id = id;
  }

  public BrokerDTO host(String host) {
    this.host = host;
    return this;
  }

  /**
   * Get host
   * @return host
   */
  @Schema(name = "host", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("host")
  public String getHost() {
    return host;
  }



  public void setHost(String host) {
    this.host = host;
  }

  public BrokerDTO port(Integer port) {
    this.port = port;
    return this;
  }

  /**
   * Get port
   * @return port
   */
  @Schema(name = "port", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("port")
  public Integer getPort() {
    return port;
  }



  public void setPort(Integer port) {
    this.port = port;
  }

  public BrokerDTO bytesInPerSec(BigDecimal bytesInPerSec) {
    this.bytesInPerSec = bytesInPerSec;
    return this;
  }

  /**
   * Get bytesInPerSec
   * @return bytesInPerSec
   */
  @Valid
  @Schema(name = "bytesInPerSec", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesInPerSec")
  public BigDecimal getBytesInPerSec() {
    return bytesInPerSec;
  }



  public void setBytesInPerSec(BigDecimal bytesInPerSec) {
    this.bytesInPerSec = bytesInPerSec;
  }

  public BrokerDTO bytesOutPerSec(BigDecimal bytesOutPerSec) {
    this.bytesOutPerSec = bytesOutPerSec;
    return this;
  }

  /**
   * Get bytesOutPerSec
   * @return bytesOutPerSec
   */
  @Valid
  @Schema(name = "bytesOutPerSec", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("bytesOutPerSec")
  public BigDecimal getBytesOutPerSec() {
    return bytesOutPerSec;
  }



  public void setBytesOutPerSec(BigDecimal bytesOutPerSec) {
    this.bytesOutPerSec = bytesOutPerSec;
  }

  public BrokerDTO partitionsLeader(Integer partitionsLeader) {
    this.partitionsLeader = partitionsLeader;
    return this;
  }

  /**
   * Get partitionsLeader
   * @return partitionsLeader
   */
  @Schema(name = "partitionsLeader", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitionsLeader")
  public Integer getPartitionsLeader() {
    return partitionsLeader;
  }



  public void setPartitionsLeader(Integer partitionsLeader) {
    this.partitionsLeader = partitionsLeader;
  }

  public BrokerDTO partitions(Integer partitions) {
    this.partitions = partitions;
    return this;
  }

  /**
   * Get partitions
   * @return partitions
   */
  @Schema(name = "partitions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitions")
  public Integer getPartitions() {
    return partitions;
  }



  public void setPartitions(Integer partitions) {
    this.partitions = partitions;
  }

  public BrokerDTO inSyncPartitions(Integer inSyncPartitions) {
    this.inSyncPartitions = inSyncPartitions;
    return this;
  }

  /**
   * Get inSyncPartitions
   * @return inSyncPartitions
   */
  @Schema(name = "inSyncPartitions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("inSyncPartitions")
  public Integer getInSyncPartitions() {
    return inSyncPartitions;
  }



  public void setInSyncPartitions(Integer inSyncPartitions) {
    this.inSyncPartitions = inSyncPartitions;
  }

  public BrokerDTO partitionsSkew(BigDecimal partitionsSkew) {
    this.partitionsSkew = partitionsSkew;
    return this;
  }

  /**
   * Get partitionsSkew
   * @return partitionsSkew
   */
  @Valid
  @Schema(name = "partitionsSkew", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("partitionsSkew")
  public BigDecimal getPartitionsSkew() {
    return partitionsSkew;
  }



  public void setPartitionsSkew(BigDecimal partitionsSkew) {
    this.partitionsSkew = partitionsSkew;
  }

  public BrokerDTO leadersSkew(BigDecimal leadersSkew) {
    this.leadersSkew = leadersSkew;
    return this;
  }

  /**
   * Get leadersSkew
   * @return leadersSkew
   */
  @Valid
  @Schema(name = "leadersSkew", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("leadersSkew")
  public BigDecimal getLeadersSkew() {
    return leadersSkew;
  }



  public void setLeadersSkew(BigDecimal leadersSkew) {
    this.leadersSkew = leadersSkew;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BrokerDTO broker = (BrokerDTO) o;
    // Compares the fields in declaration order with null-safe Objects.equals and stops at the
    // first difference. Two brokers with both ids null and all other fields matching are equal.
    return Objects.equals(this.id, broker.id) &&
        Objects.equals(this.host, broker.host) &&
        Objects.equals(this.port, broker.port) &&
        Objects.equals(this.bytesInPerSec, broker.bytesInPerSec) &&
        Objects.equals(this.bytesOutPerSec, broker.bytesOutPerSec) &&
        Objects.equals(this.partitionsLeader, broker.partitionsLeader) &&
        Objects.equals(this.partitions, broker.partitions) &&
        Objects.equals(this.inSyncPartitions, broker.inSyncPartitions) &&
        Objects.equals(this.partitionsSkew, broker.partitionsSkew) &&
        Objects.equals(this.leadersSkew, broker.leadersSkew);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields, in the same order, that equals compares. A field added to one
    // method must be added to the other, or equal objects could hash differently.
    return Objects.hash(id, host, port, bytesInPerSec, bytesOutPerSec, partitionsLeader, partitions, inSyncPartitions, partitionsSkew, leadersSkew);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints each field on its own line as "    name: value", with null fields shown as the text
    // null, ending with a closing brace.
    sb.append("class BrokerDTO {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    host: ").append(toIndentedString(host)).append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    sb.append("    bytesInPerSec: ").append(toIndentedString(bytesInPerSec)).append("\n");
    sb.append("    bytesOutPerSec: ").append(toIndentedString(bytesOutPerSec)).append("\n");
    sb.append("    partitionsLeader: ").append(toIndentedString(partitionsLeader)).append("\n");
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
    sb.append("    inSyncPartitions: ").append(toIndentedString(inSyncPartitions)).append("\n");
    sb.append("    partitionsSkew: ").append(toIndentedString(partitionsSkew)).append("\n");
    sb.append("    leadersSkew: ").append(toIndentedString(leadersSkew)).append("\n");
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
    // Only values whose toString contains a newline are changed. Each following line gains four
    // spaces so it lines up under the field label, while Integer, String and BigDecimal values
    // usually print unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
