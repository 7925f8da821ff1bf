/*
 * Routes each Kafka Connect operation to the client registered under the given connect name in the
 * cluster, and turns the JSON that Connect returns into API models through small static helpers.
 * Calls that return one connector fetch its info first and its status second, and withStatus
 * merges the two. The task list zips the tasks call with the status call. Listing across connects
 * merges every client's expanded connector map and sorts only after all of them have arrived. A
 * connect name that matches no client fails at once with 404, before any request is sent.
 */
package com.welviria.kafka.ui.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.welviria.kafka.ui.connect.KafkaConnectClient;
import com.welviria.kafka.ui.model.ConnectDTO;
import com.welviria.kafka.ui.model.ConnectorActionDTO;
import com.welviria.kafka.ui.model.ConnectorColumnsToSortDTO;
import com.welviria.kafka.ui.model.ConnectorDTO;
import com.welviria.kafka.ui.model.ConnectorPluginConfigValidationResponseDTO;
import com.welviria.kafka.ui.model.ConnectorPluginDTO;
import com.welviria.kafka.ui.model.ConnectorStatusDTO;
import com.welviria.kafka.ui.model.ConnectorTypeDTO;
import com.welviria.kafka.ui.model.FullConnectorInfoDTO;
import com.welviria.kafka.ui.model.NewConnectorDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.model.TaskDTO;
import com.welviria.kafka.ui.model.TaskIdDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.reactive.function.client.WebClientResponseException;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * The Kafka Connect routes: each call goes to the named connect's client, and Connect's JSON is
 * turned into the program's models.
 */
@Service
public class KafkaConnectService {

  /**
   * Each method asks it for the cluster anew; nothing from it is cached in this class.
   */
  private final ClustersStorage clustersStorage;

  public KafkaConnectService(ClustersStorage clustersStorage) {
    this.clustersStorage = clustersStorage;
  }

  public Flux<ConnectDTO> getConnects(String clusterName) {
    // Connects are listed from the cluster's configured properties, not from its clients, so name
    // and address are exactly as configured.
    return Flux.fromIterable(clustersStorage.getCluster(clusterName).getProperties().getKafkaConnect())
        .map(connect -> new ConnectDTO().name(connect.getName()).address(connect.getAddress()));
  }

  public Flux<String> getConnectors(String clusterName, String connectName) {
    // Connect answers with one JSON array of names, and flatMapIterable emits each name as its own
    // element.
    return client(clusterName, connectName).getConnectors().flatMapIterable(Function.identity());
  }

  /**
   * Every connector of every connect of the cluster; search keeps names that contain it, ignoring
   * case; sorted by orderBy (NAME by default), ASC by default.
   */
  public Flux<FullConnectorInfoDTO> getAllConnectors(String clusterName, String search,
                                                     ConnectorColumnsToSortDTO orderBy,
                                                     SortOrderDTO sortOrder) {
    Map<String, KafkaConnectClient> clients = clustersStorage.getCluster(clusterName).getConnectClients();
    // A null orderBy falls back to NAME. The sortKey keys are strings, so TYPE and STATUS also
    // sort alphabetically by their text.
    Comparator<FullConnectorInfoDTO> comparator = Comparator.comparing(
        sortKey(orderBy == null ? ConnectorColumnsToSortDTO.NAME : orderBy));
    // Ties on the chosen column are broken by connector name. Because reversed() is applied after
    // this, DESC also reverses the name order of ties.
    comparator = comparator.thenComparing(FullConnectorInfoDTO::getName);
    if (sortOrder == SortOrderDTO.DESC) {
      comparator = comparator.reversed();
    }
    // With no search the needle is the empty string, which every name contains, so nothing is
    // filtered out. Both sides are lowercased with Locale.ROOT, so matching does not depend on the
    // server's locale.
    String needle = search == null ? "" : search.toLowerCase(Locale.ROOT);
    // Clients are queried concurrently, so connectors arrive interleaved. sort waits for all of
    // them and then emits them in comparator order. An error from any one connect fails the whole
    // listing.
    return Flux.fromIterable(clients.entrySet())
        .flatMap(entry -> entry.getValue().getConnectorsExpanded()
            .flatMapIterable(connectors -> fullInfos(entry.getKey(), connectors)))
        .filter(info -> info.getName().toLowerCase(Locale.ROOT).contains(needle))
        .sort(comparator);
  }

