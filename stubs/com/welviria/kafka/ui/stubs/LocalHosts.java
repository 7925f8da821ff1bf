/*
 * Hosts launcher for tests and local runs, not part of the program: starts on localhost a real
 * Kafka cluster (three KRaft brokers, the first also the controller), a real Kafka Connect worker
 * (standalone, FileStream plugins, HTTP basic auth) and the Schema Registry stand-in.
 */
package com.welviria.kafka.ui.stubs;

import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kafka.server.KafkaConfig;
import kafka.server.KafkaRaftServer;
import kafka.tools.StorageTool;

import org.apache.kafka.common.Uuid;
import org.apache.kafka.common.utils.Time;
import org.apache.kafka.connect.cli.ConnectStandalone;
import org.apache.kafka.connect.runtime.Connect;

public final class LocalHosts {

  public static final String CONNECT_USER = "admin";
  public static final String CONNECT_PASSWORD = "admin-secret";
  /** A second Connect user, whose password is not plain ASCII. */
  public static final String NON_ASCII_USER = "operator";
  public static final String NON_ASCII_PASSWORD = "s\u00e9same-\u00fc";
  private static final int BROKERS = 3;

  private static LocalHosts shared;

  private final List<KafkaRaftServer> brokers = new ArrayList<>();
  private String bootstrapServers;
  private String connectUrl;
  private String schemaRegistryUrl;
  private Connect<?> connect;
  private SchemaRegistryStandIn schemaRegistry;

  private LocalHosts() {
  }

  /**
   * The hosts of this JVM, started on free ports on the first call.
   */
  public static synchronized LocalHosts shared() {
    if (shared == null) {
      shared = start(0, 0, 0);
      Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
    }
    return shared;
  }

  /**
   * Starts the hosts on the given ports. For a port of 0 a host takes a free one as it starts, so
   * that no other host's connections can take it first.
   */
  public static LocalHosts start(int kafkaPort, int connectPort, int schemaRegistryPort) {
    LocalHosts hosts = new LocalHosts();
    try {
      Path dir = Files.createTempDirectory("local-hosts");
      hosts.startKafka(dir, kafkaPort);
      hosts.startConnect(dir, connectPort);
      hosts.schemaRegistry = SchemaRegistryStandIn.start(schemaRegistryPort);
      hosts.schemaRegistryUrl = "http://localhost:" + hosts.schemaRegistry.port();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return hosts;
  }

  public String bootstrapServers() {
    return bootstrapServers;
  }

  public String connectUrl() {
    return connectUrl;
  }

  public String schemaRegistryUrl() {
    return schemaRegistryUrl;
  }

  private void startKafka(Path dir, int firstPort) throws IOException {
    String clusterId = Uuid.randomUuid().toString();
    int controllerPort = freePort();
    for (int node = 1; node <= BROKERS; node++) {
      int port = node == 1 && firstPort != 0 ? firstPort : freePort();
      if (node == 1) {
        bootstrapServers = "localhost:" + port;
      }
      Properties props = new Properties();
      props.put("node.id", String.valueOf(node));
      props.put("process.roles", node == 1 ? "broker,controller" : "broker");
      props.put("controller.quorum.voters", "1@localhost:" + controllerPort);
      props.put("listeners", node == 1
          ? "PLAINTEXT://localhost:" + port + ",CONTROLLER://localhost:" + controllerPort
          : "PLAINTEXT://localhost:" + port);
      props.put("controller.listener.names", "CONTROLLER");
      props.put("listener.security.protocol.map", "PLAINTEXT:PLAINTEXT,CONTROLLER:PLAINTEXT");
      props.put("log.dirs", Files.createDirectories(dir.resolve("kafka-" + node)).toString());
      props.put("offsets.topic.replication.factor", "1");
      props.put("transaction.state.log.replication.factor", "1");
      props.put("transaction.state.log.min.isr", "1");
      props.put("group.initial.rebalance.delay.ms", "0");
      Path file = dir.resolve("server-" + node + ".properties");
      try (var out = Files.newBufferedWriter(file)) {
        props.store(out, null);
      }
      StorageTool.execute(new String[]{"format", "-t", clusterId, "-c", file.toString()},
          new PrintStream(PrintStream.nullOutputStream()));
      KafkaRaftServer server = new KafkaRaftServer(KafkaConfig.fromProps(props), Time.SYSTEM);
      server.startup();
      brokers.add(server);
    }
  }

  private void startConnect(Path dir, int port) throws IOException {
    Path users = dir.resolve("connect-users.properties");
    // Connect reads the users file as a Java properties file, in ISO-8859-1.
    Files.writeString(users, CONNECT_USER + "=" + CONNECT_PASSWORD + "\n"
        + NON_ASCII_USER + "=" + NON_ASCII_PASSWORD + "\n", StandardCharsets.ISO_8859_1);
    Path jaas = dir.resolve("connect-jaas.conf");
    Files.writeString(jaas, "KafkaConnect {\n  org.apache.kafka.connect.rest.basic.auth.extension."
        + "PropertyFileLoginModule required file=\"" + users + "\";\n};\n");
    System.setProperty("java.security.auth.login.config", jaas.toString());
    Map<String, String> config = new HashMap<>();
    config.put("bootstrap.servers", bootstrapServers);
    config.put("listeners", "http://localhost:" + port);
    config.put("key.converter", "org.apache.kafka.connect.json.JsonConverter");
    config.put("value.converter", "org.apache.kafka.connect.json.JsonConverter");
    config.put("offset.storage.file.filename", dir.resolve("connect.offsets").toString());
    config.put("offset.flush.interval.ms", "1000");
    config.put("plugin.discovery", "service_load");
    config.put("rest.extension.classes",
        "org.apache.kafka.connect.rest.basic.auth.extension.BasicAuthSecurityRestExtension");
    connect = new ConnectStandalone().startConnect(config);
    connectUrl = "http://localhost:" + connect.rest().serverUrl().getPort();
  }

  public void stop() {
    if (schemaRegistry != null) {
      schemaRegistry.stop();
    }
    if (connect != null) {
      connect.stop();
    }
    for (int i = brokers.size() - 1; i >= 0; i--) {
      brokers.get(i).shutdown();
    }
  }

  private static int freePort() {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Starts the hosts on their default ports (Kafka 9092, Connect 8083, Schema Registry 8085), or
   * on the ports given as arguments in that order, and runs until stopped.
   */
  public static void main(String[] args) throws InterruptedException {
    LocalHosts hosts = start(
        args.length > 0 ? Integer.parseInt(args[0]) : 9092,
        args.length > 1 ? Integer.parseInt(args[1]) : 8083,
        args.length > 2 ? Integer.parseInt(args[2]) : 8085);
    Runtime.getRuntime().addShutdownHook(new Thread(hosts::stop));
    System.out.println("Kafka " + hosts.bootstrapServers() + ", Kafka Connect " + hosts.connectUrl()
        + " (user " + CONNECT_USER + "), Schema Registry " + hosts.schemaRegistryUrl());
    Thread.currentThread().join();
  }
}
