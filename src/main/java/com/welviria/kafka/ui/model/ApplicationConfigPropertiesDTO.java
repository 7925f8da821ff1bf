/*
 * Holds four optional nested configuration sections (auth, rbac, webclient and kafka) as a mutable
 * bean that Jackson reads and writes under the JSON names given on its getters. Each section can
 * be set through a plain setter or through a chained method that returns this, so a caller can
 * build the whole object in one expression. The equals, hashCode and toString methods all read the
 * same four fields, so equal objects also hash and print alike.
 */
package com.welviria.kafka.ui.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.Objects;

@JsonTypeName("ApplicationConfig_properties")
public class ApplicationConfigPropertiesDTO {

  private ApplicationConfigPropertiesAuthDTO auth;

  private ApplicationConfigPropertiesRbacDTO rbac;

  private ApplicationConfigPropertiesWebclientDTO webclient;

  private ApplicationConfigPropertiesKafkaDTO kafka;

  /**
   * Chained setter that assigns the section and returns this; for example, new
   * ApplicationConfigPropertiesDTO().auth(a).kafka(k) leaves rbac and webclient null.
   */
  public ApplicationConfigPropertiesDTO auth(ApplicationConfigPropertiesAuthDTO auth) {
    this.auth = auth;
    return this;
  }

  /**
   * Get auth
   * @return auth
   */
  @Valid 
  @Schema(name = "auth", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("auth")
  public ApplicationConfigPropertiesAuthDTO getAuth() {
    // The @Valid on this getter makes bean validation cascade into the nested auth object when
    // this object is validated, and a null auth is skipped.
    return auth;
  }

  public void setAuth(ApplicationConfigPropertiesAuthDTO auth) {
    this.auth = auth;
  }

  public ApplicationConfigPropertiesDTO rbac(ApplicationConfigPropertiesRbacDTO rbac) {
    this.rbac = rbac;
    return this;
  }

  /**
   * Get rbac
   * @return rbac
   */
  @Valid 
  @Schema(name = "rbac", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("rbac")
  public ApplicationConfigPropertiesRbacDTO getRbac() {
    return rbac;
  }

  public void setRbac(ApplicationConfigPropertiesRbacDTO rbac) {
    this.rbac = rbac;
  }

  public ApplicationConfigPropertiesDTO webclient(ApplicationConfigPropertiesWebclientDTO webclient) {
    this.webclient = webclient;
    return this;
  }

  /**
   * Get webclient
   * @return webclient
   */
  @Valid 
  @Schema(name = "webclient", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("webclient")
  public ApplicationConfigPropertiesWebclientDTO getWebclient() {
    return webclient;
  }

  public void setWebclient(ApplicationConfigPropertiesWebclientDTO webclient) {
    this.webclient = webclient;
  }

  public ApplicationConfigPropertiesDTO kafka(ApplicationConfigPropertiesKafkaDTO kafka) {
    this.kafka = kafka;
    return this;
  }

  /**
   * Get kafka
   * @return kafka
   */
  @Valid 
  @Schema(name = "kafka", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("kafka")
  public ApplicationConfigPropertiesKafkaDTO getKafka() {
    return kafka;
  }

  public void setKafka(ApplicationConfigPropertiesKafkaDTO kafka) {
    this.kafka = kafka;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass rather than instanceof means a subclass instance never equals an
    // instance of this class, even when all four fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ApplicationConfigPropertiesDTO applicationConfigProperties = (ApplicationConfigPropertiesDTO) o;
    // Objects.equals counts two null sections as equal, so two freshly created objects with
    // nothing set compare equal.
    return Objects.equals(this.auth, applicationConfigProperties.auth) &&
        Objects.equals(this.rbac, applicationConfigProperties.rbac) &&
        Objects.equals(this.webclient, applicationConfigProperties.webclient) &&
        Objects.equals(this.kafka, applicationConfigProperties.kafka);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts null fields and uses the same fields as equals, which keeps equal
    // objects at the same hash.
    return Objects.hash(auth, rbac, webclient, kafka);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ApplicationConfigPropertiesDTO {\n");
    sb.append("    auth: ").append(toIndentedString(auth)).append("\n");
    sb.append("    rbac: ").append(toIndentedString(rbac)).append("\n");
    sb.append("    webclient: ").append(toIndentedString(webclient)).append("\n");
    sb.append("    kafka: ").append(toIndentedString(kafka)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null section prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adding four spaces after each newline pushes every later line of a nested object's
    // multi-line text one level right, so it lines up under its label in the output.
    return o.toString().replace("\n", "\n    ");
  }
}
