package com.welviria.kafka.ui.api;

import com.welviria.kafka.ui.model.PartitionsIncreaseDTO;
import com.welviria.kafka.ui.model.PartitionsIncreaseResponseDTO;
import com.welviria.kafka.ui.model.ReplicationFactorChangeDTO;
import com.welviria.kafka.ui.model.ReplicationFactorChangeResponseDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.model.TopicAnalysisDTO;
import com.welviria.kafka.ui.model.TopicColumnsToSortDTO;
import com.welviria.kafka.ui.model.TopicConfigDTO;
import com.welviria.kafka.ui.model.TopicCreationDTO;
import com.welviria.kafka.ui.model.TopicDTO;
import com.welviria.kafka.ui.model.TopicDetailsDTO;
import com.welviria.kafka.ui.model.TopicProducerStateDTO;
import com.welviria.kafka.ui.model.TopicUpdateDTO;
import com.welviria.kafka.ui.model.TopicsResponseDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
* Represents a collection of functions to interact with the API endpoints.
*/
@Validated
@Tag(name = "Topics", description = "the Topics API")
public interface TopicsApi {

    /**
     * POST /api/clusters/{clusterName}/topics/{topicName}/analysis
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return Analysis started (status code 200)
     *         or Not found (status code 404)
     */
    @Operation(
        operationId = "analyzeTopic",
        summary = "analyzeTopic",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Analysis started"),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = "/api/clusters/{clusterName}/topics/{topicName}/analysis"
    )
    Mono<ResponseEntity<Void>> analyzeTopic(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * DELETE /api/clusters/{clusterName}/topics/{topicName}/analysis
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return Analysis cancelled (status code 200)
     *         or Not found (status code 404)
     */
    @Operation(
        operationId = "cancelTopicAnalysis",
        summary = "cancelTopicAnalysis",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Analysis cancelled"),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.DELETE,
        value = "/api/clusters/{clusterName}/topics/{topicName}/analysis"
    )
    Mono<ResponseEntity<Void>> cancelTopicAnalysis(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * PATCH /api/clusters/{clusterName}/topics/{topicName}/replications
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @param replicationFactorChangeDTO  (optional)
     * @return OK (status code 200)
     *         or Not found (status code 404)
     *         or Bad Request (status code 400)
     */
    @Operation(
        operationId = "changeReplicationFactor",
        summary = "changeReplicationFactor",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = ReplicationFactorChangeResponseDTO.class))
            }),
            @ApiResponse(responseCode = "404", description = "Not found"),
            @ApiResponse(responseCode = "400", description = "Bad Request")
        }
    )
    @RequestMapping(
        method = RequestMethod.PATCH,
        value = "/api/clusters/{clusterName}/topics/{topicName}/replications",
        produces = { "application/json" },
        consumes = { "application/json" }
    )
    Mono<ResponseEntity<ReplicationFactorChangeResponseDTO>> changeReplicationFactor(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(name = "ReplicationFactorChangeDTO", description = "") @Valid @RequestBody(required = false) Mono<ReplicationFactorChangeDTO> replicationFactorChangeDTO,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * POST /api/clusters/{clusterName}/topics/{topicName}/clone
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @param newTopicName The newTopicName parameter
     * @return Created (status code 201)
     *         or Not found (status code 404)
     */
    @Operation(
        operationId = "cloneTopic",
        summary = "cloneTopic",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "201", description = "Created", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = TopicDTO.class))
            }),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = "/api/clusters/{clusterName}/topics/{topicName}/clone",
        produces = { "application/json" }
    )
    Mono<ResponseEntity<TopicDTO>> cloneTopic(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @NotNull @Parameter(name = "newTopicName", description = "", required = true, in = ParameterIn.QUERY) @Valid @RequestParam(value = "newTopicName", required = true) String newTopicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * POST /api/clusters/{clusterName}/topics
     *
     * @param clusterName The clusterName parameter
     * @param topicCreationDTO  (optional)
     * @return Created (status code 201)
     */
    @Operation(
        operationId = "createTopic",
        summary = "createTopic",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "201", description = "Created", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = TopicDTO.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = "/api/clusters/{clusterName}/topics",
        produces = { "application/json" },
        consumes = { "application/json" }
    )
    Mono<ResponseEntity<TopicDTO>> createTopic(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "TopicCreationDTO", description = "") @Valid @RequestBody(required = false) Mono<TopicCreationDTO> topicCreationDTO,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * DELETE /api/clusters/{clusterName}/topics/{topicName}
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return OK (status code 200)
     *         or Not found (status code 404)
     */
    @Operation(
        operationId = "deleteTopic",
        summary = "deleteTopic",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK"),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.DELETE,
        value = "/api/clusters/{clusterName}/topics/{topicName}"
    )
    Mono<ResponseEntity<Void>> deleteTopic(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * GET /api/clusters/{clusterName}/topics/{topicName}/activeproducers
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return OK (status code 200)
     */
    @Operation(
        operationId = "getActiveProducerStates",
        summary = "get producer states for topic",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = {
                @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = TopicProducerStateDTO.class)))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/topics/{topicName}/activeproducers",
        produces = { "application/json" }
    )
    Mono<ResponseEntity<Flux<TopicProducerStateDTO>>> getActiveProducerStates(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * GET /api/clusters/{clusterName}/topics/{topicName}/analysis
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return OK (status code 200)
     *         or Not found (status code 404)
     */
    @Operation(
        operationId = "getTopicAnalysis",
        summary = "getTopicAnalysis",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = TopicAnalysisDTO.class))
            }),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/topics/{topicName}/analysis",
        produces = { "application/json" }
    )
    Mono<ResponseEntity<TopicAnalysisDTO>> getTopicAnalysis(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * GET /api/clusters/{clusterName}/topics/{topicName}/config
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return OK (status code 200)
     */
    @Operation(
        operationId = "getTopicConfigs",
        summary = "getTopicConfigs",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = {
                @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = TopicConfigDTO.class)))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/topics/{topicName}/config",
        produces = { "application/json" }
    )
    Mono<ResponseEntity<Flux<TopicConfigDTO>>> getTopicConfigs(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * GET /api/clusters/{clusterName}/topics/{topicName}
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return OK (status code 200)
     */
    @Operation(
        operationId = "getTopicDetails",
        summary = "getTopicDetails",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = TopicDetailsDTO.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/topics/{topicName}",
        produces = { "application/json" }
    )
    Mono<ResponseEntity<TopicDetailsDTO>> getTopicDetails(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * GET /api/clusters/{clusterName}/topics
     *
     * @param clusterName The clusterName parameter
     * @param page The page parameter
     * @param perPage The perPage parameter
     * @param showInternal The showInternal parameter
     * @param search The search parameter
     * @param orderBy The orderBy parameter
     * @param sortOrder The sortOrder parameter
     * @return OK (status code 200)
     */
    @Operation(
        operationId = "getTopics",
        summary = "getTopics",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = TopicsResponseDTO.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/topics",
        produces = { "application/json" }
    )
    Mono<ResponseEntity<TopicsResponseDTO>> getTopics(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "page", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "page", required = false) Integer page,
        @Parameter(name = "perPage", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "perPage", required = false) Integer perPage,
        @Parameter(name = "showInternal", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "showInternal", required = false) Boolean showInternal,
        @Parameter(name = "search", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "search", required = false) String search,
        @Parameter(name = "orderBy", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "orderBy", required = false) TopicColumnsToSortDTO orderBy,
        @Parameter(name = "sortOrder", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "sortOrder", required = false) SortOrderDTO sortOrder,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * PATCH /api/clusters/{clusterName}/topics/{topicName}/partitions
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @param partitionsIncreaseDTO  (optional)
     * @return OK (status code 200)
     *         or Not found (status code 404)
     */
    @Operation(
        operationId = "increaseTopicPartitions",
        summary = "increaseTopicPartitions",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = PartitionsIncreaseResponseDTO.class))
            }),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.PATCH,
        value = "/api/clusters/{clusterName}/topics/{topicName}/partitions",
        produces = { "application/json" },
        consumes = { "application/json" }
    )
    Mono<ResponseEntity<PartitionsIncreaseResponseDTO>> increaseTopicPartitions(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(name = "PartitionsIncreaseDTO", description = "") @Valid @RequestBody(required = false) Mono<PartitionsIncreaseDTO> partitionsIncreaseDTO,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * POST /api/clusters/{clusterName}/topics/{topicName}
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @return Created (status code 201)
     *         or Not found (status code 404)
     *         or Topic recreation timeout (status code 408)
     */
    @Operation(
        operationId = "recreateTopic",
        summary = "recreateTopic",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "201", description = "Created", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = TopicDTO.class))
            }),
            @ApiResponse(responseCode = "404", description = "Not found"),
            @ApiResponse(responseCode = "408", description = "Topic recreation timeout")
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = "/api/clusters/{clusterName}/topics/{topicName}",
        produces = { "application/json" }
    )
    Mono<ResponseEntity<TopicDTO>> recreateTopic(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * PATCH /api/clusters/{clusterName}/topics/{topicName}
     *
     * @param clusterName The clusterName parameter
     * @param topicName The topicName parameter
     * @param topicUpdateDTO  (optional)
     * @return Updated (status code 200)
     */
    @Operation(
        operationId = "updateTopic",
        summary = "updateTopic",
        tags = { "Topics" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Updated", content = {
                @Content(mediaType = "application/json", schema = @Schema(implementation = TopicDTO.class))
            })
        }
    )
    @RequestMapping(
        method = RequestMethod.PATCH,
        value = "/api/clusters/{clusterName}/topics/{topicName}",
        produces = { "application/json" },
        consumes = { "application/json" }
    )
    Mono<ResponseEntity<TopicDTO>> updateTopic(
        @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
        @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName,
        @Parameter(name = "TopicUpdateDTO", description = "") @Valid @RequestBody(required = false) Mono<TopicUpdateDTO> topicUpdateDTO,
        @Parameter(hidden = true) ServerWebExchange exchange
    );

}
