/*
 * Declares the HTTP contract for Kafka Connect within a cluster. It covers listing connect
 * instances, listing and filtering connectors, creating, reconfiguring, deleting and controlling
 * connectors, restarting single tasks, and listing plugins or validating their configuration. It
 * is a Spring WebFlux interface whose annotations fix verbs, paths, media types and parameter
 * binding, while an implementing controller supplies the behaviour. Routes nest from
 * /api/clusters/{clusterName} to /connects/{connectName}, then /connectors/{connectorName}, then
 * /tasks, /config or /action, so each deeper method takes every name of its parent path in the
 * same order. getConnects and getAllConnectors are the only operations scoped to the whole cluster
 * rather than to one connect instance.
 */
package com.welviria.kafka.ui.api;

import com.welviria.kafka.ui.model.ConnectDTO;
import com.welviria.kafka.ui.model.ConnectorActionDTO;
import com.welviria.kafka.ui.model.ConnectorColumnsToSortDTO;
import com.welviria.kafka.ui.model.ConnectorDTO;
import com.welviria.kafka.ui.model.ConnectorPluginConfigValidationResponseDTO;
import com.welviria.kafka.ui.model.ConnectorPluginDTO;
import com.welviria.kafka.ui.model.FullConnectorInfoDTO;
import com.welviria.kafka.ui.model.NewConnectorDTO;
import com.welviria.kafka.ui.model.SortOrderDTO;
import com.welviria.kafka.ui.model.TaskDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.ArraySchema;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import java.util.Map;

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
@Tag(name = "Kafka Connect", description = "the Kafka Connect API")
public interface KafkaConnectApi {
    /**
     * Creates a connector on the connect instance named in the path from a JSON body and answers
     * with the resulting connector as JSON. The body is declared optional, so a request without
     * one arrives as an empty Mono and the implementation must handle that case. The documentation
     * also lists a 409 response described as a rebalance in progress. This declaration only
     * documents that status; producing it is left to the implementation. The same 409 is
     * documented on deleteConnector, setConnectorConfig and updateConnectorState. POST to this
     * path differs from getConnectors, which uses GET on the same path.
     */
    @Operation(
            operationId = "createConnector",
            summary = "create new connector",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", schema = @Schema(implementation = ConnectorDTO.class))
                    }),
                    @ApiResponse(responseCode = "409", description = "rebalance is in progress")
            }
    )
    @RequestMapping(
            method = RequestMethod.POST,
            value = "/api/clusters/{clusterName}/connects/{connectName}/connectors",
            produces = { "application/json" },
            consumes = {"application/json" }
    )
    Mono<ResponseEntity<ConnectorDTO>> createConnector(
            @Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH)
            @PathVariable("clusterName") String clusterName,
            @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH)
            @PathVariable("connectName") String connectName,
            @Parameter(name = "NewConnectorDTO", description = "")
            @Valid @RequestBody(required = false) Mono<NewConnectorDTO> newConnectorDTO,
            @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * Removes the connector named by the full connect and connector path and returns no body. Its
     * path is the same as getConnector's, and only the DELETE verb tells the two apart. The 409
     * entry documents the rebalance case.
     */
    @Operation(
            operationId = "deleteConnector",
            summary = "delete connector",
            tags = { "Kafka Connect" },
            responses = {
                @ApiResponse(responseCode = "200", description = "OK"),
                @ApiResponse(responseCode = "409", description = "rebalance is in progress")
            }
    )
        @RequestMapping(
                method = RequestMethod.DELETE,
                value = "/api/clusters/{clusterName}/connects/{connectName}/connectors/{connectorName}"
        )
        Mono<ResponseEntity<Void>> deleteConnector(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "connectorName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectorName") String connectorName, @Parameter(hidden = true) ServerWebExchange exchange
        );


    /**
     * Unlike getConnectors, which returns bare names for one connect instance, this route has no
     * connect segment, so it is scoped to the whole cluster, and it returns full connector
     * records. search, orderBy and sortOrder are all optional and may be null. orderBy and
     * sortOrder are converted from strings into the DTO enums, so an unknown value fails
     * conversion before the method is called. There are no paging parameters, so the whole
     * filtered result is streamed as one JSON array.
     */
    @Operation(
            operationId = "getAllConnectors",
            summary = "get filtered kafka connectors",
            tags = {"Kafka Connect"},
            responses = {
                @ApiResponse(
                    responseCode = "200",
                    description = "OK",
                    content = {
                      @Content(
                          mediaType = "application/json",
                          array = @ArraySchema(schema = @Schema(implementation = FullConnectorInfoDTO.class))
                      )
                    }
                        )
            }
    )
        @RequestMapping(
                method = RequestMethod.GET,
                value = "/api/clusters/{clusterName}/connectors",
                produces = { "application/json" }
        )
        Mono<ResponseEntity<Flux<FullConnectorInfoDTO>>> getAllConnectors(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "search", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "search", required = false) String search, @Parameter(name = "orderBy", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "orderBy", required = false) ConnectorColumnsToSortDTO orderBy, @Parameter(name = "sortOrder", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "sortOrder", required = false) SortOrderDTO sortOrder, @Parameter(hidden = true) ServerWebExchange exchange
        );


    /**
     * It shares the path prefix of getConnectorConfig and getConnectorTasks but returns the connector itself.
     */
    @Operation(
            operationId = "getConnector",
            summary = "get information about the connector",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", schema = @Schema(implementation = ConnectorDTO.class))
                    })
            }

    )
    @RequestMapping(
            method = RequestMethod.GET,
            value = "/api/clusters/{clusterName}/connects/{connectName}/connectors/{connectorName}",
            produces = { "application/json" }
    )
    Mono<ResponseEntity<ConnectorDTO>> getConnector(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "connectorName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectorName") String connectorName, @Parameter(hidden = true) ServerWebExchange exchange
    );
    /**
     * Returns the connector's configuration as an untyped map from string keys to object values,
     * documented with Map as its schema. The keys that appear are decided by the implementation,
     * not by a DTO. The same path accepts PUT through setConnectorConfig, and only the verb tells
     * the two apart.
     */
    @Operation(
            operationId = "getConnectorConfig",
            summary = "get connector configuration",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", schema = @Schema(implementation = Map.class))
                    })
            }
    )
        @RequestMapping(
                method = RequestMethod.GET,
                value = "/api/clusters/{clusterName}/connects/{connectName}/connectors/{connectorName}/config",
                produces = { "application/json" }
        )
        Mono<ResponseEntity<Map<String, Object>>> getConnectorConfig(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "connectorName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectorName") String connectorName, @Parameter(hidden = true) ServerWebExchange exchange
        );


    /**
     * Lists the plugins of one connect instance as a JSON array of ConnectorPluginDTO, streamed
     * after the outer Mono fixes the status. The plugins route sits beside connectors under the
     * connect segment. validateConnectorPluginConfig extends it with
     * /{pluginName}/config/validate.
     */
    @Operation(
            operationId = "getConnectorPlugins",
            summary = "get connector plugins",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = ConnectorPluginDTO.class)))
                    })
            }

    )
    @RequestMapping(
            method = RequestMethod.GET,
            value = "/api/clusters/{clusterName}/connects/{connectName}/plugins",
            produces = { "application/json" }
    )
    Mono<ResponseEntity<Flux<ConnectorPluginDTO>>> getConnectorPlugins(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * Streams the tasks of one connector as a JSON array of TaskDTO. The status and headers are
     * fixed when the outer Mono emits, and the tasks follow. restartConnectorTask extends this
     * same path with /{taskId}/action/restart to act on a single task, so the two share the
     * connector-level prefix.
     */
    @Operation(
            operationId = "getConnectorTasks",
            summary = "get connector tasks",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = TaskDTO.class)))
                    })
            }

    )
    @RequestMapping(
            method = RequestMethod.GET,
            value = "/api/clusters/{clusterName}/connects/{connectName}/connectors/{connectorName}/tasks",
            produces = { "application/json" }
    )
    Mono<ResponseEntity<Flux<TaskDTO>>> getConnectorTasks(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "connectorName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectorName") String connectorName, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * Returns only connector names, as strings, for one connect instance, documented as an array
     * of String. These names fill the {connectorName} segment of the deeper connector routes. A
     * POST to this same path goes to createConnector instead.
     */
    @Operation(
            operationId = "getConnectors",
            summary = "get connectors for provided kafka connect instance",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = String.class)))
                    })
            }
    )
        @RequestMapping(
                method = RequestMethod.GET,
                value = "/api/clusters/{clusterName}/connects/{connectName}/connectors",
                produces = { "application/json" }
        )
        Mono<ResponseEntity<Flux<String>>> getConnectors(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(hidden = true) ServerWebExchange exchange
        );


    /**
     * Lists the connect instances of the cluster as ConnectDTO records. Every other operation
     * except getAllConnectors needs a {connectName} path segment, and this is the route that
     * reports the connect instances available to address.
     */
    @Operation(
            operationId = "getConnects",
            summary = "get all kafka connect instances",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = ConnectDTO.class)))
                    })
            }
    )
        @RequestMapping(
                method = RequestMethod.GET,
                value = "/api/clusters/{clusterName}/connects",
                produces = { "application/json" }
        )
        Mono<ResponseEntity<Flux<ConnectDTO>>> getConnects(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(hidden = true) ServerWebExchange exchange
        );

    /**
     * Acts on a single task rather than on the whole connector; whole-connector actions go through
     * updateConnectorState. taskId binds as an Integer, so a non-numeric segment fails conversion
     * before the method runs. Any integer, including a negative one, passes through to the
     * implementation because no constraint is declared. The request and response have no body, and
     * unlike the connector-level changes, no 409 is documented.
     */
    @Operation(
            operationId = "restartConnectorTask",
            summary = "restart connector task",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK")
            }
    )
        @RequestMapping(
                method = RequestMethod.POST,
                value = "/api/clusters/{clusterName}/connects/{connectName}/connectors/{connectorName}/tasks/{taskId}/action/restart"
        )
        Mono<ResponseEntity<Void>> restartConnectorTask(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "connectorName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectorName") String connectorName, @Parameter(name = "taskId", description = "", required = true, in = ParameterIn.PATH) @PathVariable("taskId") Integer taskId, @Parameter(hidden = true) ServerWebExchange exchange
        );


    /**
     * Sends a free-form JSON map as the connector configuration with PUT to the config path, and
     * returns the resulting connector as JSON. The body is declared optional, so a request without
     * one arrives as an empty Mono. Because its type is a plain Map, the keys and values are not
     * bound to any DTO, and checking their shape is left to the implementation. It documents the
     * same 409 rebalance status as createConnector.
     */
    @Operation(
            operationId = "setConnectorConfig",
            summary = "update or create connector with provided config",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", schema = @Schema(implementation = ConnectorDTO.class))
                        }),
                    @ApiResponse(responseCode = "409", description = "rebalance is in progress")
            }

    )
        @RequestMapping(
                method = RequestMethod.PUT,
                value = "/api/clusters/{clusterName}/connects/{connectName}/connectors/{connectorName}/config",
                produces = { "application/json" },
                consumes = { "application/json" }
        )
        Mono<ResponseEntity<ConnectorDTO>> setConnectorConfig(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "connectorName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectorName") String connectorName, @Parameter(name = "request_body", description = "") @Valid @RequestBody(required = false) Mono<Map<String, Object>> requestBody, @Parameter(hidden = true) ServerWebExchange exchange
        );


    /**
     * Applies an action, given as the last path segment, to the whole connector. action binds into
     * the ConnectorActionDTO enum, so only its constants are accepted, and any other segment fails
     * conversion before the method runs. There is no request body and no response body. A 409 is
     * documented for a rebalance in progress, as on the other connector-changing routes that
     * declare it.
     */
    @Operation(
            operationId = "updateConnectorState",
            summary = "update connector state (restart, pause or resume)",
            tags = { "Kafka Connect" },
            responses = {
                @ApiResponse(responseCode = "200", description = "OK"),
                @ApiResponse(responseCode = "409", description = "rebalance is in progress")
            }
    )
        @RequestMapping(
                method = RequestMethod.POST,
                value = "/api/clusters/{clusterName}/connects/{connectName}/connectors/{connectorName}/action/{action}"
        )
        Mono<ResponseEntity<Void>> updateConnectorState(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "connectorName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectorName") String connectorName, @Parameter(name = "action", description = "", required = true, in = ParameterIn.PATH) @PathVariable("action") ConnectorActionDTO action, @Parameter(hidden = true) ServerWebExchange exchange
        );



    /**
     * Sends a proposed configuration map for the plugin named in the path and returns a
     * ConnectorPluginConfigValidationResponseDTO as JSON. It uses PUT and carries a JSON body. Its
     * path lives under /plugins, not /connectors, so it is addressed by plugin name and takes no
     * connector name. As with setConnectorConfig, the body is an untyped, optional map, so a
     * request without a body arrives as an empty Mono and its entries are not bound to a DTO.
     */
    @Operation(
            operationId = "validateConnectorPluginConfig",
            summary = "validate connector plugin configuration",
            tags = { "Kafka Connect" },
            responses = {
                    @ApiResponse(responseCode = "200", description = "OK", content = {
                            @Content(mediaType = "application/json", schema = @Schema(implementation = ConnectorPluginConfigValidationResponseDTO.class))
                    })
            }

    )
        @RequestMapping(
                method = RequestMethod.PUT,
                value = "/api/clusters/{clusterName}/connects/{connectName}/plugins/{pluginName}/config/validate",
                produces = { "application/json" },
                consumes = { "application/json" }
        )
        Mono<ResponseEntity<ConnectorPluginConfigValidationResponseDTO>> validateConnectorPluginConfig(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "connectName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("connectName") String connectName, @Parameter(name = "pluginName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("pluginName") String pluginName, @Parameter(name = "request_body", description = "") @Valid @RequestBody(required = false) Mono<Map<String, Object>> requestBody, @Parameter(hidden = true) ServerWebExchange exchange
        );

}
