package com.welviria.kafka.ui.connect.auth;

import org.springframework.http.HttpHeaders;
import org.springframework.util.MultiValueMap;

/**
 * Can formulate http queries to do some auth action.
 */
public interface Authentication {
    /**
     * Adds auth data by mutating the given params, headers and cookies in place.
     */
    void applyToParams(
            MultiValueMap<String, String> bodyParams,
            HttpHeaders headers,
            MultiValueMap<String, String> cookies);

}
