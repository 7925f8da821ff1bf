/*
 * Carries a snapshot of cluster-wide figures: ten nullable properties made up of counts, a
 * per-broker disk usage list and a version string, which Jackson serializes in the order fixed by
 * @JsonPropertyOrder. Each property has a fluent method that assigns and returns this for
 * chaining, a getter that Jackson reads and a setter it calls when deserializing. Counts are boxed
 * Integer, so an unset figure stays null rather than defaulting to 0. With Include.USE_DEFAULTS,
 * whether null properties appear in the JSON depends on the mapper's own inclusion settings.
 */
package com.welviria.kafka.ui.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;
import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ClusterStats
 */
@JsonPropertyOrder({
  ClusterStats.JSON_PROPERTY_BROKER_COUNT,
  ClusterStats.JSON_PROPERTY_ZOO_KEEPER_STATUS,
  ClusterStats.JSON_PROPERTY_ACTIVE_CONTROLLERS,
  ClusterStats.JSON_PROPERTY_ONLINE_PARTITION_COUNT,
  ClusterStats.JSON_PROPERTY_OFFLINE_PARTITION_COUNT,
  ClusterStats.JSON_PROPERTY_IN_SYNC_REPLICAS_COUNT,
  ClusterStats.JSON_PROPERTY_OUT_OF_SYNC_REPLICAS_COUNT,
  ClusterStats.JSON_PROPERTY_UNDER_REPLICATED_PARTITION_COUNT,
  ClusterStats.JSON_PROPERTY_DISK_USAGE,
  ClusterStats.JSON_PROPERTY_VERSION
})

public class ClusterStats {
  public static final String JSON_PROPERTY_BROKER_COUNT = "brokerCount";
  // Null and 0 stay distinct values, both in equals and in the JSON written.
  private Integer brokerCount;

  public static final String JSON_PROPERTY_ZOO_KEEPER_STATUS = "zooKeeperStatus";
  private Integer zooKeeperStatus;

  public static final String JSON_PROPERTY_ACTIVE_CONTROLLERS = "activeControllers";
  private Integer activeControllers;

  public static final String JSON_PROPERTY_ONLINE_PARTITION_COUNT = "onlinePartitionCount";
  private Integer onlinePartitionCount;

  public static final String JSON_PROPERTY_OFFLINE_PARTITION_COUNT = "offlinePartitionCount";
  private Integer offlinePartitionCount;

  public static final String JSON_PROPERTY_IN_SYNC_REPLICAS_COUNT = "inSyncReplicasCount";
  private Integer inSyncReplicasCount;

  public static final String JSON_PROPERTY_OUT_OF_SYNC_REPLICAS_COUNT = "outOfSyncReplicasCount";
  private Integer outOfSyncReplicasCount;

  public static final String JSON_PROPERTY_UNDER_REPLICATED_PARTITION_COUNT = "underReplicatedPartitionCount";
  private Integer underReplicatedPartitionCount;

  public static final String JSON_PROPERTY_DISK_USAGE = "diskUsage";
  // Starts as null rather than an empty list, so a freshly built instance returns null from
  // getDiskUsage until diskUsage or addDiskUsageItem sets it.
  private List<BrokerDiskUsage> diskUsage;

  public static final String JSON_PROPERTY_VERSION = "version";
  // Free-form text: no format is checked anywhere in this class, and it is compared with
  // String.equals.
  private String version;


  // A chain such as new ClusterStats().brokerCount(3).activeControllers(1) yields one object with
  // those two fields set and the other eight still null.
  public ClusterStats brokerCount(Integer brokerCount) {
    this.brokerCount = brokerCount;
    return this;
  }

