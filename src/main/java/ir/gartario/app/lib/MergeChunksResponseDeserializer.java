/*
 * Turns any shape of merge-chunks reply into a MergeChunksResponse, with deserialize handing
 * straight to the static parseMergeChunksResponse. A missing body becomes an error. A string is
 * either reparsed as an object through the same method or reduced to a success or error word. An
 * object has its result, message and nested data read field by field. Unlike the biometric status
 * reader, no data object is invented here, so data is null unless the reply carried an object for
 * it.
 */
package ir.gartario.app.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Lenient reader for the merge-chunks reply. The nested payload goes to whatever adapter the
 * context has for MergeChunksData.
 */
public class MergeChunksResponseDeserializer implements JsonDeserializer<ServerData.MergeChunksResponse> {
    @Override
    public final ServerData.MergeChunksResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parseMergeChunksResponse(json, context);
    }

    public static ServerData.MergeChunksResponse parseMergeChunksResponse(JsonElement json, JsonDeserializationContext context) {
        ServerData.MergeChunksResponse response = new ServerData.MergeChunksResponse();
        // A missing body is read as an error.
        if (json == null || (json instanceof JsonNull)) {
            response.setResult("error");
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // A valid parse of braced text is an object, so the nested call ends in the
                    // object branch; any exception from it, including one from reading a field,
                    // falls back to the plain-word handling below.
                    return parseMergeChunksResponse(JsonParser.parseString(text), context);
                } catch (Exception exception) {
                }
            }
            // Only "success" or "ok", in any case, count as success. The raw text is kept as the
            // message.
            response.setResult(("success".equalsIgnoreCase(text) || "ok".equalsIgnoreCase(text)) ? "success" : "error");
            response.setMessage(text);
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("result") && !jsonObject.get("result").isJsonNull()) {
                // The word is kept as sent, so a reply with "result": "fail" keeps "fail" rather
                // than being mapped to error.
                response.setResult(jsonObject.get("result").getAsString());
            } else {
                // An object without "result" counts as success.
                response.setResult("success");
            }
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                response.setMessage(jsonObject.get("message").getAsString());
            }
            // Data stays null when "data" is missing, null or an array.
            if (jsonObject.has("data") && !jsonObject.get("data").isJsonNull()) {
                JsonElement dataElement = jsonObject.get("data");
                if (dataElement.isJsonObject()) {
                    // An exception from the context adapter is not caught and leaves this method.
                    response.setData((ServerData.MergeChunksData) context.deserialize(dataElement, ServerData.MergeChunksData.class));
                } else if (dataElement.isJsonPrimitive()) {
                    String trim = dataElement.getAsString().trim();
                    // Only a string holding an object is parsed, and a failed parse leaves data
                    // null.
                    if (trim.startsWith("{") && trim.endsWith("}")) {
                        try {
                            response.setData((ServerData.MergeChunksData) context.deserialize(JsonParser.parseString(trim), ServerData.MergeChunksData.class));
                        } catch (Exception unused2) {
                        }
                    }
                }
            }
        }
        return response;
    }
}
