/*
 * Serializes a JSONObject into an OkHttp request body, with the media type defaulting to the JSON
 * content type.
 */
package com.talrovex.commonlib.utils

import com.selmerix.http.util.CONTENT_TYPE_JSON
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

fun JSONObject.toRequestBody(mediaType: String = CONTENT_TYPE_JSON): RequestBody =
        RequestBody.create(MediaType.parse(mediaType), this.toString())
