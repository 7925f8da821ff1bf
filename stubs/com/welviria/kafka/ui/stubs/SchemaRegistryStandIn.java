/*
 * Schema Registry stand-in for tests and local runs, not part of the program: Confluent's server is
 * not served here. A small HTTP server with the REST routes that the program's client calls,
 * keeping subjects, versions, ids and compatibility levels (global, default BACKWARD, and per
 * subject) in memory. It parses Avro schemas and checks compatibility with Avro's own
 * SchemaCompatibility, and answers errors as a registry does: {"error_code": N, "message": "..."}.
 */
package com.welviria.kafka.ui.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.avro.Schema;
import org.apache.avro.SchemaCompatibility;
import org.apache.avro.SchemaCompatibility.SchemaCompatibilityType;

public final class SchemaRegistryStandIn {

  private static final Set<String> LEVELS = Set.of("BACKWARD", "BACKWARD_TRANSITIVE", "FORWARD",
      "FORWARD_TRANSITIVE", "FULL", "FULL_TRANSITIVE", "NONE");
  private static final ObjectMapper JSON = new ObjectMapper();

  private final HttpServer server;
  /** Subject name -> its versions, oldest first. */
  private final Map<String, List<Version>> subjects = new TreeMap<>();
  /** Schema text -> global id: the same schema under another subject keeps its id. */
  private final Map<String, Integer> ids = new HashMap<>();
  private final Map<String, String> subjectLevels = new HashMap<>();
  private String globalLevel = "BACKWARD";

  private record Version(int version, int id, String schema, Schema parsed) {
  }

  /** A refusal, answered as {"error_code": code, "message": message}. */
  private static final class Refusal extends RuntimeException {
    private final int status;
    private final int code;

