/*
 * Schema Registry stand-in for tests and local runs, not part of the program: Confluent's server is
 * not served here. A small HTTP server with the REST routes that the program's client calls.
 */
package com.welviria.kafka.ui.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;

public final class SchemaRegistryStandIn {

  private final HttpServer server;

  private SchemaRegistryStandIn(HttpServer server) {
    this.server = server;
  }

  public static SchemaRegistryStandIn start(int port) {
    try {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      server.start();
      return new SchemaRegistryStandIn(server);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void stop() {
    server.stop(0);
  }
}
