/*
 * Declares the HTTP contract for reading, listing, deleting and resetting the offsets of consumer
 * groups within a named cluster. It is a Spring WebFlux interface: the annotations on each method
 * fix the verb, path, media types and parameter binding, and an implementing controller supplies
 * the behaviour. Every route starts with /api/clusters/{clusterName}, so the first argument of
 * each method selects the cluster and the later arguments narrow the request to a group or a
 * topic. Each method returns a Mono, so the status and body are produced asynchronously once the
 * implementation completes. The interface holds no state and needs no call order.
 */
package com.welviria.kafka.ui.api;

import com.welviria.kafka.ui.model.ConsumerGroupDTO;
import com.welviria.kafka.ui.model.ConsumerGroupDetailsDTO;
import com.welviria.kafka.ui.model.ConsumerGroupOffsetsResetDTO;
import com.welviria.kafka.ui.model.ConsumerGroupOrderingDTO;
import com.welviria.kafka.ui.model.ConsumerGroupsPageResponseDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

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

@Validated
@Tag(name = "Consumer Groups", description = "the Consumer Groups API")
public interface ConsumerGroupsApi {
    /**
     * Deletes the group named by the {id} path segment and returns no body. The documentation
     * lists only a 200 response, so any error status comes from the implementation or from shared
     * error handling, not from this declaration. The ServerWebExchange argument is hidden from the
     * docs and gives the implementation access to the raw request and response.
     */
    @Operation(
        operationId = "deleteConsumerGroup",
            summary = "Delete Consumer Group by ID",
            tags = { "Consumer Groups" },
            responses = {
                @ApiResponse(responseCode = "200", description = "OK")
            }

    )
    @RequestMapping(
            method = RequestMethod.DELETE,
            value = "/api/clusters/{clusterName}/consumer-groups/{id}"
    )
    Mono<ResponseEntity<Void>> deleteConsumerGroup(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "id", description = "", required = true, in = ParameterIn.PATH) @PathVariable("id") String id, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * Shares its path with deleteConsumerGroup, and only the GET verb tells the two apart. Spring
     * prefers the literal segment of getConsumerGroupsPage over the {id} variable. As a result, a
     * GET for a group whose id is exactly "paged" resolves to the paging endpoint, not to this
     * one.
     */
    @Operation(
            operationId = "getConsumerGroup",
            summary = "get Consumer Group By Id",
            tags = { "Consumer Groups" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", schema = @Schema(implementation = ConsumerGroupDetailsDTO.class))
                    })
            }

    )
    @RequestMapping(
            method = RequestMethod.GET,
            value = "/api/clusters/{clusterName}/consumer-groups/{id}",
            produces = { "application/json" }
    )
    Mono<ResponseEntity<ConsumerGroupDetailsDTO>> getConsumerGroup(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "id", description = "", required = true, in = ParameterIn.PATH) @PathVariable("id") String id, @Parameter(hidden = true) ServerWebExchange exchange
    );

    /**
     * Every query parameter is optional and boxed, so each one may arrive as null, and the
     * implementation must choose defaults for the page, the page size, the search text, the
     * ordering and the direction. orderBy and sortOrder are converted from strings into the DTO
     * enums, so a value that matches no constant fails conversion before the method runs. For
     * example, GET .../consumer-groups/paged?page=2&perPage=25 binds page=2 and perPage=25 and
     * leaves search, orderBy and sortOrder null.
     */
    @Operation(
            operationId = "getConsumerGroupsPage",
            summary = "Get consumer groups with paging support",
            tags = { "Consumer Groups" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", schema = @Schema(implementation = ConsumerGroupsPageResponseDTO.class))
                    })
            }

    )
    @RequestMapping(
            method = RequestMethod.GET,
            value = "/api/clusters/{clusterName}/consumer-groups/paged",
            produces = { "application/json" }
    )
    Mono<ResponseEntity<ConsumerGroupsPageResponseDTO>> getConsumerGroupsPage(
            @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName,
            @Parameter(name = "page", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "page", required = false) Integer page,
            @Parameter(name = "perPage", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "perPage", required = false) Integer perPage,
            @Parameter(name = "search", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "search", required = false) String search,
            @Parameter(name = "orderBy", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "orderBy", required = false) ConsumerGroupOrderingDTO orderBy,
            @Parameter(name = "sortOrder", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "sortOrder", required = false) SortOrderDTO sortOrder,
            @Parameter(hidden = true) ServerWebExchange exchange
    );

    /**
     * Lists the groups tied to one topic. The body is a Flux wrapped in the ResponseEntity: the
     * status and headers are fixed when the outer Mono emits, and the groups are streamed
     * afterwards and written as a JSON array, as the ArraySchema declares. An empty Flux yields an
     * empty array.
     */
    @Operation(
            operationId = "getTopicConsumerGroups",
            summary = "get Consumer Groups By Topics",
            tags = { "Consumer Groups" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = ConsumerGroupDTO.class)))
                    })
            }

    )
    @RequestMapping(
            method = RequestMethod.GET,
            value = "/api/clusters/{clusterName}/topics/{topicName}/consumer-groups",
            produces = { "application/json" }
    )
    Mono<ResponseEntity<Flux<ConsumerGroupDTO>>> getTopicConsumerGroups(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "topicName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("topicName") String topicName, @Parameter(hidden = true) ServerWebExchange exchange
    );


    @Operation(
            operationId = "resetConsumerGroupOffsets",
            summary = "resets consumer group offsets",
            tags = { "Consumer Groups" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK")
            }

    )
    @RequestMapping(
            method = RequestMethod.POST,
            value = "/api/clusters/{clusterName}/consumer-groups/{id}/offsets",
            consumes = { "application/json" }
    )
    Mono<ResponseEntity<Void>> resetConsumerGroupOffsets(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "id", description = "", required = true, in = ParameterIn.PATH) @PathVariable("id") String id, @Parameter(name = "ConsumerGroupOffsetsResetDTO", description = "") @Valid @RequestBody(required = false) Mono<ConsumerGroupOffsetsResetDTO> consumerGroupOffsetsResetDTO, @Parameter(hidden = true) ServerWebExchange exchange
    );

}