  public Mono<ConnectorDTO> createConnector(String clusterName, String connectName,
                                            NewConnectorDTO newConnector) {
    KafkaConnectClient client = client(clusterName, connectName);
    // The status is fetched by the name Connect echoes back in the created info, not by the
    // requested name.
    return client.createConnector(newConnector.getName(), newConnector.getConfig())
        .flatMap(info -> withStatus(connectName, client, info));
  }

  public Mono<ConnectorDTO> getConnector(String clusterName, String connectName, String connectorName) {
    KafkaConnectClient client = client(clusterName, connectName);
    return client.getConnector(connectorName).flatMap(info -> withStatus(connectName, client, info));
  }

  public Mono<Map<String, Object>> getConnectorConfig(String clusterName, String connectName,
                                                      String connectorName) {
    // Passed straight through: the config map is returned as the client gives it.
    return client(clusterName, connectName).getConnectorConfig(connectorName);
  }

  public Mono<ConnectorDTO> setConnectorConfig(String clusterName, String connectName,
                                               String connectorName, Map<String, Object> config) {
    KafkaConnectClient client = client(clusterName, connectName);
    // As with create, the answer is Connect's returned info followed by a separate status lookup.
    return client.setConnectorConfig(connectorName, config)
        .flatMap(info -> withStatus(connectName, client, info));
  }

  public Mono<Void> deleteConnector(String clusterName, String connectName, String connectorName) {
    return client(clusterName, connectName).deleteConnector(connectorName);
  }

  public Mono<Void> updateConnectorState(String clusterName, String connectName,
                                         String connectorName, ConnectorActionDTO action) {
    KafkaConnectClient client = client(clusterName, connectName);
    // The switch expression covers every action constant without a default, so adding a constant
    // would stop this from compiling until it is handled.
    return switch (action) {
      case RESTART -> client.restartConnector(connectorName);
      case PAUSE -> client.pauseConnector(connectorName);
      case RESUME -> client.resumeConnector(connectorName);
    };
  }

  /**
   * Each task's id and config (from Connect's tasks) with its status (from the connector's status).
   */
  public Flux<TaskDTO> getConnectorTasks(String clusterName, String connectName, String connectorName) {
    KafkaConnectClient client = client(clusterName, connectName);
    // zipWith waits for both calls, and a failure of either fails the whole list. statusOf turns a
    // 404 on status into an empty node, which leaves every task's status null.
    return client.getConnectorTasks(connectorName)
        .zipWith(statusOf(client, connectorName))
        .flatMapIterable(tasksAndStatus -> {
          // Statuses are keyed by the numeric id of each status entry. A task with no entry in the
          // status gets null from get.
          Map<Integer, ConnectorStatusDTO> statuses = new HashMap<>();
          tasksAndStatus.getT2().path("tasks")
              .forEach(task -> statuses.put(task.path("id").asInt(), status(task)));
          List<TaskDTO> tasks = new ArrayList<>();
          for (JsonNode task : tasksAndStatus.getT1()) {
            // In the tasks call a task id is an object holding connector and task, unlike the
            // plain number in the status, so taskId unpacks it.
            TaskIdDTO id = taskId(task.path("id"));
            tasks.add(new TaskDTO().id(id).status(statuses.get(id.getTask()))
                .config(stringMap(task.path("config"))));
          }
          return tasks;
        });
  }

  public Mono<Void> restartConnectorTask(String clusterName, String connectName,
                                         String connectorName, Integer taskId) {
    return client(clusterName, connectName).restartTask(connectorName, taskId);
  }

