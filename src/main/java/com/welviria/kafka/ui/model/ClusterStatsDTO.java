/*
 * Holds one snapshot of cluster statistics as a JSON-mapped value object: eight Integer counters,
 * a list of per-broker disk usage entries and a version string. Callers fill it either through the
 * chained methods, which assign a field and return this, or through the plain setters. Jackson
 * reads and writes each field under the name in its getter's @JsonProperty. Every field is a
 * nullable wrapper and none is marked required, so an unset field stays null, serializes as null
 * and prints as null in toString. equals, hashCode and toString all cover the same ten fields.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonTypeName("ClusterStats")
public class ClusterStatsDTO {

  private Integer brokerCount;

  private Integer zooKeeperStatus;

  private Integer activeControllers;

  private Integer onlinePartitionCount;

  private Integer offlinePartitionCount;

  private Integer inSyncReplicasCount;

  private Integer outOfSyncReplicasCount;

  private Integer underReplicatedPartitionCount;

  @Valid
  private List<@Valid BrokerDiskUsageDTO> diskUsage;

  private String version;

  /**
   * Chained form of setBrokerCount: it assigns the field and returns this, so a snapshot can be
   * built in one expression such as new ClusterStatsDTO().brokerCount(3).onlinePartitionCount(12).
   * Each field below follows the same pattern.
   */
  public ClusterStatsDTO brokerCount(Integer brokerCount) {
    this.brokerCount = brokerCount;
    return this;
  }

  /**
   * Get brokerCount
   * @return brokerCount
  */
  
  @Schema(name = "brokerCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("brokerCount")
  public Integer getBrokerCount() {
    return brokerCount;
  }

  public void setBrokerCount(Integer brokerCount) {
    this.brokerCount = brokerCount;
  }

  public ClusterStatsDTO zooKeeperStatus(Integer zooKeeperStatus) {
    this.zooKeeperStatus = zooKeeperStatus;
    return this;
  }

  /**
   * Get zooKeeperStatus
   * @return zooKeeperStatus
  */
  
  @Schema(name = "zooKeeperStatus", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("zooKeeperStatus")
  public Integer getZooKeeperStatus() {
    return zooKeeperStatus;
  }

  public void setZooKeeperStatus(Integer zooKeeperStatus) {
    this.zooKeeperStatus = zooKeeperStatus;
  }

  public ClusterStatsDTO activeControllers(Integer activeControllers) {
    this.activeControllers = activeControllers;
    return this;
  }

  /**
   * Id of broker which is cluster's controller. null, if controller not known yet.
   * @return activeControllers
  */
  
  @Schema(name = "activeControllers", description = "Id of broker which is cluster's controller. null, if controller not known yet.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("activeControllers")
  public Integer getActiveControllers() {
    return activeControllers;
  }

  public void setActiveControllers(Integer activeControllers) {
    this.activeControllers = activeControllers;
  }

  public ClusterStatsDTO onlinePartitionCount(Integer onlinePartitionCount) {
    this.onlinePartitionCount = onlinePartitionCount;
    return this;
  }

  /**
   * Get onlinePartitionCount
   * @return onlinePartitionCount
  */
  
  @Schema(name = "onlinePartitionCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("onlinePartitionCount")
  public Integer getOnlinePartitionCount() {
    return onlinePartitionCount;
  }

  public void setOnlinePartitionCount(Integer onlinePartitionCount) {
    this.onlinePartitionCount = onlinePartitionCount;
  }

  public ClusterStatsDTO offlinePartitionCount(Integer offlinePartitionCount) {
    this.offlinePartitionCount = offlinePartitionCount;
    return this;
  }

  /**
   * Get offlinePartitionCount
   * @return offlinePartitionCount
  */
  
  @Schema(name = "offlinePartitionCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("offlinePartitionCount")
  public Integer getOfflinePartitionCount() {
    return offlinePartitionCount;
  }

  public void setOfflinePartitionCount(Integer offlinePartitionCount) {
    this.offlinePartitionCount = offlinePartitionCount;
  }

  public ClusterStatsDTO inSyncReplicasCount(Integer inSyncReplicasCount) {
    this.inSyncReplicasCount = inSyncReplicasCount;
    return this;
  }

  /**
   * Get inSyncReplicasCount
   * @return inSyncReplicasCount
  */
  
  @Schema(name = "inSyncReplicasCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("inSyncReplicasCount")
  public Integer getInSyncReplicasCount() {
    return inSyncReplicasCount;
  }

  public void setInSyncReplicasCount(Integer inSyncReplicasCount) {
    this.inSyncReplicasCount = inSyncReplicasCount;
  }

  public ClusterStatsDTO outOfSyncReplicasCount(Integer outOfSyncReplicasCount) {
    this.outOfSyncReplicasCount = outOfSyncReplicasCount;
    return this;
  }

  /**
   * Get outOfSyncReplicasCount
   * @return outOfSyncReplicasCount
  */
  
  @Schema(name = "outOfSyncReplicasCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("outOfSyncReplicasCount")
  public Integer getOutOfSyncReplicasCount() {
    return outOfSyncReplicasCount;
  }

  public void setOutOfSyncReplicasCount(Integer outOfSyncReplicasCount) {
    this.outOfSyncReplicasCount = outOfSyncReplicasCount;
  }

  public ClusterStatsDTO underReplicatedPartitionCount(Integer underReplicatedPartitionCount) {
    this.underReplicatedPartitionCount = underReplicatedPartitionCount;
    return this;
  }

  /**
   * Get underReplicatedPartitionCount
   * @return underReplicatedPartitionCount
  */
  
  @Schema(name = "underReplicatedPartitionCount", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("underReplicatedPartitionCount")
  public Integer getUnderReplicatedPartitionCount() {
    return underReplicatedPartitionCount;
  }

  public void setUnderReplicatedPartitionCount(Integer underReplicatedPartitionCount) {
    this.underReplicatedPartitionCount = underReplicatedPartitionCount;
  }

  /**
   * Stores the caller's list by reference, not a copy, so later changes to that list show up here
   * and addDiskUsageItem appends into it. If the list is unmodifiable, that append throws
   * UnsupportedOperationException.
   */
  public ClusterStatsDTO diskUsage(List<@Valid BrokerDiskUsageDTO> diskUsage) {
    this.diskUsage = diskUsage;
    return this;
  }

  /**
   * Creates an ArrayList on first use when no list is set, then appends. Two calls on a fresh
   * object give a two-element list in call order. A null item is stored as-is in the lazily
   * created ArrayList.
   */
  public ClusterStatsDTO addDiskUsageItem(BrokerDiskUsageDTO diskUsageItem) {
    if (this.diskUsage == null) {
      this.diskUsage = new ArrayList<>();
    }
    this.diskUsage.add(diskUsageItem);
    return this;
  }

  /**
   * Get diskUsage
   * @return diskUsage
  */
  @Valid 
  @Schema(name = "diskUsage", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("diskUsage")
  public List<@Valid BrokerDiskUsageDTO> getDiskUsage() {
    // Returns the held list itself, so a caller that modifies it changes this object's state and
    // its equals and hashCode results.
    return diskUsage;
  }

  public void setDiskUsage(List<@Valid BrokerDiskUsageDTO> diskUsage) {
    this.diskUsage = diskUsage;
  }

  public ClusterStatsDTO version(String version) {
    this.version = version;
    return this;
  }

  /**
   * Get version
   * @return version
  */
  
  @Schema(name = "version", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("version")
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * Compares all ten fields with Objects.equals, so two nulls match. Lists match only when they
   * hold equal elements in the same order.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass test means an instance of any subclass never equals a plain ClusterStatsDTO,
    // even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClusterStatsDTO clusterStats = (ClusterStatsDTO) o;
    return Objects.equals(this.brokerCount, clusterStats.brokerCount) &&
        Objects.equals(this.zooKeeperStatus, clusterStats.zooKeeperStatus) &&
        Objects.equals(this.activeControllers, clusterStats.activeControllers) &&
        Objects.equals(this.onlinePartitionCount, clusterStats.onlinePartitionCount) &&
        Objects.equals(this.offlinePartitionCount, clusterStats.offlinePartitionCount) &&
        Objects.equals(this.inSyncReplicasCount, clusterStats.inSyncReplicasCount) &&
        Objects.equals(this.outOfSyncReplicasCount, clusterStats.outOfSyncReplicasCount) &&
        Objects.equals(this.underReplicatedPartitionCount, clusterStats.underReplicatedPartitionCount) &&
        Objects.equals(this.diskUsage, clusterStats.diskUsage) &&
        Objects.equals(this.version, clusterStats.version);
  }

  /**
   * Hashes the same ten fields that equals compares, so equal objects get equal hashes. diskUsage
   * is hashed by content, so changing that list after the object is used as a HashMap key or
   * stored in a HashSet changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(brokerCount, zooKeeperStatus, activeControllers, onlinePartitionCount, offlinePartitionCount, inSyncReplicasCount, outOfSyncReplicasCount, underReplicatedPartitionCount, diskUsage, version);
  }

  /**
   * Builds a multi-line dump: a class header, one four-space-indented name: value line per field,
   * then a closing brace. Nested values pass through toIndentedString so their own lines stay
   * indented under their field.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClusterStatsDTO {\n");
    sb.append("    brokerCount: ").append(toIndentedString(brokerCount)).append("\n");
    sb.append("    zooKeeperStatus: ").append(toIndentedString(zooKeeperStatus)).append("\n");
    sb.append("    activeControllers: ").append(toIndentedString(activeControllers)).append("\n");
    sb.append("    onlinePartitionCount: ").append(toIndentedString(onlinePartitionCount)).append("\n");
    sb.append("    offlinePartitionCount: ").append(toIndentedString(offlinePartitionCount)).append("\n");
    sb.append("    inSyncReplicasCount: ").append(toIndentedString(inSyncReplicasCount)).append("\n");
    sb.append("    outOfSyncReplicasCount: ").append(toIndentedString(outOfSyncReplicasCount)).append("\n");
    sb.append("    underReplicatedPartitionCount: ").append(toIndentedString(underReplicatedPartitionCount)).append("\n");
    sb.append("    diskUsage: ").append(toIndentedString(diskUsage)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException from
    // toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline but not before the first line, because the caller has
    // already written that line's indent. Example: 'class X {\n    a: 1\n}' becomes 'class X {\n
    // a: 1\n    }'.
    return o.toString().replace("\n", "\n    ");
  }
}
