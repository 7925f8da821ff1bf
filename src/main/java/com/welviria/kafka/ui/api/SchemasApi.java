/*
 * Declares the reactive HTTP contract for schema-registry operations. Every route sits under
 * /api/clusters/{clusterName}/schemas, so each call names the target cluster first and, for most
 * calls, a subject. Spring WebFlux binds path, query and JSON body values to the parameters and
 * passes in the ServerWebExchange. The Swagger annotations only feed the published OpenAPI
 * description. An implementing controller supplies the logic, and each method returns a Mono of
 * ResponseEntity, so status, headers and body exist only once that publisher is subscribed. The
 * interface holds no state and imposes no order between the operations.
 */
package com.welviria.kafka.ui.api;

import com.welviria.kafka.ui.model.CompatibilityCheckResponseDTO;
import com.welviria.kafka.ui.model.CompatibilityLevelDTO;
import com.welviria.kafka.ui.model.NewSchemaSubjectDTO;
import com.welviria.kafka.ui.model.SchemaSubjectDTO;
import com.welviria.kafka.ui.model.SchemaSubjectsResponseDTO;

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
@Tag(name = "Schemas", description = "the Schemas API")
public interface SchemasApi {

    /**
     * The subject comes from the path and the candidate schema from the body. Because the body is
     * marked not required, the Mono may complete empty when no body is sent, and the
     * implementation decides what that means. The listed 200 and 404 codes are documentation only;
     * the real status is whatever ResponseEntity the returned Mono emits.
     */
    @Operation(
        operationId = "checkSchemaCompatibility",
        summary = "Check compatibility of the schema.",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = @Content(mediaType = "application/json", schema = @Schema(implementation = CompatibilityCheckResponseDTO.class))),
            @ApiResponse(responseCode = "404", description = "Not Found")
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = "/api/clusters/{clusterName}/schemas/{subject}/check",
        produces = { "application/json" },
        consumes = { "application/json" }
    )
    
    Mono<ResponseEntity<CompatibilityCheckResponseDTO>> checkSchemaCompatibility(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(name = "NewSchemaSubjectDTO", description = "") @Valid @RequestBody(required = false) Mono<NewSchemaSubjectDTO> newSchemaSubject, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * Unlike the check route, this path carries no subject, so everything identifying the subject
     * must travel in the JSON body. Spring rejects requests whose content type is not
     * application/json before this method runs. The 400, 409 and 422 codes are documented here but
     * must be produced by the implementation through the ResponseEntity it returns.
     */
    @Operation(
        operationId = "createNewSchema",
        summary = "create a new subject schema or update existing subject schema",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "Ok", content = @Content(mediaType = "application/json", schema = @Schema(implementation = SchemaSubjectDTO.class))),
            @ApiResponse(responseCode = "400", description = "Bad request"),
            @ApiResponse(responseCode = "409", description = "Duplicate schema"),
            @ApiResponse(responseCode = "422", description = "Invalid parameters")
        }
    )
    @RequestMapping(
        method = RequestMethod.POST,
        value = "/api/clusters/{clusterName}/schemas",
        produces = { "application/json" },
        consumes = { "application/json" }
    )
    
    Mono<ResponseEntity<SchemaSubjectDTO>> createNewSchema(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "NewSchemaSubjectDTO", description = "") @Valid @RequestBody(required = false) Mono<NewSchemaSubjectDTO> newSchemaSubject, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * The path is the same as getLatestSchema's, and Spring picks between the two by HTTP method.
     * The Void body means success is reported by status code alone.
     */
    @Operation(
        operationId = "deleteLatestSchema",
        summary = "delete the latest schema from schema registry",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK"),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.DELETE,
        value = "/api/clusters/{clusterName}/schemas/{subject}/latest"
    )
    
    Mono<ResponseEntity<Void>> deleteLatestSchema(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * This removes the whole subject rather than one version. The literal /schemas/compatibility
     * path is mapped only for GET and PUT, so a DELETE on that URL matches this method with the
     * subject bound to the word compatibility.
     */
    @Operation(
        operationId = "deleteSchema",
        summary = "delete schema from Schema Registry service",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK"),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.DELETE,
        value = "/api/clusters/{clusterName}/schemas/{subject}"
    )
    
    Mono<ResponseEntity<Void>> deleteSchema(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * The version segment is converted to Integer before the call. For example, /versions/abc
     * fails that conversion, and Spring answers with a client error without invoking the method.
     * Sending GET to the same URL reaches getSchemaByVersion instead.
     */
    @Operation(
        operationId = "deleteSchemaByVersion",
        summary = "delete schema by version from schema registry",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK"),
            @ApiResponse(responseCode = "404", description = "Not found")
        }
    )
    @RequestMapping(
        method = RequestMethod.DELETE,
        value = "/api/clusters/{clusterName}/schemas/{subject}/versions/{version}"
    )
    
    Mono<ResponseEntity<Void>> deleteSchemaByVersion(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(name = "version", description = "", required = true, in = ParameterIn.PATH) @PathVariable("version") Integer version, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * The outer Mono settles status and headers once. The inner Flux then streams the versions,
     * which the JSON encoder writes as a single array. For example, three emitted elements become
     * an array of three objects, and an empty Flux becomes [].
     */
    @Operation(
        operationId = "getAllVersionsBySubject",
        summary = "get all version of subject from Schema Registry service",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = @Content(mediaType = "application/json", array = @ArraySchema(schema = @Schema(implementation = SchemaSubjectDTO.class))))
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/schemas/{subject}/versions",
        produces = { "application/json" }
    )
    
    Mono<ResponseEntity<Flux<SchemaSubjectDTO>>> getAllVersionsBySubject(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * This reads the cluster-wide level, so the path has no subject segment. A PUT on the same URL
     * goes to updateGlobalSchemaCompatibilityLevel.
     */
    @Operation(
        operationId = "getGlobalSchemaCompatibilityLevel",
        summary = "Get global schema compatibility level",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = @Content(mediaType = "application/json", schema = @Schema(implementation = CompatibilityLevelDTO.class)))
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/schemas/compatibility",
        produces = { "application/json" }
    )
    
    Mono<ResponseEntity<CompatibilityLevelDTO>> getGlobalSchemaCompatibilityLevel(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * The path matches deleteLatestSchema's and is chosen here by GET. Only a 200 response is
     * documented, so the status for an unknown subject depends entirely on the implementation.
     */
    @Operation(
        operationId = "getLatestSchema",
        summary = "get the latest schema from Schema Registry service",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = @Content(mediaType = "application/json", schema = @Schema(implementation = SchemaSubjectDTO.class)))
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/schemas/{subject}/latest",
        produces = { "application/json" }
    )
    
    Mono<ResponseEntity<SchemaSubjectDTO>> getLatestSchema(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * The version binding follows the same Integer conversion rule as deleteSchemaByVersion, which
     * shares this path under DELETE.
     */
    @Operation(
        operationId = "getSchemaByVersion",
        summary = "get schema by version from Schema Registry service",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = @Content(mediaType = "application/json", schema = @Schema(implementation = SchemaSubjectDTO.class)))
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/schemas/{subject}/versions/{version}",
        produces = { "application/json" }
    )
    
    Mono<ResponseEntity<SchemaSubjectDTO>> getSchemaByVersion(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(name = "version", description = "", required = true, in = ParameterIn.PATH) @PathVariable("version") Integer version, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * All three query parameters are optional and arrive as null when absent. For example, ?page=2
     * gives page 2 with null perPage and search. No defaults or bounds are declared here, so the
     * implementation must handle nulls and values such as zero or negative page sizes itself.
     */
    @Operation(
        operationId = "getSchemas",
        summary = "get all schemas of latest version from Schema Registry service",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK", content = @Content(mediaType = "application/json", schema = @Schema(implementation = SchemaSubjectsResponseDTO.class)))
        }
    )
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/clusters/{clusterName}/schemas",
        produces = { "application/json" }
    )
    
    Mono<ResponseEntity<SchemaSubjectsResponseDTO>> getSchemas(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "page", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "page", required = false) Integer page, @Parameter(name = "perPage", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "perPage", required = false) Integer perPage, @Parameter(name = "search", description = "", in = ParameterIn.QUERY) @Valid @RequestParam(value = "search", required = false) String search, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * The body is optional, so the CompatibilityLevelDTO Mono may complete empty. Only
     * application/json bodies are accepted by this mapping. The URL is shared with the GET that
     * reads the global level.
     */
    @Operation(
        operationId = "updateGlobalSchemaCompatibilityLevel",
        summary = "Update compatibility level globally",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK"),
            @ApiResponse(responseCode = "404", description = "Not Found")
        }
    )
    @RequestMapping(
        method = RequestMethod.PUT,
        value = "/api/clusters/{clusterName}/schemas/compatibility",
        consumes = { "application/json" }
    )
    
    Mono<ResponseEntity<Void>> updateGlobalSchemaCompatibilityLevel(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "CompatibilityLevelDTO", description = "") @Valid @RequestBody(required = false) Mono<CompatibilityLevelDTO> compatibilityLevel, @Parameter(hidden = true) ServerWebExchange exchange
    );


    /**
     * This is the per-subject counterpart of the global update. Here a subject segment sits
     * between schemas and compatibility, so the two PUT patterns differ in segment count and can
     * never both match one URL. An empty body again yields an empty Mono for the implementation to
     * handle.
     */
    @Operation(
        operationId = "updateSchemaCompatibilityLevel",
        summary = "Update compatibility level for specific schema.",
        tags = { "Schemas" },
        responses = {
            @ApiResponse(responseCode = "200", description = "OK"),
            @ApiResponse(responseCode = "404", description = "Not Found")
        }
    )
    @RequestMapping(
        method = RequestMethod.PUT,
        value = "/api/clusters/{clusterName}/schemas/{subject}/compatibility",
        consumes = { "application/json" }
    )
    
    Mono<ResponseEntity<Void>> updateSchemaCompatibilityLevel(@Parameter(name = "clusterName", description = "", required = true, in = ParameterIn.PATH) @PathVariable("clusterName") String clusterName, @Parameter(name = "subject", description = "", required = true, in = ParameterIn.PATH) @PathVariable("subject") String subject, @Parameter(name = "CompatibilityLevelDTO", description = "") @Valid @RequestBody(required = false) Mono<CompatibilityLevelDTO> compatibilityLevel, @Parameter(hidden = true) ServerWebExchange exchange
    );

}
