package com.welviria.kafka.ui;

import com.welviria.kafka.ui.stubs.LocalHosts;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.reactive.AutoConfigureWebTestClient;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.web.embedded.netty.NettyReactiveWebServerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.reactive.server.WebTestClient;

/**
 * The running program against the hosts of stubs/, started once per JVM. Cluster "local" has the
 * hosts' Kafka, Schema Registry and Connect; cluster "wrong-credentials" the same hosts, with a
 * password that Connect refuses; cluster "non-ascii-password" has Connect's second user. The
 * program runs on Netty, as it does outside the tests, though Connect brings Jetty onto the test
 * classpath.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureWebTestClient(timeout = "PT90S")
@Import(AbstractIntegrationTest.NettyServer.class)
public abstract class AbstractIntegrationTest {

  protected static final String CLUSTER = "local";
  protected static final String CONNECT = "local-connect";
  protected static final LocalHosts HOSTS = LocalHosts.shared();

  @Autowired
  protected WebTestClient webTestClient;

  @DynamicPropertySource
  static void hosts(DynamicPropertyRegistry registry) {
    String[] names = {CLUSTER, "wrong-credentials", "non-ascii-password"};
    String[] users = {LocalHosts.CONNECT_USER, LocalHosts.CONNECT_USER, LocalHosts.NON_ASCII_USER};
    String[] passwords = {LocalHosts.CONNECT_PASSWORD, "wrong", LocalHosts.NON_ASCII_PASSWORD};
    for (int i = 0; i < names.length; i++) {
      String cluster = "kafka.clusters[" + i + "].";
      String name = names[i];
      String user = users[i];
      String password = passwords[i];
      registry.add(cluster + "name", () -> name);
      registry.add(cluster + "bootstrapServers", HOSTS::bootstrapServers);
      registry.add(cluster + "schemaRegistry", HOSTS::schemaRegistryUrl);
      registry.add(cluster + "kafkaConnect[0].name", () -> CONNECT);
      registry.add(cluster + "kafkaConnect[0].address", HOSTS::connectUrl);
      registry.add(cluster + "kafkaConnect[0].username", () -> user);
      registry.add(cluster + "kafkaConnect[0].password", () -> password);
    }
  }

  @TestConfiguration
  static class NettyServer {
    @Bean
    NettyReactiveWebServerFactory nettyReactiveWebServerFactory() {
      return new NettyReactiveWebServerFactory();
    }
  }
}