    Refusal(int status, int code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  private SchemaRegistryStandIn(HttpServer server) {
    this.server = server;
    server.createContext("/", this::handle);
  }

  public static SchemaRegistryStandIn start(int port) {
    try {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      SchemaRegistryStandIn standIn = new SchemaRegistryStandIn(server);
      server.start();
      return standIn;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The port that the server is bound to. */
  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    Object body;
    try {
      // Split before decoding: an encoded slash stays inside its subject's name.
      String[] path = Arrays.stream(exchange.getRequestURI().getRawPath().split("/"))
          .map(part -> URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8))
          .toArray(String[]::new);
      body = route(exchange.getRequestMethod(), path,
          exchange.getRequestURI().getQuery(), exchange.getRequestBody().readAllBytes());
    } catch (Refusal refusal) {
      status = refusal.status;
      Map<String, Object> error = new LinkedHashMap<>();
      error.put("error_code", refusal.code);
      error.put("message", refusal.getMessage());
      body = error;
    }
    byte[] bytes = JSON.writeValueAsBytes(body);
    exchange.getResponseHeaders().set("Content-Type", "application/vnd.schemaregistry.v1+json");
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  /**
   * Dispatches on the method and the path's segments (p[0] is the empty one before the first
   * slash).
   */
  private Object route(String method, String[] p, String query, byte[] body) {
    int n = p.length;
    boolean get = method.equals("GET");
    boolean post = method.equals("POST");
    boolean put = method.equals("PUT");
    boolean delete = method.equals("DELETE");
    if (n >= 2 && p[1].equals("subjects")) {
      if (n == 2 && get) {
        return subjects.keySet();
      }
      if (n == 3 && post) {
        return lookUp(p[2], schemaOf(body));
      }
      if (n == 3 && delete) {
        List<Integer> deleted = versions(p[2]).stream().map(Version::version).toList();
        subjects.remove(p[2]);
        return deleted;
      }
      if (n == 4 && p[3].equals("versions") && get) {
        return versions(p[2]).stream().map(Version::version).toList();
      }
      if (n == 4 && p[3].equals("versions") && post) {
        return register(p[2], schemaOf(body));
      }
      if (n == 5 && p[3].equals("versions") && get) {
        return show(p[2], version(p[2], p[4]));
      }
      if (n == 5 && p[3].equals("versions") && delete) {
        Version version = version(p[2], p[4]);
        List<Version> versions = subjects.get(p[2]);
        versions.remove(version);
        if (versions.isEmpty()) {
          subjects.remove(p[2]);
        }
        return version.version();
      }
    }
    if (n >= 2 && p[1].equals("config")) {
      if (n == 2 && get) {
        return Map.of("compatibilityLevel", globalLevel);
      }
      if (n == 2 && put) {
        globalLevel = levelOf(body);
        return Map.of("compatibility", globalLevel);
      }
      if (n == 3 && get) {
        String level = subjectLevels.get(p[2]);
        if (level == null && query != null && query.contains("defaultToGlobal=true")) {
          level = globalLevel;
        }
        if (level == null) {
          throw new Refusal(404, 40408,
              "Subject '" + p[2] + "' does not have subject-level compatibility configured");
        }
        return Map.of("compatibilityLevel", level);
      }
      if (n == 3 && put) {
        subjectLevels.put(p[2], levelOf(body));
        return Map.of("compatibility", subjectLevels.get(p[2]));
      }
    }
    if (n == 5 && p[1].equals("compatibility") && p[2].equals("subjects") && p[4].equals("versions")
        && post) {
      Schema schema = schemaOf(body);
      return Map.of("is_compatible", compatible(p[3], schema, versions(p[3])));
    }
    throw new Refusal(404, 404, "HTTP 404 Not Found");
  }

  /**
   * Registers the schema as the subject's next version unless the subject holds it already; the
   * answer is its global id.
   */
  private Map<String, Object> register(String subject, Schema schema) {
    String text = schema.toString();
    List<Version> versions = subjects.getOrDefault(subject, List.of());
    for (Version version : versions) {
      if (version.schema().equals(text)) {
        return Map.of("id", version.id());
      }
    }
    if (!compatible(subject, schema, versions)) {
      throw new Refusal(409, 409, "Schema being registered is incompatible with an earlier schema"
          + " for subject '" + subject + "' under " + levelOf(subject));
    }
    int id = ids.computeIfAbsent(text, t -> ids.size() + 1);
    int number = versions.isEmpty() ? 1 : versions.get(versions.size() - 1).version() + 1;
    subjects.computeIfAbsent(subject, s -> new ArrayList<>()).add(new Version(number, id, text, schema));
    return Map.of("id", id);
  }

  private Map<String, Object> lookUp(String subject, Schema schema) {
    String text = schema.toString();
    return show(subject, versions(subject).stream()
        .filter(version -> version.schema().equals(text))
        .findFirst()
        .orElseThrow(() -> new Refusal(404, 40403, "Schema not found")));
  }

  private static Map<String, Object> show(String subject, Version version) {
    Map<String, Object> shown = new LinkedHashMap<>();
    shown.put("subject", subject);
    shown.put("version", version.version());
    shown.put("id", version.id());
    shown.put("schema", version.schema());
    return shown;
  }

  private List<Version> versions(String subject) {
    List<Version> versions = subjects.get(subject);
    if (versions == null) {
      throw new Refusal(404, 40401, "Subject '" + subject + "' not found.");
    }
    return versions;
  }

  /** The subject's version of that number, or its latest for "latest". */
  private Version version(String subject, String number) {
    List<Version> versions = versions(subject);
    if (number.equals("latest")) {
      return versions.get(versions.size() - 1);
    }
    int wanted;
    try {
      wanted = Integer.parseInt(number);
    } catch (NumberFormatException e) {
      throw new Refusal(422, 42202, "The specified version '" + number + "' is not a valid version id.");
    }
    return versions.stream()
        .filter(version -> version.version() == wanted)
        .findFirst()
        .orElseThrow(() -> new Refusal(404, 40402, "Version " + wanted + " not found."));
  }

  private String levelOf(String subject) {
    return subjectLevels.getOrDefault(subject, globalLevel);
  }

  /**
   * Whether the schema may follow the versions under the subject's level: BACKWARD, the new schema
   * reads the old data; FORWARD, the old schemas read the new data; FULL, both; the transitive
   * levels against every version, the others against the latest; NONE, always.
   */
  private boolean compatible(String subject, Schema schema, List<Version> versions) {
    String level = levelOf(subject);
    if (level.equals("NONE") || versions.isEmpty()) {
      return true;
    }
    List<Version> against = level.endsWith("_TRANSITIVE") ? versions
        : List.of(versions.get(versions.size() - 1));
    boolean backward = level.startsWith("BACKWARD") || level.startsWith("FULL");
    boolean forward = level.startsWith("FORWARD") || level.startsWith("FULL");
    for (Version old : against) {
      if (backward && !canRead(schema, old.parsed()) || forward && !canRead(old.parsed(), schema)) {
        return false;
      }
    }
    return true;
  }

  private static boolean canRead(Schema reader, Schema writer) {
    return SchemaCompatibility.checkReaderWriterCompatibility(reader, writer).getType()
        == SchemaCompatibilityType.COMPATIBLE;
  }

  private static JsonNode read(byte[] body) {
    try {
      return JSON.readTree(body);
    } catch (IOException e) {
      throw new Refusal(400, 400, "Unrecognized JSON: " + e.getMessage());
    }
  }

  private static Schema schemaOf(byte[] body) {
    String text = read(body).path("schema").asText("");
    try {
      return new Schema.Parser().parse(text);
    } catch (RuntimeException e) {
      throw new Refusal(422, 42201, "Invalid schema: " + e.getMessage());
    }
  }

  private static String levelOf(byte[] body) {
    String level = read(body).path("compatibility").asText("");
    if (!LEVELS.contains(level)) {
      throw new Refusal(422, 42203, "Invalid compatibility level: " + level);
    }
    return level;
  }
}