  public Flux<ConnectorPluginDTO> getConnectorPlugins(String clusterName, String connectName) {
    // Each plugin's type text is matched against the known types, and a type that matches none
    // leaves type null.
    return client(clusterName, connectName).getConnectorPlugins()
        .flatMapIterable(Function.identity())
        .map(plugin -> new ConnectorPluginDTO()
            .className(text(plugin, "class"))
            .type(type(text(plugin, "type")))
            .version(text(plugin, "version")));
  }

  /**
   * Connect's validation of the config for the plugin; connector.class is the plugin's unless the
   * config names it. Per key: its name, value and errors.
   */
  public Mono<ConnectorPluginConfigValidationResponseDTO> validateConnectorPluginConfig(
      String clusterName, String connectName, String pluginName, Map<String, Object> config) {
    KafkaConnectClient client = client(clusterName, connectName);
    // Copying into a new map leaves the caller's map untouched and keeps its key order.
    Map<String, Object> withClass = new LinkedHashMap<>(config);
    // putIfAbsent also fills the key when the caller mapped it to null, so connector.class becomes
    // pluginName in that case as well.
    withClass.putIfAbsent("connector.class", pluginName);
    return client.validateConnectorPluginConfig(pluginName, withClass).map(result -> {
      ConnectorPluginConfigValidationResponseDTO response = new ConnectorPluginConfigValidationResponseDTO()
          .name(text(result, "name"))
          .errorCount(result.path("error_count").asInt())
          .groups(new ArrayList<>())
          .configs(new ArrayList<>());
      result.path("groups").forEach(group -> response.addGroupsItem(group.asText()));
      // Each configs entry holds its outcome under value: a name, a value and an errors array. A
      // key without errors gets an empty list.
      for (JsonNode entry : result.path("configs")) {
        JsonNode value = entry.path("value");
        List<String> errors = new ArrayList<>();
        value.path("errors").forEach(error -> errors.add(error.asText()));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", text(value, "name"));
        item.put("value", text(value, "value"));
        item.put("errors", errors);
        response.addConfigsItem(item);
      }
      return response;
    });
  }

  private KafkaConnectClient client(String clusterName, String connectName) {
    KafkaConnectClient client = clustersStorage.getCluster(clusterName).getConnectClients().get(connectName);
    // The lookup runs when the service method is called, so an unknown connect throws directly
    // instead of arriving as an error signal of the returned publisher.
    if (client == null) {
      throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Connect not found: " + connectName);
    }
    return client;
  }

  /** Connect's connector info (name, config, tasks, type) with the connector's status. */
  private Mono<ConnectorDTO> withStatus(String connectName, KafkaConnectClient client, JsonNode info) {
    String name = text(info, "name");
    // Status is requested only after the info has arrived, because it is looked up by the name in
    // that info.
    return statusOf(client, name).map(status -> {
      ConnectorDTO connector = new ConnectorDTO()
          .name(name)
          .config(stringMap(info.path("config")))
          .tasks(new ArrayList<>())
          .type(type(text(info, "type")))
          .status(status(status.path("connector")))
          .connect(connectName);
      // Connect lists the connector's tasks as id objects, and each becomes a TaskIdDTO. An absent
      // tasks array leaves the list empty.
      info.path("tasks").forEach(task -> connector.addTasksItem(taskId(task)));
      return connector;
    });
  }

  /**
   * Connect's status of the connector; an empty node while Connect has none yet (a connector just
   * created on a distributed Connect).
   */
  private static Mono<JsonNode> statusOf(KafkaConnectClient client, String name) {
    // Only a 404 becomes MissingNode; every other failure still fails the caller. path on a
    // MissingNode gives missing nodes, so callers reading it get nulls or iterate over nothing.
    return client.getConnectorStatus(name)
        .onErrorResume(WebClientResponseException.NotFound.class, e -> Mono.just(MissingNode.getInstance()));
  }

