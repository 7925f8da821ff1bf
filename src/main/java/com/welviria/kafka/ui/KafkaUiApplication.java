/*
 * Starts the Spring Boot application; @ConfigurationPropertiesScan registers
 * @ConfigurationProperties classes in this package and below, such as ClustersProperties.
 */
package com.welviria.kafka.ui;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationPropertiesScan;

@SpringBootApplication
@ConfigurationPropertiesScan
public class KafkaUiApplication {

  public static void main(String[] args) {
    SpringApplication.run(KafkaUiApplication.class, args);
  }
}
