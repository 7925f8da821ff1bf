package com.welviria.kafka.ui;

import org.junit.jupiter.api.Test;

class HostsSmokeTest extends AbstractIntegrationTest {
  @Test
  void unknownClusterAnswers404() {
    webTestClient.get().uri("/api/clusters/nope/topics").exchange().expectStatus().isNotFound();
  }
}
