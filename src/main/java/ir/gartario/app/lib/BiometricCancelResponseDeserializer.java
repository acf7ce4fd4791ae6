/*
 * Turns the cancel reply into a BiometricCancelResponse, whatever shape it arrives in. deserialize
 * hands the element to the static parser, which branches on null, string and object, and calls
 * itself once more when a string holds an object. A missing or string body always gives "success"
 * or "error", but an object's result is copied as sent, so {"result":"ok"} keeps "ok".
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
 * Lenient reader for the cancel reply. It accepts a normal object, a bare status string, or an
 * object sent as a JSON-encoded string.
 */
public class BiometricCancelResponseDeserializer implements JsonDeserializer<ServerData.BiometricCancelResponse> {
    @Override
    public final ServerData.BiometricCancelResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The static parser needs no Gson context, so it can also be called directly on a
        // JsonElement.
        return parseCancelResponse(json);
    }

    public static ServerData.BiometricCancelResponse parseCancelResponse(JsonElement json) {
        ServerData.BiometricCancelResponse response = new ServerData.BiometricCancelResponse();
        // A missing body is read as a failed cancel.
        if (json == null || (json instanceof JsonNull)) {
            response.setResult("error");
        } else if ((json instanceof JsonPrimitive) && json.getAsJsonPrimitive().isString()) {
            String text = json.getAsString().trim();
            // A string that holds a JSON object is parsed and read again
            if (text.startsWith("{") && text.endsWith("}")) {
                try {
                    // The parsed text starts with "{", so it comes back as an object and the
                    // recursion stops after one level. If parsing fails, the text is handled below
                    // as a plain string, so "{oops}" gives result "error" with message "{oops}".
                    return parseCancelResponse(JsonParser.parseString(text));
                } catch (Exception exception) {
                }
            }
            // Only "success" or "ok", in any case, count as success. Any other text, including an
            // empty string, is an error and is kept as the message.
            response.setResult(("success".equalsIgnoreCase(text) || "ok".equalsIgnoreCase(text)) ? "success" : "error");
            // The trimmed text is stored, so " OK " gives result "success" with message "OK".
            response.setMessage(text);
        } else if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("result") && !jsonObject.get("result").isJsonNull()) {
                response.setResult(jsonObject.get("result").getAsString());
            } else {
                // An object without "result" counts as success.
                response.setResult("success");
            }
            if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
                response.setMessage(jsonObject.get("message").getAsString());
            }
        }
        // A number, boolean or array body reaches here with no result set.
        return response;
    }
}