  private static List<FullConnectorInfoDTO> fullInfos(String connectName, JsonNode connectors) {
    List<FullConnectorInfoDTO> infos = new ArrayList<>();
    // The expanded answer maps each connector name to {info, status}. path gives a missing node
    // for an absent part, so a connector without status still yields an entry with null status and
    // zero tasks.
    connectors.fields().forEachRemaining(entry -> {
      JsonNode info = entry.getValue().path("info");
      JsonNode status = entry.getValue().path("status");
      JsonNode config = info.path("config");
      // The topics field, a comma-separated list, is used when present and non-null; otherwise
      // topic is read. With neither, the list is empty. For example, "orders, payments" becomes
      // [orders, payments] after split and trim.
      String topics = config.hasNonNull("topics") ? text(config, "topics") : text(config, "topic");
      int failed = 0;
      // Counts the tasks whose state in the status is FAILED. tasksCount below reads the same
      // status array, so both numbers describe the same set of tasks.
      for (JsonNode task : status.path("tasks")) {
        if ("FAILED".equals(text(task, "state"))) {
          failed++;
        }
      }
      infos.add(new FullConnectorInfoDTO()
          .connect(connectName)
          .name(entry.getKey())
          .connectorClass(text(config, "connector.class"))
          .type(type(text(info, "type")))
          .topics(topics == null ? List.of() : Arrays.stream(topics.split(",")).map(String::trim).toList())
          .status(status(status.path("connector")))
          .tasksCount(status.path("tasks").size())
          .failedTasksCount(failed));
    });
    return infos;
  }

  private static Function<FullConnectorInfoDTO, String> sortKey(ConnectorColumnsToSortDTO orderBy) {
    return switch (orderBy) {
      case NAME -> FullConnectorInfoDTO::getName;
      case CONNECT -> FullConnectorInfoDTO::getConnect;
      // A null type or status maps to the empty string, which sorts before every other key in
      // ascending order.
      case TYPE -> info -> info.getType() == null ? "" : info.getType().getValue();
      case STATUS -> info -> info.getStatus() == null || info.getStatus().getState() == null
          ? "" : info.getStatus().getState();
    };
  }

  /** Connect's {state, worker_id, trace} of a connector or task; null when Connect has none. */
  private static ConnectorStatusDTO status(JsonNode node) {
    // MissingNode, NullNode and arrays are not objects, so a connector or task without status
    // gives null rather than a status full of nulls.
    if (!node.isObject()) {
      return null;
    }
    return new ConnectorStatusDTO()
        .state(text(node, "state"))
        .workerId(text(node, "worker_id"))
        .trace(text(node, "trace"));
  }

  private static TaskIdDTO taskId(JsonNode node) {
    // asInt gives 0 when task is missing or not numeric.
    return new TaskIdDTO().connector(text(node, "connector")).task(node.path("task").asInt());
  }

  /** SOURCE or SINK; null for a type Connect does not know ("unknown"). */
  private static ConnectorTypeDTO type(String value) {
    // A null value matches no constant, so a missing type also gives null.
    for (ConnectorTypeDTO type : ConnectorTypeDTO.values()) {
      if (type.getValue().equals(value)) {
        return type;
      }
    }
    return null;
  }

  private static Map<String, Object> stringMap(JsonNode node) {
    Map<String, Object> map = new LinkedHashMap<>();
    // Each value is flattened with asText, so numbers and booleans become their text. A missing
    // node has no fields and gives an empty map.
    node.fields().forEachRemaining(entry -> map.put(entry.getKey(), entry.getValue().asText()));
    return map;
  }

  private static String text(JsonNode node, String field) {
    JsonNode value = node.get(field);
    // get returns null for an absent field, and isNull catches an explicit JSON null, so both
    // become Java null rather than the string that asText gives a null node.
    return value == null || value.isNull() ? null : value.asText();
  }
}