   /**
   * Number of running brokers
   * @return brokerCount
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_BROKER_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getBrokerCount() {
    return brokerCount;
  }


  @JsonProperty(JSON_PROPERTY_BROKER_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setBrokerCount(Integer brokerCount) {
    this.brokerCount = brokerCount;
  }


  public ClusterStats zooKeeperStatus(Integer zooKeeperStatus) {
    this.zooKeeperStatus = zooKeeperStatus;
    return this;
  }

   /**
   * Zoo Keeper Status
   * @return zooKeeperStatus
  */
  @Deprecated
  @Nullable 
  @JsonProperty(JSON_PROPERTY_ZOO_KEEPER_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getZooKeeperStatus() {
    // @Deprecated here makes the compiler warn callers who read it, while Jackson still reads and
    // writes the zooKeeperStatus key through the annotated methods.
    return zooKeeperStatus;
  }


  @JsonProperty(JSON_PROPERTY_ZOO_KEEPER_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setZooKeeperStatus(Integer zooKeeperStatus) {
    this.zooKeeperStatus = zooKeeperStatus;
  }


  public ClusterStats activeControllers(Integer activeControllers) {
    this.activeControllers = activeControllers;
    return this;
  }

   /**
   * Number of active controllers in cluster
   * @return activeControllers
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_ACTIVE_CONTROLLERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getActiveControllers() {
    return activeControllers;
  }


  @JsonProperty(JSON_PROPERTY_ACTIVE_CONTROLLERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setActiveControllers(Integer activeControllers) {
    this.activeControllers = activeControllers;
  }


  public ClusterStats onlinePartitionCount(Integer onlinePartitionCount) {
    this.onlinePartitionCount = onlinePartitionCount;
    return this;
  }

   /**
   * Global online partition count across all topics
   * @return onlinePartitionCount
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_ONLINE_PARTITION_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getOnlinePartitionCount() {
    return onlinePartitionCount;
  }


  @JsonProperty(JSON_PROPERTY_ONLINE_PARTITION_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOnlinePartitionCount(Integer onlinePartitionCount) {
    this.onlinePartitionCount = onlinePartitionCount;
  }


  public ClusterStats offlinePartitionCount(Integer offlinePartitionCount) {
    this.offlinePartitionCount = offlinePartitionCount;
    return this;
  }

   /**
   * Global offline partition count across all topics
   * @return offlinePartitionCount
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_OFFLINE_PARTITION_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getOfflinePartitionCount() {
    return offlinePartitionCount;
  }


  @JsonProperty(JSON_PROPERTY_OFFLINE_PARTITION_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOfflinePartitionCount(Integer offlinePartitionCount) {
    this.offlinePartitionCount = offlinePartitionCount;
  }


  public ClusterStats inSyncReplicasCount(Integer inSyncReplicasCount) {
    this.inSyncReplicasCount = inSyncReplicasCount;
    return this;
  }

   /**
   * Count of in sync replicas across all topics
   * @return inSyncReplicasCount
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_IN_SYNC_REPLICAS_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getInSyncReplicasCount() {
    return inSyncReplicasCount;
  }


  @JsonProperty(JSON_PROPERTY_IN_SYNC_REPLICAS_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setInSyncReplicasCount(Integer inSyncReplicasCount) {
    this.inSyncReplicasCount = inSyncReplicasCount;
  }


  public ClusterStats outOfSyncReplicasCount(Integer outOfSyncReplicasCount) {
    this.outOfSyncReplicasCount = outOfSyncReplicasCount;
    return this;
  }

   /**
   * Count of out of sync replicas across all topics
   * @return outOfSyncReplicasCount
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_OUT_OF_SYNC_REPLICAS_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getOutOfSyncReplicasCount() {
    return outOfSyncReplicasCount;
  }


  @JsonProperty(JSON_PROPERTY_OUT_OF_SYNC_REPLICAS_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setOutOfSyncReplicasCount(Integer outOfSyncReplicasCount) {
    this.outOfSyncReplicasCount = outOfSyncReplicasCount;
  }


  public ClusterStats underReplicatedPartitionCount(Integer underReplicatedPartitionCount) {
    this.underReplicatedPartitionCount = underReplicatedPartitionCount;
    return this;
  }

   /**
   * Global under replicated partition count across all topics
   * @return underReplicatedPartitionCount
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_UNDER_REPLICATED_PARTITION_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getUnderReplicatedPartitionCount() {
    return underReplicatedPartitionCount;
  }


  @JsonProperty(JSON_PROPERTY_UNDER_REPLICATED_PARTITION_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setUnderReplicatedPartitionCount(Integer underReplicatedPartitionCount) {
    this.underReplicatedPartitionCount = underReplicatedPartitionCount;
  }


  // Keeps the given list reference, so items later added through addDiskUsageItem land in the
  // caller's list. If an unmodifiable list is passed here, addDiskUsageItem will throw.
  public ClusterStats diskUsage(List<BrokerDiskUsage> diskUsage) {
    this.diskUsage = diskUsage;
    return this;
  }

  // Creates an ArrayList on first use, so the first call on a fresh instance leaves a one-element
  // list. Adding the same item twice stores it twice, since no duplicate check is made.
  public ClusterStats addDiskUsageItem(BrokerDiskUsage diskUsageItem) {
    if (this.diskUsage == null) {
      this.diskUsage = new ArrayList<>();
    }
    this.diskUsage.add(diskUsageItem);
    return this;
  }

   /**
   * Broker-wise disk usage information
   * @return diskUsage
  */
  @Nullable @Valid 
  @JsonProperty(JSON_PROPERTY_DISK_USAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<BrokerDiskUsage> getDiskUsage() {
    // @Valid makes bean validation cascade into each element of the list. A null list passes,
    // since nothing here marks it required.
    return diskUsage;
  }


  @JsonProperty(JSON_PROPERTY_DISK_USAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setDiskUsage(List<BrokerDiskUsage> diskUsage) {
    this.diskUsage = diskUsage;
  }


  public ClusterStats version(String version) {
    this.version = version;
    return this;
  }

   /**
   * Get version
   * @return version
  */
  @Nullable 
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersion() {
    return version;
  }


  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setVersion(String version) {
    this.version = version;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check means a subclass instance never equals a plain ClusterStats, even with
    // the same ten field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClusterStats clusterStats = (ClusterStats) o;
    // Objects.equals compares Integer by value, so counts of 200 and 200 match even as distinct
    // boxed objects. A null diskUsage and an empty list do not match, and the list comparison is
    // order-sensitive, so the same entries in a different order make two instances unequal.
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

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal instances always hash the same.
    // Changing any field after using an instance as a HashSet element or map key strands it under
    // its old hash.
    return Objects.hash(brokerCount, zooKeeperStatus, activeControllers, onlinePartitionCount, offlinePartitionCount, inSyncReplicasCount, outOfSyncReplicasCount, underReplicatedPartitionCount, diskUsage, version);
  }

  @Override
  public String toString() {
    // With brokerCount 3 and every other field null, the output is the header line, one indented
    // line per field such as "    brokerCount: 3" and "    version: null", then a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class ClusterStats {\n");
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
    if (o == null) {
      return "null";
    }
    // Indents nested multi-line text so a printed diskUsage list sits under its label rather than
    // at column zero. A null becomes the literal text null.
    return o.toString().replace("\n", "\n    ");
  }
}
