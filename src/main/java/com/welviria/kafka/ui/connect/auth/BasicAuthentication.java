/*
 * Applies HTTP basic credentials to an outgoing request by writing only the headers argument.
 * KafkaConnectClient copies those headers into its WebClient defaults when a Connect entry has a
 * username.
 */
package com.welviria.kafka.ui.connect.auth;

import java.nio.charset.StandardCharsets;

import org.springframework.http.HttpHeaders;
import org.springframework.util.MultiValueMap;

/**
 * HTTP basic auth: an Authorization header from a username and password.
 */
public class BasicAuthentication implements Authentication {

  private final String username;
  private final String password;

  public BasicAuthentication(String username, String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public void applyToParams(
      MultiValueMap<String, String> bodyParams,
      HttpHeaders headers,
      MultiValueMap<String, String> cookies) {
    // A null password becomes empty, so user "u" with no password is encoded from "u:"; the bytes
    // are UTF-8 before Base64.
    headers.setBasicAuth(username, password == null ? "" : password, StandardCharsets.UTF_8);
  }
}
